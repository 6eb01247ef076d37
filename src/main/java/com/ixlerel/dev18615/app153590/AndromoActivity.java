package com.ixlerel.dev18615.app153590;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every screen: its theme, layout, title and Up arrow, and, where the screen asks for one,
 * a navigation drawer that lists the app's screens.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /**
     * Reads the screens' settings; a setting of "none" is off.
     */
    public static class ActivityHelper {
        public boolean isEnabled(Context context, String setting) {
            return !"none".equals(setting);
        }
    }

    private ActionBarDrawerToggle drawerToggle;

    /** The app's screens, as class names relative to the package. */
    public abstract String[] getActivityClasses();

    protected abstract String getActivityTitle();

    protected abstract void setLayout();

    protected abstract String getScreenName();

    protected boolean usesDrawer() {
        return false;
    }

    protected boolean showsNavigationIcon() {
        return true;
    }

    protected boolean isAdEnabled() {
        return false;
    }

    protected int getThemeStyle() {
        return ActivityNavigation.resolveId(this);
    }

    /** Ads come from the ad stand-in, which has nothing to refresh. */
    public void refreshAds() {
    }

    protected void setActivityTitle(int resId) {
        setTitle(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
        setLayout();
        setTitle(getActivityTitle());
        if (usesDrawer()) addDrawer();

        final ActionBar ab = getSupportActionBar();
        if (ab != null && showsNavigationIcon()) ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Moves the screen's layout into a DrawerLayout whose drawer lists the app's screens.
     */
    private void addDrawer() {
        final ViewGroup content = findViewById(android.R.id.content);
        final View screen = content.getChildAt(0);
        content.removeView(screen);

        final DrawerLayout drawer = new DrawerLayout(this);
        drawer.addView(screen, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final RecyclerView screens = new RecyclerView(this);
        screens.setBackgroundColor(Color.WHITE);
        screens.setLayoutManager(new LinearLayoutManager(this));
        screens.setAdapter(ActivityNavigation.createAdapter(this));
        final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        drawer.addView(screens, new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(drawer);

        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) return true;
        return ActivityNavigation.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }
}
