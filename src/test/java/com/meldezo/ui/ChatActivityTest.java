/*
 * Tests ChatActivity, logged in through ChatLogin.broker, with FtService's binder registered for
 * bindService. The long test opens a customer's own hub connection, whose identity is encrypted
 * with the shared key. It fills the message centre, sends two texts and a picked picture, and then
 * sends a reply back. It checks the server's stored messages, the customer's log, the chat rows
 * and the message centre's preview. Other tests cover a missing peer, the system account, and the
 * foreground notification shown while a picture is picked. tearDown destroys whatever screens were
 * built, stops the customer hub, ends the chat session and stops the server.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.developer.DeveloperActivity;
import com.meldezo.message.ChatLogin;
import com.meldezo.message.signalr.SignarlManager;
import com.meldezo.service.FtService;
import com.meldezo.utils.Encrypt3DES;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

/** The conversation with a customer, and the service that keeps it up while a picture is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ChatActivityTest {

    /**
     * The SignalR client's log text before the arguments of an incoming onrecived event. Counting
     * log lines that contain it counts the pushes the customer received.
     */
    private static final String RECEIVED = "Invoking event: onrecived with arguments";

    private BackendServer backend;
    /**
     * The service instance whose binder ChatActivity receives. The picture test reads its
     * foreground notification and its stopped state.
     */
    private FtService ft;
    private ActivityController<ChatActivity> controller;
    /**
     * The message-centre screen, kept so tearDown can destroy it.
     */
    private ActivityController<DeveloperActivity> centre;
    private HubConnection customerHub;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        ChatLogin.broker("broker01", "123456");
        // Robolectric binds a service only to the binder it is given: FtService's own.
        ft = Robolectric.buildService(FtService.class).create().get();
        // ChatActivity's bindService then receives this exact service's binder, so its calls reach
        // ft and not some other instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FtService.class), ft.onBind(null));
    }

    @After
    public void tearDown() {
        // Not every test builds both screens, so each one is destroyed only if it exists.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (centre != null) {
            centre.pause().stop().destroy();
        }
        if (customerHub != null) {
            customerHub.stop();
        }
        ChatLogin.end();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void twoTextsAndAPictureReachTheCustomerAndItsReplyShowsInTheChatAndTheMessageCentre() throws Exception {
        // The customer's app on a hub connection of its own, its identity sealed with the shared key.
        List<String> customerLog = new CopyOnWriteArrayList<>();
        // The customer's identity JSON is encrypted with 3DES in ECB mode under the Base64-decoded
        // shared key. The result is Base64-encoded and URL-encoded so it can travel as the info
        // query parameter.
        byte[] identity = "{\"ClientId\":\"2001\",\"CustId\":0}".getBytes("UTF-8");
        String info = URLEncoder.encode(Base64.encodeToString(Encrypt3DES.des3EncodeECB(
                Base64.decode(SignarlManager.key, Base64.DEFAULT), identity), Base64.DEFAULT), "UTF-8");
        customerHub = new HubConnection(SignarlManager.url, "platform=android_jjr&info=" + info, true, (line, level) -> customerLog.add(line));
        HubProxy customer = customerHub.createHubProxy(SignarlManager.chatHubName);
        customerHub.start(new AutomaticTransport((line, level) -> { })).get(10, TimeUnit.SECONDS);
        // The login's connection fills the message centre from the server.
        centre = Robolectric.buildActivity(DeveloperActivity.class).setup();
        RecyclerView sessions = centre.get().findViewById(R.id.rv_list);
        // The message centre is filled from the server by the login's connection, and a single
        // session entry is expected.
        ChatLogin.waitFor(() -> ((BaseQuickAdapter) sessions.getAdapter()).getData().size() == 1);
        ChatActivity chat = open("2001");
        ListView list = ((PullToRefreshListView) chat.findViewById(R.id.wd_chat_list)).getRefreshableView();
        // The conversation's history loads as 3 rows before anything is sent.
        ChatLogin.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, chat.findViewById(R.id.tv_recon).getVisibility());

        // Each send runs on a thread of its own: the next one after the last has arrived, as typed.
        String[] texts = {"周六上午可以看房", "地址发您"};
        // The next text is typed only after the server table grows, so the sends reach the server
        // in the order typed.
        for (int i = 0; i < texts.length; i++) {
            ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(texts[i]);
            chat.findViewById(R.id.btn_send).performClick();
            // The table holds 5 rows after the first send and 6 after the second. It held 4
            // before, and the picture later becomes row index 6. The value is copied into a local
            // so the lambda can capture it.
            int stored = 5 + i;
            ChatLogin.waitFor(() -> backend.table("chatMessages").size() == stored);
        }
        chat.findViewById(R.id.btn_take_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // An 80x60 JPEG written to the activity's cache directory stands as the picked picture.
        File picture = new File(chat.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker that the dialog started, with RESULT_OK and the file's URI as the
        // data.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Waits for 3 pushes to the customer (two texts and the picture) and for 6 rows (3 history
        // rows plus 3 sent). The last row's status view must also be hidden.
        ChatLogin.waitFor(() -> customerLog.stream().filter(line -> line.contains(RECEIVED)).count() == 3
                && list.getAdapter().getCount() == 6 && row(list, 5).findViewById(R.id.msg_status).getVisibility() == View.GONE);
        for (int i = 3; i < 6; i++) {
            assertEquals(View.GONE, row(list, i).findViewById(R.id.msg_status).getVisibility());
        }
        // Rows 4 and 5 are the two texts. Row 6 is the picture, from 1001 to 2001, with MsgType 3.
        JSONArray stored = backend.table("chatMessages");
        assertEquals(Arrays.asList("周六上午可以看房", "地址发您"), Arrays.asList(stored.getJSONObject(4).getString("Msg"), stored.getJSONObject(5).getString("Msg")));
        assertEquals(Arrays.asList("1001", "2001", 3), Arrays.asList(stored.getJSONObject(6).getString("From"),
                stored.getJSONObject(6).getString("To"), stored.getJSONObject(6).getIntValue("MsgType")));
        assertTrue(customerLog.stream().anyMatch(line -> line.contains(RECEIVED) && line.contains("地址发您")));

        // The device's notification sound rings for the new message.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The customer addresses the broker with the id as a String.
        customer.invoke(String.class, "SendText", "1001", "好的，周六见").get(10, TimeUnit.SECONDS);
        // The reply becomes the seventh row, at position 6.
        ChatLogin.waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("好的，周六见", row(list, 6).<TextView>findViewById(R.id.tv_chatcontent).getText().toString());
        BaseQuickAdapter adapter = (BaseQuickAdapter) sessions.getAdapter();
        // A holder for position 0 is created and bound by hand, so the preview is read without
        // relying on the message centre's layout pass.
        RecyclerView.ViewHolder session = adapter.createViewHolder(sessions, adapter.getItemViewType(0));
        adapter.bindViewHolder(session, 0);
        assertTrue(session.itemView.<TextView>findViewById(R.id.user_feel).getText().toString().endsWith("好的，周六见"));
    }

    @Test
    public void withoutAPeerTheScreenCloses() {
        // No outerid extra is set, so the screen has no peer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        // Only create runs: the screen finishes and shows its toast during onCreate.
        controller = Robolectric.buildActivity(ChatActivity.class, intent).create();

        assertTrue(controller.get().isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_send_msg_no_customer),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSystemAccountCannotBeAnswered() throws Exception {
        // With this outer id, the bottom input area is hidden.
        ChatActivity chat = open("85");

        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom1).getVisibility());
    }

    @Test
    public void pickingAPictureKeepsTheAppInTheForegroundUntilTheResult() throws Exception {
        ChatActivity chat = open("2001");

        chat.findViewById(R.id.btn_take_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();

        // Opening the picker starts FtService in the foreground, with this notification text.
        assertEquals("正在选取图片", shadowOf(shadowOf(ft).getLastForegroundNotification()).getContentText());
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // A cancelled result, with no data, must still stop the foreground state.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(ft).isForegroundStopped());
    }

    /**
     * Passes the same extras the message centre passes. setup runs the full start-up lifecycle.
     */
    private ChatActivity open(String outerId) throws InterruptedException {
        // As the message centre opens a conversation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        intent.putExtra("outerid", outerId);
        intent.putExtra("utitle", "张女士");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The condition already holds, so no polling happens: it only runs the main looper once
        // before returning.
        ChatLogin.waitFor(() -> true);
        return controller.get();
    }

    /**
     * Adapter positions include the list's header views, so the row index is offset by their
     * count. Passing null as the convertView builds a fresh row view for that position.
     */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }
}
