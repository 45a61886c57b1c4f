/*
 * Opens WebViewActivity with the KEY_URL and KEY_NEED_OPENID extras and checks it against a
 * BackendServer started through FieldWork. Without openId, the given URL loads as is and menu item
 * 4 hands it to the browser. With openId and a null URL, a default page loads with the device's
 * openId. The image tests pass an image URL through the page's openApp JavaScript bridge and then
 * save it with menu item 11. For the save test, DeviceAlbum replaces MediaStore's insertImage so
 * the inserted path can be compared with the file written to the camera cache folder.
 */
package com.welvilia.assistant.view.main;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;
import unnamed.AppUtils;
import unnamed.WebJsBridge;

/** The in-app web page: its address with the device's openId, the browser item, and saving the image a page shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WebViewActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aPageWithoutOpenIdCanBeOpenedInTheBrowser() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        WebViewActivity activity = open("http://wx.housing-portal.example/fxt/news/12.htm", false);
        WebView page = activity.findViewById(R.id.WebView);
        assertEquals("http://wx.housing-portal.example/fxt/news/12.htm", shadowOf(page).getLastLoadedUrl());

        // Item 4 is the browser item: it starts an ACTION_VIEW intent with the page's URL as data.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(4));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://wx.housing-portal.example/fxt/news/12.htm", browser.getDataString());
    }

    @Test
    @Config(shadows = WebViewActivityTest.DeviceAlbum.class)
    public void theImageAPageShowsIsSavedToTheAlbum() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // A null URL with needOpenId true makes the activity load its default page, with the
        // device's openId in the query.
        WebViewActivity activity = open(null, true);
        WebView page = activity.findViewById(R.id.WebView);
        assertEquals("http://wx.housing-portal.example/fxt/owner/index.htm?openId=864000000000001", shadowOf(page).getLastLoadedUrl());

        // the image viewer page loads and names its image through the openApp bridge
        page.loadUrl("http://203.0.113.10:8085/imageView.htm");
        ((WebJsBridge) shadowOf(page).getJavascriptInterface("openApp")).open("{\"url\": \"http://imgserver.example/survey/1.jpg\"}");
        // Idling lets the bridge call's effects reach the views before the seek bar is moved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((SeekBar) activity.findViewById(R.id.SeekBar)).setProgress(100);
        // The menu is read only after the progress reaches 100, when the save item 11 is shown and
        // item 1 is hidden.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(11).isVisible());
        assertFalse(menu.findItem(1).isVisible());

        // The save finishes asynchronously and reports with a toast, so waitFor polls for that
        // toast's text.
        activity.onOptionsItemSelected(menu.findItem(11));
        waitFor(() -> activity.getString(R.string.tip_save_to_album).equals(ShadowToast.getTextOfLatestToast()));
        // getCacheFile is used only to locate the camera cache folder; the name x is never read. A
        // single file there means the download wrote exactly one image.
        File[] saved = AppUtils.getCacheFile(activity, "/camera/", "x").getParentFile().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // DeviceAlbum recorded the path given to insertImage, which must be the file that was just
        // saved.
        assertEquals(saved[0].getAbsolutePath(), DeviceAlbum.inserted);
    }

    @Test
    public void anImageTheServerLacksIsReported() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        WebViewActivity activity = open(null, true);
        WebView page = activity.findViewById(R.id.WebView);
        ((WebJsBridge) shadowOf(page).getJavascriptInterface("openApp")).open("{\"url\": \"http://imgserver.example/survey/999.jpg\"}");

        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(11));
        // An image the server does not have ends in the download-error toast instead of a saved
        // file.
        waitFor(() -> activity.getString(R.string.tip_download_image_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device's album: this host decodes no JPEG file in MediaStore's insert, so the insert is only recorded. */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceAlbum {
        /**
         * Static, because the shadow method is static and the test reads the value after the
         * activity's call.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
            inserted = imagePath;
            // Returns a content URI, as a successful insertImage would.
            return "content://media/external/images/media/1";
        }
    }

    private static WebViewActivity open(String url, boolean needOpenId) {
        // url may be null. Both extras are passed as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("KEY_URL", url).putExtra("KEY_NEED_OPENID", needOpenId);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
