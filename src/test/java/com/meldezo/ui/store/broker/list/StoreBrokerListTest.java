/*
 * Logs in a broker session, moves one account to another store in the session's backend table,
 * then opens the broker list for store S01. It checks that the list shows that store's brokers and
 * its name, and leaves out the moved account. It then checks that tapping a row starts the details
 * screen for that broker. The session is created inside the test and closed in tearDown, so each
 * test gets its own session.
 */
package com.meldezo.ui.store.broker.list;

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
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.store.broker.details.AgentDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The brokers of a store: only that store's brokers, a row opens the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class StoreBrokerListTest {

    /**
     * Set only once a test logs in, so it stays null if login throws; that is why tearDown checks
     * it before closing.
     */
    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void storesBrokersAreListedAndARowOpensOne() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // Moves the second account row to store S02 before the screen opens, so the first load of
        // store S01's list already lacks that broker.
        session.backend.table("accounts").getJSONObject(1).put("StoreId", "S02");
        Activity brokers = session.open(StoreBrokerListActivity.class,
                new Intent().putExtra("KEY_STORE_ID", "S01").putExtra("KEY_STORE_NAME", "徐汇一店"));
        View screen = brokers.getWindow().getDecorView();
        // The list fills in asynchronously, so the test polls for a known broker row before making
        // any assertion about what is or is not shown.
        waitFor(() -> find(screen, "王建国") != null);
        assertNotNull(find(screen, "徐汇一店"));
        assertNull(find(screen, "李明"));

        tap(screen, "王建国");

        // Under Robolectric the tap launches nothing; the shadow records the intent instead. Its
        // target class and broker id are checked, with -1 as the default so a missing extra fails.
        Intent details = shadowOf(brokers).getNextStartedActivity();
        assertEquals(AgentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1001, details.getIntExtra("KEY_BROKER_ID", -1));
    }
}
