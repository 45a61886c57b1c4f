/*
 * Tests the broker's list of building-dictionary sub-tasks. A proxy backend is started, broker01
 * is logged in, and the list screen is built from the intent recorded on a plain caller. Once the
 * three seeded sub-tasks are listed, the first row (assigned) starts the building screen and the
 * second (in audit) only shows a toast.
 */
package com.meldezo.ui.mine.housesdictionary.housesdictionarytask;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.LeaderTestSupport;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.mine.housesdictionary.buildinginfo.info.BuildingInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The broker's building-dictionary sub-tasks: an assigned one opens, one in audit does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HousesTaskActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Clears the proxy properties so no later test routes through the stopped server.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void anAssignedSubTaskOpensItsBuildingAndOneInAuditOnlyToasts() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("broker01", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HousesTaskActivity.start(caller);
        HousesTaskActivity screen = Robolectric.buildActivity(HousesTaskActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // Seed: broker01 has 201 (assigned), 202 (in audit) and 203 (to be assigned)
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);

        // Row 0 is sub-task 201, so the started building screen carries 201 under the screen's own
        // extra key.
        LeaderTestSupport.tapRow(list, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuildingInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(201, started.getIntExtra(BuildingInfoActivity.subTaskIdExtra, 0));

        LeaderTestSupport.tapRow(list, 1);
        // Row 1 is in audit; tapping it only shows a toast that the task is not in the assigned
        // state.
        assertEquals("非分配任务状态，不可查看！", ShadowToast.getTextOfLatestToast());
        // Runs the work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
