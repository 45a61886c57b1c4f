package com.meldezo.utils;

import android.content.Context;

import java.io.File;

/**
 * Cache directories.
 */
public class FileUtils {

    /** A named directory in the app's external cache, or in its internal cache when there is no external one. */
    public static File getExternalCacheDirectory(Context context, String type) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = type == null || type.length() == 0 ? base : new File(base, type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
