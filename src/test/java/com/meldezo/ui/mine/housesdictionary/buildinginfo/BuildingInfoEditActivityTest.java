/*
 * Tests the building edit screen end to end. The test starts a backend used as the HTTP proxy,
 * logs in broker01, and opens the building screen for sub-task 201 through a plain caller
 * activity. From there it clicks edit and builds the edit screen from the started intent. Photos
 * arrive the way the photo screen would send them, as ImageGroup events on the default EventBus. A
 * save is refused until the photos exist; once saved, the uploads and the stored sub-task are
 * checked in the backend tables.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.mine.housesdictionary.buildinginfo.info.BuildingInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import unnamed.ImageGroup;

/** Editing a building: photos are required, and a save uploads them and stores the building. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BuildingInfoEditActivityTest {

    /**
     * Created inside the test rather than in a setup method.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        // The proxy system properties are also cleared, so a later test in the same JVM does not
        // reach a stopped server through them.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The photos of one group as the photo screen hands them back when it closes. */
    private static void photosTaken(int type, File dir) throws Exception {
        // Writes a three-byte file into the screen's cache dir; the image type and the group
        // position both take the given value, so each call fills a different photo group.
        File file = new File(dir, "photo" + type + ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImgInfo image = new ImgInfo();
        image.setType(type);
        image.setPath(file.getPath());
        ArrayList<ImgInfo> images = new ArrayList<>();
        images.add(image);
        ImageGroup group = new ImageGroup();
        group.setPosition(type);
        group.setImages(images);
        EventBus.getDefault().post(group);
    }

    @Test
    public void photosAreRequiredAndASaveUploadsThemAndStoresTheBuilding() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("broker01", "123456");
        // Robolectric does not follow startActivity, so a bare activity is the caller and its
        // recorded intent is used to build the real screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BuildingInfoActivity.start(caller, 201, 1, 0);
        BuildingInfoActivity info = Robolectric.buildActivity(BuildingInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The building name shows once the sub-task has loaded; the edit button is clicked only
        // after that, so the edit screen receives loaded data.
        waitFor(() -> "1号楼".equals(((TextView) info.findViewById(R.id.tv_house_number)).getText().toString()));
        info.findViewById(R.id.tf_edit_housing_info).performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        BuildingInfoEditActivity screen = Robolectric.buildActivity(BuildingInfoEditActivity.class, started).setup().get();
        // The edit screen is filled from the building that the previous screen loaded.
        assertEquals("梅陇路100弄1号", ((TextView) screen.findViewById(R.id.tv_building_access)).getText().toString());

        // Saving before any photo is refused with a toast about the missing building-sign photo.
        screen.findViewById(R.id.iv_title_right).performClick();
        assertEquals("楼牌照片不能为空", ShadowToast.getTextOfLatestToast());

        File dir = screen.getCacheDir();
        // Three groups (types 1 to 3) with one image each; idling afterwards runs any main-thread
        // work their delivery posts.
        photosTaken(1, dir);
        photosTaken(2, dir);
        photosTaken(3, dir);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save asks for confirmation; the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);

        JSONObject stored = backend.table("subTasks").getJSONObject(0);
        // Three images stored and three uploads made, one for each posted group; the floor count 6
        // is the same value the building screen shows as 6层.
        assertEquals(3, stored.getJSONArray("images").size());
        assertEquals(1, stored.getIntValue("floorImgCount"));
        assertEquals(6, stored.getIntValue("highFloor"));
        assertEquals(3, backend.table("uploads").size());
    }
}
