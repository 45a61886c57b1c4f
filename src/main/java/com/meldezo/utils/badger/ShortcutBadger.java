package com.meldezo.utils.badger;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Puts a count on the launcher icon by way of the notification that is about to be posted.
 */
public class ShortcutBadger {

    /**
     * Makes notification carry count as the app's badge: as its number, which launchers that
     * badge from notifications read, and on Xiaomi also as the MIUI message count. A count below
     * zero is taken as zero.
     */
    public static void applyNotification(Context context, Notification notification, int count) {
        if (notification == null) {
            return;
        }
        int badgeCount = Math.max(0, count);
        notification.number = badgeCount;
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            applyMiuiCount(notification, badgeCount);
        }
    }

    private static void applyMiuiCount(Notification notification, int count) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            // not a MIUI build that has the field: the number alone carries the count
        }
    }
}
