package com.meldezo.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name (the guide definitions name their images and target views
 * as text).
 */
public class CPResourceUtil {

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /** 0 when no resource of that name and type exists. */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
