package com.meldezo.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen density: multiply a size in dp by it to get pixels.
 */
public class GetDpi {

    public static float getDpi(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** A size in dp in pixels, by the screen's density. */
    public static float getPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
