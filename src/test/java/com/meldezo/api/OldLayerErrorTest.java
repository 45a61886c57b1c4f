/*
 * Drives a real old-layer certificate upload against a stub backend used as the HTTP proxy, with
 * no stored session cookie. The test pumps the main looper until onError fires, then checks what
 * arrived. The error code must be 1001, the message the app's not-logged-in string, and the reply
 * a non-null UploadCertificateResponse that carries the same code.
 */
package com.meldezo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.meldezo.MeldezoApplication;
import com.meldezo.api.request.broker.UploadCertificateRequest;
import com.meldezo.api.response.broker.UploadCertificateResponse;
import com.meldezo.api.utils.FormFile;
import com.meldezo.api.utils.HttpEngine;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * The old layer's error envelope: with no stored account an upload that needs login can't log the
 * old layer in, and its error reaches onError as a reply of the request's own type (MyDataActivity
 * casts it), with the not-logged-in message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class OldLayerErrorTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        // The proxy properties are JVM-wide, so they are cleared after the backend stops and later
        // tests in the same JVM do not use them.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void notLoggedInUploadFailsAsItsOwnReplyType() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // Leaves the old layer without a session cookie, so the upload that needs a login takes
        // the not-logged-in path.
        HttpEngine.setCookie(null);
        Context context = RuntimeEnvironment.getApplication();
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[2048]);
        // One-element arrays let the anonymous onError write its results, since captured locals
        // must be effectively final. A code of 0 means the callback has not fired yet.
        int[] code = {0};
        String[] msg = {null};
        UploadCertificateResponse[] reply = {null};
        UploadCertificateRequest request = new UploadCertificateRequest(context) {
            @Override
            public void onError(int errorType, String message, UploadCertificateResponse data) {
                code[0] = errorType;
                msg[0] = message;
                reply[0] = data;
            }
        };
        request.setType(1);
        request.addFiles(new FormFile[]{new FormFile(photo.getName(), photo, "File", null)});

        request.doPostFiles();
        // Idles the main looper every 20 ms so the posted callback can run, for at most 10
        // seconds. On a timeout the code stays 0 and the first assert fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (code[0] == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1001, code[0]);
        assertEquals(context.getString(R.string.error_msg_unlogin), msg[0]);
        // A non-null reply shows that the error is delivered as the request's own response type,
        // not as null.
        assertNotNull(reply[0]);
        assertEquals(1001, reply[0].getErrorCode());
    }
}
