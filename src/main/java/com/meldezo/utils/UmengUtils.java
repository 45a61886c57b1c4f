/*
 * Reports a Umeng analytics event whose event ID is the string resource resId, resolved through
 * context.
 */
package com.meldezo.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

    public static void addEvent(Context context, int resId) {
        MobclickAgent.onEvent(context, context.getString(resId));
    }

}
