/*
 * Tests of grabbing an owner's listing and of the grabbed list opened from the screen's title.
 * setUp logs in, starts GrabHouseActivity from a plain Activity through an intent, and lets
 * HouseSession.follow build it from that intent and let its first load answer. The row helper lays
 * the list out at a fixed size before searching it by visible text. Each test compares what the
 * screen shows with the back end's publishGrabs table, before and after HouseSession.idle lets the
 * calls answer.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.widget.view.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Grabbing owners' listings, opened as the home button opens it, and the grabbed list behind its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class GrabHouseActivityTest {

    private BrokerSession session;
    /**
     * Built by follow in setUp; follow throws when the last started intent is for another screen.
     */
    private GrabHouseActivity screen;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // The plain activity's startActivity is what follow reads next, so the screen is opened
        // from an intent, as the home button does.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, GrabHouseActivity.class));
        screen = HouseSession.follow(home, GrabHouseActivity.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Returns the first laid-out row of the list with this id that shows the building's text, or
     * null when none does.
     */
    private static View row(Activity screen, int listId, String building) {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        // Measuring and laying out at 480 by 2000 is what makes the ListView create its children;
        // without it getChildCount is 0 and every search returns null. Only rows that fit in those
        // 2000 pixels are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts lists whole TextView texts, so the building must match one exactly, not as a
            // substring.
            if (HouseSession.texts(list.getChildAt(i)).contains(building)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aGrabIsStoredAndTheListingThenShowsInTheGrabbedList() {
        row(screen, R.id.lv_grab_house_context, "陆家嘴花园").findViewById(R.id.tv_grab).performClick();
        HouseSession.idle();

        assertEquals("抢房源成功！", ShadowToast.getTextOfLatestToast());
        // Index 0, because publishGrabs holds nothing before the grab.
        JSONObject grab = session.backend.table("publishGrabs").getJSONObject(0);
        // The listing shown as "陆家嘴花园" has PublishId 7002; the second test seeds its limiting grab
        // on that id.
        assertEquals(7002, grab.getIntValue("PublishId"));
        assertEquals("1001", grab.getString("CustId"));

        // The title's right icon starts the grabbed list, which follow then builds.
        screen.findViewById(R.id.iv_title_right).performClick();
        HasGrabHouseActivity grabbed = HouseSession.follow(screen, HasGrabHouseActivity.class);
        View grabbedRow = row(grabbed, R.id.lv_hasgrab_context, "陆家嘴花园");
        // On failure the message lists every text on the grabbed screen.
        assertTrue(HouseSession.texts(grabbed.getWindow().getDecorView()).toString(), grabbedRow != null);

        // a long press offers to delete it; the deletion hides it on the server and in the list
        ListView list = ((PullToRefreshListView) grabbed.findViewById(R.id.lv_hasgrab_context)).getRefreshableView();
        // The long-click listener is called directly with the row and its position; the id
        // argument is 0.
        list.getOnItemLongClickListener().onItemLongClick(list, grabbedRow, list.getPositionForView(grabbedRow), 0);
        HouseSession.idle();
        // The dialog's left button confirms the deletion.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.meldezo.widget.SimpleDialog.LEFT_ID).performClick();
        HouseSession.idle();
        // The grab is flagged Hidden and stays at index 0 of the table instead of being removed.
        assertTrue(session.backend.table("publishGrabs").getJSONObject(0).getBooleanValue("Hidden"));
        // Laying the list out again finds no row for the hidden grab.
        assertEquals(null, row(grabbed, R.id.lv_hasgrab_context, "陆家嘴花园"));
    }

    @Test
    public void aListingGrabbedToItsLimitIsRefusedAndLeavesTheList() {
        // Another customer's grab on listing 7002 is enough to put that listing at its limit.
        JSONObject other = new JSONObject();
        other.put("PublishCustId", 1);
        other.put("PublishId", 7002);
        other.put("CustId", "1002");
        other.put("CreateTime", "2026-12-14 09:00:00");
        session.backend.table("publishGrabs").add(other);

        row(screen, R.id.lv_grab_house_context, "陆家嘴花园").findViewById(R.id.tv_grab).performClick();
        HouseSession.idle();

        // Still only the seeded grab, so the refused grab was not stored.
        assertEquals(1, session.backend.table("publishGrabs").size());
        assertEquals(null, row(screen, R.id.lv_grab_house_context, "陆家嘴花园"));
        // Another listing is still shown, so only the refused row left the list; it was not
        // emptied.
        assertFalse(row(screen, R.id.lv_grab_house_context, "汇贤居") == null);
    }
}
