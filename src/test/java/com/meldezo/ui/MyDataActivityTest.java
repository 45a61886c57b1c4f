/*
 * Tests the ID-card upload on MyDataActivity for a logged-in broker. Each test writes a small JPEG
 * to a temp file, opens the upload popup and picks its photo entry. It then answers the gallery
 * request with the file's URI through receiveResult. The back end's certificates table is checked
 * for the stored row. The second test recreates the screen between the request and the result to
 * check that the pending pick survives.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.widget.imageshow.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** The certificate photos: after a login, a photo picked for the ID card is uploaded and stored under the broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MyDataActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    @Test
    public void theIdCardPickedFromTheGalleryIsStoredAfterALogin() throws Exception {
        // Logs in first so the upload carries the broker's session; the returned main screen is
        // not needed.
        StartSteps.logIn(backend, "broker01", "123456");
        MyDataActivity screen = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        File picked = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 320×200 JPEG at quality 90, so the stored Size must come out above zero.
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        screen.findViewById(R.id.ibtn_idupload).performClick();
        // The photo source sits in a popup window, which is found on the application's shadow
        // rather than the activity's.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        // Hands back the exact intent the screen started for a result, so its request code is the
        // one the screen expects.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload completes asynchronously; the success toast marks that it finished.
        BrokerSession.waitFor(() -> ShadowToast.showedToast("上传成功"));

        JSONObject certificate = (JSONObject) backend.table("certificates").get(0);
        // The row carries the ID-card type and the CustId of the first account row.
        assertEquals("1", certificate.getString("Type"));
        assertEquals(((JSONObject) backend.table("accounts").get(0)).get("CustId"), certificate.get("CustId"));
        assertTrue(certificate.getIntValue("Size") > 0);

        // a tap on the ID card's image previews the uploaded photo
        screen.findViewById(R.id.iv_idzp).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is passed the uploaded photo's URL, which ends in .jpg.
        assertTrue(preview.getStringArrayExtra("image_urls")[0].endsWith(".jpg"));
    }

    @Test
    public void anIdCardPickedWhileTheScreenWasRecreatedIsStillUploaded() throws Exception {
        StartSteps.logIn(backend, "broker01", "123456");
        // The controller is kept so that the screen can later be recreated as on a configuration
        // change.
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        MyDataActivity screen = controller.get();
        File picked = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.ibtn_idupload).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        // The gallery request is taken from the first instance, before recreation.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;

        // The system recreates the screen while the gallery is in front.
        MyDataActivity recreated = controller.recreate().get();
        // The result reaches only the recreated instance, yet the upload must still happen, so the
        // pick has to outlive the first instance.
        shadowOf(recreated).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        BrokerSession.waitFor(() -> ShadowToast.showedToast("上传成功"));

        assertEquals("1", ((JSONObject) backend.table("certificates").get(0)).getString("Type"));
    }
}
