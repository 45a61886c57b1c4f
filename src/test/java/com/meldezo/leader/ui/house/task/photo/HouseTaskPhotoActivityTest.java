/*
 * Runs the estate photo flow end to end against a local backend proxy. The photo screen is opened
 * for task 102, its photo entry starts the take-photo screen, and two camera-and-crop rounds are
 * faked there before going back. Camera and location permissions are granted, and the test media
 * provider is installed before any camera launch. Submit starts disabled and is enabled once the
 * photos are back. The stored task row must hold two pictures and the address from the photo
 * screen's location fix, not the one passed in.
 */
package com.meldezo.leader.ui.house.task.photo;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.LeaderTestSupport;
import com.meldezo.leader.ui.house.task.takephoto.TakePhotoActivity;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * The estate's photos: two front-door photos taken (after a location fix) and cropped on the photo
 * screen come back, and the submit uploads them and stores them with the located address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseTaskPhotoActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The camera writes its picture where it was asked to; the crop writes its own output. */
    static void takeAndCrop(TakePhotoActivity photos) throws Exception {
        Intent camera = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file the camera was asked to write is read back from EXTRA_OUTPUT and given a few
        // bytes, so it exists when the result arrives.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        // A null data intent is passed because, with EXTRA_OUTPUT, the camera's result is the
        // written file rather than the returned intent.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(photos).getNextStartedActivity();
        // The crop output is expected in a photo folder beside the shot's parent folder, under the
        // same file name, so the screen finds a cropped file for this shot.
        File cropped = new File(new File(shot.getParentFile().getParentFile(), "photo"), shot.getName());
        Files.write(cropped.toPath(), new byte[]{4, 5, 6});
        shadowOf(photos).receiveResult(crop, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takenFrontDoorPhotosAreUploadedAndSubmittedWithTheAddress() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        BrokerSession.logInAccount("leader01", "654321");
        // Must be in place before the take-photo screen launches the camera.
        LeaderTestSupport.installMediaProvider();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The address given here differs from the one asserted at the end, which is how the test
        // shows that the location fix wins.
        HouseTaskPhotoActivity.start(caller, "田林苑  ", "上海市徐汇区田林路88弄", 102);
        HouseTaskPhotoActivity screen = Robolectric.buildActivity(HouseTaskPhotoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Disabled before any photo is taken, so an empty submission cannot be sent.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        screen.findViewById(R.id.ll_photo).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        TakePhotoActivity photos = Robolectric.buildActivity(TakePhotoActivity.class, started).setup().get();
        assertEquals("小区正门照片", ((TextView) photos.findViewById(R.id.tv_title_middle)).getText().toString());
        photos.findViewById(R.id.ll_take_photo).performClick(); // locates first, then the camera
        shadowOf(Looper.getMainLooper()).idle();
        takeAndCrop(photos);
        // The add button is looked up inside the photo grid, where it sits as one of the items,
        // and it starts the second capture.
        photos.findViewById(R.id.rv_photo).findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        takeAndCrop(photos);
        // Going back hands the taken photos to the photo screen, which then marks the entry as
        // done and enables submit.
        photos.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已完成", ((TextView) screen.findViewById(R.id.tv_take_photo_main_stats)).getText().toString());
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor(screen::isFinishing);

        JSONObject task = backend.table("houseTasks").getJSONObject(1);
        // The photo screen's fix moved the address to where the photos were taken
        assertEquals("上海市黄浦区人民大道200号", task.getString("address"));
        assertEquals(2, task.getJSONArray("pictures").size());
        assertEquals(1, task.getJSONArray("pictures").getJSONObject(0).getIntValue("type"));
    }
}
