/*
 * Logs in as a leader, opens MainActivity on the team tab and reads the store's broker list. One
 * test waits for the header to show a broker count of 2, taps the first row and checks the extras
 * handed to BrokerDetailActivity. The other waits until two rows are laid out and checks each
 * row's published and followed house counts. Each test starts its own BackendServer, and tearDown
 * stops it and clears the proxy properties.
 */
package com.meldezo.leader.ui.performance;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.LeaderTestSupport;
import com.meldezo.leader.ui.performance.broker.BrokerDetailActivity;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The leader's 团队 tab: the store's brokers, counted, and a row opens the broker's drill-down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class TeamPerformanceFragmentTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void listsTheStoresBrokersAndARowOpensTheBroker() throws Exception {
        // The server must be running before logInAccount, because that call sends the login
        // request and polls for the reply.
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.tab_team).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) main.findViewById(R.id.tv_broker_count);
        // Seed: store S01 has broker01 and leader01
        waitFor(() -> "经纪人（2）".equals(count.getText().toString()));
        // Looked up only after the count has arrived, when the list's rows are being filled.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list);

        // Row 0 is expected to be the broker with id 1001. The drill-down must receive that id and
        // the broker's name as the extras brokerId and brokerName.
        LeaderTestSupport.tapRow(list, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BrokerDetailActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing brokerId extra fail the assert, not pass by accident.
        assertEquals(1001, started.getIntExtra("brokerId", 0));
        assertEquals("王建国", started.getStringExtra("brokerName"));
    }

    @Test
    public void eachRowCountsTheBrokersHousesInTheStore() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.tab_team).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list);
        // A view at position 1 means both rows are laid out, so positions 0 and 1 can be read
        // directly below.
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);

        // Seed: broker01 owns two houses online, both followed; leader01 two online, none followed
        assertEquals("发盘 2　跟盘 2", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_publish_house_count)).getText().toString());
        // The two counts in each row are joined by a full-width space, and the expected strings
        // must keep it.
        assertEquals("发盘 2　跟盘 0", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_publish_house_count)).getText().toString());
    }
}
