/*
 * Tests the photo grid screen with image loads run synchronously. Before each test the AsyncTask
 * executor is replaced so the background work runs inline; its results still wait for the main
 * looper to idle. Tests check thumbnail pixels and span count, and that the load task skips views
 * that wait for another path. They also cover a tap opening the viewer and the long-press menu:
 * set as wallpaper through the storage permission flow, and share through the asset provider.
 * STORAGE and GALLERY are package-visible so PhotoViewerTest reuses them.
 */
package com.ixlerel.dev18615.app153590;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGridTest {

    /**
     * Used both as the permissions passed to onRequestPermissionsResult and as the set granted on
     * the shadow application.
     */
    static final String[] STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Asset folder prefix of the photos; file names are appended to it.
     */
    static final String GALLERY = "Photogallery_1580532137_5b5e547b37/gallery_0/";

    private Photogallery_1580532137_5b5e547b37 grid;
    private RecyclerView list;

    @Before
    public void openGrid() {
        // Image loads run at once; their results reach the views when the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set up after the executor override so the thumbnail loads started during setup already
        // run inline; the idle then delivers them.
        grid = Robolectric.buildActivity(Photogallery_1580532137_5b5e547b37.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = grid.findViewById(R.id.recycler);
    }

    /**
     * Copies the stream to its end in 4096-byte reads and then closes it; the stream stays open if
     * a read throws.
     */
    static byte[] read(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Long-presses the photo at the position and picks the context menu's item. */
    private void longPress(int position, String item) {
        list.getChildAt(position).performLongClick();
        final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The context menu's order is fixed: index 0 sets the wallpaper and index 1 shares.
        assertEquals("Set as wallpaper", ((MenuItem) shadowOf(menu).getAdapter().getItem(0)).getTitle());
        assertEquals("Share", ((MenuItem) shadowOf(menu).getAdapter().getItem(1)).getTitle());
        // Any name other than "Share" picks index 0, the wallpaper item.
        shadowOf(menu).clickOnItem(item.equals("Share") ? 1 : 0);
        // Idles so work that the item posts has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ACTION_ATTACH_DATA intent of the chooser that the screen started, and its file. */
    private Intent attachData() {
        final Intent chooser = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The photo must be offered by a content URI, not a file path.
        assertEquals("content", attach.getData().getScheme());
        return attach;
    }

    @Test
    public void showsEachPhotoAsAThumbnailInAGridSpannedByTheDisplay() {
        // The gallery is expected to hold four photos.
        assertEquals(4, list.getAdapter().getItemCount());
        // 320 x 470 px: a column is 320 / 3 = 106 px wide, 3 columns leave room, so 4 are used.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Each position expects its own colour, so thumbnails shown out of order fail the pixel
        // check below.
        final int[] colours = { Color.rgb(211, 47, 47), Color.rgb(56, 142, 60), Color.rgb(25, 118, 210), Color.rgb(245, 124, 0) };
        for (int i = 0; i < 4; i++) {
            final ImageView thumbnail = list.getChildAt(i).findViewById(R.id.thumbnail);
            // After the load is applied, the tag is expected to be null and the drawable to hold
            // the decoded bitmap.
            assertNull(thumbnail.getTag());
            final BitmapDrawable photo = (BitmapDrawable) thumbnail.getDrawable();
            assertEquals(colours[i], photo.getBitmap().getPixel(120, 80));
        }
    }

    @Test
    public void aLoadShowsOnlyAReadablePhotoOnTheViewStillWaitingForIt() {
        final ImageView view = new ImageView(grid);
        final ColorDrawable before = new ColorDrawable(Color.GRAY);
        view.setImageDrawable(before);
        // The tag names the path the view waits for; a load result is applied only if it matches.
        view.setTag(GALLERY + "missing.png");
        // Each execute runs at once, but both results are only delivered at the idle below. By
        // then the tag reads "another photo", so neither the missing file nor the readable red
        // circle may replace the drawable.
        new ImageLoadTask(view, GALLERY + "missing.png").execute();
        view.setTag("another photo");
        new ImageLoadTask(view, GALLERY + "red_circle.png").execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, view.getDrawable());
        assertEquals("another photo", view.getTag());
    }

    @Test
    public void aTapOpensTheViewerAtThatPhoto() {
        list.getChildAt(2).performClick();
        final Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(Photogallery_1580532137_5b5e547b37_Content.class.getName(), intent.getComponent().getClassName());
        // The tapped position travels as "index_position"; the default -1 would show up if the
        // extra were missing.
        assertEquals(2, intent.getIntExtra("index_position", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void setAsWallpaperAsksForStorageThenCopiesThePhotoAndOffersIt() {
        // Copies are expected in this folder under the public Pictures directory.
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Dope Wallpaper HD");
        longPress(1, "Set as wallpaper");
        // Without the permission, the long press requests storage with request code 2 and sets
        // nothing yet.
        assertEquals(2, shadowOf(grid).getLastRequestedPermission().requestCode);
        // Clears the starts recorded so far so the null check below sees only starts caused by the
        // permission results.
        shadowOf(grid).clearNextStartedActivities();

        // A denied or an empty result sets nothing.
        grid.onRequestPermissionsResult(2, STORAGE, new int[] { PackageManager.PERMISSION_DENIED });
        // An empty result array, as when a request is interrupted, must also set nothing.
        grid.onRequestPermissionsResult(2, STORAGE, new int[0]);
        assertNull(shadowOf(grid).getNextStartedActivity());

        // The grant goes to the shadow application first, so a later permission check by the
        // screen finds it held.
        shadowOf(grid.getApplication()).grantPermissions(STORAGE);
        grid.onRequestPermissionsResult(2, STORAGE, new int[] { PackageManager.PERMISSION_GRANTED });
        attachData();
        assertTrue(new File(folder, "wallpaper.png").exists());

        // With the permission held, a second copy is made at once.
        longPress(0, "Set as wallpaper");
        attachData();
        // A second copy does not overwrite the first: the name gets a 1 appended before the
        // extension.
        assertTrue(new File(folder, "wallpaper1.png").exists());
    }

    @Test
    public void setAsWallpaperExplainsBeforeAskingWhenTheSystemWantsIt() {
        // With the rationale flag set, the screen first shows an explaining dialog and only
        // requests the permission after the positive button.
        shadowOf(grid.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        longPress(1, "Set as wallpaper");
        final android.app.Dialog rationale = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) rationale).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(grid).getLastRequestedPermission().requestCode);
    }

    @Test
    public void shareSendsThePhotoThroughTheAssetProvider() throws IOException {
        longPress(3, "Share");
        final Intent chooser = shadowOf(grid).getNextStartedActivity();
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        final Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the provider's full class name, and its path is the asset path
        // unchanged.
        assertEquals("content://com.ixlerel.dev18615.app153590.provider.FileAssetProvider/" + GALLERY + "orange_diamond.png", photo.toString());
        // Comparing bytes proves the provider serves the asset exactly as stored.
        assertArrayEquals(read(grid.getAssets().open(GALLERY + "orange_diamond.png")), read(grid.getContentResolver().openInputStream(photo)));
    }

    @Test
    public void aWallpaperChangedElsewhereShowsNoToast() {
        // A wallpaper change broadcast that this screen did not start must not show its
        // confirmation toast.
        grid.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
