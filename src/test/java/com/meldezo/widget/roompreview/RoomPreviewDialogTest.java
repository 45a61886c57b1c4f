/*
 * Shows RoomPreviewDialog's copy preview through showCopyPreview, with two floors, and checks its
 * views and its copy callback. After the main looper is idled, the dialog is found under the tag
 * "PREVIEW_COPY". The test reads the building label and the left list, then clicks the copy button
 * and expects the callback to receive that same fragment.
 */
package com.meldezo.widget.roompreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.model.broker.FloorData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The building task screens: the copy preview shows the building's floors and its copy button reaches the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class RoomPreviewDialogTest {

    @Test
    public void copyPreviewListsTheFloorsAndCopyReachesTheCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<FloorData> floors = new ArrayList<>();
        // Floors are numbered 1 and 2, and each is given an empty room list rather than none.
        for (int number = 1; number <= 2; number++) {
            FloorData floor = new FloorData();
            floor.setFloorNumber(number);
            floor.setRoomList(new ArrayList<FloorData.RoomData>());
            floors.add(floor);
        }
        // A one-element array lets the anonymous callback store the fragment it receives, because
        // Java lambdas and anonymous classes may capture only effectively final locals.
        final DialogFragment[] copied = new DialogFragment[1];

        RoomPreviewDialog.showCopyPreview(activity.getSupportFragmentManager(), "1号楼", floors,
                new RoomPreviewDialog.DialogClick() {
                    @Override
                    public void onCopyClick(DialogFragment dialogFragment) {
                        copied[0] = dialogFragment;
                    }
                });
        // Showing a DialogFragment commits a fragment transaction that runs on the main looper, so
        // the looper must be idled before findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        RoomPreviewDialog preview = (RoomPreviewDialog) activity.getSupportFragmentManager().findFragmentByTag("PREVIEW_COPY");
        assertNotNull(preview);
        Dialog dialog = preview.getDialog();
        assertEquals("1号楼", ((TextView) dialog.findViewById(R.id.tv_build)).getText().toString());
        RelationListView left = (RelationListView) dialog.findViewById(R.id.lv_left);
        assertEquals(2, left.getAdapter().getCount());
        // The item at index 1 is the second floor, so its string form is "2".
        assertEquals("2", String.valueOf(left.getAdapter().getItem(1)));

        dialog.findViewById(R.id.tv_copy).performClick();
        assertSame(preview, copied[0]);
    }
}
