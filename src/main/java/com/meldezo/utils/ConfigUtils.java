/*
 * Reads and writes single values in a named SharedPreferences file opened in private mode. Each
 * call opens the file by name, so a read sees a write only under the same preference name. Missing
 * keys read as an empty string or zero, and booleans take the caller's default.
 */
package com.meldezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtils {

    public static String getSharePreStr(Context context, String prefrenceName, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        // A key stored under another type makes getString throw ClassCastException; the same holds
        // for the other getters.
        return sPreferences.getString(key, "");
    }

    public static boolean getSharePreBool(Context context, String prefrenceName, String key, boolean defValue) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        return sPreferences.getBoolean(key, defValue);
    }

    public static int getSharePreInt(Context context, String prefrenceName, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        // A stored 0 and a missing key read the same.
        return sPreferences.getInt(key, 0);
    }

    public static long getSharePreLong(Context context, String prefrenceName, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        return sPreferences.getLong(key, 0);
    }

    public static float getSharePreFloat(Context context, String prefrenceName, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        return sPreferences.getFloat(key, 0);
    }


    public static void putSharePre(Context context, String prefrenceName, String key, String values) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        // apply updates the in-memory values at once and writes to disk in the background,
        // returning no result.
        sPreferences.edit().putString(key, values).apply();
    }

    public static void putSharePre(Context context, String prefrenceName, String key, boolean values) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        sPreferences.edit().putBoolean(key, values).apply();
    }

    /**
     * The overload is chosen by the argument's static type: 5 stores an int, 5L a long and 5f a
     * float, and each must be read back with the matching getter.
     */
    public static void putSharePre(Context context, String prefrenceName, String key, int values) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        sPreferences.edit().putInt(key, values).apply();
    }

    public static void putSharePre(Context context, String prefrenceName, String key, long values) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        sPreferences.edit().putLong(key, values).apply();
    }

    public static void putSharePre(Context context, String prefrenceName, String key, float values) {
        SharedPreferences sPreferences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
        sPreferences.edit().putFloat(key, values).apply();
    }
}
