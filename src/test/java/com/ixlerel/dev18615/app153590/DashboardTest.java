/*
 * Tests the dashboard and the navigation that the app's screens share, running each screen through
 * its full setup under Robolectric. Each test drives views or menu items, then reads the intents
 * the shadow activity recorded as started. One helper checks that a screen list holds its two
 * titled entries in order and that a tap starts the expected activity; both the dashboard's list
 * and the viewer's drawer use it. Other tests cover the share chooser, the up action with its
 * flags, the adapter being dropped off-window and restored on resume, and the collapsed ad
 * container of each screen.
 */
package com.ixlerel.dev18615.app153590;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Idles the main looper first so pending layout has run. getChildAt counts only attached rows,
     * so this assumes the row at that position is on screen and is a TextView.
     */
    private static String text(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    /** The list shows the screens by their titles, and a tap on one opens it. */
    private static void assertListsTheScreens(Activity activity, RecyclerView list, int tapped, Class<?> opened) {
        // Exactly two entries are expected, so both callers fail here if another screen is added
        // to the list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Photos", text(list, 0));
        assertEquals("About", text(list, 1));
        list.getChildAt(tapped).performClick();
        // getNextStartedActivity pops the oldest recorded start, so this assumes the tap is the
        // first start since the screen was set up.
        assertEquals(opened.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheScreensByTitleAndOpensTheOneTapped() {
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals("Photo Gallery", dashboard.getTitle().toString());
        // Position 1 is the "About" entry, which opens Custompage_1580684034_01905199b1.
        assertListsTheScreens(dashboard, dashboard.findViewById(R.id.recycler), 1, Custompage_1580684034_01905199b1.class);
    }

    @Test
    public void shareStartsAChooserOverTheAppsText() {
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The shadow's clickMenuItem reports whether the activity handled the item, so false here
        // means the share item went unhandled.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.share));
        final Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT, and the subject and
        // text checks below read that inner intent.
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Photo Gallery", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked, so any prefix before the package id passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixlerel.dev18615.app153590"));
    }

    @Test
    public void upOpensTheDashboardAndOtherItemsAreNotHandled() {
        final Activity grid = Robolectric.buildActivity(Photogallery_1580532137_5b5e547b37.class).setup().get();
        // android.R.id.home is the id the up button delivers to onOptionsItemSelected.
        assertTrue(grid.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        final Intent up = shadowOf(grid).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), up.getComponent().getClassName());
        // CLEAR_TOP must be set so the dashboard already in the task is reused rather than stacked
        // again.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The shared handler is called directly: on the grid it declines the share id and starts
        // nothing, which the null below confirms.
        assertFalse(ActivityNavigation.handleMenuItem(grid, new RoboMenuItem(R.id.share)));
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void theDrawerListsTheScreensAndOpensTheOneTapped() {
        final Activity viewer = Robolectric.buildActivity(Photogallery_1580532137_5b5e547b37_Content.class).setup().get();
        // The drawer is expected as the first child of the content frame, with the list as its
        // second child after the main pane.
        final DrawerLayout drawer = (DrawerLayout) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // In the drawer, position 0 is "Photos", which leads back to the grid.
        assertListsTheScreens(viewer, (RecyclerView) drawer.getChildAt(1), 0, Photogallery_1580532137_5b5e547b37.class);
    }

    @Test
    public void theListDropsItsAdapterOffTheWindowAndGetsOneOnResume() {
        final ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        // The recycler is expected to be a DetachingRecyclerView; the cast is implied by the
        // declared type.
        final DetachingRecyclerView list = controller.get().findViewById(R.id.recycler);
        final ViewGroup parent = (ViewGroup) list.getParent();
        // Removing the view detaches it from the window, which must clear its adapter.
        parent.removeView(list);
        assertNull(list.getAdapter());

        // Reattaching at index 0 keeps it first among the parent's children. The adapter only
        // returns on resume, hence the pause and resume.
        parent.addView(list, 0);
        controller.pause().resume();
        assertNotNull(list.getAdapter());
        // The rebuilt adapter must lay out the same rows, so the first row reads "Photos" again.
        assertEquals("Photos", text(list, 0));
    }

    @Test
    public void eachScreensAdContainerIsCollapsed() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Photogallery_1580532137_5b5e547b37.class,
                Photogallery_1580532137_5b5e547b37_Content.class, Custompage_1580684034_01905199b1.class)) {
            final Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The screen's class name is the failure message, so a failing run shows which screen
            // kept its ad container visible.
            assertEquals(screen.getName(), View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
        }
    }
}
