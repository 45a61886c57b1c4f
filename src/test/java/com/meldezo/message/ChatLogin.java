package com.meldezo.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.ui.BrokerSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ChatPrefs;
import unnamed.MessageDbHelper;

/**
 * The chat tests' start: the broker logs in against the stand-in, and the app keeps the login and
 * starts the chat as LoginActivity does on success (the device's client id is the one
 * LoginPresenter writes at start-up).
 */
public final class ChatLogin {

    private ChatLogin() {
    }

    public static LoginResponse broker(String account, String pwd) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.getSharedPreferences("chat_message", Context.MODE_PRIVATE).edit().putString("client_id", "imei-test").commit();
        LoginResponse data = BrokerSession.logInAccount(account, pwd);
        ChatPrefs.setAvatar(data.getPhoto());
        // LoginActivity.saveChatInfo
        app.getSharedPreferences("chat_message", Context.MODE_PRIVATE).edit().putString("user_name", data.getCustName())
                .putString("city_domain", "shanghai").putLong("user_id", data.getCustId()).putInt("user_type", data.getCustType()).commit();
        MessageDispatcher.init(app, "shanghai", "imei-test", "15", data.getCustName(), data.getCustId(), data.getCustType(), "", false);
        return data;
    }

    /**
     * Ends a chat test: the connection, and the chat store, which the app keeps open for its
     * process while each test has its own files.
     */
    public static void end() {
        MessageDispatcher.disconnect();
        MessageDbHelper store = ReflectionHelpers.getStaticField(MessageDbHelper.class, "instance");
        if (store != null) {
            store.close();
            ReflectionHelpers.setStaticField(MessageDbHelper.class, "instance", null);
        }
    }

    /**
     * Runs the main looper, and its clock, until the condition holds, at most 10 s. Unlike
     * BrokerSession.waitFor it lets time pass: the chat screens post their list updates with a delay.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Screens post their list updates with a delay: let the main looper's clock run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        BrokerSession.idle();
        assertTrue("not within 10 s", condition.getAsBoolean());
    }
}
