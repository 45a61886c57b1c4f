package com.meldezo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.LoginPrefs;

/**
 * The broker-side tests' shared steps: the stand-in back end, an account logged in as the login
 * screen does it (the login call, then what it saves), screens closed after the test, and waiting
 * for replies on the main looper.
 */
public final class BrokerSession {

    public final BackendServer backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private BrokerSession(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts the stand-in and logs the account in. */
    public static BrokerSession login(String account, String pwd) throws Exception {
        BrokerSession session = new BrokerSession(BackendServer.start(0).useAsProxy());
        logInAccount(account, pwd);
        return session;
    }

    /**
     * Logs the account in against the stand-in already running, and keeps the reply as the login
     * screen does (LoginPrefs), so the screens after it read the account, its store and the leader flag.
     */
    public static LoginResponse logInAccount(String account, String pwd) throws InterruptedException {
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
                throw new AssertionError("login failed: " + msg);
            }
        });
        waitFor(() -> reply[0] != null);
        LoginResponse data = reply[0];
        LoginPrefs.saveLogin(account, pwd, String.valueOf(data.getCustId()), data.getCustName(), data.getPhoto(),
                data.getTel(), data.getStoreId(), data.getStoreName(), data.getShopGroupId(), data.getIsLeader());
        return data;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The broker's main screen, on its home tab. */
    public MainActivity openHome() {
        MainActivity main = open(MainActivity.class, new Intent());
        idle();
        return main;
    }

    /** Builds the screen that the activity started last. */
    public Activity openStarted(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started");
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public void close() {
        idle();
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Taps the text as a user would: the nearest view around it that answers clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The shown view whose text is the given one, or null. */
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

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Runs the main looper for this long whatever happens, letting every reply in flight arrive. */
    public static void runMainLooperFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Runs what is due on the main thread: reply callbacks, posted work, the click debounce reset. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
