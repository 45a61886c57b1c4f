package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;

/**
 * Conversions of form text and map values; text that is not a number reads as 0.
 */
public class Utils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static Double str2double(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    public static Float str2float(String s) {
        try {
            return Float.valueOf(s.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static int str2int(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static BigDecimal str2bigDecimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** True only for the text "true", in any case. */
    public static boolean str2Bool(Object value) {
        return value != null && Boolean.parseBoolean(value.toString().trim());
    }

    /** The text without its last character; null and "" are returned as they are. */
    public static String removeLast(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /** Makes the status bar of an activity translucent (on = 1) or opaque. */
    public static void setTranslucentStatus(Context context, int on) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (on == 1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
