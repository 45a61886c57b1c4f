package com.meldezo.utils;

import android.util.Log;

/**
 * The app's log: debug and error lines under a tag.
 */
public class LogUtil {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
