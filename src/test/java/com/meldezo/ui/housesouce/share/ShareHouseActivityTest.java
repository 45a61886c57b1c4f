/*
 * Exercises sending a resale to a customer. After login, the test opens the detail screen of house
 * 5001, taps its title-right icon to reach the share screen and lays out the customer list. It
 * taps the row for 张先生 with real touch events and checks that the chat screen is started with the
 * customer's title and id. It also checks a JSON house card naming the resale type, the house type
 * and the house id. The session opened in setUp is closed in tearDown.
 */
package com.meldezo.ui.housesouce.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.ChatActivity;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.HouseSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending a resale to one of the broker's customers, from the detail's title entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ShareHouseActivityTest {

    private BrokerSession session;

    @Before
    public void setUp() throws Exception {
        // Only the login is shared; the test builds its own navigation.
        session = BrokerSession.login("broker01", "123456");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void tappingACustomerOpensTheChatWithTheHouseCard() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HouseDetailInfoActivity.Companion.start(caller, 5001, "汇贤居", 2);
        HouseDetailInfoActivity detail = HouseSession.follow(caller, HouseDetailInfoActivity.class);
        // The title-right icon on the detail screen is the entry to the share screen.
        detail.findViewById(R.id.iv_title_right).performClick();
        ShareHouseActivity screen = HouseSession.follow(detail, ShareHouseActivity.class);

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_list);
        // Lays out the list so the customer rows exist as children to find and hit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = HouseSession.withText(list, "张先生");
        // Climbs from the matched text to the list's direct child, whose left and top are in the
        // list's own coordinates.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // A point 10 pixels inside the row's top-left corner lands on that row and no other.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point, 50 ms apart and sharing one down time, make a tap.
        // It is dispatched to the list itself, so whatever watches the list's touches sees it as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        HouseSession.idle();

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("张先生", chat.getStringExtra("utitle"));
        // The customer's id is passed as the string "1".
        assertEquals("1", chat.getStringExtra("outerid"));
        // The card is a JSON string. Type holds the resale code, and the first entry of Houses
        // holds type 2 and HouId 5001, the values the detail screen was started with.
        JSONObject card = JSON.parseObject(chat.getStringExtra("sendHouseContent"));
        assertEquals(HouseTypeEnum.REHOUSE.getCode(), card.getIntValue("Type"));
        assertEquals(2, card.getJSONArray("Houses").getJSONObject(0).getIntValue("type"));
        assertEquals(5001L, card.getJSONArray("Houses").getJSONObject(0).getLongValue("HouId"));
    }
}
