package com.ixlerel.dev18615.app153590;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a content screen from the screen that lists it.
 */
final class ContentLauncher {

    private ContentLauncher() {
    }

    static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
