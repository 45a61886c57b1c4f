package com.meldezo.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.alibaba.fastjson.JSONObject;
import com.meldezo.api.utils.HttpEngine;
import com.meldezo.borker.R;
import com.meldezo.message.ChatLogin;
import com.meldezo.utils.UpdateUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import backend.BackendServer;
import unnamed.ChatPrefs;
import unnamed.GuidePrefs;
import unnamed.LoginPrefs;

/**
 * The start-up and account tests' own steps: the stand-in back end as a fresh install meets it,
 * logging in on the login screen, building the screen another one started, and tapping. Waiting for
 * replies and finding texts are BrokerSession's.
 */
public final class StartSteps {

    private StartSteps() {
    }

    /**
     * Starts the stand-in, which offers the installed version (no update). LoginPrefs, GuidePrefs and ChatPrefs keep the preferences of the
     * Application they first met; tests share one JVM, so they are pointed at this test's.
     */
    public static BackendServer backend() throws Exception {
        Context app = MeldezoApplication.getInstance();
        for (Object[] holder : new Object[][]{{LoginPrefs.class, "login"}, {GuidePrefs.class, "my_pref"},
                {ChatPrefs.class, "chat_message"}}) {
            Field prefs = ((Class<?>) holder[0]).getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, app.getSharedPreferences((String) holder[1], Context.MODE_PRIVATE));
        }
        // So is the update check's last answer.
        Field update = UpdateUtils.class.getDeclaredField("instance");
        update.setAccessible(true);
        update.set(null, null);
        // And the old API layer's session cookie, and the event bus, on which the screens of
        // earlier tests are still registered.
        HttpEngine.setCookie(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BackendServer backend = BackendServer.start(0).useAsProxy();
        // The home banner's SimpleDraweeView needs Fresco, which nothing starts and which cannot
        // start under Robolectric at API 35: the home shows no activities.
        backend.table("activities").clear();
        backend.store.getJSONObject("appVersion").put("Version", "1.0");
        return backend;
    }

    public static void stop(BackendServer backend) {
        // A login from the start-up screen starts the chat: it ends with the test.
        ChatLogin.end();
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Waits for the screen to start another, and builds that one. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        BrokerSession.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started[0]);
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Logs the account in on the login screen, from a device that passed its SMS check before
     * (the account's phone and name noted as verified), and builds the main screen it opens.
     */
    public static MainActivity logIn(BackendServer backend, String account, String pwd) throws Exception {
        String tel = null;
        for (Object row : backend.table("accounts")) {
            if (account.equals(((JSONObject) row).getString("Name"))) {
                tel = ((JSONObject) row).getString("Tel");
            }
        }
        MeldezoApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("KEY_VERIFY", tel + account).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_uname)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return (MainActivity) next(login);
    }

    /**
     * Taps the shown text as a user would: the nearest view around it with a click listener (unlike
     * BrokerSession.tap, which also stops at a view that is merely clickable).
     */
    public static void tap(View root, String text) {
        View view = BrokerSession.find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        BrokerSession.idle();
    }
}
