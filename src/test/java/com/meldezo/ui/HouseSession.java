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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.LoginPrefs;

/**
 * The house tests' shared steps: the stand-in back end, a broker logged in as the login screen
 * does it (the login call, then what it saves), and waiting for the replies on the main looper.
 */
public final class HouseSession {

    public final BackendServer backend;

    private HouseSession(BackendServer backend) {
        this.backend = backend;
    }

    public static HouseSession login(String account, String pwd) throws Exception {
        HouseSession session = new HouseSession(BackendServer.start(0).useAsProxy());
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
        return session;
    }

    public void stop() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Builds the screen that the caller's last startActivity asked for. */
    public static <T extends Activity> T follow(Activity caller, Class<T> type) {
        Intent next = shadowOf(caller).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + next);
        }
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    /** Taps the view and then the entry with this title in the popup menu it opens. */
    public static void popupEntry(View anchor, String entry) {
        anchor.performClick();
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = (android.widget.ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not within 10 s");
    }

    /** Lets the calls in flight answer. */
    public static void idle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the user sees under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible view showing exactly this text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
