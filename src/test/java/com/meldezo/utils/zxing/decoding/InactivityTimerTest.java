/*
 * Checks that the scanner's inactivity timer finishes its activity five minutes after the last
 * onActivity call, and does not finish it once shutdown has been called. Robolectric's main looper
 * lets the tests advance time by whole minutes.
 */
package com.meldezo.utils.zxing.decoding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The scanner closes after five minutes without a scan, counted from the last one. */
@RunWith(RobolectricTestRunner.class)
public class InactivityTimerTest {

    @Test
    public void closesFiveMinutesAfterTheLastScan() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InactivityTimer timer = new InactivityTimer(activity);

        // Four minutes pass, then onActivity restarts the count, so another four minutes (eight in
        // all) leave the activity open. One more minute makes five since the reset and finishes
        // it.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        timer.onActivity();
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysOpenOnceShutDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InactivityTimer timer = new InactivityTimer(activity);

        // After shutdown, six minutes, which is past the limit, still leave the activity open.
        timer.shutdown();
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
        assertFalse(activity.isFinishing());
    }
}
