package com.seldelin.welfare.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.seldelin.welfare.App;

import java.io.File;

public class FileUtils {

    /**
     * The FileProvider declared in the manifest.
     */
    public static final String AUTHORITY = "com.seldelin.welfare.fileprovider";

    /**
     * A Uri another app can open (camera output, APK install): a content Uri from the FileProvider
     * on Android 7+, where file Uris may not leave the app; a file Uri before.
     */
    public static Uri getUriFromFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(App.getContext(), AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * A file Uri, whose getPath() is the path again.
     */
    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    public static boolean isExternalStorageUsable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file path behind a picked image's Uri; null if the provider gives none.
     */
    public static String getFilePathFromUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = App.getContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
