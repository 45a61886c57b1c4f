package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    public static boolean isShow = true;

    private static Toast toast;

    /**
     * Show the view for the specified duration.
     */
    public static void show(Context context, CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);

        toast.show();
    }

    /**
     * Show the view for the specified duration.
     */
    public static void showShort(Context context, CharSequence text) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public static void showShort(Context context, int resId) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public static void showLong(Context context, CharSequence text) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public static void showLong(Context context, int resId) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public static void show(Context context, int resId, int duration) {
        if (isShow && context != null && !((Activity)context).isFinishing()) {
            Toast toast = Toast.makeText(context, resId, duration);
            toast.show();
        }
    }

    /**
     * 显示错误提示文本
     * @param context
     * @param resId
     * @param text
     */
    public static void showErrorText(Context context, int resId,String text) {
        if (context != null) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
