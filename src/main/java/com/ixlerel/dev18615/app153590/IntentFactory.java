package com.ixlerel.dev18615.app153590;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

/**
 * Builds and starts the intents that leave a screen: sharing the app, links opened elsewhere and
 * app links that open the app's own screens.
 */
final class IntentFactory {

    private IntentFactory() {
    }

    /** A chooser that shares the app's label and its store link as text. */
    static Intent createShareIntent(Activity activity) {
        final String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, label);
        intent.putExtra(Intent.EXTRA_TEXT, label + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        return Intent.createChooser(intent, activity.getString(R.string.share_using));
    }

    /** Opens the URL in whatever app views it; ActivityNotFoundException reaches the caller. */
    static void openInBrowser(Context context, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The intent that opens an sms or smsto link. */
    static Intent createIntent(Uri uri, String scheme) {
        return new Intent(Intent.ACTION_SENDTO, uri);
    }

    /**
     * Opens the screen that an app link names as its host, with the link's path as the page to
     * show. Returns false when the host names no screen of the app.
     */
    static boolean openLink(Activity activity, Uri uri) {
        final String screen = uri.getHost();
        if (!Arrays.asList(activity.getResources().getStringArray(R.array.activity_000_classes)).contains(screen)) {
            return false;
        }
        final Intent intent = ActivityNavigation.screenIntent(activity, screen);
        intent.putExtra("com.ixlerel.dev18615.app153590.NAVIGATION_PAGE", uri.getPath());
        activity.startActivity(intent);
        return true;
    }
}
