package com.ixlerel.dev18615.app153590;

import android.os.Build;

/**
 * Tells the devices that do not let apps set the wallpaper.
 */
final class DeviceCheck {

    private DeviceCheck() {
    }

    /** True on Amazon's devices. */
    static boolean isRestricted() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
