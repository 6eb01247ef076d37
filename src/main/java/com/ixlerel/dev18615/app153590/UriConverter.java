package com.ixlerel.dev18615.app153590;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Turns the links that leave the WebView into the URIs that other apps are given.
 */
final class UriConverter {

    private UriConverter() {
    }

    /** An intent: URI becomes the data of the intent it describes; other URIs stay as they are. */
    static Uri toExternalUri(Uri uri) throws URISyntaxException {
        if ("intent".equals(uri.getScheme())) {
            return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getData();
        }
        return uri;
    }

    /** The URI with its scheme normalised; the code is kept as the caller passes it. */
    static Uri convert(Uri uri, int code) {
        return uri.normalizeScheme();
    }
}
