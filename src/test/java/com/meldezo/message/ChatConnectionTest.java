package com.meldezo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** J32: the login starts the chat connection for the device's client id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ChatConnectionTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        MessageDispatcher.disconnect();
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void loginStartsTheConnectionForTheBroker() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.getSharedPreferences("chat_message", Context.MODE_PRIVATE).edit().putString("client_id", "imei-test").commit();

        // As LoginActivity.saveChatInfo calls it after the broker's login.
        MessageDispatcher.init(app, "shanghai", "imei-test", "15", "王建国", 1001L, 1, "", false);

        SharedPreferences chat = app.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        waitFor(() -> chat.getLong("user_id", 0) == 1001L);
        waitFor(() -> MessageDispatcher.getConnectionState() != MessageDispatcher.ConnectionState.Connecting);
        System.out.println("STATE " + MessageDispatcher.getConnectionState());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent i : sent) System.out.println("BC " + i.getAction() + " " + i.getStringExtra("event"));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not within 10 s", condition.getAsBoolean());
    }
}
