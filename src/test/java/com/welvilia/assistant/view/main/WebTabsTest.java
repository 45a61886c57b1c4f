/*
 * Opens MainActivity directly on a tab index and checks the web-based tabs against a BackendServer
 * that FieldWork starts for a given device. For the bound device, the take-see tab loads a list
 * page with platform and openId in its query. click() then feeds links to the web view's client to
 * see which ones become app screens and which are loaded with openId added. For a device that is
 * not bound, the tab drops its web view and shows a single BindHintView. Each test starts its own
 * backend, and tearDown stops it.
 */
package com.welvilia.assistant.view.main;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;
import com.welvilia.assistant.view.signcheck.SignCheckActivity;
import com.welvilia.assistant.view.takelook.AddTakeLookActivity;
import com.welvilia.assistant.view.takelook.BindHintView;
import com.welvilia.assistant.view.writefollow.WriteFollowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The customer and take-see tabs: their pages for a bound device, the links the app takes over, the hint for others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WebTabsTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void theTakeSeeTabLoadsItsPageAndOpensTheAppsScreens() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // The grant is made on the application before the activity is built, so the tab finds both
        // location permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = openTab(2);
        WebView page = webView(activity);
        assertEquals("http://203.0.113.10:8081/fxt/wxauth/inspection/getInspectionList.htm?platform=android&openId=864000000000001",
                shadowOf(page).getLastLoadedUrl());

        // The client takes this link and opens AddTakeLookActivity instead of loading it.
        click(page, "http://203.0.113.10:8081/fxt/wxauth/inspection/addInspection.htm");
        assertEquals(AddTakeLookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(page, "http://203.0.113.10:8081/fxt/wxauth/kq/signInspection.htm?id=88");
        // The sign-in link is started for a result with request code 104. Its id query value
        // becomes the mInsRecordID extra, so id=88 gives "88".
        ShadowActivity.IntentForResult sign = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignCheckActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertEquals(104, sign.requestCode);
        assertEquals("88", sign.intent.getStringExtra("mInsRecordID"));

        // The follow link's id value, here c-3001, is passed as the CUSTOMERUUID extra.
        click(page, "http://203.0.113.10:8081/fxt/wxauth/follow/toWriteFollow.htm?id=c-3001&type=customer");
        Intent follow = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteFollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("c-3001", follow.getStringExtra("CUSTOMERUUID"));

        click(page, "http://203.0.113.10:8081/fxt/wxauth/customer/detail.htm?id=3");
        // The client does not take this link, so click() loads it, and the loaded address has
        // openId appended after the existing query.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("detail.htm?id=3&openId=864000000000001"));
    }

    @Test
    public void aDeviceNotBoundSeesTheBindingHint() throws Exception {
        backend = FieldWork.startBackend("864000000000002");
        MainActivity activity = openTab(1);
        // The web view goes away first and the hint then fills ll_content. Waiting for both keeps
        // the check from reading the content before it is replaced.
        waitFor(() -> activity.findViewById(R.id.webView) == null);
        FieldWork.waitFor(() -> hasHint(activity.findViewById(R.id.ll_content)));
    }

    private static boolean hasHint(android.view.View content) {
        // Exactly one child, and that child a BindHintView, means the hint alone replaced the
        // content.
        return content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() == 1
                && ((android.view.ViewGroup) content).getChildAt(0) instanceof BindHintView;
    }

    private static MainActivity openTab(int index) {
        // The tabIndex extra picks the tab at launch; the tests use 1 and 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", index);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView webView(MainActivity activity) throws Exception {
        // Waits until the web view exists and has loaded a URL, since both happen asynchronously
        // after setup.
        waitFor(() -> activity.findViewById(R.id.webView) != null
                && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return activity.findViewById(R.id.webView);
    }

    /** The page follows a link: the web view asks its client first. */
    private static void click(WebView page, String url) {
        // When shouldOverrideUrlLoading returns true, the client has handled the link itself and
        // nothing is loaded, as in a real web view.
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
            page.loadUrl(url);
        }
    }
}
