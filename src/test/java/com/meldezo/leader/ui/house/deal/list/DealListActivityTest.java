/*
 * Opens the store's lost-deal list for a leader against a local backend proxy and checks the date
 * pager and row taps. It waits for the newest seeded date to show with at least two rows. It taps
 * the first row and expects the edit screen with that contract's id and company name as extras. It
 * then steps back one day with the previous button. On the earlier date the first row is a
 * finished deal, and tapping it must start nothing.
 */
package com.meldezo.leader.ui.house.deal.list;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.LeaderTestSupport;
import com.meldezo.leader.ui.house.deal.edit.EditDealActivity;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The store's lost deals by date: the newest date first, stepping back a day, a row opening its record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class DealListActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Stopping the server and clearing the JVM-wide proxy properties keeps the next test from
        // inheriting either.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void showsTheNewestDateAndStepsBackAndOnlyAnOpenDealOpens() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DealListActivity.start(caller);
        DealListActivity screen = Robolectric.buildActivity(DealListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView date = (TextView) screen.findViewById(R.id.tv_deal_date);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_list);

        // Seed: store S01 lost 301 (城东房产) and 302 on 2026-12-10, and 303, done, on 2026-12-09
        waitFor(() -> "2026-12-10".equals(date.getText().toString()) && list.getAdapter().getItemCount() >= 2);
        // Row 0 on the newest date is expected to be contract 301 from the seed.
        LeaderTestSupport.tapRow(list, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditDealActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(301, started.getIntExtra("contractId", 0));
        assertEquals("城东房产", started.getStringExtra("companyName"));

        screen.findViewById(R.id.tv_deal_pre).performClick();
        // The list reloads asynchronously after the date changes, so the date label and the first
        // row's estate name are awaited separately.
        waitFor(() -> "2026-12-09".equals(date.getText().toString()));
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null && "康健新村".equals(((TextView)
                list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_estate_name)).getText().toString()));
        LeaderTestSupport.tapRow(list, 0);
        // The earlier intent was already consumed, so null here means the tap on the finished deal
        // recorded no new start.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Runs whatever the tap posted, so it is not left pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
