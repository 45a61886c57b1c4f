/*
 * Robolectric tests of the photo grid, each launched as a caller would launch it. Each test calls
 * one of TakePhotoActivity's static starters on a bare caller activity, then builds the screen
 * from the intent that caller recorded. When editing is allowed, the grid shows the two given
 * photos plus one extra tile, and a delete click shrinks it. In view mode it shows only the
 * photos, hides the take-photo bar and leaves the delete view not visible.
 */
package com.meldezo.leader.ui.house.task.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.model.leader.ImgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The photo grid: an add tile while there is room, deleting gives the photo up, view mode only shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class TakePhotoActivityTest {

    /**
     * A fresh list on every call, so a delete in one test cannot change the photos another test
     * starts with.
     */
    private static ArrayList<ImgInfo> twoPhotos() {
        ArrayList<ImgInfo> photos = new ArrayList<>();
        for (String key : new String[]{"img1", "img2"}) {
            ImgInfo photo = new ImgInfo();
            photo.setImgKey(key);
            photo.setPath("http://imgserver.example/sub/" + key + ".jpg");
            photos.add(photo);
        }
        return photos;
    }

    /**
     * Builds the screen from the intent the caller recorded last, so a static starter must run
     * first or there is no intent. Idling the main looper lets the grid's adapter and layout
     * settle before any row view is looked up.
     */
    private static TakePhotoActivity open(Activity caller) {
        TakePhotoActivity screen = Robolectric.buildActivity(TakePhotoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theGridHasAnAddTileAndADeleteTakesAPhotoOut() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoActivity.startBuildingView(caller, 201, twoPhotos(), false);
        TakePhotoActivity screen = open(caller);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.rv_photo);
        // Two photos plus one extra tile give 3.
        assertEquals(3, grid.getAdapter().getItemCount());

        // The first row's delete view. After the looper runs, the adapter count falls from 3 to 2.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void viewModeShowsThePhotosOnly() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the first test, this one uses a different starter and passes true as the last
        // argument. The adapter then counts only the 2 photos.
        TakePhotoActivity.startMailbox(caller, 202, twoPhotos(), true);
        TakePhotoActivity screen = open(caller);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.rv_photo);

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_take_photo).getVisibility());
        assertNotEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_delete).getVisibility());
    }
}
