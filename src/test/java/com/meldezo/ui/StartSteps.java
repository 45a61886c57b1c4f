package com.meldezo.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.UpdateUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ChatPrefs;
import unnamed.GuidePrefs;
import unnamed.LoginPrefs;

/**
 * The start-up and account tests' shared steps: the stand-in back end, waiting for its replies,
 * and building the screen another one started.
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
        BackendServer backend = BackendServer.start(0).useAsProxy();
        // The home banner's SimpleDraweeView needs Fresco, which nothing starts and which cannot
        // start under Robolectric at API 35: the home shows no activities.
        backend.table("activities").clear();
        backend.store.getJSONObject("appVersion").put("Version", "1.0");
        return backend;
    }

    public static void stop(BackendServer backend) {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds (replies arrive on it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another, and builds that one. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started[0]);
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs the account in as the login screen does (the call, then what it saves), for the screens behind it. */
    public static void logIn(String account, String pwd) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setName(account);
        request.setPwd(pwd);
        LoginResponse[] reply = new LoginResponse[1];
        ApiCache.getCommonAction().login(request).enqueue(new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int code, String msg, LoginResponse data) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> reply[0] != null);
        LoginResponse data = reply[0];
        LoginPrefs.saveLogin(account, pwd, String.valueOf(data.getCustId()), data.getCustName(), data.getPhoto(),
                data.getTel(), data.getStoreId(), data.getStoreName(), data.getShopGroupId(), data.getIsLeader());
        ChatPrefs.setAvatar(data.getPhoto());
    }

    /** Taps the shown text as a user would: the nearest view around it that answers clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
