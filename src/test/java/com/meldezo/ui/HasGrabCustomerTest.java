/*
 * Tests of the grabbed-customers screen, reached from GrabCustomerActivity's "已抢客户" button and
 * followed with BrokerSession.openStarted. The first test checks the extras that "发消息" hands to
 * ChatActivity, then hides the row with a long press and its confirm dialog. The second logs in a
 * second account through the API after the session's login and checks that the list still shows
 * the first broker's grab.
 */
package com.meldezo.ui;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.idle;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The grabbed customers: opened from the grab list, a message carries the requirement, a long press hides a row; they are the caller's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HasGrabCustomerTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void grabbedCustomerOpensAChatWithTheRequirementAndALongPressHidesIt() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // GrabCustomerActivity is opened directly with an empty intent instead of through the home
        // screen.
        Activity grab = session.open(GrabCustomerActivity.class, new Intent());
        tap(grab.getWindow().getDecorView(), "已抢客户");
        Activity grabbed = session.openStarted(grab);
        View screen = grabbed.getWindow().getDecorView();
        waitFor(() -> find(screen, "徐汇-徐家汇") != null);
        // The grandparent of the district text is the row that holds "发消息" and receives the long
        // press.
        View row = (View) find(screen, "徐汇-徐家汇").getParent().getParent();

        tap(row, "发消息");
        // The started intent is read from the shadow, without building ChatActivity.
        Intent chat = shadowOf(grabbed).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("张先生", chat.getStringExtra("utitle"));
        assertEquals("1", chat.getStringExtra("outerid"));
        assertEquals(0, chat.getIntExtra("publishType", -1));
        assertEquals(2, chat.getIntExtra("roomCount", -1));
        assertEquals("徐家汇", chat.getStringExtra("boardName"));

        ListView list = grabbed.findViewById(R.id.lv_hasgrab_context).findViewById(android.R.id.list);
        int position = list.getPositionForView(row);
        // The listener gets the row's position and the adapter's id for it, as a real long press
        // would pass.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        // Idling lets the confirm dialog appear before its button is looked up.
        idle();
        // The left button confirms the hide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();

        // The grab stays at index 0 of grabbedReqs with Hidden set; it is not deleted.
        waitFor(() -> session.backend.table("grabbedReqs").getJSONObject(0).getBooleanValue("Hidden"));
        // The empty view shows because the hidden grab was the list's only row.
        waitFor(() -> grabbed.findViewById(R.id.list_empty).isShown());
    }

    @Test
    public void theBrokerSeesHisOwnGrabsThoughAnotherLoggedInAfterHim() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // leader01 logs in on another phone after him.
        LoginRequest other = new LoginRequest();
        other.setName("leader01");
        other.setPwd("654321");
        // Error code 0 shows that the second login really succeeded, so the check below is made
        // with another account logged in.
        assertEquals(0, ApiCache.getCommonAction().login(other).execute().body().getErrorCode());
        Activity grab = session.open(GrabCustomerActivity.class, new Intent());
        tap(grab.getWindow().getDecorView(), "已抢客户");
        View screen = session.openStarted(grab).getWindow().getDecorView();

        // The row appearing shows that the list is still loaded for the session's broker.
        waitFor(() -> find(screen, "徐汇-徐家汇") != null);
    }
}
