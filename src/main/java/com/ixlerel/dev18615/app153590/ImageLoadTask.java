/*
 * Loads one photo for an ImageView: doInBackground decodes the asset and puts it in the shared
 * ImageLoader cache, then onPostExecute shows it on the main thread. The view's tag is the
 * handshake: PhotoViewerFragment sets it to the asset path before ImageLoader.load starts this
 * task, and the drawable is applied only if the tag still matches.
 */
package com.ixlerel.dev18615.app153590;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Decodes one asset off the main thread into the loader's cache, then shows it on the view if the
 * view still waits for that asset (its tag names it).
 */
public class ImageLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {

    /**
     * Held weakly so that a pending task does not keep a discarded view alive.
     */
    private final WeakReference<ImageView> viewReference;
    private final String assetPath;
    private final Resources resources;
    private final ImageLoader loader;

    public ImageLoadTask(ImageView view, String assetPath) {
        this.viewReference = new WeakReference<ImageView>(view);
        this.assetPath = assetPath;
        // Resources and loader are taken here, on the caller's thread, so that doInBackground
        // never touches the view.
        this.resources = view.getResources();
        this.loader = ImageLoader.getInstance(view.getContext());
    }

    @Override
    protected BitmapDrawable doInBackground(Void... params) {
        try {
            final InputStream in = resources.getAssets().open(assetPath);
            try {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Undecodable data gives a null bitmap; nothing is cached and the view keeps what
                // it shows.
                if (bitmap == null) return null;
                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // Cached even when the view has moved on, so the next load of this path hits the
                // cache.
                loader.cache.put(assetPath, drawable);
                return drawable;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BitmapDrawable drawable) {
        final ImageView view = viewReference.get();
        if (drawable != null && view != null && assetPath.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Clearing the tag marks the view as no longer waiting for any asset.
            view.setTag(null);
        }
    }
}
