/*
 * Sends a login exactly as LoginPresenter does: an ApiCache call with a BaseCallBack, against a
 * local BackendServer. The tests cover a right password, a wrong password and a stopped server.
 * login records whichever callback fires into an Outcome and runs the main looper until it has
 * been filled or 10 s pass. The tests then assert on the success data or on the failure code and
 * message.
 */
package com.meldezo.newapi.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldezo.MeldezoApplication;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.LoginResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** A login as LoginPresenter sends it, through ApiCache and BaseCallBack, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LoginCallTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // The server-down test sets this to null after stopping the server itself, so there is
        // nothing left to stop.
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void rightPasswordGivesTheBrokersData() throws Exception {
        backend = BackendServer.start(0).useAsProxy();

        Outcome outcome = login("broker01", "123456");

        // A success leaves failMsg at its default of null, because only onFail writes it.
        assertNull(outcome.failMsg);
        assertNotNull(outcome.success);
        assertEquals(1001L, outcome.success.getCustId().longValue());
        assertEquals("王建国", outcome.success.getCustName());
        assertEquals("S01", outcome.success.getStoreId());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        backend = BackendServer.start(0).useAsProxy();

        Outcome outcome = login("broker01", "wrong");

        assertNull(outcome.success);
        // The server's rejection comes back through onFail with code 2 and the server's own
        // message text.
        assertEquals(2, outcome.failCode);
        assertEquals("用户名或密码错误", outcome.failMsg);
    }

    @Test
    public void serverDownFailsWithTheNetworkErrorCode() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // The proxy properties stay set until tearDown, so the call is sent to a port nothing
        // listens on. BaseCallBack then reports code 50003.
        backend.stop();
        backend = null;

        Outcome outcome = login("broker01", "123456");

        assertNull(outcome.success);
        assertEquals(50003, outcome.failCode);
    }

    /**
     * Builds the request, enqueues it, and loops until a callback sets done or the deadline
     * passes. The assert below fails if no callback fired.
     */
    private static Outcome login(String account, String pwd) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setName(account);
        request.setPwd(pwd);
        Outcome outcome = new Outcome();
        ApiCache.getCommonAction().login(request).enqueue(new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse basic) {
                outcome.success = basic;
                outcome.done = true;
            }

            @Override
            public void onFail(int code, String msg, LoginResponse basic) {
                outcome.failCode = code;
                outcome.failMsg = msg;
                outcome.done = true;
            }
        });
        // Retrofit delivers the reply on the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass runs due main-looper work, where the callback lands, then sleeps 20 ms so the
        // network thread can progress.
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test with this message if neither callback ran before the deadline.
        assertEquals("no reply within 10 s", true, outcome.done);
        return outcome;
    }

    /**
     * Only done is volatile. Each callback writes its other fields before setting done, so once
     * done reads true those writes are visible as well.
     */
    private static class Outcome {
        volatile boolean done;
        LoginResponse success;
        int failCode;
        String failMsg;
    }
}
