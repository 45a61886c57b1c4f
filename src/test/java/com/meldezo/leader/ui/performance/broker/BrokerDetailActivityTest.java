/*
 * Opens BrokerDetailActivity for broker 1001, logged in as a leader, after starting it the way a
 * caller does. The test waits for the customer tab's title to carry its count, checks the two
 * house tabs' counts, then flips the resale/lease switch and checks the label. The server and
 * proxy properties are cleaned up in tearDown.
 */
package com.meldezo.leader.ui.performance.broker;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** One broker's houses and customers as the leader sees them: tab counts from the summary, the resale/lease switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BrokerDetailActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void tabsCountTheBrokersHousesAndCustomersAndTheSwitchTogglesLease() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start records an intent on the caller, and the next statement builds the screen from
        // that intent.
        BrokerDetailActivity.start(caller, 1001, "王建国");
        BrokerDetailActivity screen = Robolectric.buildActivity(BrokerDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // Tab positions 0, 1 and 2 carry the published, followed and customer counts. The wait is
        // on the last of these, and the other two are asserted once it holds.
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab);
        // Seed: broker01 owns houses 5001 and 6001, both online and followed, and three customers
        waitFor(() -> "客源(3)".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals("发盘(2)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("跟盘(2)", String.valueOf(tabs.getTabAt(1).getText()));

        // The label is checked right after the click, before the looper runs, so the switch
        // changes it synchronously. The idle afterwards runs whatever the switch posted.
        screen.findViewById(R.id.ll_req_type_cut).performClick();
        assertEquals("租房", ((TextView) screen.findViewById(R.id.tv_req_type_name)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
