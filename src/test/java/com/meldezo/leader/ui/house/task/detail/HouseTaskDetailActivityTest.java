/*
 * Builds the house-task detail screen from a hand-made task item, with no backend, and checks its
 * header, its location step and where its two entries lead. The open helper launches through the
 * screen's start method and idles the main looper so the screen's posted setup work has run. One
 * test grants fine location and expects the located address both on screen and as an extra for the
 * photo screen. The other denies it and expects the photo entry to be refused with a toast.
 */
package com.meldezo.leader.ui.house.task.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.task.photo.HouseTaskPhotoActivity;
import com.meldezo.leader.ui.house.task.sub.list.SubTaskListActivity;
import com.meldezo.model.leader.QueryTaskListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A task's detail: it locates the estate, then opens the photos; the sub-tasks open any time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseTaskDetailActivityTest {

    private HouseTaskDetailActivity open() {
        QueryTaskListItem item = new QueryTaskListItem();
        item.setTaskId(101);
        item.setEstateName("梅陇新村");
        item.setSubEstateName("一期");
        // A taskCount of 2 and submitTaskCount of 1 give the count line submitted over total, read
        // as 1/2.
        item.setTaskCount(2);
        item.setSubmitTaskCount(1);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HouseTaskDetailActivity.start(caller, item);
        HouseTaskDetailActivity screen = Robolectric.buildActivity(HouseTaskDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idling runs the work the screen posted during setup, so the text checks below see its
        // final state.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLocatedAddressShowsAndOpensThePhotosWithIt() {
        // Set before open so the permission state is already in place while the screen is being
        // set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HouseTaskDetailActivity screen = open();

        assertEquals("梅陇新村  一期", ((TextView) screen.findViewById(R.id.tv_house_task_name)).getText().toString());
        assertEquals("已提交子任务/栋数：1/2个", ((TextView) screen.findViewById(R.id.tv_sub_task_count)).getText().toString());
        // The item carries no address, so this text can only come from the screen's own location
        // step.
        assertEquals("上海市黄浦区人民大道200号", ((TextView) screen.findViewById(R.id.tv_house_address)).getText().toString());

        click(screen, R.id.ll_photo);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseTaskPhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("上海市黄浦区人民大道200号", started.getStringExtra("address"));
        assertEquals(101, started.getIntExtra("taskId", 0));
        click(screen, R.id.ll_sub_task);
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubTaskListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, started.getIntExtra("taskId", 0));
    }

    @Test
    public void withoutALocationThePhotosStayClosed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HouseTaskDetailActivity screen = open();
        // Drains any intent started during setup, so the null check below sees only what the photo
        // tap starts.
        shadowOf(screen).getNextStartedActivity();

        click(screen, R.id.ll_photo);
        assertEquals("需要先定位小区地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
