/*
 * Tests SendHouseActivity, the house picker opened from ChatActivity, against a local back end
 * used as HTTP proxy. setUp logs the chat in as broker01 and binds FtService directly so that the
 * chat screens find the service. tearDown destroys whichever screens a test opened, then ends the
 * chat login and the back end, and clears the proxy properties. The picker's list loads
 * asynchronously, so houses() waits for an exact row count before each check. The first test
 * carries the picked result back into the chat and reads the new card.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.message.ChatLogin;
import com.meldezo.service.FtService;
import com.meldezo.widget.view.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The broker picks own houses in the chat and sends them as a card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SendHouseActivityTest {

    private BackendServer backend;
    /**
     * Kept as fields so that tearDown can destroy whichever screens the test opened.
     */
    private ActivityController<ChatActivity> chatController;
    private ActivityController<SendHouseActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; useAsProxy sets the http proxy properties
        // that tearDown clears.
        backend = BackendServer.start(0).useAsProxy();
        ChatLogin.broker("broker01", "123456");
        FtService ft = Robolectric.buildService(FtService.class).create().get();
        // Every bindService to FtService then gets this binder, since Robolectric runs no real
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FtService.class), ft.onBind(null));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Each screen goes through pause, stop and destroy, so its lifecycle has ended before
            // the chat session and the back end shut down.
            controller.pause().stop().destroy();
        }
        if (chatController != null) {
            chatController.pause().stop().destroy();
        }
        ChatLogin.end();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aPickedHouseComesBackToTheChatAsACard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        intent.putExtra("outerid", "2001");
        chatController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = chatController.get();
        ListView chatList = ((PullToRefreshListView) chat.findViewById(R.id.wd_chat_list)).getRefreshableView();
        // The history holds three messages before anything is sent, so the card will be the
        // fourth, at index 3.
        ChatLogin.waitFor(() -> chatList.getAdapter() != null && chatList.getAdapter().getCount() == 3);

        chat.findViewById(R.id.btn_my_house).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // Request code 4 is the chat's house-picker request, and the result must come back with
        // this same intent.
        assertEquals(4, picker.requestCode);
        SendHouseActivity pick = open(picker.intent);
        // broker01 has two houses, and the one at index 1 is picked.
        ListView houses = houses(pick, 2);
        // The broker's own resale and the one the broker follows, newest first.
        View row = houses.getAdapter().getView(1, null, houses);
        assertEquals("汇贤居", row.<TextView>findViewById(R.id.tv_title).getText().toString());
        // Ticks the row's checkbox, so confirm returns exactly this one house.
        row.findViewById(R.id.cb).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();

        assertTrue(pick.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result code and intent
        // are passed to the chat by hand.
        shadowOf(chat).receiveResult(picker.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        ChatLogin.waitFor(() -> chatList.getAdapter().getCount() == 4);
        ListView card = chatList.getAdapter().getView(3, null, chatList).findViewById(R.id.lv_house);
        assertEquals(1, card.getAdapter().getCount());
        // The card lists the single picked house with its price as displayed.
        assertEquals("650万", card.getAdapter().getView(0, null, card).<TextView>findViewById(R.id.tv_price).getText().toString());
    }

    @Test
    public void nothingPickedOrMoreThanFiveKeepTheScreenOpen() throws Exception {
        SendHouseActivity pick = open(new Intent(RuntimeEnvironment.getApplication(), SendHouseActivity.class));
        houses(pick, 2);
        // Confirm with nothing ticked shows a toast and keeps the picker open.
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择您要发送的房源！", ShadowToast.getTextOfLatestToast());

        // Four more of the broker's own houses, six in all.
        for (int i = 1; i <= 4; i++) {
            // Clones the first house under the new Ids 5101 to 5104, giving the broker six.
            JSONObject house = (JSONObject) backend.table("tradeHouses").getJSONObject(0).clone();
            house.put("Id", 5100 + i);
            backend.table("tradeHouses").add(house);
        }
        // The first picker is destroyed and a new one is opened, so the list is loaded again with
        // six rows.
        controller.pause().stop().destroy();
        pick = open(new Intent(RuntimeEnvironment.getApplication(), SendHouseActivity.class));
        houses(pick, 6);
        // Select-all ticks all six, one over the limit of five, so confirm is refused and the
        // screen stays.
        pick.findViewById(R.id.cb_all).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();

        assertEquals("单次最多发送5套房源！", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }

    @Test
    public void theLeaseTabListsTheBrokersLeases() throws Exception {
        SendHouseActivity pick = open(new Intent(RuntimeEnvironment.getApplication(), SendHouseActivity.class));
        houses(pick, 2);

        // The lease tab loads its own list, which holds broker01's one lease.
        pick.findViewById(R.id.rb_house_lease).performClick();
        ListView houses = houses(pick, 1);
        View row = houses.getAdapter().getView(0, null, houses);
        assertEquals("田林新苑", row.<TextView>findViewById(R.id.tv_title).getText().toString());
    }

    /**
     * Replaces controller, so tearDown destroys only the latest picker; a test that reopens the
     * picker destroys the earlier one itself.
     */
    private SendHouseActivity open(Intent intent) {
        controller = Robolectric.buildActivity(SendHouseActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Waits until the list is visible and its adapter holds exactly count rows, then returns the
     * inner ListView that holds the rows.
     */
    private static ListView houses(SendHouseActivity pick, int count) throws InterruptedException {
        PullToRefreshListView list = pick.findViewById(R.id.lv_house);
        ChatLogin.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getRefreshableView().getAdapter().getCount() == count);
        return list.getRefreshableView();
    }
}
