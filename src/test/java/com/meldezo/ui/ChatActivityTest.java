package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** J34: the conversation with a customer, and J38: the service that keeps it up while a picture is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ChatActivityTest {

    private BackendServer backend;
    private FtService ft;
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        ChatLogin.broker("broker01", "123456");
        // Robolectric binds a service only to the binder it is given: FtService's own.
        ft = Robolectric.buildService(FtService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FtService.class), ft.onBind(null));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ChatLogin.end();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void theHistoryShowsAndATextSentWithoutConnectionIsMarkedForResending() throws Exception {
        ChatActivity chat = open("2001");
        ListView list = ((PullToRefreshListView) chat.findViewById(R.id.wd_chat_list)).getRefreshableView();
        ChatLogin.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("预算500万左右[ee_1]", row(list, 2).<TextView>findViewById(R.id.tv_chatcontent).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_recon).getVisibility());

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周六上午可以看房");
        chat.findViewById(R.id.btn_send).performClick();
        ChatLogin.waitFor(() -> list.getAdapter().getCount() == 4);

        View sent = row(list, 3);
        assertEquals("周六上午可以看房", sent.<TextView>findViewById(R.id.tv_chatcontent).getText().toString());
        assertEquals(View.VISIBLE, sent.findViewById(R.id.msg_status).getVisibility());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        assertEquals(4, backend.table("chatMessages").size());
    }

    @Test
    public void withoutAPeerTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).create();

        assertTrue(controller.get().isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_send_msg_no_customer),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSystemAccountCannotBeAnswered() throws Exception {
        ChatActivity chat = open("85");

        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom1).getVisibility());
    }

    @Test
    public void pickingAPictureKeepsTheAppInTheForegroundUntilTheResult() throws Exception {
        ChatActivity chat = open("2001");

        chat.findViewById(R.id.btn_take_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();

        assertEquals("正在选取图片", shadowOf(shadowOf(ft).getLastForegroundNotification()).getContentText());
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        shadowOf(chat).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(ft).isForegroundStopped());
    }

    private ChatActivity open(String outerId) throws InterruptedException {
        // As the message centre opens a conversation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        intent.putExtra("outerid", outerId);
        intent.putExtra("utitle", "张女士");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatLogin.waitFor(() -> true);
        return controller.get();
    }

    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }
}
