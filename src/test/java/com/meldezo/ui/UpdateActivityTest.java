/*
 * Checks the update offer that LoginActivity starts when the back end's appVersion names a newer
 * version than the installed one, which StartSteps.backend sets to 1.0. Raising Version to 2.5
 * makes the login screen open UpdateActivity, and IsForcedUpdate hides its cancel button.
 * updateFromMine opens the same screen from the Mine tab, and that screen must show the same
 * cancel visibility as the first.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * A newer version on the server is offered when the login screen shows, downloaded and handed to the installer; an optional one may be
 * cancelled. 我的 → 软件更新 checks again from the answer held, and offers it the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class UpdateActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        backend.store.getJSONObject("appVersion").put("Version", "2.5");
        // Forced, so neither path may offer cancel.
        backend.store.getJSONObject("appVersion").put("IsForcedUpdate", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpdateActivity update = (UpdateActivity) StartSteps.next(login);
        assertEquals("V2.5", ((TextView) update.findViewById(R.id.tv_version_number)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.umeng_update_id_cancel).getVisibility());
        assertEquals(View.GONE, updateFromMine().findViewById(R.id.umeng_update_id_cancel).getVisibility());

        // OK downloads the file and only then starts the installer, so the wait covers the
        // download.
        update.findViewById(R.id.umeng_update_id_ok).performClick();
        Intent[] install = new Intent[1];
        BrokerSession.waitFor(() -> (install[0] = shadowOf(update).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is saved under update/ and named after the version.
        assertTrue(install[0].getData().getPath().endsWith("/update/2.5.apk"));
    }

    @Test
    public void anOptionalVersionCanBeCancelled() throws Exception {
        // IsForcedUpdate is left unset, so the offer is optional.
        backend.store.getJSONObject("appVersion").put("Version", "2.5");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpdateActivity update = (UpdateActivity) StartSteps.next(login);
        View cancel = update.findViewById(R.id.umeng_update_id_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        assertTrue(update.isFinishing());

        UpdateActivity again = updateFromMine();
        cancel = again.findViewById(R.id.umeng_update_id_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertTrue(again.isFinishing());
    }

    /** Logs the broker in and taps 我的 → 软件更新, the second check. */
    private UpdateActivity updateFromMine() throws Exception {
        // Logs in through the account helper instead of the login screen, then builds MainActivity
        // directly.
        BrokerSession.logInAccount("broker01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine list fills asynchronously, so the entry is awaited before tapping.
        BrokerSession.waitFor(() -> BrokerSession.find(main.getWindow().getDecorView(), "软件更新") != null);
        // StartSteps.tap climbs to the nearest parent with a click listener, so a tap on the label
        // reaches its row's listener.
        StartSteps.tap(main.getWindow().getDecorView(), "软件更新");
        return (UpdateActivity) StartSteps.next(main);
    }
}
