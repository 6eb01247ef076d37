package com.ixlerel.dev18615.app153590;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The content URI under which the app's FileProvider serves a file.
 */
final class FileProviderWrapper {

    private FileProviderWrapper() {
    }

    static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
