package com.ixlerel.dev18615.app153590;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Tells the kinds of link apart, and gives them their text for messages.
 */
final class UriChecks {

    /** The scheme of the app's own links. */
    private static final String APP_LINK_SCHEME = "andromo";

    private static final List<String> WEBVIEW_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    private UriChecks() {
    }

    static boolean isAppLink(Uri uri) {
        return APP_LINK_SCHEME.equals(uri.getScheme());
    }

    static boolean isLoadableInWebView(Uri uri) {
        return WEBVIEW_SCHEMES.contains(uri.getScheme());
    }

    /** A tel link without "//" after the scheme and without white space in the number. */
    static Uri cleanUri(Uri uri) {
        final String number = uri.getSchemeSpecificPart().replaceFirst("^//", "").replaceAll("\\s", "");
        return Uri.parse("tel:" + number);
    }

    static String getDisplayText(Uri uri) {
        return uri.toString();
    }

    /** The text with its %-escapes decoded. */
    static String formatForDisplay(String text) {
        return Uri.decode(text);
    }
}
