/*
 * Checks MainActivity's tabs and the Mine badge after a login through StartSteps.logIn, which
 * marks the device as verified so that the SMS check is skipped. A broker and a leader differ in
 * which tabs are visible and in which Mine fragment loads. The badge count comes from back-end
 * calls made after the Mine tab is tapped, so the tests wait for it. The last test removes an
 * account under a live session and follows the not-logged-in reply back to LoginActivity.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.mine.LeaderMineFragment;
import com.meldezo.ui.home.HomeFragment;
import com.meldezo.utils.LaunchActivityTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The tab host: a broker's tabs open on home, a leader's on the store's houses; the Mine tab's badge counts open tasks; a not-logged-in reply opens the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MainActivityTest {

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
    public void brokerOpensOnHomeAndMineShowsTheOpenBuildingTasks() throws Exception {
        // Lands on MainActivity with HomeFragment in fl_content as the broker's first tab.
        MainActivity main = StartSteps.logIn(backend, "broker01", "123456");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        assertEquals(View.GONE, main.findViewById(R.id.tab_team).getVisibility());

        main.findViewById(R.id.tab_mine).performClick();
        TextView badge = (TextView) main.findViewById(R.id.tv_mine_badge);
        // The badge stays hidden until the count arrives, so waiting on visibility avoids reading
        // an empty text.
        BrokerSession.waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // One open building task for broker01 in the back end's data; its listed name is then
        // awaited in the Mine list.
        assertEquals("1", badge.getText().toString());
        BrokerSession.waitFor(() -> BrokerSession.find(main.getWindow().getDecorView(), "王建国") != null);
        assertNotNull(BrokerSession.find(main.getWindow().getDecorView(), "王建国"));
    }

    @Test
    public void leaderHasTheTeamTabsAndTheLeadersMine() throws Exception {
        MainActivity main = StartSteps.logIn(backend, "leader01", "654321");
        assertEquals(View.GONE, main.findViewById(R.id.tab_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_team).getVisibility());

        main.findViewById(R.id.tab_mine).performClick();
        TextView badge = (TextView) main.findViewById(R.id.tv_mine_badge);
        // No single view change marks the moment all of the leader's counts are in, so the main
        // looper runs for a fixed ten seconds.
        BrokerSession.runMainLooperFor(10_000);

        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_mine) instanceof LeaderMineFragment);
        // Two house-survey tasks handed out (seed tasks 101, 102) and the store's unfinished lost deals.
        int openDeals = 0;
        // Counts contracts the way the badge should: store S01 and storeFinishStatus other than 1.
        // For example, three S01 contracts with one finished give 2, so the badge must read "4".
        for (Object row : backend.table("contracts")) {
            JSONObject contract = (JSONObject) row;
            openDeals += "S01".equals(contract.getString("storeId")) && contract.getIntValue("storeFinishStatus") != 1 ? 1 : 0;
        }
        assertEquals(String.valueOf(2 + openDeals), badge.getText().toString());
    }

    @Test
    public void aNotLoggedInReplyOnAScreenOverTheTabsOpensTheLogin() throws Exception {
        MainActivity main = StartSteps.logIn(backend, "leader01", "654321");
        // The server has closed the account meanwhile: the next call that names him is refused.
        backend.table("accounts").remove(1);
        // Opens a screen over the tabs; next builds it, and its load makes the call that names the
        // removed account.
        LaunchActivityTool.startBrokerInfoActivity(main);
        StartSteps.next(main);
        Intent[] started = new Intent[1];
        // The login is started from main, not from the screen above it, so main's shadow is
        // polled; the one-slot array lets the lambda hand the intent out.
        BrokerSession.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The stored password is empty afterwards, besides main finishing.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("pwd", ""));
    }
}
