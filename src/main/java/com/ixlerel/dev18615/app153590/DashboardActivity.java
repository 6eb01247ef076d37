/*
 * Shared base for dashboard screens, where each subclass decides whether the action bar is hidden
 * and whether a content ad loads. When the bar stays visible, onCreate finds this class in the
 * navigation class list once and stores its position. The options menu adds a share item, and
 * other items go to ActivityNavigation before the superclass.
 */
package com.ixlerel.dev18615.app153590;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity extends AndromoRecyclerActivity {

    private ImageView backgroundImage;
    /**
     * Position of this class in getActivityClasses, or -1 if it is unset or not found.
     */
    int navigationIndex = -1;

    protected abstract boolean hidesActionBar();

    protected abstract boolean showsAds();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (hidesActionBar()) {
            final ActionBar ab = getSupportActionBar();
            if (ab != null) ab.hide();
        } else {
            // Each entry is compared with package plus dot plus entry; for example, in package
            // a.b, entry Home matches a.b.Home. With no match the index stays -1.
            if (navigationIndex == -1) {
                String[] activityClasses = getActivityClasses();
                String classNameToFind = getClass().getName();
                String packagePrefix = getPackageName() + ".";
                int indexOfActivity = -1;
                for (int i = 0; i < activityClasses.length; i++) {
                    if (classNameToFind.equals(packagePrefix + activityClasses[i])) {
                        indexOfActivity = i;
                        break;
                    }
                }
                navigationIndex = indexOfActivity;
            }
        }

        if (showsAds()) {
            LinearLayout layout = findViewById(R.id.contentAdLayout);
            AdLoader.load(this, layout);
        }

        // prepare runs whether or not this screen shows ads.
        AdLoader.prepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the image's drawables so they are not held after destroy.
        if (backgroundImage != null) {
            backgroundImage.setImageDrawable(null);
            backgroundImage.setBackgroundDrawable(null);
            backgroundImage = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		if (inflater != null) inflater.inflate(R.menu.dashboard_options_menu, menu);

        // The share item is added in code after the menu is inflated, and shows as an action only
        // when there is room.
        final MenuItem menuItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
        if (menuItem != null) {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menuItem.setIcon(R.drawable.ic_share_black_24dp);
        }

		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.share) {
            final Intent intent = IntentFactory.createShareIntent(this);
            startActivity(intent);
            return true;
        }
        // The superclass sees the item only if ActivityNavigation did not handle it.
        return ActivityNavigation.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

}
