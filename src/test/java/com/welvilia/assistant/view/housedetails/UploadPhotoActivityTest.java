/*
 * Walks the photo upload screen from the house detail's 上传图片 item through to a stored photo row on
 * the BackendServer. Saving is tried three times: with no photo, with a photo but no type, and
 * with both. The first two tries are refused with toasts. The photo is a PNG written to the cache
 * dir and handed back as the album picker's result, and its type is chosen in a SelectActivity
 * once the presenter has loaded four type names.
 */
package com.welvilia.assistant.view.housedetails;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.writefollow.SelectActivity;
import com.yanzhenjie.album.AlbumPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import unnamed.ItemPhotoListBinding;

/** Uploading photos of a house, opened from its detail's menu: pick, type, save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class UploadPhotoActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void aPickedPhotoWithItsTypeIsStoredForTheHouse() throws Exception {
        HouseDetailActivity detail = openDetail(0);
        shadowOf(Looper.getMainLooper()).idle();
        detail.onOptionsItemSelected(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().getItem(2));
        Intent started = shadowOf(detail).peekNextStartedActivity();
        ActivityController<UploadPhotoActivity> controller = follow(detail, UploadPhotoActivity.class);
        UploadPhotoActivity upload = controller.get();
        RecyclerView grid = upload.findViewById(R.id.rec_upload);
        // A fresh grid holds a single tile, the add tile, so one picked photo makes the count two.
        assertEquals(1, grid.getAdapter().getItemCount());

        save(upload);
        assertEquals("请选择图片后保存", ShadowToast.getTextOfLatestToast());

        // the add tile, then 相册
        rowTexts(grid);
        // Tapping the add tile opens a chooser, and its 相册 choice is expected to start
        // AlbumPickerActivity.
        grid.getChildAt(0).performClick();
        pick(upload, "UploadPhotoActivity", "相册");
        Intent album = shadowOf(upload).peekNextStartedActivity();
        assertEquals(AlbumPickerActivity.class.getName(), album.getComponent().getClassName());
        // the album stand-in's result extra
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "standin.album.paths", new ArrayList<>(Arrays.asList(picture(upload)))));
        // The single path handed back adds one photo tile beside the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());

        save(upload);
        assertEquals("请选择图片类型", ShadowToast.getTextOfLatestToast());

        // its type, from the server's photo types
        rowTexts(grid);
        // The photo's row binding is taken from its view so that its type text can be tapped and
        // read.
        ItemPhotoListBinding photo = android.databinding.DataBindingUtil.findBinding(grid.getChildAt(0));
        // The type list is waited for until the presenter holds its four names, so SelectActivity
        // shows them all.
        waitFor(() -> upload.presenter.getTypeNames().size() == 4);
        // Clearing the queue makes the type screen's intent the next one started.
        shadowOf(upload).clearNextStartedActivities();
        photo.typeText.performClick();
        Intent typeIntent = shadowOf(upload).peekNextStartedActivity();
        SelectActivity types = follow(upload, SelectActivity.class).get();
        RecyclerView typeList = types.findViewById(R.id.rev_select);
        rowTexts(typeList);
        // Row 1 of the type list is picked, and the photo's type text is then expected to read 客厅.
        typeList.getChildAt(1).performClick();
        shadowOf(upload).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        rowTexts(grid);
        assertEquals("客厅", photo.typeText.getText().toString());

        save(upload);
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // Index 2 is expected to be the new row, stored against the house's uuid p-5001 with the
        // chosen type's name.
        JSONObject stored = backend.table("assistantPropertyPhotos").getJSONObject(2);
        assertEquals(Arrays.asList("p-5001", "客厅"), Arrays.asList(stored.getString("propertyUuid"), stored.getString("categoryCnName")));
    }

    private static void save(UploadPhotoActivity upload) {
        // Idles before and after the menu action so that earlier updates reach the screen and the
        // save's toast or finish can be seen by the caller.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) upload.findViewById(R.id.assistant_toolbar)).getMenu();
        upload.onOptionsItemSelected(menu.findItem(R.id.action_add_survey));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture on the device, as the album hands it on. */
    private static String picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is written to the activity's cache dir; PNG is lossless and ignores
            // the quality of 100, and the file's path is what the album result carries.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
