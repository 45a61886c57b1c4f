/*
 * Exercises the start-up screen. Each test starts a backend and stores a guide_activity value of
 * "false" before building the screen. With all permissions granted, a saved login together with a
 * KEY_VERIFY entry leads to the main screen and finishes the start-up screen, and a chat client id
 * starting with "imei" is stored. The same login without KEY_VERIFY leads to the login screen.
 * Denying every requested permission and confirming the dialog's left button finishes the screen.
 * tearDown stops the backend.
 */
package com.meldezo.ui.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.LoginActivity;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.StartSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;
import unnamed.LoginPrefs;

/** The start-up screen asks for its permissions, notes the device and logs a verified account in by itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LogoActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started fresh for each test and stopped in tearDown.
        backend = StartSteps.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Written before any screen is built, so every test starts with the same guide_activity
        // value.
        app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("guide_activity", "false").commit();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    private static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the app's manifest requests, so the start-up screen's
        // check passes without a dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @Test
    public void verifiedAccountIsLoggedInAndOpensTheMainScreen() throws Exception {
        grantAll();
        // Saves broker01 with phone 13800000001 and broker id 1001.
        LoginPrefs.saveLogin("broker01", "123456", "1001", "王建国", "", "13800000001", "S01", "徐汇一店", "G01", false);
        // The verify value is the phone followed by the user name: "13800000001" + "broker01". The
        // next test leaves it out and lands on login instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("KEY_VERIFY", "13800000001broker01").commit();

        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();

        Activity next = StartSteps.next(logo);
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(logo.isFinishing());
        // The device is recorded as the chat client id, and that id starts with "imei".
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("chat_message", Context.MODE_PRIVATE)
                .getString("client_id", "").startsWith("imei"));
    }

    @Test
    public void accountNotVerifiedOnThisDeviceGoesToLogin() throws Exception {
        grantAll();
        LoginPrefs.saveLogin("broker01", "123456", "1001", "王建国", "", "13800000001", "S01", "徐汇一店", "G01", false);

        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();

        assertEquals(LoginActivity.class, StartSteps.next(logo).getClass());
    }

    @Test
    public void refusingThePermissionsClosesTheApp() throws Exception {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Answers exactly the permissions the screen asked for, in the same order.
        String[] asked = shadowOf(logo).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        // One result per asked permission, each set to denied.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        logo.onRequestPermissionsResult(0, asked, denied);
        // The dialog appears after posted work, so the test waits for it.
        BrokerSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's left button is the one that closes the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();

        assertTrue(logo.isFinishing());
    }
}
