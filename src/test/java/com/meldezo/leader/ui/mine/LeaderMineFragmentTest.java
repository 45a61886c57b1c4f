/*
 * Logs a leader account in against a local BackendServer, opens MainActivity and switches to the
 * mine tab. The test polls until both task badges read 2, checks the account's name, phone and
 * store, then clicks each task entry and checks which activity it starts. tearDown stops the
 * server and clears the http.proxy system properties, so the next test does not route through a
 * dead proxy.
 */
package com.meldezo.leader.ui.mine;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.deal.list.DealListActivity;
import com.meldezo.leader.ui.house.task.list.HouseTaskListActivity;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The leader's 我的 tab in the tab host: account, open task badges and the task entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LeaderMineFragmentTest {

    /**
     * Assigned inside the test itself; tearDown stops it after every test.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void showsTheLeaderAndOpenTaskCountsAndOpensTheTaskLists() throws Exception {
        // The server must be up before logInAccount, because that call polls for the login reply
        // and fails on a login error.
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The fragment loads its badge counts after the tab switch, which is why a waitFor follows
        // instead of a direct assert.
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView houseTasks = (TextView) main.findViewById(R.id.tv_house_task_count);
        TextView dealTasks = (TextView) main.findViewById(R.id.tv_deal_task_count);
        // Seed: two open house-survey tasks of leader01, two unfinished lost deals of store S01
        waitFor(() -> "2".equals(houseTasks.getText().toString()) && "2".equals(dealTasks.getText().toString()));

        assertEquals("李明", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("徐汇一店", ((TextView) main.findViewById(R.id.tv_unit)).getText().toString());
        // Both badges are shown, because each count is non-zero.
        assertEquals(View.VISIBLE, houseTasks.getVisibility());
        assertEquals(View.VISIBLE, dealTasks.getVisibility());

        // getNextStartedActivity takes the oldest recorded intent off the queue. The second check
        // therefore sees only the intent from the deal entry's click.
        main.findViewById(R.id.ll_house_task).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseTaskListActivity.class.getName(), started.getComponent().getClassName());
        // Running the looper between the two clicks lets work posted by the first click finish
        // before the second click lands.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_deal_task).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(DealListActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
