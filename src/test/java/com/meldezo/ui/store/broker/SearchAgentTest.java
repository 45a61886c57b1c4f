/*
 * Tests the broker search reached from the home button. Each test logs in a BrokerSession, opens
 * home, taps the find-broker button, and opens the started list screen. One test taps a broker row
 * and checks the details intent. The other sets the district filter to any area and checks that
 * the filter closes and both brokers stay listed.
 */
package com.meldezo.ui.store.broker;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.store.broker.details.AgentDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Finding a broker: the home button lists the brokers, a row opens the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SearchAgentTest {

    private BrokerSession session;

    /**
     * session stays null if login throws, so it is only closed when it was created.
     */
    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void homeListsTheBrokersAndARowOpensOne() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "找经纪人");
        Activity brokers = session.openStarted(main);
        View screen = brokers.getWindow().getDecorView();
        // The list loads after the screen opens, so the wait comes before the assertions; both
        // seeded brokers must appear.
        waitFor(() -> find(screen, "李明") != null);
        assertNotNull(find(screen, "王建国"));

        tap(screen, "李明");

        Intent details = shadowOf(brokers).getNextStartedActivity();
        assertEquals(AgentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row tapped is the broker with id 1002, passed to the details screen under
        // KEY_BROKER_ID.
        assertEquals(1002, details.getIntExtra("KEY_BROKER_ID", -1));
    }

    @Test
    public void anyAreaInTheDistrictFilterListsTheBrokers() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "找经纪人");
        Activity brokers = session.openStarted(main);
        View screen = brokers.getWindow().getDecorView();
        waitFor(() -> find(screen, "李明") != null);

        // The distance button opens the filter panel; the area kind (区域) must load before its
        // areas, and each list is waited for before it is tapped.
        brokers.findViewById(R.id.tv_distance).performClick();
        View kinds = brokers.findViewById(R.id.rv_raw);
        waitFor(() -> find(kinds, "区域") != null);
        tap(kinds, "区域");
        View areas = brokers.findViewById(R.id.rv_raw_one);
        waitFor(() -> find(areas, "不限") != null);
        tap(areas, "不限");

        // Choosing any area (不限) closes the district panel, and the reloaded list still shows both
        // brokers.
        assertEquals(View.GONE, brokers.findViewById(R.id.districtview).getVisibility());
        waitFor(() -> find(screen, "李明") != null);
        assertNotNull(find(screen, "王建国"));
    }
}
