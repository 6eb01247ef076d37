// Stand-in for the ad network's configuration: no ad network is configured for this app.
package com.ixlerel.dev18615.app153590;

public final class AdConfig {

    /** Where on a screen an ad would be placed. */
    public enum AdPlacement { CONTENT }
}
