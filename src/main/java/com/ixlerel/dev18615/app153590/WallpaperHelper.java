package com.ixlerel.dev18615.app153590;

import android.app.Activity;
import android.content.Intent;

/**
 * How the photo screens set the wallpaper. The app configures neither a forced chooser nor a
 * fallback picker.
 */
final class WallpaperHelper {

    private WallpaperHelper() {
    }

    static boolean useChooser() {
        return false;
    }

    static boolean hasFallback() {
        return false;
    }

    /** Opens the system's wallpaper picker. */
    static void openFallback(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
