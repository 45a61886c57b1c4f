/*
 * Turns a picked image's Uri into a file path: file Uris give their path directly, content Uris
 * are queried for the media store's data column, and any other scheme falls back to the Uri's path
 * part.
 */
package com.meldezo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's Uri.
 */
public class UriParser {

    /** The path of a file: or content: Uri; null when the provider does not give one. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Asks only for the DATA column; the first row's value is taken, and a missing row
                // or column gives null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    return index < 0 ? null : cursor.getString(index);
                }
            } catch (RuntimeException e) {
                // A provider that rejects the query by throwing is treated as having no path.
                return null;
            } finally {
                // Runs after the returns inside the try as well, so the cursor is closed on every
                // path.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached when the query returns no cursor or no rows.
            return null;
        }
        return uri.getPath();
    }
}
