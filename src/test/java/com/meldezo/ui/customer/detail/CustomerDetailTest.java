/*
 * Walks from the 客源 list into CustomerDetailActivity and checks what it shows for customer 1. This
 * covers the ID line, the phone, the requirement summary, the dial Intent, a grabbed request
 * removed through the confirm dialog, and the 通话记录 tab. A second test opens customer 1 as leader01
 * under brokerId 1003 and expects the screen to close with the server's message.
 */
package com.meldezo.ui.customer.detail;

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
import com.meldezo.widget.SimpleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer detail: what it shows, a grabbed request deleted, the calls tab, an unknown customer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CustomerDetailTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void rowOpensTheCustomerAndADeletedRequestLeavesItsTab() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "客源");
        waitFor(() -> find(main.getWindow().getDecorView(), "张先生") != null);
        tap(main.getWindow().getDecorView(), "张先生");
        Activity detail = session.openStarted(main);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> find(screen, "ID:1") != null);
        assertNotNull(find(screen, "电话：13911110001"));
        assertNotNull(find(screen, "70-90m²  |  两室  |  500万\n徐汇-徐家汇"));

        tap(screen, "拨打");
        // 拨打 starts an Intent whose data is tel: followed by the customer's phone.
        assertEquals("tel:13911110001", shadowOf(detail).getNextStartedActivity().getData().toString());

        // The row is the parent of its summary text, so 删除 is tapped inside that row only.
        View row = (View) find(screen, "徐汇-徐家汇  |  13911110001").getParent();
        tap(row, "删除");
        ShadowDialog.getLatestDialog().findViewById(SimpleDialog.RIGHT_ID).performClick();
        // Deleting sets Hidden on the grabbed request row instead of removing it; the screen then
        // drops the row and shows the toast.
        waitFor(() -> session.backend.table("grabbedReqs").getJSONObject(0).getBooleanValue("Hidden"));
        waitFor(() -> find(screen, "徐汇-徐家汇  |  13911110001") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        tap(screen, "通话记录");
        waitFor(() -> find(screen, "13911110001") != null);
    }

    @Test
    public void anotherBrokersCustomerClosesWithTheServersMessage() throws Exception {
        session = BrokerSession.login("leader01", "654321");
        Activity detail = session.open(CustomerDetailActivity.class,
                new Intent().putExtra("customerId", 1).putExtra("brokerId", 1003));

        // The detail finishes by itself, and the toast carries the server's text for a customer
        // not found under that broker.
        waitFor(detail::isFinishing);
        assertEquals("客户不存在", ShadowToast.getTextOfLatestToast());
    }
}
