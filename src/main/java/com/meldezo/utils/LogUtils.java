package com.meldezo.utils;

/**
 * The same log as {@link LogUtil}, under the name some callers use.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    /** Logged under the tag "LogUtils". */
    public static void d(String msg) {
        LogUtil.d("LogUtils", msg);
    }
}
