/*
 * Robolectric tests for the take-look check-in screen. open enters it as the app does: it starts
 * MainActivity on tab 2, waits until its web page has loaded, hands a signInspection link to the
 * page's WebViewClient and builds SignCheckActivity from the intent that call started for result.
 * takePhoto answers the camera request by writing a JPEG to the URI the screen supplied, and
 * signIn waits a second before tapping the sign-in button. Results are read from toasts and from
 * the backend's "attendances" and "attendancePhotos" tables. The location-type system property is
 * JVM-wide, so tearDown clears it along with stopping the backend.
 */
package com.welvilia.assistant.view.signcheck;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;
import com.welvilia.assistant.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import backend.BackendServer;

/** A take-look check-in as the take-see tab's signInspection link opens it: located, photographed, stored; its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SignCheckActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Cleared after each test so a failed fix forced in one test does not carry into the next.
        System.clearProperty("standin.location.type");
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aTakeLookCheckInIsStoredWithItsPlaceAndPhoto() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // The id ends up in the link's id parameter; the stored row's inspectionrecordId below
        // echoes it.
        SignCheckActivity activity = open("88");
        assertEquals("带看", ((TextView) activity.findViewById(R.id.tv_work_type)).getText().toString());
        assertTrue(texts(activity).contains("上海市黄浦区人民大道200号"));

        takePhoto(activity);
        signIn(activity);
        // Finishing is taken as the sign that the check-in went through.
        waitFor(activity::isFinishing);

        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        JSONObject check = backend.table("attendances").getJSONObject(0);
        assertEquals("带看", check.getString("typeName"));
        assertEquals("88", check.getString("inspectionrecordId"));
        assertEquals("31.230416", check.getString("lat"));
        assertEquals("上海市黄浦区人民大道200号", check.getString("address"));
        // The check-in's attendPhoto must be the URL recorded for the uploaded photo, tying the
        // two tables together.
        assertEquals(backend.table("attendancePhotos").getJSONObject(0).getString("photoUrl"), check.getString("attendPhoto"));
        // the image server serves the photo at that address
        java.net.URLConnection photo = new java.net.URL(check.getString("attendPhoto")).openConnection();
        // 80 is the width of the bitmap takePhoto writes, so this is that very picture coming
        // back.
        assertEquals(80, javax.imageio.ImageIO.read(photo.getInputStream()).getWidth());
    }

    @Test
    public void checkingInNeedsAFixAndAPhotoAndAnOwnTakeLook() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // Set before open so the first fix fails; the value is passed on as it stands.
        System.setProperty("standin.location.type", "167");
        SignCheckActivity activity = open("89");
        signIn(activity);
        // No wait is needed: the location check answers at once, before any server call.
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());

        // Clearing the property and tapping refresh makes the next fix succeed, shown by the
        // address text appearing.
        System.clearProperty("standin.location.type");
        activity.findViewById(R.id.iv_refresh_location).performClick();
        waitFor(() -> texts(activity).contains("上海市黄浦区人民大道200号"));
        signIn(activity);
        // With a fix but no photo, the photo check is the next one hit.
        assertEquals("请拍照后再签到", ShadowToast.getTextOfLatestToast());

        takePhoto(activity);
        signIn(activity);
        // With fix and photo the request reaches the server, which refuses id 89; the screen stays
        // open and nothing is stored.
        waitFor(() -> "带看记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(backend.table("attendances").isEmpty());
    }

    @Test
    public void aDeviceAwaitingApprovalWithdrawsItsApplicationAndScansAgain() throws Exception {
        // Started with this device string instead of FieldWork.CLERK; the screen then ends its
        // root layout with an ErrorHandleView.
        backend = FieldWork.startBackend("864000000000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Opened straight from an intent with the mInsRecordID extra rather than through the main
        // tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignCheckActivity.class).putExtra("mInsRecordID", "88");
        SignCheckActivity activity = Robolectric.buildActivity(SignCheckActivity.class, intent).setup().get();
        android.view.ViewGroup root = ((unnamed.ActivitySignCheckBinding) activity.getMBinding()).llRoot;
        // The error view is appended as the last child of llRoot, so the last child is polled
        // until it is one.
        waitFor(() -> root.getChildAt(root.getChildCount() - 1) instanceof com.welvilia.assistant.view.widget.ErrorHandleView);
        com.welvilia.assistant.view.widget.ErrorHandleView error =
                (com.welvilia.assistant.view.widget.ErrorHandleView) root.getChildAt(root.getChildCount() - 1);
        assertTrue(error.mBinding.titleText.isShown());

        error.mBinding.titleText.performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still sees it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Tapping the title leaves two rows in assistantDevices by the time the scan screen is
        // started.
        assertEquals(2, backend.table("assistantDevices").size());
        assertEquals(com.welvilia.assistant.view.scancode.CaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The take-see tab's page follows the check-in link of a take-look; the screen opens from the intent it starts. */
    private static SignCheckActivity open(String inspectionId) throws Exception {
        // Location and camera are granted up front for the screens opened below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // The web view may be absent until the tab is built, so both the view and a loaded URL are
        // awaited before its client is used.
        waitFor(() -> main.findViewById(R.id.webView) != null
                && shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        WebView page = main.findViewById(R.id.webView);
        // Only the id query parameter varies between tests.
        String url = "http://203.0.113.10:8081/fxt/wxauth/kq/signInspection.htm?id=" + inspectionId;
        // true means the client handled the link itself instead of letting the page load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Cleared so nothing left on main's queue is mistaken for a later start.
        shadowOf(main).clearNextStartedActivities();
        SignCheckActivity activity = Robolectric.buildActivity(SignCheckActivity.class, intent).setup().get();
        // The check-in data must be loaded before a test taps anything.
        waitFor(() -> activity.signCheckModel.getCheckBean() != null);
        return activity;
    }

    /** The button lets one tap a second through. */
    private static void signIn(SignCheckActivity activity) throws InterruptedException {
        // The pause comes before the tap, so two calls in a row are always at least a second
        // apart.
        Thread.sleep(1000);
        activity.findViewById(R.id.btn_sign_in).performClick();
    }

    /** The camera app writes a picture where the screen asked and returns. */
    private static void takePhoto(SignCheckActivity activity) throws Exception {
        // FileProvider keeps the roots of the first test's data directory for the JVM; each test has its own
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is made accessible and read with a null owner.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Registering an activity for ACTION_IMAGE_CAPTURE lets a package-manager query for a
        // camera find one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addCategory(Intent.CATEGORY_DEFAULT), camera);
        activity.findViewById(R.id.iv_take_photo).performClick();
        // Consumes the camera intent the tap started.
        Intent shot = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The picture goes to the URI the screen put in EXTRA_OUTPUT, opened through the content
        // resolver.
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the screen finds the photo at the URI it chose.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
    }

    private static String texts(SignCheckActivity activity) {
        // Gathers the text of every TextView under the content view, hidden ones included.
        return collect(activity.findViewById(android.R.id.content));
    }

    /**
     * Depth first, one line per TextView, Buttons and EditTexts included; a group holding a
     * TextView "A" and a subgroup with "B" gives "A\nB\n". Views that are neither are skipped.
     */
    private static String collect(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(collect(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
