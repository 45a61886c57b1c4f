/*
 * Checks FollowUpActivity in both ways it is opened. As broker01, from the 跟进 button of customer
 * 1's detail, the seeded follow-up shows with its store and broker line, and 添加 starts
 * AddFollowActivity. As leader01 with a brokerId, opened directly, the same follow-up shows but
 * the add button in the title bar is hidden.
 */
package com.meldezo.ui.customer.follow;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.customer.addfollow.AddFollowActivity;
import com.meldezo.ui.customer.detail.CustomerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The follow-up list: opened from the customer, it lists the follow-ups; a leader reads a broker's without adding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class FollowUpTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void customerOpensItsFollowUpsAndAddOpensTheForm() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity detail = session.open(CustomerDetailActivity.class, new Intent().putExtra("customerId", 1));
        waitFor(() -> find(detail.getWindow().getDecorView(), "ID:1") != null);
        tap(detail.getWindow().getDecorView(), "跟进");
        // openStarted builds the list that the detail just started, so the customer id comes from
        // the detail's Intent.
        Activity follows = session.openStarted(detail);
        View screen = follows.getWindow().getDecorView();
        waitFor(() -> find(screen, "已带看徐家汇两套房源，客户倾向南北通透") != null);
        assertNotNull(find(screen, "徐汇一店 王建国"));

        tap(screen, "添加");
        // The form gets the customer id under KEY_CUSTOMER_ID, the key AddFollowActivity takes it
        // from.
        Intent add = shadowOf(follows).getNextStartedActivity();
        assertEquals(AddFollowActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("KEY_CUSTOMER_ID", 0));
    }

    @Test
    public void leaderReadsTheBrokersFollowUpsWithoutAdding() throws Exception {
        session = BrokerSession.login("leader01", "654321");
        // brokerId names whose follow-ups the leader reads; here it is broker01's id "1001".
        Activity follows = session.open(FollowUpActivity.class,
                new Intent().putExtra("customerId", 1).putExtra("brokerId", "1001"));
        View screen = follows.getWindow().getDecorView();

        waitFor(() -> find(screen, "已带看徐家汇两套房源，客户倾向南北通透") != null);
        // isShown is false when the view or any ancestor is not visible, so the leader is not
        // offered the add action.
        assertFalse(follows.findViewById(R.id.iv_title_right).isShown());
    }
}
