/*
 * Turns the "badgeCount" extra of each queued intent into a launcher badge. onStart fetches the
 * notification manager before passing the intent on. onHandleIntent then runs on the IntentService
 * worker thread: it cancels the notification posted last, builds a blank one, lets ShortcutBadger
 * attach the count to it, and posts it under the next id.
 */
package com.meldezo.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldezo.borker.R;
import com.meldezo.utils.badger.ShortcutBadger;

/**
 * Shows the launcher badge count by posting a notification that carries it.
 */
public class BadgeIntentService extends IntentService {

    /**
     * Id of the notification posted last; the first post uses 1 because the counter is raised
     * before notify.
     */
    private int notificationId = 0;
    private NotificationManager notificationManager;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Set before super.onStart hands the intent to the worker thread, which uses it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            int count = intent.getIntExtra("badgeCount", 0);

            notificationManager.cancel(notificationId);
            notificationId++;

            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();

            ShortcutBadger.applyNotification(getApplicationContext(), notification, count);

            notificationManager.notify(notificationId, notification);
        }
    }

}
