package com.meldezo.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked from the phone's gallery so far, which the picker counts against its limit.
 */
public class LocalImageHelper {

    private static LocalImageHelper instance;

    private final List<LocalFile> currentFiles = new ArrayList<>();

    /** Made once, at start-up, with the Application; a later call starts an empty selection. */
    public static void init(Context context) {
        instance = new LocalImageHelper();
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /** How many pictures are already picked. */
    public int getCurrentSize() {
        return currentFiles.size();
    }

    /**
     * One picture in the phone's gallery.
     */
    public static class LocalFile {
        private final String originalUri;

        public LocalFile(String originalUri) {
            this.originalUri = originalUri;
        }

        /** The picture's content uri, as a string. */
        public String getOriginalUri() {
            return originalUri;
        }
    }
}
