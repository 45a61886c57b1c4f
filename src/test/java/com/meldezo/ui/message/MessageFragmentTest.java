/*
 * Tests the message centre, hosted alone by DeveloperActivity, against a BackendServer started on
 * port 0 and used as proxy, with the chat logged in as a broker before the activity is built.
 * Messages are brought in through MessageDispatcher.fetchMessages, and checks poll with
 * ChatLogin.waitFor because lists, unread tags and the connection hint change asynchronously. Row
 * views exist only once the RecyclerView has been measured and laid out, which layOut forces.
 * tearDown undoes setUp in reverse: activity torn down, chat ended, server stopped, proxy
 * properties cleared.
 */
package com.meldezo.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.developer.DeveloperActivity;
import com.meldezo.message.ChatLogin;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.ui.ChatActivity;
import com.meldezo.ui.GrabCustomerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The message centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MessageFragmentTest {

    private BackendServer backend;
    private ActivityController<DeveloperActivity> controller;
    private DeveloperActivity main;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        ChatLogin.broker("broker01", "123456");
        // The developer screen hosts the centre alone; the main screen's 消息 tab hosts it the same
        // way, beside tabs that are not the chat's.
        controller = Robolectric.buildActivity(DeveloperActivity.class).setup();
        main = controller.get();
        // The centre's list is created asynchronously, so setUp waits for it before any test looks
        // it up.
        ChatLogin.waitFor(() -> main.findViewById(R.id.rv_list) != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ChatLogin.end();
        backend.stop();
        // Cleared so the next test does not inherit this server's proxy settings after the server
        // has stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aConversationWithUnreadMessagesIsListedAndOpens() throws Exception {
        // The customer's messages come in (here: the conversation's history, as the chat fetches it).
        MessageDispatcher.fetchMessages("2001", "张女士", "", null, 0, false);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Waits until the adapter holds exactly one conversation for the fetched history.
        ChatLogin.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);

        // Without an explicit measure and layout, the holder for position 0 would be null.
        View row = layOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张女士", row.<TextView>findViewById(R.id.user_name).getText().toString());
        // The user unread tag is found on the activity, not inside the row.
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_user_unread_tag).getVisibility());

        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("userid"));
        assertEquals("2001", started.getStringExtra("outerid"));
    }

    @Test
    public void aSystemMessageOpensItsTaskAndIsDone() throws Exception {
        // Messages fetched for this conversation count as system messages and raise the system
        // tag.
        MessageDispatcher.fetchMessages("85", "系统消息", "", null, 0, false);
        ChatLogin.waitFor(() -> main.findViewById(R.id.v_sys_unread_tag).getVisibility() == View.VISIBLE);

        // The system messages then fill the same rv_list that held the conversations.
        main.findViewById(R.id.rl_system_message).performClick();
        RecyclerView list = main.findViewById(R.id.rv_list);
        layOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        // A buy request (MsgType 8) opens the customers to grab, for sale.
        assertEquals(GrabCustomerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("type", -1));
        // Opening the task marks the message done, and the tag clears asynchronously.
        ChatLogin.waitFor(() -> main.findViewById(R.id.v_sys_unread_tag).getVisibility() == View.GONE);
    }

    @Test
    public void theConnectionHintShowsALostConnectionAndReconnects() throws Exception {
        TextView hint = findHint(main);
        // The hint is checked only once the connection is up, when it must be hidden.
        ChatLogin.waitFor(() -> MessageDispatcher.getConnectionState() == MessageDispatcher.ConnectionState.Connected);
        assertEquals(View.GONE, hint.getVisibility());

        // The connection ends (here as the app ends it).
        MessageDispatcher.disconnect();
        // Both conditions are awaited together, so a hint shown with other text does not pass.
        ChatLogin.waitFor(() -> hint.getVisibility() == View.VISIBLE
                && main.getString(R.string.chat_disconnect).contentEquals(hint.getText()));

        // Tapping the hint reconnects; the hint hides again once connected.
        hint.performClick();
        ChatLogin.waitFor(() -> hint.getVisibility() == View.GONE);
        assertEquals(MessageDispatcher.ConnectionState.Connected, MessageDispatcher.getConnectionState());
    }

    /**
     * A fixed 720 by 1200 pixel size gives the list room to bind its first rows.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    private static TextView findHint(DeveloperActivity main) {
        // Relies on the hint being the last child of the list's parent; a layout that adds a view
        // after it breaks this lookup.
        android.view.ViewGroup parent = (android.view.ViewGroup) main.findViewById(R.id.rv_list).getParent();
        return (TextView) parent.getChildAt(parent.getChildCount() - 1);
    }
}
