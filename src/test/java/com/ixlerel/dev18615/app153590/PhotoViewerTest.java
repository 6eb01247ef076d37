/*
 * Tests the photo viewer, a pager of PhotoViewerFragment pages, with image loads run inline as in
 * PhotoGridTest. open builds the activity from an intent and keeps its controller so a test can
 * recreate the screen. page reaches a position's fragment view through the pager adapter, and the
 * title, caption and long-press helpers all read from it. Tests cover the starting index, captions
 * toggled on every live page and kept across recreation, wallpaper and share from the options and
 * context menus, and the screen's theme.
 */
package com.ixlerel.dev18615.app153590;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    private ActivityController<Photogallery_1580532137_5b5e547b37_Content> controller;
    private Photogallery_1580532137_5b5e547b37_Content viewer;

    @Before
    public void runLoadsAtOnce() {
        // Must run before open, so the loads started during setup are already inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void open(Intent intent) {
        // The controller is kept so a test can call recreate on the same activity.
        controller = Robolectric.buildActivity(Photogallery_1580532137_5b5e547b37_Content.class, intent).setup();
        viewer = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(int position) {
        // Goes through the adapter with the pager as container; the cast requires the adapter to
        // hand out PhotoViewerFragment pages.
        return ((PhotoViewerFragment) viewer.adapter.instantiateItem(viewer.viewPager, position)).getView();
    }

    private String title(int position) {
        return ((TextView) page(position).findViewById(R.id.title)).getText().toString();
    }

    private int captionVisibility(int position) {
        final int title = page(position).findViewById(R.id.title).getVisibility();
        // Title and caption must share one visibility, and the returned value stands for both.
        assertEquals(title, page(position).findViewById(R.id.caption).getVisibility());
        return title;
    }

    @Test
    public void showsTheIndexedPhotoWithItsTitleAndCaptionAndPages() {
        open(new Intent().putExtra("index_position", 2));
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("Blue triangle", title(2));
        assertEquals("A blue triangle on white.", ((TextView) page(2).findViewById(R.id.caption)).getText().toString());
        assertNotNull(((ImageView) page(2).findViewById(R.id.image)).getDrawable());

        viewer.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Orange diamond", title(viewer.viewPager.getCurrentItem()));

        // Without the extra the viewer starts at page 0.
        open(new Intent());
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertEquals("Red circle", title(0));
    }

    @Test
    public void captionsToggleOnEveryLivePageAndSurviveRecreation() {
        open(new Intent().putExtra("index_position", 1));
        // The captions item must be handled and must hide the captions on the current page.
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.captions));
        assertEquals(View.GONE, captionVisibility(1));
        // Pages 0 and 2 neighbour page 1, so the toggle must reach those pages as well, not only
        // the current one.
        assertEquals(View.GONE, captionVisibility(0));
        assertEquals(View.GONE, captionVisibility(2));

        // Recreation rebuilds the activity and its pages; the hidden state must carry over to the
        // new current page.
        viewer = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, captionVisibility(viewer.viewPager.getCurrentItem()));

        assertTrue(shadowOf(viewer).clickMenuItem(R.id.captions));
        assertEquals(View.VISIBLE, captionVisibility(viewer.viewPager.getCurrentItem()));
    }

    /** Long-presses the current photo and picks the context menu's item. */
    private void longPress(int item) {
        page(viewer.viewPager.getCurrentItem()).findViewById(R.id.image).performLongClick();
        final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 sets the wallpaper and item 1 shares, matching the calls below.
        shadowOf(menu).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent chosen(String action) {
        // Pops the oldest recorded start, so callers read chooser intents in the order they were
        // started.
        final Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void setAsWallpaperFromTheMenuAndTheContextMenuOffersTheCurrentPhoto() {
        open(new Intent().putExtra("index_position", 1));
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper));
        // The menu item requests storage with the same request code 2 as the grid screen.
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
        shadowOf(viewer).clearNextStartedActivities();

        shadowOf(viewer.getApplication()).grantPermissions(PhotoGridTest.STORAGE);
        viewer.onRequestPermissionsResult(2, PhotoGridTest.STORAGE, new int[] { PackageManager.PERMISSION_GRANTED });
        assertEquals("content", chosen(Intent.ACTION_ATTACH_DATA).getData().getScheme());

        // The permission is now held, so the context menu offers the photo at once.
        longPress(0);
        assertEquals("content", chosen(Intent.ACTION_ATTACH_DATA).getData().getScheme());
    }

    @Test
    public void shareFromTheMenuAndTheContextMenuSendsACopyThroughTheFileProvider() throws IOException {
        open(new Intent().putExtra("index_position", 3));
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.share));
        // The menu share and the long-press share each queue a chooser; the loop reads them in
        // that order.
        longPress(1);
        for (int i = 0; i < 2; i++) {
            final Intent send = chosen(Intent.ACTION_SEND);
            // Without the read grant flag, the receiving app could not open the provider's URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            final Uri copy = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.ixlerel.dev18615.app153590.provider", copy.getAuthority());
            // The URI's last segment names the copy in the files folder; matching the asset's
            // length shows the whole photo was copied.
            final File file = new File(viewer.getFilesDir(), copy.getLastPathSegment());
            assertTrue(file.getName().endsWith(".png"));
            assertEquals(viewer.getAssets().openFd(PhotoGridTest.GALLERY + "orange_diamond.png").getLength(), file.length());
        }

        // A file where the files folder should be makes the copy fail: the menu shares nothing.
        final File files = viewer.getFilesDir();
        for (File copy : files.listFiles()) assertTrue(copy.delete());
        // A plain file in place of the files folder makes the copy fail.
        assertTrue(files.delete() && files.createNewFile());
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.share));
        // A failed copy must start no chooser.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void runsWithThePinnedTheme() {
        open(new Intent());
        // The viewer must run with the DetailOverrides_PinnedNoImage theme.
        assertEquals(R.style.DetailOverrides_PinnedNoImage, viewer.getThemeResId());
    }
}
