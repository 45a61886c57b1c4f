/*
 * Tests the building screen of a sub-task. open() starts a proxy backend, logs in, and starts the
 * screen for a given sub-task id and status through a plain caller, waiting until the expected
 * building name is shown. click() presses a view and runs the main looper, so toasts and dialogs
 * exist before the next assertion. One test follows the filled-in sub-task 201 to its rooms and
 * the audit submit; the other checks that sub-task 203 keeps its rooms closed.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo.info;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.RoomNumberInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A sub-task's building for its broker: the rooms open once the building is filled in, and it goes to audit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BuildingInfoActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Clears the proxy properties so the next test's requests do not go to this stopped
        // server.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Each call starts its own backend, so open is called at most once per test; the wait ends
     * when the loaded building matches the given name.
     */
    private BuildingInfoActivity open(int subTaskId, int status, String building) throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("broker01", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BuildingInfoActivity.start(caller, subTaskId, status, 0);
        BuildingInfoActivity screen = Robolectric.buildActivity(BuildingInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> building.equals(((TextView) screen.findViewById(R.id.tv_house_number)).getText().toString()));
        return screen;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBuildingOpensItsRoomsAndSubmitsItForAudit() throws Exception {
        BuildingInfoActivity screen = open(201, 1, "1号楼");
        // Sub-task 201 shows four saved rooms and a top floor of 6.
        assertEquals("已保存室号：4个", ((TextView) screen.findViewById(R.id.tv_house_room_count)).getText().toString());
        assertEquals("6层", ((TextView) screen.findViewById(R.id.tv_house_floor_end)).getText().toString());

        click(screen, R.id.tf_room_edit);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The room editor receives the sub-task id, the top floor (6, matching the 6层 label) and a
        // family count of 2.
        assertEquals(RoomNumberInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(201, started.getIntExtra("KEY_SUBTASKID", 0));
        assertEquals(6, started.getIntExtra("KEY_MAX_FLOOR", 0));
        assertEquals(2, started.getIntExtra("KEY_FAMILYCOUNT", 0));

        // Submitting asks for confirmation; after the confirm, the screen finishes and the
        // sub-task's stored status becomes 2.
        click(screen, R.id.tv_house_pass);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);
        assertEquals(2, backend.table("subTasks").getJSONObject(0).getIntValue("subTaskStatus"));
    }

    @Test
    public void theRoomsWaitForTheBuildingInfo() throws Exception {
        // Sub-task 203 is opened with status 0; the room button then only toasts, and no activity
        // is started.
        BuildingInfoActivity screen = open(203, 0, "5号楼");
        click(screen, R.id.tf_room_edit);
        assertEquals("请先完善并提交楼栋信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
