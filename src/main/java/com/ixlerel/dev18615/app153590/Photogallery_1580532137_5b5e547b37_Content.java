/*
 * Shows a swipeable gallery of photos bundled as assets, described by three parallel string-array
 * resources (files, titles, captions) indexed by page position. A FragmentStatePagerAdapter builds
 * one viewer fragment per page and keeps weak references to the live fragments, so the caption
 * toggle in the options menu can reach every loaded page. Share copies the current asset into
 * private storage and sends it through a FileProvider URI. Set-as-wallpaper first needs the
 * external storage write permission, then copies the asset into a public pictures folder,
 * registers it with MediaStore and offers an attach-data chooser, with fallbacks when no chooser
 * exists. A broadcast receiver registered in onCreate and unregistered in onDestroy reports
 * success when a direct wallpaper set is pending, and caption visibility survives recreation
 * through the saved-state bundle.
 */
package com.ixlerel.dev18615.app153590;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class Photogallery_1580532137_5b5e547b37_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

	// Static, so one helper instance is shared by every instance of this activity.
	private static AndromoActivity.ActivityHelper activityHelper = new AndromoActivity.ActivityHelper();

    @Override
    protected final boolean isAdEnabled() {
        return activityHelper.isEnabled(this, "none");
    }
	@Override
	protected final boolean usesDrawer() { return true; }

    // Swaps the two unpinned detail themes for their pinned counterparts; any other theme returned
    // by the base class passes through unchanged.
    @Override
    protected final int getThemeStyle() {
        int resId = super.getThemeStyle();
        if (resId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            resId = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (resId == R.style.DetailOverrides_UnpinnedNoImage) {
            resId = R.style.DetailOverrides_PinnedNoImage;
        }
        return resId;
    }

	@Override
	protected final String getScreenName() {
		return "Photo";
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1580532137_5b5e547b37_activity_title);
    }

	@Override
	protected final void setLayout() {
		setContentView(R.layout.photo_main);
	}

    int categoryId = -1;

	private boolean useIntentIndex = true;
	// Computed once per instance; when false, both menus drop their wallpaper entries and
	// applyWallpaper and applyWallpaperViaChooser do nothing.
	private boolean wallpaperAllowed = !DeviceCheck.isRestricted();
	private boolean shareAllowed = true;
	private boolean captionsAllowed = true;

	// Created with the instance so the same object can be registered in onCreate and unregistered
	// in onDestroy; Android requires the same receiver object for both calls.
	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

    @SuppressWarnings("CanBeFinal")
    PhotoPagerAdapter adapter;
    PhotoViewPager viewPager;

	// Set only when the wallpaper is written directly through WallpaperManager; the receiver shows
	// the success toast and clears it, so the chooser route shows no toast.
	private boolean wallpaperPending = false;
	// Only an initial value; onCreate overwrites it from saved state or from captionsAllowed.
	private boolean captionsShown = captionsAllowed;

	private ImageLoader imageLoader = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setActivityTitle(R.string.Photogallery_1580532137_5b5e547b37_activity_title);

        if (savedInstanceState != null) {
            // Defaults to true when the bundle lacks the key.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsShown = captionsAllowed;
        }

        // Obtained before the adapter exists, because getItem passes this loader to every fragment
        // it creates.
        imageLoader = ImageLoader.getInstance(this);

        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		adapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);
		// Converts 16 dp of gap between pages into pixels, for example 16 × 3.0 = 48 px on a
		// screen with density 3.0.
		viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				getResources().getDisplayMetrics()));
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

		// The "index_position" extra picks the starting page without animation; a missing extra
		// reads as -1 and leaves the pager on page 0.
		if (useIntentIndex) {

			int currentIndex = -1;
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				currentIndex = extras.getInt("index_position", -1);
			}

			if (currentIndex != -1)
				viewPager.setCurrentItem(currentIndex, false);
		}

        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

    @Override
    public final void refreshAds() {
        super.refreshAds();
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
    }

	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Maps each position to the fragment last instantiated there. The references are weak so
		 * this map does not keep alive fragments the state adapter has let go; the caption toggle
		 * walks it.
		 */
		Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final int getCount() {
			Resources resources = getResources();
			String[] files = resources.getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_files);
			return files.length;
		}

		@Override
		public final Fragment getItem(int position) {

			Resources resources = getResources();
			if (resources != null) {
				String[] files = resources.getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_files);
				String[] titles = resources.getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_titles);
				String[] captions = resources.getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_captions);

				if (files != null && titles != null && captions != null) {
					// Prefixes the gallery asset folder, giving the same path getPhotoPath builds
					// for this position.
					String assetFilename = "Photogallery_1580532137_5b5e547b37/gallery_0/" + files[position];
					String title = titles[position];
					String caption = captions[position];
					return PhotoViewerFragment.newInstance(assetFilename, title, caption, captionsShown, imageLoader);
				}
			}
			return null;
		}

		@Override
		public final void destroyItem(final ViewGroup container, final int position, final Object object) {
			super.destroyItem(container, position, object);
			// Clears the reference but keeps the key, so the caption loop later reads null and
			// skips this position.
			WeakReference<Fragment> ref = fragments.get(position);
			if (ref != null) {
				ref.clear();
			}
		}

		@Override
		public final Object instantiateItem(final ViewGroup container, final int position) {

			// The base class returns the fragment the manager still holds or calls getItem; the
			// cast below assumes every page is a PhotoViewerFragment.
			Object item = super.instantiateItem(container, position);

			if (item != null) {

				PhotoViewerFragment fragment = (PhotoViewerFragment) item;

				// Clears any older reference for this position before replacing it.
				WeakReference<Fragment> ref = fragments.get(position);
				if (ref != null) {
					ref.clear();
				}
				fragments.put(position, new WeakReference<Fragment>(fragment));
			}

			return item;
		}
	}

	// Copies the asset into getFilesDir under a name made from the current time in milliseconds
	// plus the original extension (at 1234 ms, "cat.png" becomes "1234.png"), then shares it
	// through a content URI. Returns null when sharing is off, the position has no photo or the
	// copy fails.
	private Intent createShareIntent(int position) {

		if (shareAllowed) {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");

			String asset = getPhotoPath(position);
			if (asset != "") {

				// The substring starts at the last dot, so the extension keeps its dot, like
				// ".png".
				String ext = asset.substring(asset.lastIndexOf("."));
				String fileName = System.currentTimeMillis() + ext;

				File file = new File(getFilesDir(), fileName);

				try (InputStream is = getAssets().open(asset); FileOutputStream os = new FileOutputStream(file)) {

					int length = 1024;
					byte[] bytes = new byte[length];

					int r;
					// Copies in 1024-byte chunks until read reports no more bytes.
					while ((r = is.read(bytes, 0, length)) > 0) {
						os.write(bytes, 0, r);
					}

					// The authority is the package name plus ".provider" and must match the
					// FileProvider declared for the app, or getUriForFile throws and the catch
					// returns null.
					Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
					// Lets the receiving app read the content URI without any storage permission
					// of its own.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

					return shareIntent;

				} catch (Exception ex) {
					return null;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("all")
	private Intent createShareChooser(int position) {

		if (shareAllowed) {

			Intent shareIntent = createShareIntent(position);
			if (shareIntent != null) {
				return Intent.createChooser(shareIntent, getString(R.string.share_using));
			}
		}
		return null;
	}

	// Returns the prefixed asset path for a position inside the files array, or "" for an
	// out-of-range position; callers test for "" before opening anything.
	private String getPhotoPath(int position) {

		Resources resources = getResources();
		String[] files = resources.getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_files);
		if (position >= 0 && position < files.length) {
			String file = files[position];
			if (file != "") {
				return "Photogallery_1580532137_5b5e547b37/gallery_0/" + file;
			}
		}
		return "";
	}

    // Fetches the fragment through instantiateItem, which returns the existing page or creates it.
    // The bounds check makes calls like position + 1 on the last page do nothing.
    private void applyCaptionState(int currentIndex, boolean visible, boolean resetTextSize) {
        if (currentIndex >= 0 && currentIndex < adapter.getCount()) {

            PhotoViewerFragment fragment = (PhotoViewerFragment) adapter.instantiateItem(viewPager, currentIndex);
            if (fragment != null)
                fragment.setCaptionVisible(visible, resetTextSize);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While swiping, pages position and position + 1 can both be on screen, so both get the
        // current caption state.
        applyCaptionState(position, captionsShown, false);
        applyCaptionState(position + 1, captionsShown, false);
    }

    @Override
	public final void onPageSelected(int position) {
		viewPager.currentView = null;
        applyCaptionState(position, captionsShown, false);
	}

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.photo_viewer_options_menu, menu);

		if (menu != null) {

			if (!captionsAllowed) {
				menu.removeItem(R.id.captions);
			}

			if (!wallpaperAllowed) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}

		// Share is added in code rather than inflated, always shown in the action bar with the
		// share icon.
		if (shareAllowed) {
			MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
			if (shareItem != null) {
				shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				shareItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.set_as_wallpaper:
				requestWallpaper();
				return true;

			case R.id.captions:

				// The current page gets resetTextSize true, while the other live pages below only
				// switch visibility.
				captionsShown = !captionsShown;
                int currentIndex = viewPager.getCurrentItem();

				applyCaptionState(currentIndex, captionsShown, true);

				// Only positions with a live weak reference are updated; pages created later pick
				// up captionsShown in getItem.
				for (int loop = 0; loop < adapter.getCount(); loop++) {

					Fragment cached = null;
					WeakReference<Fragment> ref = adapter.fragments.get(loop);
					if (ref != null) {
						cached = ref.get();
					}
					PhotoViewerFragment fragment = (PhotoViewerFragment) cached;
					if (loop != currentIndex && fragment != null)
						fragment.setCaptionVisible(captionsShown, false);
				}

				return true;

			case R.id.share:

				Intent shareChooser = createShareChooser(viewPager.getCurrentItem());
				if (shareChooser != null) {
					startActivity(shareChooser);
				}
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// Holds request code 2, the only code onRequestPermissionsResult handles here.
	private int pendingPermissionCode;

	private void requestWallpaper() {

		pendingPermissionCode = 2;

		// With permission already granted the wallpaper is applied at once; otherwise the result
		// arrives later in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				showRationaleDialog(
						getString(R.string.file_save_permission_request),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// OK and Cancel share this listener, so only the positive button
								// starts the request.
								if (i == DialogInterface.BUTTON_POSITIVE) {
									ActivityCompat.requestPermissions(Photogallery_1580532137_5b5e547b37_Content.this,
											new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
											pendingPermissionCode);
								}
							}
						}
				);

				return;

			} else {

				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						2);
			}
		} else {

			applyWallpaper(viewPager.getCurrentItem());
		}
	}

	// Both buttons get the same listener, which must tell them apart by the button argument.
	private void showRationaleDialog(String promptMessage, DialogInterface.OnClickListener positiveOnClick) {

		new AlertDialog.Builder(this)
				.setMessage(promptMessage)
				.setPositiveButton(android.R.string.ok, positiveOnClick)
				.setNegativeButton(android.R.string.cancel, positiveOnClick)
				.create().show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// A cancelled request can deliver an empty grantResults array, which the length check
		// turns into no action.
		if (requestCode == 2) {

			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Uses the page shown when the result arrives, which may differ from the page
				// shown when the request was made.
				applyWallpaper(viewPager.getCurrentItem());
			}

		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(R.string.photo_context_menu_title);

		// Items are told apart by group id alone (1 wallpaper, 3 share); every item id is 0.
		if (wallpaperAllowed)
			menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
		if (shareAllowed)
			menu.add(3, 0, 0, R.string.photo_context_menu_share);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		int groupId = item.getGroupId();
		int currentIndex = viewPager.getCurrentItem();

		if (currentIndex != -1) {

			switch (groupId) {

				case 1:

					if (wallpaperAllowed) {
						requestWallpaper();
					}
					return true;

				// Group 2 is consumed without any action; no item in this menu uses it.
				case 2:

					return true;

				case 3:

					if (shareAllowed) {

						Intent shareIntent = createShareChooser(currentIndex);
						if (shareIntent != null) {
							startActivity(shareIntent);
						}
					}
					return true;
			}

			return super.onContextItemSelected(item);
		}

		return super.onContextItemSelected(item);
	}

	private void applyWallpaper(int position) {

		if (wallpaperAllowed) {
			// Takes the chooser route on API level 9 and above or when WallpaperHelper.useChooser
			// returns true; otherwise it streams the asset straight into WallpaperManager.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperHelper.useChooser()) {

				applyWallpaperViaChooser(position);

			} else {

				String asset = getPhotoPath(position);
				if (asset != "") {
					try (InputStream is = getResources().getAssets().open(asset)) {
						// Set before setStream so the wallpaper-changed broadcast finds it true;
						// on failure it is reset and an error toast is shown.
						wallpaperPending = true;
						WallpaperManager manager = WallpaperManager.getInstance(this);
						manager.setStream(is);
					} catch (IOException ex) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	final class WallpaperChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent i) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	// Copies the photo to the public pictures folder, looks up or inserts its MediaStore row and
	// offers an ACTION_ATTACH_DATA chooser. If the copy failed, its file was deleted, so the
	// lookup returns null and nothing further happens.
	private void applyWallpaperViaChooser(int position) {

		if (wallpaperAllowed) {

			String asset = getPhotoPath(position);
			if (asset != "") {

				Uri outputUri = copyPhotoToGallery(position, wallpaperAllowed);
				Uri imageUri = findOrInsertMediaUri(this, new File(outputUri.getPath()));

				if (imageUri != null) {

					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(imageUri, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
					// Needed because the chooser may be started from a non-activity context in
					// some flows; here it also puts the chooser in its own task.
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {
						startActivity(chooser);
						return;
					} catch (ActivityNotFoundException noActivity) {

						if (WallpaperHelper.hasFallback()) {
							WallpaperHelper.openFallback(this);
							return;
						}

						// no chooser available, set the wallpaper directly
						try {
							if (asset != "") {
								try (InputStream is = getResources().getAssets().open(asset)) {
									wallpaperPending = true;
									WallpaperManager manager = WallpaperManager.getInstance(this);
									manager.setStream(is);
								} catch (IOException ex) {
									wallpaperPending = false;
									Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
								}
							}
						} catch (NullPointerException ignored) {
						}
					}
				}
			}
		}
	}

	// Looks for an image row whose DATA column equals the file's absolute path and builds its
	// content URI from _ID, for example id 42 gives EXTERNAL_CONTENT_URI followed by "/42". With
	// no row it inserts one holding only the path if the file exists, and returns null otherwise.
	// The finally block closes the cursor on every path.
	private static Uri findOrInsertMediaUri(Context context, File file) {

		ContentResolver resolver = context.getContentResolver();
		String absolutePath = file.getAbsolutePath();

		Cursor mediaCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{BaseColumns._ID}, MediaStore.MediaColumns.DATA + "=? ",
				new String[]{absolutePath}, null
		);

		try {
			if (mediaCursor != null && mediaCursor.moveToFirst()) {
				int id = mediaCursor.getInt(mediaCursor.getColumnIndex(BaseColumns._ID));
				return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
			} else if (file.exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, absolutePath);
				return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
		} finally {
			if (mediaCursor != null) mediaCursor.close();
		}
		return null;
	}

	// For wallpapers the base name becomes "wallpaper" with the asset's extension, so "cat.png"
	// turns into "wallpaper.png", or "wallpaper1.png" if that name is taken. Other images keep
	// their asset file name. The copy lands in a fixed subfolder of the public pictures directory.
	private Uri copyPhotoToGallery(int position, boolean isWallpaper) {

		String asset = getPhotoPath(position);
		if (asset != "") {

			// Parsing the relative asset path lets getLastPathSegment pull out the bare file name.
			Uri sourceUri = Uri.parse(asset);

			String destDir, destFileName, destFileExt;
			destFileExt = "";

			//noinspection all
			if (sourceUri != null) {

				destFileName = sourceUri.getLastPathSegment();
				destFileExt = destFileName.substring(destFileName.lastIndexOf("."));

				if (isWallpaper) {
					//noinspection all
					if (destFileName != null && !"".equals(destFileName)) {
						destFileExt = destFileName.substring(destFileName.lastIndexOf("."));
						destFileName = "wallpaper";
					} else {
						destFileExt = ".jpg";
						destFileName = "wallpaper";
					}

				} else {

					//noinspection all
					if (destFileName == null || "".equals(destFileName)) {
						destFileExt = ".jpg";
						destFileName = "image";
					}
				}

				File imagesDir;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
					imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							, File.separator + "Dope Wallpaper HD");
				else
					imagesDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Dope Wallpaper HD");

				// The folder is created on first use; mkdirs also creates any missing parents.
				if (!imagesDir.exists()) {
					imagesDir.mkdirs();
				}

				destDir = imagesDir.getAbsolutePath();
			} else {
				destDir = null;
				destFileName = null;
			}

			File destFile;
			if (destDir != null) {
				destFileName = uniqueFilePath(destDir, destFileName, destFileExt);
			}

			destFile = null;

			Uri destFileUri = destFileName != null ? Uri.parse(destFileName) : null;
			if (destFileUri != null) {
				destFile = new File(destFileUri.getPath());
			}

			if (destFile != null) {

				try {
					// openFd works only for assets stored uncompressed in the package; a
					// compressed asset throws here and lands in the catch.
					copyStream(getResources().getAssets().openFd(asset), destFile);

					// Asks the media scanner to index the new file so gallery apps can see it.
					Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destFileUri);
					sendBroadcast(scanIntent);

				} catch (IOException ex) {
					ex.printStackTrace();
					// Removes the partial copy so no broken image is left behind.
					destFile.delete();
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}

			// The URI is returned even when the copy threw. Its partial file is deleted then, and
			// findOrInsertMediaUri only inserts files that exist, otherwise it returns null.
			return destFileUri;

		} else {
			return null;
		}
	}

	private static String uniqueFilePath(String basePath, String baseFileName, String fileExtension) {

		File file;
		int num = 0;

		String fileName = baseFileName + fileExtension;

		while ((file = new File(basePath, fileName)).exists()) {
			num++;
			fileName = baseFileName + num + fileExtension;
		}

		return "file://" + basePath + File.separator + fileName;
	}

	// Copies through an 8 KB buffer. Both streams are closed in finally, and errors from the copy
	// or from closing are printed and rethrown to the caller.
	private static void copyStream(AssetFileDescriptor src, File dest) throws IOException {

		InputStream in = null;
		OutputStream out = null;

		try {
			in = new BufferedInputStream(src.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(dest));

			byte[] buffer = new byte[8192];
			int length = -1;

			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}

		} catch (IOException e) {
			e.printStackTrace();
			throw e;

		} finally {

			try {

				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (bundle != null) {
			bundle.putBoolean("CaptionState", captionsShown);
		}
	}

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {

        if (bundle != null) {
            // Restored before calling super with the same key and default as onCreate.
            captionsShown = bundle.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(bundle);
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
