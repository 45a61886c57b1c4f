/*
 * Starts BadgeIntentService twice with the same intent, first with a badge count of 3 and then 7.
 * It then checks that the notification manager holds a single notification whose number is 7.
 * ChatLogin.waitFor is used because it keeps running the main looper and its clock until each
 * condition holds.
 */
package com.meldezo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldezo.MeldezoApplication;
import com.meldezo.message.ChatLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The launcher badge (nothing in the app starts this service). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BadgeIntentServiceTest {

    @Test
    public void aNewCountReplacesTheLastBadge() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeIntentService.class);

        // putExtra changes the shared intent in place, so the second start below carries 7 where
        // this one carried 3. startCommand is given flags 0 and start id 1.
        Robolectric.buildService(BadgeIntentService.class, intent.putExtra("badgeCount", 3)).create().startCommand(0, 1);
        // One notification must exist before the second count is sent, so the replacement is
        // really tested.
        ChatLogin.waitFor(() -> shadowOf(manager).size() == 1);
        Robolectric.buildService(BadgeIntentService.class, intent.putExtra("badgeCount", 7)).create().startCommand(0, 1);
        ChatLogin.waitFor(() -> shadowOf(manager).getAllNotifications().get(0).number == 7);

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // A single entry means the count of 7 replaced the earlier badge instead of being posted
        // beside it.
        assertEquals(1, shown.size());
    }
}
