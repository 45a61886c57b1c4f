/*
 * Two tests of the SignalR chat path. The first logs in through ChatLogin.broker, checks the chat
 * preferences, and waits for MessageDispatcher to broadcast a connected event and report
 * Connected. The second opens two raw hub connections and registers each under a user id. It sends
 * a text from one to the other, checks the JSON reply, and parses the pushed message out of the
 * receiver's log line. tearDown stops each raw connection, ends the chat session, stops the server
 * and clears the proxy properties.
 */
package com.meldezo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldezo.MeldezoApplication;
import com.meldezo.message.model.SignalrMessage;
import com.meldezo.message.signalr.SendResult;
import com.meldezo.message.signalr.SignarlManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

/** The chat connection that the login starts, and the hub it talks to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ChatConnectionTest {

    /**
     * The text the SignalR client logs before the arguments of an incoming onrecived event. The
     * rest of that line is a JSON array whose first element is the message JSON.
     */
    private static final String RECEIVED = "Invoking event: onrecived with arguments";

    private BackendServer backend;
    /**
     * Each connection connect opens goes here, so tearDown can stop every one of them, whether the
     * test passed or failed.
     */
    private final List<HubConnection> hubs = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        for (HubConnection hub : hubs) {
            hub.stop();
        }
        // Runs for both tests, including the one that never logged in through ChatLogin.
        ChatLogin.end();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void theLoginKeepsTheChatSessionAndReportsTheConnection() throws Exception {
        backend = BackendServer.start(0).useAsProxy();

        ChatLogin.broker("broker01", "123456");

        // The file ChatLogin.broker writes into. The defaults 0 and "" make a missing key fail the
        // assert.
        SharedPreferences chat = RuntimeEnvironment.getApplication().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        assertEquals(1001L, chat.getLong("user_id", 0));
        assertEquals("imei-test", chat.getString("client_id", ""));
        assertEquals("shanghai", chat.getString("city_domain", ""));
        // The connection's identity is sealed with the key the app shares with the hub: the
        // connection is made, and the app is told so.
        ChatLogin.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> MessageDispatcher.MESSAGE_EVENT.equals(intent.getAction())
                        && MessageDispatcher.MESSAGE_CONNECTED.equals(intent.getStringExtra(MessageDispatcher.MESSAGE_EVENTTYPE))));
        // Checked after the broadcast arrives, so the state is read once the connection has been
        // reported.
        assertEquals(MessageDispatcher.ConnectionState.Connected, MessageDispatcher.getConnectionState());
    }

    @Test
    public void aTextThroughTheHubReachesThePeersConnection() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // The hub as SignarlManager opens it (its url and hub name), with the heartbeat naming the user.
        List<String> customerLog = new CopyOnWriteArrayList<>();
        // The sender's log goes into a list nobody reads; only the receiver's log is searched for
        // the push.
        HubProxy broker = connect("1001", new CopyOnWriteArrayList<>());
        connect("2001", customerLog);

        // The target id goes as a long and the text as a String. The reply is a JSON string, and
        // the 10 s limit makes a missing reply end the test with an exception instead of hanging.
        String reply = broker.invoke(String.class, "SendText", 2001L, "明天下午有空吗").get(10, TimeUnit.SECONDS);

        SendResult result = new Gson().fromJson(reply, SendResult.class);
        assertTrue(result.isSuccess());
        assertTrue(result.isOnline());
        // The id the sender is told (5) must equal the msgId in the message pushed to the
        // receiver, checked below.
        assertEquals(5, result.getMsgId());
        ChatLogin.waitFor(() -> customerLog.stream().anyMatch(line -> line.contains(RECEIVED)));
        String line = customerLog.stream().filter(l -> l.contains(RECEIVED)).findFirst().get();
        // As SignarlManager's logger takes the push out of the log line.
        String json = (String) new JSONArray(line.substring(line.indexOf(RECEIVED) + RECEIVED.length())).get(0);
        SignalrMessage message = new Gson().fromJson(json, SignalrMessage.class);
        assertEquals("明天下午有空吗", message.getMsg());
        assertEquals("王建国", message.getFromName());
        assertEquals(5, message.getMsgId());
        assertEquals(3, message.getPreviousId());
    }

    private HubProxy connect(String user, List<String> log) throws Exception {
        // Unlike the connection ChatActivityTest builds, the query carries only the platform and
        // no encrypted info. Every log line of the connection lands in the given list.
        HubConnection connection = new HubConnection(SignarlManager.url, "platform=android_jjr", true, (line, level) -> log.add(line));
        hubs.add(connection);
        HubProxy hub = connection.createHubProxy(SignarlManager.chatHubName);
        // The transport's own log lines are dropped. The call waits up to 10 s for the connection
        // to start.
        connection.start(new AutomaticTransport((line, level) -> { })).get(10, TimeUnit.SECONDS);
        // connectionRenewal binds the user id to this connection's id. That id exists only once
        // start has completed, so this call must come after it.
        hub.invoke("connectionRenewal", user, connection.getConnectionId()).get(10, TimeUnit.SECONDS);
        return hub;
    }
}
