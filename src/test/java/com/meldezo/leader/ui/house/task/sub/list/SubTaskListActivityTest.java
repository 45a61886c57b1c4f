/*
 * Opens the leader's sub-task list for task 101 against a local backend proxy and taps both rows.
 * The row in audit, at position 1, must start the audit detail screen with its sub-task id as an
 * extra. The row still with the broker, at position 0, must only show a toast.
 */
package com.meldezo.leader.ui.house.task.sub.list;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.leader.LeaderTestSupport;
import com.meldezo.leader.ui.house.task.sub.detail.SubTaskDetailActivity;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A task's sub-tasks for the leader: one in audit opens the audit, one still with the broker does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SubTaskListActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Stops this test's server and clears the JVM-wide proxy properties so the next test does
        // not inherit them.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aSubTaskInAuditOpensAndAnAssignedOneOnlyToasts() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubTaskListActivity.start(caller, 101);
        SubTaskListActivity screen = Robolectric.buildActivity(SubTaskListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_list);
        // Seed: task 101 has 201 (with the broker) and 202 (in audit)
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);

        LeaderTestSupport.tapRow(list, 1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubTaskDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(202, started.getIntExtra("subTaskId", 0));

        // The row still with the broker is tapped last, so its toast is the latest one when read.
        LeaderTestSupport.tapRow(list, 0);
        assertEquals("非审核任务无法查看", ShadowToast.getTextOfLatestToast());
        // Idles once more so anything the last tap posted runs before teardown stops the server.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
