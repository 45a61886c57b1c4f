/*
 * Drives the splash screen under Robolectric with the MeldezoApplication along three paths. In the
 * first, the storage and phone-state permissions are granted in turn, which leads to MainActivity
 * and leaves the device id in AppUtils.appTitle. In the second, a denied permission leads to the
 * app's settings page, and a cancel on the next refusal closes the app. In the third, an installed
 * package blocks the start until it is uninstalled. setUp resets the static AppUtils.person and
 * gives the shadow TelephonyManager a device id before every test, so each test starts from the
 * same state.
 */
package com.welvilia.assistant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.welvilia.assistant.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;

/** The assistant's start screen: permissions one after the other, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SplashActivityTest {

    /**
     * The Robolectric application, kept so the tests can grant or deny permissions on its shadow
     * and install packages through its package manager.
     */
    private Application app;

    @Before
    public void setUp() {
        // AppUtils.person is static and so lives on from one test to the next in the same process;
        // clearing it keeps the tests from depending on their order.
        AppUtils.person = null;
        app = RuntimeEnvironment.getApplication();
        // This is the device id that the granted-permission test expects to find in
        // AppUtils.appTitle once the phone-state permission has been granted.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("864000000000001");
    }

    @Test
    public void grantedPermissionsOpenTheMainScreenWithTheDeviceId() {
        // Cleared so the final assertion shows that the splash wrote the device id itself rather
        // than finding a value left by an earlier test.
        AppUtils.appTitle = null;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // storage is asked first, the phone after it is granted
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 100 answers the storage request, and a fresh request for the phone state is
        // expected only after it, so the two permissions are asked one at a time.
        grant(splash, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Code 101 answers the phone request, after which the splash is expected to start
        // MainActivity and finish itself.
        grant(splash, 101, Manifest.permission.READ_PHONE_STATE);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("864000000000001", AppUtils.appTitle);
    }

    @Test
    public void aDeniedPermissionLeadsToTheSettingsOrCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Clears whatever was started so far, so the settings intent read below is the one the
        // positive button started.
        shadowOf(splash).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's click posts its work to the main looper; idling runs it before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(splash).getNextStartedActivityForResult().intent.getAction());

        // back from the settings without the permission: asked again, and a cancel closes the app
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission stays denied on the application's shadow, so a second denied result shows
        // the dialog again, and its negative button is expected to finish the splash.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theOldAppMustBeUninstalledFirst() {
        // A package of this name on the shadow package manager makes the splash stop before any
        // permission request and show the uninstall tip instead.
        PackageInfo old = new PackageInfo();
        old.packageName = "com.example.qiaofangbao";
        shadowOf(app.getPackageManager()).installPackage(old);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(null, shadowOf(splash).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(com.meldezo.borker.R.string.tips_uninstall),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(splash).getNextStartedActivity();
        // The positive button is expected to start a delete intent whose data is the old package's
        // package: URI and then finish the splash, as the next two assertions check.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.qiaofangbao", uninstall.getDataString());
        assertTrue(splash.isFinishing());
    }

    /**
     * Grants the permission on the application's shadow before delivering the result, so a later
     * permission check by the activity also finds it granted. It then idles the main looper so the
     * posted follow-up, either the next request or the start of MainActivity, runs before the
     * caller looks.
     */
    private void grant(SplashActivity splash, int code, String permission) {
        shadowOf(app).grantPermissions(permission);
        splash.onRequestPermissionsResult(code, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
