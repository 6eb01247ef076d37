package com.ixlerel.dev18615.app153590;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo Index activity.
 * Displays grid of available photos.
 */
public class Photogallery_1580532137_5b5e547b37 extends AndromoActivity implements OnPhotoClickListener
{
    protected RecyclerView                      recyclerView;
    protected RecyclerView.LayoutManager        layoutManager;
    PhotoGridAdapter                            adapter;

    private int spanCount = 0;

    // 0 = linear list, 1 = grid
    private int layoutType = 1;

    int categoryId = -1;

    /**
     * Evaluated once when the class loads and shared by every instance and view holder.
     */
    private static boolean wallpaperAllowed = !DeviceCheck.isRestricted();
    private static boolean shareAllowed = true;
    private static AndromoActivity.ActivityHelper helper = new AndromoActivity.ActivityHelper();

    private int columnWidth = 0;

    private int selectedIndex = -1;

    private int pendingItemId;
    int pendingPermissionCode;

    private boolean wallpaperPending = false;

    @Override protected final boolean isAdEnabled() {
        return Photogallery_1580532137_5b5e547b37.helper.isEnabled(this, "none");
    }//isAdEnabled

    /*******************************************************************************************************************
     *
     * a l l   c l a s s   n a m e s
     *
     ******************************************************************************************************************/
    @Override public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }//getActivityClasses

    /*******************************************************************************************************************
     *
     * a c t i v i t y   t i t l e
     *
     ******************************************************************************************************************/
    @Override protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1580532137_5b5e547b37_activity_title);
    }//getActivityTitle

    /*******************************************************************************************************************
     *
     * s e t   l a y o u t
     *
     ******************************************************************************************************************/
    @Override protected final void setLayout() {
        setContentView (R.layout.photo_index_main);
    }//setLayout

    /*************************************************************************
     *
     * W A L L P A P E R   S E T   B R O A D C A S T   R E C E I V E R
     *
     *************************************************************************/
    final class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag limits the toast to wallpaper changes started from this screen. Changes
            // made by other apps also send this broadcast.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }//onReceive

    }//WallpaperReceiver

    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

    /*******************************************************************************************************************
     *
     * o n   c r e a t e
     *
     ******************************************************************************************************************/
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy; the two calls must stay paired
        // across the same lifecycle.
        this.registerReceiver(this.wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

        // -1 means no category yet, so it is taken from the helper.
        if (categoryId == -1) categoryId = CategoryHelper.getCategoryId(this);

        // first, set the title
        setActivityTitle(R.string.Photogallery_1580532137_5b5e547b37_activity_title);

        // get the recycler view
        recyclerView = findViewById (R.id.recycler);
        if (recyclerView != null) {

            // get display metrics
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // get column width
            this.columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);

            // get span count to determine column width
            spanCount = display.getWidth() / this.columnWidth;
            // Rounds the span count up when the width is not an exact multiple, so columns come
            // out narrower rather than wider. Example: a 1920x1080 display gives a column width of
            // min(640, 360) = 360, then 1920 / 360 = 5, and 5 < 5.33 raises it to 6.
            if (spanCount < (double) display.getWidth() / (double) this.columnWidth) {
                spanCount++;
            }

            // set column width to parent width/span count
            this.columnWidth = display.getWidth() / spanCount;

            // set true if all item view sizes are the same
            recyclerView.setHasFixedSize(true);

            // set layout manager
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);

            // create an adapter with the column width
            adapter = new PhotoGridAdapter(this, this.columnWidth, this);

            // define item decoration if using grid
            if (layoutType == 1) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0f));
            }

            // set adapter to recycler view to auto-populate
            recyclerView.setAdapter(adapter);

        }//recyclerView not null

        // ads load
        final LinearLayout parentLayout = findViewById (R.id.contentAdLayout);
        // A missing ad container is passed to the loader as null.
        AdLoader.load(this, parentLayout);

    }//onCreate

    /*******************************************************************************************************************
     *
     * o n   d e s t r o y
     *
     ******************************************************************************************************************/
    @Override public void onDestroy() {

        // super
        super.onDestroy();

        // Must match the registration in onCreate, or the receiver outlives the activity.
        this.unregisterReceiver(wallpaperReceiver);

    }//onDestroy

    /*******************************************************************************************************************
     *
     * o n   s t a r t
     *
     ******************************************************************************************************************/
    @Override public void onStart() {
        super.onStart();

    }//onStart

    /*******************************************************************************************************************
     *
     * o n   s t o p
     *
     ******************************************************************************************************************/
    @Override public void onStop() {
        super.onStop();
    }//onStop

    /*******************************************************************************************************************
     *
     * o n   p a u s e
     *
     ******************************************************************************************************************/
    @Override public void onPause() {
        super.onPause();
    }//onPause

    /*******************************************************************************************************************
     *
     * o n   r e s u m e
     *
     ******************************************************************************************************************/
    @Override public void onResume() {
        super.onResume();
    }//onResume

    /*******************************************************************************************************************
     *
     * o n   b a c k   p r e s s e d
     *
     ******************************************************************************************************************/
    @Override public void onBackPressed() {
        super.onBackPressed();
    }//onBackPressed

    /*******************************************************************************************************************
     *
     * r e f r e s h   a d s
     *
     ******************************************************************************************************************/
    @Override public final void refreshAds() {
        super.refreshAds();

        final LinearLayout parentLayout = findViewById (R.id.contentAdLayout);
        // Reloads ads into the same container used in onCreate.
        AdLoader.load(this, parentLayout);
    }

    /*******************************************************************************************************************
     *
     * o n   c o n t e x t   i t e m   s e l e c t e d
     *
     ******************************************************************************************************************/
    @Override public boolean onContextItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Item ids are adapter positions, and getAdapterPosition returns -1 when the holder is not
        // bound. Such items are passed on to the superclass instead of being used as an index.
        if (id != RecyclerView.NO_POSITION) {
            switch (item.getGroupId()) {
                case 1: // wallpaper
                    if (wallpaperAllowed) {
                        // The request code is stored so the rationale dialog asks with the same
                        // code that onRequestPermissionsResult handles as case 2. The item id is
                        // kept because the grant arrives later in a separate callback.
                        pendingPermissionCode = 2;
                        pendingItemId = id;
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                final String message = getString(R.string.file_save_permission_request);
                                // The dialog uses one listener for its buttons, and only the
                                // positive button goes on to request the permission.
                                final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                    @Override public void onClick (final DialogInterface dialog, final int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Photogallery_1580532137_5b5e547b37.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, pendingPermissionCode);
                                        }
                                    }
                                };
                                new android.support.v7.app.AlertDialog.Builder(this)
                                        .setMessage(message)
                                        .setPositiveButton(android.R.string.ok, onClickListener)
                                        .setNegativeButton(android.R.string.cancel, onClickListener)
                                        .create().show();
                            } else {
                                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
                            }
                            // When a permission request is in progress the wallpaper is applied
                            // later from onRequestPermissionsResult, not here.
                            return true;
                        }
                        applyWallpaper(pendingItemId);
                    }
                    return true;

                case 2: // save
                    return true;

                case 3: // share
                     if (shareAllowed) {
                        Intent intent = null;
                        if (shareAllowed) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("image/jpeg");
                            String assetPath = this.getPhotoPath(id);
                            // An empty path from getPhotoPath means the photo has no file entry,
                            // so nothing is shared.
                            if (assetPath != "") {
                                // The stream URI points at the app's file asset provider followed
                                // by the asset path. The type is always sent as image/jpeg
                                // whatever the file's extension.
                                Uri uri = Uri.parse("content://com.ixlerel.dev18615.app153590.provider.FileAssetProvider/" + assetPath);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent = Intent.createChooser(intent, getString(R.string.share_using));
                            } else {
                                intent = null;
                            }
                        }
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    return true;

                default:
                    return super.onContextItemSelected(item);

            }//switch
        } else {
            return super.onContextItemSelected(item);
        }
    }//onContextItemSelected

    /*******************************************************************************************************************
     *
     * o n   r e q u e s t   p e r m i s s i o n s   r e s u l t
     *
     ******************************************************************************************************************/
    @Override public void onRequestPermissionsResult (int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // An empty result array means the request was interrupted, so the wallpaper is
                // applied only on an explicit grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper(pendingItemId);
                }
                break;
            }
            default: super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }//onRequestPermissionsResult

    /*******************************************************************************************************************
     *
     * o n   c r e a t e   o p t i o n s   m e n u
     *
     ******************************************************************************************************************/
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /*******************************************************************************************************************
     *
     * o n   o p t i o n s   i t e m   s e l e c t e d
     *
     ******************************************************************************************************************/
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /*******************************************************************************************************************
     *
     * g e t   u n i q u e   f i l e   p a t h
     *
     ******************************************************************************************************************/
    private static String uniqueFilePath(String parentPath, String baseFileName, String ext) {
        int count = 0;
        String filename = baseFileName + ext;
        File file = new File(parentPath, filename);
        // Never overwrites: if wallpaper.jpg exists this tries wallpaper1.jpg, then
        // wallpaper2.jpg, and so on until a name is free.
        while (file.exists()) {
            filename = baseFileName + (++count) + ext;
            file = new File(parentPath, filename);
        }
        // Returns a file URI string; the caller parses it and takes getPath to get the filesystem
        // path back.
        return "file://" + parentPath + File.separator + filename;
    }//uniqueFilePath - we don't want to overwrite existing files

    /*******************************************************************************************************************
     *
     * g e t   p h o t o   p a t h
     *
     ******************************************************************************************************************/
    private String getPhotoPath(int position) {
        String assetPath = "";

        String[] images = this.getResources().getStringArray(R.array.Photogallery_1580532137_5b5e547b37_photo_files);
        if (images[position] != "") {
            // The path is relative to the app's assets, under this gallery's gallery_0 folder.
            assetPath = "Photogallery_1580532137_5b5e547b37/gallery_0/" + images[position];
        }
        return assetPath;
    }//getPhotoPath

    /*******************************************************************************************************************
     *
     * a p p l y   w a l l p a p e r
     *
     ******************************************************************************************************************/
    private void applyWallpaper(final int id) {
        if (wallpaperAllowed) {
            // From SDK 9, or whenever the helper asks for a chooser, the image goes through the
            // "set as" flow. Only otherwise is the asset written straight to the wallpaper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperHelper.useChooser()) {
                setAsImage(id);
            } else {
                final String assetPath = getPhotoPath(id);
                if (assetPath != "") {
                    try (InputStream ims = getResources().getAssets().open(assetPath)) {
                        // The flag is set before setStream so that the wallpaper changed broadcast
                        // finds it true. It is cleared again if the asset cannot be opened or
                        // written.
                        wallpaperPending = true;
                        WallpaperManager wpm = WallpaperManager.getInstance(this);
                        wpm.setStream(ims);

                    } catch (IOException e) {
                            wallpaperPending = false;
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();

                    }
                }
            }
        }
    }//applyWallpaper

    /*******************************************************************************************************************
     *
     * s e t   a s   i m a g e
     *
     ******************************************************************************************************************/
    private void setAsImage(int position) {
        if (wallpaperAllowed) {
            final String assetPath = getPhotoPath(position);
            if (assetPath != "") {
                // Other apps cannot read assets, so the photo is first copied into the public
                // pictures folder.
                Uri uri = copyPhotoToGallery(position, wallpaperAllowed);

                // Receivers of ACTION_ATTACH_DATA are given a MediaStore content URI with read and
                // write grants instead of the raw file path.
                Uri contentUri = findOrInsertMediaUri(this, new File(uri.getPath()));
                if (contentUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // The chooser is started in a new task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        // Runs only when no activity can handle the chooser. A helper fallback
                        // takes priority; otherwise the asset is written straight to the wallpaper
                        // as in applyWallpaper.
                        if (WallpaperHelper.hasFallback()) {
                            WallpaperHelper.openFallback(this);
                        } else {
                            // no chooser available, set the wallpaper directly from the asset
                            try {
                                try (InputStream ims = getResources().getAssets().open(assetPath)) {
                                    wallpaperPending = true;
                                    WallpaperManager.getInstance(this).setStream(ims);
                                } catch (IOException ioe) {
                                    wallpaperPending = false;
                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                }
                            } catch (NullPointerException npe) {
                            }
                        }
                    }
                }//uri not null
            }//assetPath not null
        }//wallpaperAllowed
    }//setAsImage

    /*******************************************************************************************************************
     *
     * f i n d   o r   i n s e r t   m e d i a   u r i
     *
     ******************************************************************************************************************/
    private static Uri findOrInsertMediaUri(Context ctx, File file) {
        String path = file.getAbsolutePath();
        Uri mediaUri = null;
        // Looks the file up by its absolute path in the DATA column, so a photo saved earlier
        // reuses its existing row.
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { BaseColumns._ID }, MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[] { path }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, path);
            mediaUri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null) cursor.close();
        return mediaUri;
    }//findOrInsertMediaUri

    /*******************************************************************************************************************
     *
     * c o p y   p h o t o   t o   g a l l e r y
     *
     ******************************************************************************************************************/
    private Uri copyPhotoToGallery(int position, boolean isWallpaper) {

        Uri targetUri = null;
        File target = null;

        String assetPath = this.getPhotoPath(position);
        if (assetPath != "") {
            Uri sourceUri = Uri.parse(assetPath);
            if (sourceUri != null) {
                String sourceFileName = sourceUri.getLastPathSegment();
                // The extension is taken from the last dot and keeps the dot, so photo.png gives
                // ".png".
                String sourceFileExtension = sourceFileName.substring(sourceFileName.lastIndexOf("."));

                // get file name for target
                final String targetFileNameBase = isWallpaper ? "wallpaper" : "image";
                String targetFileName = targetFileNameBase;
                String targetFileExtension = ".jpg";
                if (isWallpaper) {
                    // wallpaper be saved as built so we maintain source file type
                    if (sourceFileName != null && !"".equals(sourceFileName)) {
                        targetFileName = targetFileNameBase;
                        // Wallpaper copies keep the asset's file type under the base name
                        // "wallpaper".
                        targetFileExtension = sourceFileName.substring(sourceFileName.lastIndexOf("."));
                    }
                } else {
                    // non-wallpaper keeps the source file name and extension
                    if (sourceFileName != null && !"".equals(sourceFileName)) {
                        targetFileName = sourceFileName;
                        targetFileExtension = sourceFileExtension;
                    }
                }

                // simple way to save to gallery programmatically
                File gallery = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    gallery = new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), File.separator + "Dope Wallpaper HD"
                    );
                }
                else {
                    gallery = new File(
                            Environment.getExternalStorageDirectory()
                                    + File.separator + Environment.DIRECTORY_PICTURES
                                    + File.separator + "Dope Wallpaper HD"
                    );
                }

                // The pictures subfolder may not exist yet on first use.
                if (!gallery.exists()) {
                    gallery.mkdirs();
                }

                String targetFilePath = gallery.getAbsolutePath();

                if (targetFilePath != null) {
                    // check if file exists, if so, start numbering to keep unique
                    targetFilePath = uniqueFilePath(targetFilePath, targetFileName, targetFileExtension);
                }
                if (targetFilePath != null) {

                    targetUri = Uri.parse(targetFilePath);
                    if (targetUri != null) {
                        target = new File(targetUri.getPath());
                    }

                }

                // copy the asset to the target file
                if (target!= null) {
                    try {
                        AssetFileDescriptor afd = this.getResources().getAssets().openFd(assetPath);
                        Photogallery_1580532137_5b5e547b37.copyStream(afd, target);

                        // Asks the media scanner to index the new file so it appears in gallery
                        // apps.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                targetUri);
                        sendBroadcast(intent);

                    } catch (IOException e) {
                        // A failed copy is logged, its partial file deleted and the failure shown;
                        // targetUri is still returned, but findOrInsertMediaUri finds no file.
                        e.printStackTrace();
                        target.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }//assetPath not null
        return targetUri;
    }//copyPhotoToGallery

    /*******************************************************************************************************************
     *
     * c o p y   s t r e a m
     *
     ******************************************************************************************************************/
    private static void copyStream(AssetFileDescriptor assetFD, File targetFile) throws IOException {

        InputStream is = null;
        OutputStream os = null;
        try {
            // Copies in 8 KB chunks; read returns -1 at the end of the asset.
            byte[] buffer = new byte[8192];
            is = new BufferedInputStream(assetFD.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(targetFile));
            int bytesRead;
            while((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after logging so the caller learns the copy failed.
            throw e;
        } finally {
            // Closing the buffered output stream flushes its last bytes to the file, so the copy
            // is complete only after this close.
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }//copyStream

    /*******************************************************************************************************************
     *
     * p h o t o   g r i d   a d a p t e r
     *
     ******************************************************************************************************************/
    public static final class PhotoGridAdapter extends RecyclerView.Adapter
    {
        private final LayoutInflater inflater;

        private int columnWidth = 0;
        private OnPhotoClickListener listener;

        Resources resources;

        public PhotoGridAdapter(Context context, int columnWidth, OnPhotoClickListener listener) {
            inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.getInstance(context);
            resources = context.getResources();
            // Instance field initializers run before the constructor body wherever they appear in
            // the class, so photoArrayRes is already set here. The null initializer of imageLoader
            // also runs first and does not undo the assignment above.
            photoFiles = this.resources.getStringArray(photoArrayRes);
            this.columnWidth = columnWidth;
            this.listener = listener;
        }//constructor

        /*******************************************************************************************************************
         *
         * photo view holder
         *
         ******************************************************************************************************************/
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener
        {
            private OnPhotoClickListener listener;

            ImageView thumbnail = null;

            public PhotoViewHolder(View itemView, int columnWidth, OnPhotoClickListener listener) {
                super(itemView);
                this.listener = listener;
                itemView.setOnClickListener(this);

                // we take care of this on the row level
                if (wallpaperAllowed || shareAllowed) {
                    itemView.setOnCreateContextMenuListener(this);
                }

                this.thumbnail = itemView.findViewById(R.id.thumbnail);

                // hard set dimensions
                if (this.thumbnail != null) {
                    // Thumbnails are forced square at the column width computed by the activity.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, columnWidth));
                }

            }//constructor

            @Override public final void onClick(View view) {
                if (this.listener != null) {
                    // The position may be -1 if the holder has just been unbound.
                    final int pos = getAdapterPosition();
                    this.listener.onPhotoClicked(pos);
                }
            }//onClick

            @Override public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                final int pos = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                // Group 1 means wallpaper and group 3 means share, matching the switch in
                // onContextItemSelected. The item id carries the adapter position.
                if (wallpaperAllowed)
                    menu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
                if (shareAllowed)
                    menu.add(3, pos, 0, R.string.photo_context_menu_share);
            }//onCreateContextMenu
        }// photo view holder

        private ImageLoader imageLoader = null;

        String [] photoFiles;
        /**
         * This index array drives the grid, while getPhotoPath reads the photo_files array at the
         * same position. Both arrays must keep the same length and order, or a context menu action
         * will use a different photo from the one shown.
         */
        int photoArrayRes = R.array.Photogallery_1580532137_5b5e547b37_photo_index_files;

        /*******************************************************************************************************************
         *
         * g e t   i t e m   c o u n t
         *
         ******************************************************************************************************************/
        @Override public final int getItemCount() {
            // The item count comes from the index array read in the constructor.
            return this.photoFiles.length;
        }

        /*******************************************************************************************************************
         *
         * o n   b i n d   v i e w   h o l d e r
         *
         ******************************************************************************************************************/
        @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PhotoViewHolder vh = (PhotoViewHolder) holder;
            if (vh != null && vh.thumbnail != null) {
                String name = "Photogallery_1580532137_5b5e547b37/gallery_0/" + photoFiles[position];
                ImageLoadTask task = new ImageLoadTask(vh.thumbnail, name);
                // The tag records which asset this view is waiting for while the load runs. It is
                // cleared when the loader returns a drawable at once.
                vh.thumbnail.setTag(name);
                BitmapDrawable result = this.imageLoader.load(name, task);
                if (result != null) {
                    vh.thumbnail.setImageDrawable(result);
                    vh.thumbnail.setTag(null);
                }
            }
        }

        /*******************************************************************************************************************
         *
         * o n   c r e a t e   v i e w   h o l d e r
         *
         ******************************************************************************************************************/
        @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoViewHolder(v, this.columnWidth, this.listener);
        }

    }//photo grid adapter

    /*******************************************************************************************************************
     *
     * o n   p h o t o   c l i c k e d
     *
     ******************************************************************************************************************/
    @Override
    public final void onPhotoClicked(int index) {
        try {
            // The content activity is looked up by name; if the class cannot be found the click
            // does nothing.
            final Class<?> c = Class.forName("com.ixlerel.dev18615.app153590.Photogallery_1580532137_5b5e547b37_Content");
            Intent intent = new Intent(this, c);
            // CLEAR_TOP reuses an existing content activity in the task instead of stacking
            // another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", index);
            ContentLauncher.launch(this, intent);
        } catch (final ClassNotFoundException ignored) {}
    }//onPhotoClicked

    /*******************************************************************************************************************
     *
     * u s e s   a u x i l i a r y   d r a w e r
     *
     ******************************************************************************************************************/
    @Override protected final boolean usesDrawer() {
        return false;
    }

   /*******************************************************************************************************************
    *
    * g e t   s c r e e n   n a m e
    *
    ******************************************************************************************************************/
    @Override protected final String getScreenName() {
        return "Photo Index";
    }

}
