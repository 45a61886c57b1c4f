/*
 * Checks AddFollowActivity against the session's backend. One test reaches the form from customer
 * 2's follow-up list and expects the new row in customerFollows and on that list. The other opens
 * the form directly and expects blank text to be refused. The seed holds one follow-up that is not
 * customer 2's, since that list starts with 暂无跟进记录.
 */
package com.meldezo.ui.customer.addfollow;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.customer.follow.FollowUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Adding a follow-up: stored and shown on the list that opened it; empty text is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AddFollowTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void followUpIsStoredAndTheListShowsIt() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity follows = session.open(FollowUpActivity.class, new Intent().putExtra("customerId", 2));
        View list = follows.getWindow().getDecorView();
        waitFor(() -> find(list, "暂无跟进记录") != null);
        tap(list, "添加");
        // openStarted builds the form the list just started, so the customer id comes from the
        // list's Intent.
        Activity add = session.openStarted(follows);

        ((EditText) add.findViewById(R.id.et_follow_content)).setText("  约了周六看陆家嘴一室  ");
        // The text was typed with surrounding spaces; the list is later searched for it without
        // them.
        tap(add.getWindow().getDecorView(), "提交");

        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new row, after the one seeded row.
        JSONObject stored = session.backend.table("customerFollows").getJSONObject(1);
        assertEquals(2, stored.getIntValue("CustomerId"));
        assertEquals("1001", stored.getString("BrokerId"));
        waitFor(() -> find(list, "约了周六看陆家嘴一室") != null);
    }

    @Test
    public void blankTextIsRefused() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // Opened directly, the form takes the customer under KEY_CUSTOMER_ID, the same key the
        // follow-up list passes.
        Activity add = session.open(AddFollowActivity.class, new Intent().putExtra("KEY_CUSTOMER_ID", 2));

        ((EditText) add.findViewById(R.id.et_follow_content)).setText("   ");
        tap(add.getWindow().getDecorView(), "提交");

        // Spaces alone count as empty: the toast shows, the form stays open and the table keeps
        // its one row.
        assertEquals("请填写跟进内容!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, session.backend.table("customerFollows").size());
    }
}
