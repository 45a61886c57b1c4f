/*
 * Opens the leader's house-task list against a local backend proxy after changing the second
 * seeded task's status, then checks what a tap on each row does. The first row must start the
 * detail screen with the whole list item passed as a serializable extra, keeping its id and
 * counts. The second row must only show a toast.
 */
package com.meldezo.leader.ui.house.task.list;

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
import com.meldezo.leader.ui.house.task.detail.HouseTaskDetailActivity;
import com.meldezo.model.leader.QueryTaskListItem;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The leader's house-survey tasks: an assigned task opens its detail, a finished one does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseTaskListActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void anAssignedTaskOpensItsDetailAndAPassedOneOnlyToasts() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // Edited before login and launch, so the list's first load already sees status 6 on the
        // second task.
        backend.table("houseTasks").getJSONObject(1).put("taskStatus", 6); // 102 passed
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HouseTaskListActivity.start(caller);
        HouseTaskListActivity screen = Robolectric.buildActivity(HouseTaskListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_list);
        // Waiting for position 1 to be laid out ensures both rows exist before either is tapped.
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);

        LeaderTestSupport.tapRow(list, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseTaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // The item travels whole as a Serializable extra named item, so its counts can be checked
        // on the received copy.
        QueryTaskListItem item = (QueryTaskListItem) started.getSerializableExtra("item");
        assertEquals(101, item.getTaskId());
        assertEquals(2, item.getTaskCount());
        assertEquals(1, item.getSubmitTaskCount());

        LeaderTestSupport.tapRow(list, 1);
        assertEquals("非分配任务无法查看", ShadowToast.getTextOfLatestToast());
        // Idles the main looper once more so work posted by the second tap runs before teardown
        // stops the server.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
