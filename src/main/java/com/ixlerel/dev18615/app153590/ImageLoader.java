package com.ixlerel.dev18615.app153590;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.LruCache;

/**
 * The app's one loader of photos from its assets, with a memory cache of the decoded photos.
 */
public final class ImageLoader {

    private static ImageLoader instance;

    /** Filled by the ImageLoadTasks, sized in kilobytes: an eighth of the memory the app may use. */
    final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            return value.getBitmap().getByteCount() / 1024;
        }
    };

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    /**
     * The cached photo of the asset, or null after starting the task that loads it.
     */
    public BitmapDrawable load(String assetPath, ImageLoadTask task) {
        final BitmapDrawable cached = cache.get(assetPath);
        if (cached == null) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return cached;
    }
}
