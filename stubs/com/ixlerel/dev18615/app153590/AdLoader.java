// Stand-in for the ad network's loader. No ad network is configured ("none"), so no ad is ever
// loaded: the container that would hold one is collapsed.
package com.ixlerel.dev18615.app153590;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public final class AdLoader {

    /** Collapses the ad container; a screen without one passes null. */
    public static void load(Activity activity, LinearLayout container) {
        if (container != null) container.setVisibility(View.GONE);
    }

    public static void load(Activity activity, LinearLayout container, AdConfig.AdPlacement placement) {
        load(activity, container);
    }

    /** Nothing to prepare without an ad network. */
    public static void prepare() {
    }
}
