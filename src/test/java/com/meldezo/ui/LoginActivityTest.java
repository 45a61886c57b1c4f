/*
 * Drives LoginActivity under Robolectric against a local back end that StartSteps.backend starts
 * fresh for each test and tearDown stops. Tests fill the account and password fields through logIn
 * and tap login. They then follow the screen that was started via StartSteps.next or read the
 * latest toast. SMS codes are read back from the back end's store under the key of the phone plus
 * "/4", so the check can be passed in the test. The verified-device mark lives in the "login"
 * preferences and carries over from the first login to the second.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Logging in, by a new device through the SMS check; its errors; the agreement and the header's long press. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LoginActivityTest {

    /**
     * Started per test, and always paired with tearDown's stop so the proxy properties are
     * cleared.
     */
    private BackendServer backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
        // setup() runs create through resume, so the views and click listeners exist before logIn
        // touches them.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    /**
     * Returns right after the click, so callers must wait on a toast or a started screen for the
     * server's reply.
     */
    private void logIn(String account, String pwd) {
        ((EditText) login.findViewById(R.id.et_uname)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void newDeviceIsVerifiedBySmsThenTheVerifiedDeviceGoesStraightIn() throws Exception {
        // broker01's device carries no verified mark yet, so this login leads to the SMS check
        // instead of the main screen.
        logIn("broker01", "123456");
        VerifyActivity verify = (VerifyActivity) StartSteps.next(login);
        // The check screen arrives prefilled with the account's phone.
        assertEquals("13800000001", ((EditText) verify.findViewById(R.id.verify_et_phone)).getText().toString());

        // The back end writes the code after the check screen asks for it, so reading it before
        // this wait could find no key.
        BrokerSession.waitFor(() -> backend.store.getJSONObject("smsCodes").containsKey("13800000001/4"));
        String code = backend.store.getJSONObject("smsCodes").getString("13800000001/4");
        ((EditText) verify.findViewById(R.id.verify_et_validate)).setText(code);
        verify.findViewById(R.id.verify_btn_complete).performClick();
        assertEquals(MainActivity.class, StartSteps.next(verify).getClass());

        // A second login screen on the same preferences: the account name is remembered and the
        // device now counts as verified, so one tap reaches MainActivity.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("broker01", ((EditText) login.findViewById(R.id.et_uname)).getText().toString());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, StartSteps.next(login).getClass());
    }

    @Test
    public void wrongSmsCodeKeepsTheUserOnTheCheck() throws Exception {
        logIn("broker01", "123456");
        VerifyActivity verify = (VerifyActivity) StartSteps.next(login);
        BrokerSession.waitFor(() -> backend.store.getJSONObject("smsCodes").containsKey("13800000001/4"));
        String code = backend.store.getJSONObject("smsCodes").getString("13800000001/4");

        ((EditText) verify.findViewById(R.id.verify_et_validate)).setText(code.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.verify_btn_complete).performClick();
        BrokerSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
        // The verified-device mark stays empty, so the next login would ask for the SMS check
        // again.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("KEY_VERIFY", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // The server rejects the password, and its message is shown unchanged as the toast.
        logIn("broker01", "wrong");
        BrokerSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        // Refused on the client: the toast is there at once with no wait, and the back end's
        // sessions table stays empty.
        logIn("broker01", "");

        assertEquals(login.getString(R.string.dialog_no_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.table("sessions").size());
    }

    @Test
    public void agreementLinkOpensTheAgreementAndTheHeaderHidesDeveloperMode() throws Exception {
        // The agreement link starts AgreementActivity directly.
        login.findViewById(R.id.login_tv_serviceagreement).performClick();
        assertEquals(AgreementActivity.class, StartSteps.next(login).getClass());

        // A release build: the long press opens nothing.
        login.findViewById(R.id.fl_top).performLongClick();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
