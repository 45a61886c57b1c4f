/*
 * Tests CaptureActivity end to end. ZXing renders a QR code into an NV21 preview frame, the frame
 * is fed to the shadow camera, and the screen decodes it and asks the BackendServer to bind DEVICE
 * to the scene the code names. openScanner must run first: it builds the activity and fires
 * surfaceCreated so the camera opens. scan() then pushes one frame and polls until tv_scan_result
 * has text. The tests check the assistantDevices table and the screen: success finishes the screen
 * with RESULT_OK after a delay, while a missing or empty sceneId leaves no row and offers a
 * restart.
 */
package com.welvilia.assistant.view.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.utils.zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import unnamed.AppUtils;

/**
 * The scanner reads a QR code from the camera's preview frames and applies for binding the device
 * at the scene the code names, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CaptureActivityTest {

    private static final String DEVICE = "864000000000777";

    private BackendServer backend;
    private ActivityController<CaptureActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // The device id goes through AppUtils.appTitle, and the same value is looked up in
        // assistantDevices afterwards.
        AppUtils.appTitle = DEVICE;
        // Granted before setup, so the scanner finds the camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        // The beep: this host's media player takes any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        // Every test calls openScanner, which sets controller.
        controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aScannedCodeAppliesForBindingAndClosesTheScreen() throws Exception {
        CaptureActivity activity = openScanner();

        scan("http://203.0.113.11:8010/bind?sceneId=58201");

        TextView result = activity.findViewById(R.id.tv_scan_result);
        // The result text starts with the success line and a line break, followed by further
        // detail.
        assertTrue(result.getText().toString().startsWith("申请绑定成功\n"));
        JSONObject device = device(DEVICE);
        assertEquals("applying", device.getString("status"));
        assertEquals("58201", device.getString("sceneId"));

        // The screen closes after a delay. Idling the main looper through 3 s of simulated time
        // runs that delayed close.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCodeWithoutSceneIsRefusedAndScanningStartsAgain() throws Exception {
        CaptureActivity activity = openScanner();

        // The parameter is named scene, not sceneId, so the code carries no scene id.
        scan("http://203.0.113.11:8010/bind?scene=58201");

        TextView result = activity.findViewById(R.id.tv_scan_result);
        assertTrue(result.getText().toString().startsWith("申请绑定失败\n无效的二维码\n"));
        // No row is created for the device when the code is refused.
        assertNull(device(DEVICE));
        View again = activity.findViewById(R.id.btn_restart_bind);
        assertEquals(View.VISIBLE, again.getVisibility());

        // Restarting hides the result panel and resumes the camera preview for another scan.
        again.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_scan_result).getVisibility());
        assertTrue(shadowOf(camera()).isPreviewing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCodeWithAnEmptySceneIsRefused() throws Exception {
        CaptureActivity activity = openScanner();

        // sceneId is present but empty, and the screen refuses that too.
        scan("http://203.0.113.11:8010/bind?sceneId=");

        TextView result = activity.findViewById(R.id.tv_scan_result);
        assertTrue(result.getText().toString().startsWith("申请绑定失败\n"));
        assertNull(device(DEVICE));
    }

    /** Starts the screen and hands it its preview surface, as the window does. */
    private CaptureActivity openScanner() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        SurfaceView preview = controller.get().findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric creates no real surface, so each registered callback is told the surface
        // exists. The camera used below is open only after that.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return controller.get();
    }

    /** Shows the camera a frame with the QR code of text, then waits for the screen's answer. */
    private void scan(String text) throws Exception {
        Camera camera = camera();
        // The frame must match the preview size the camera reports, because the decoder reads it
        // with those dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Delivers the bytes to the preview callback the screen registered, as a real preview
        // frame would arrive.
        shadowOf(camera).invokePreviewCallback(frameShowing(text, size.width, size.height));

        TextView result = controller.get().findViewById(R.id.tv_scan_result);
        long deadline = System.currentTimeMillis() + 10_000;
        // Empty text means no answer yet. Decoding and the server call run off the test thread, so
        // the loop idles the looper and sleeps between checks.
        while (result.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer within 10 s", result.getText().length() > 0);
    }

    private static Camera camera() {
        // Reads the camera field of the CameraManager singleton by reflection.
        return ReflectionHelpers.getField(CameraManager.get(), "camera");
    }

    /** A white NV21 frame with the code in its middle, half its height wide. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        // A side of half the height keeps the code inside the frame for landscape sizes. For
        // example, 640x480 gives a 240-pixel code whose top-left corner is at x 200, y 120.
        int side = height / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 stores width*height luma bytes followed by half as many chroma bytes, so 640x480
        // needs 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 0xFF makes every luma byte white. The chroma bytes are also set to 0xFF, but a
        // luminance-only decoder does not read them.
        java.util.Arrays.fill(frame, (byte) 0xFF);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only luma bytes are written, at index (top+y)*width + (left+x), and 0 marks
                    // a dark module.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    private JSONObject device(String openId) {
        // Scans the table row by row. It returns null when the device has no row, which the
        // refusal tests assert.
        for (Object row : backend.table("assistantDevices")) {
            if (openId.equals(((JSONObject) row).getString("openId"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }
}
