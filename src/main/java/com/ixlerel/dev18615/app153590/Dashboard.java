/*
 * The launcher screen, set up through the base class's hooks: it fills dashboard_main, takes the
 * app's name as title, shows no Up arrow and lists the screens named in activity_000_classes.
 */
package com.ixlerel.dev18615.app153590;

/**
 * The launcher: a dashboard that lists the app's screens under the action bar, without ads.
 */
public class Dashboard extends DashboardActivity {

    @Override
    protected boolean hidesActionBar() {
        return false;
    }

    @Override
    protected boolean showsAds() {
        return false;
    }

    @Override
    protected boolean showsNavigationIcon() {
        return false;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.dashboard_main);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    /**
     * IntentFactory.openLink checks app-link hosts against this same array, so a screen left out
     * of it is neither listed nor reachable by link.
     */
    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getScreenName() {
        return "Dashboard";
    }
}
