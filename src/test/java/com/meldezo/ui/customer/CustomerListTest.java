/*
 * Logs in as broker01, opens the home screen and switches to the 客源 tab. It then checks the
 * customer list through the texts on screen: the three seeded customers, a search typed in the
 * title field, the follow-level filter, and the detail Intent a row starts. Lists fill after the
 * tab is tapped, so each change is awaited with waitFor before asserting.
 */
package com.meldezo.ui.customer;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.customer.detail.CustomerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The customer list: the 客源 tab lists the broker's customers, searches, filters and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CustomerListTest {

    private BrokerSession session;

    /**
     * The session is set inside each test, so it stays null when login throws and nothing is
     * closed.
     */
    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void searchNarrowsTheListAndARowOpensTheCustomer() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        View screen = main.getWindow().getDecorView();
        tap(screen, "客源");
        // 陈先生 showing means the list has loaded; the header then counts all three seeded
        // customers.
        waitFor(() -> find(screen, "陈先生") != null);
        assertNotNull(find(screen, "张先生"));
        assertNotNull(find(screen, "所有客户(3)"));

        ((EditText) main.findViewById(R.id.et_title_middle)).setText("刘");
        // The search for 刘 has applied once 张先生 is gone; the tapped row then starts the detail
        // with customerId 2.
        waitFor(() -> find(screen, "张先生") == null);
        assertNotNull(find(screen, "刘女士"));
        tap(screen, "刘女士");

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("customerId", 0));
    }

    @Test
    public void followLevelFilterShowsOnlyThatLevel() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        View screen = main.getWindow().getDecorView();
        tap(screen, "客源");
        waitFor(() -> find(screen, "陈先生") != null);

        // Tapping the header opens the level choices; after 暂不关注 only 陈先生 remains.
        tap(screen, "所有客户(3)");
        tap(screen, "暂不关注");

        waitFor(() -> find(screen, "张先生") == null);
        assertNotNull(find(screen, "陈先生"));
        assertNull(find(screen, "刘女士"));
    }
}
