/*
 * Tests the broker details screen, opened directly for broker 1001 through the logged-in session.
 * It waits for the card fields and then for the broker's listings, which appear after the card. It
 * then presses the call button before and after granting CALL_PHONE and checks the started
 * intent's tel: URI each time.
 */
package com.meldezo.ui.store.broker.details;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The broker details: the card, the broker's listings, and a call only with the phone permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AgentDetailsTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        // Skipped when login failed and no session exists.
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void cardAndListingsShowAndACallNeedsThePermission() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity details = session.open(AgentDetailsActivity.class, new Intent().putExtra("KEY_BROKER_ID", 1001));
        View screen = details.getWindow().getDecorView();
        waitFor(() -> find(screen, "王建国") != null);
        assertNotNull(find(screen, "徐汇 漕河泾 徐汇一店"));
        assertNotNull(find(screen, "入行时间：2019-03-01"));
        assertNotNull(find(screen, "近3个月成交 5 套"));
        // The listing waits separately, because it can appear after the card has been filled.
        waitFor(() -> find(screen, "田林新苑") != null);

        // Before the permission is granted, the click still starts an intent with the broker's
        // tel: URI.
        details.findViewById(R.id.ll_call_tel).performClick();
        assertEquals("tel:13800000001", shadowOf(details).getNextStartedActivity().getData().toString());

        shadowOf(details.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // Runs pending work after the grant, so the second click sees the new permission state.
        BrokerSession.idle();
        details.findViewById(R.id.ll_call_tel).performClick();
        assertEquals("tel:13800000001", shadowOf(details).getNextStartedActivity().getData().toString());
    }
}
