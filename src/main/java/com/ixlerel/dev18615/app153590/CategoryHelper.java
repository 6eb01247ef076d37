package com.ixlerel.dev18615.app153590;

import android.app.Activity;

/**
 * The category that a screen was opened for.
 */
final class CategoryHelper {

    private CategoryHelper() {
    }

    /** The "category_id" extra of the launching intent, -1 when it carries none. */
    static int getCategoryId(Activity activity) {
        return activity.getIntent().getIntExtra("category_id", -1);
    }
}
