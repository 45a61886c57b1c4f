/*
 * A service that clients bind to in order to put it into the foreground. Binding returns a
 * LocalBinder whose getService hands back this instance. The caller then uses showNotification to
 * start the foreground state with an ongoing notification, and stopNotification to end it.
 * isForeground records whether stopForeground is due, and onDestroy calls stopNotification so the
 * notification is removed along with the service.
 */
package com.meldezo.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;

import com.meldezo.borker.R;

import android.support.v4.app.NotificationCompat;

public class FtService extends Service {

    private boolean isForeground = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Starting it does nothing beyond asking the system to recreate the service if its process
        // is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        stopNotification();
        super.onDestroy();
    }

    /**
     * 创建系统级保活通知
     * @param context   通知的拥有者（某个Activity或某个Service）
     * @param title     标题
     * @param text      文本
     */
    public void showNotification(Context context, String title, String text)
    {
        // Tapping the notification launches the owner's class as an activity, reusing it when it
        // is already on top.
        Intent intent = new Intent(this, context.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setTicker(title);
        builder.setContentText(text);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The integer id of a string resource serves as the notification id, which startForeground
        // needs to be nonzero.
        startForeground(com.chad.library.R.string.app_name, builder.build());
        isForeground = true;
    }

    public void stopNotification()
    {
        if (isForeground)
        {
            stopForeground(true);
        }
        isForeground = false;
    }

    public class LocalBinder
            extends Binder
    {
        public FtService getService()
        {
            return FtService.this.getService();
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return new LocalBinder();
    }

    public FtService getService()
    {
        return this;
    }

}
