package com.meldezo.utils;

import android.content.Context;

/**
 * Small screen and connection helpers of the login and guide screens.
 */
public class UiUtil {

    /** Whether a network connection is up. */
    public static boolean detect(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
