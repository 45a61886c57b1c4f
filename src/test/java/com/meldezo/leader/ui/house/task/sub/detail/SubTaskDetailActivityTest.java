/*
 * Opens the leader's audit screen for sub-task 202 against a local backend proxy and waits until
 * its building number has loaded. One test checks the floor, elevator and address texts, passes
 * the audit, and expects the stored status to become 3. The other opens the reject dialog twice.
 * An empty reason is refused with a toast and the screen stays open. A filled reason then finishes
 * the screen and stores status 1 with that reason.
 */
package com.meldezo.leader.ui.house.task.sub.detail;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The leader's audit of a building: its data, a rejection needs a reason, a pass is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SubTaskDetailActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private SubTaskDetailActivity open() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubTaskDetailActivity.start(caller, 202);
        SubTaskDetailActivity screen = Robolectric.buildActivity(SubTaskDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView building = (TextView) screen.findViewById(R.id.tv_house_number);
        // Waiting on the building number shows the server reply was applied before any text or
        // button is used.
        waitFor(() -> "2号楼".equals(building.getText().toString()));
        return screen;
    }

    private static JSONObject subTask(BackendServer backend, int index) {
        // Reads the stored row straight from the server's table; the tests read index 1 after
        // acting on sub-task 202.
        return backend.table("subTasks").getJSONObject(index);
    }

    @Test
    public void showsTheBuildingAndAPassIsStored() throws Exception {
        SubTaskDetailActivity screen = open();
        assertEquals("11层", ((TextView) screen.findViewById(R.id.tv_house_floor_end)).getText().toString());
        assertEquals("2部", ((TextView) screen.findViewById(R.id.tv_house_elevator_count)).getText().toString());
        assertEquals("梅陇路100弄2号", ((TextView) screen.findViewById(R.id.tv_house_address)).getText().toString());

        screen.findViewById(R.id.tv_house_pass).performClick();
        waitFor(screen::isFinishing);
        // A pass stores status 3, against 1 for the rejection in the other test.
        assertEquals(3, subTask(backend, 1).getIntValue("subTaskStatus"));
    }

    @Test
    public void aRejectionNeedsAReasonAndGoesBackToTheBroker() throws Exception {
        SubTaskDetailActivity screen = open();
        screen.findViewById(R.id.tv_house_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking tv_right with the reason field left empty must only toast and keep the screen
        // open.
        dialog.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // A fresh dialog is opened and fetched again rather than reusing the first reference.
        screen.findViewById(R.id.tv_house_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reject_content)).setText("楼牌照片不清楚");
        dialog.findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, subTask(backend, 1).getIntValue("subTaskStatus"));
        assertEquals("楼牌照片不清楚", subTask(backend, 1).getString("refuseReason"));
    }
}
