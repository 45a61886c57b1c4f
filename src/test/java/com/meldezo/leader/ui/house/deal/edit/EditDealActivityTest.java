/*
 * Drives the lost-deal edit screen against a local backend server used as the HTTP proxy, logged
 * in as a leader account. The open helper starts the server, logs in, launches the screen through
 * its own start method, and waits until the estate name is filled from the reply. Each test clicks
 * submit and reads the latest toast to learn which fields a reason and company require. The first
 * test also checks the stored contract row after a valid save.
 */
package com.meldezo.leader.ui.house.deal.edit;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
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

/** Filling in a lost deal: the reason rules by company and reason, and what the save stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class EditDealActivityTest {

    /**
     * Reassigned by every open call, so tearDown stops only the server held here at the end.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        // Proxy settings are JVM-wide system properties, so clearing them keeps a later test from
        // sending its HTTP to this stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private EditDealActivity open(int contractId, String company) throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        BrokerSession.logInAccount("leader01", "654321");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent that start recorded on the caller is replayed into the built screen, so the
        // extras are exactly the ones start packs.
        EditDealActivity.start(caller, contractId, company);
        EditDealActivity screen = Robolectric.buildActivity(EditDealActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // An empty estate name means the server reply has not been applied yet, and submitting
        // before then would test an unloaded form.
        waitFor(() -> !((TextView) screen.findViewById(R.id.tv_estate_name)).getText().toString().isEmpty());
        return screen;
    }

    private void submit(EditDealActivity screen) {
        screen.findViewById(R.id.tv_submit).performClick();
        // Idling the main looper runs posted work, such as a toast or a dialog, before the
        // assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReasonIsNeededAndOneThatNamesTheRoomNeedsCodeDateAndVisitsThenTheSaveIsStored() throws Exception {
        EditDealActivity screen = open(301, "城东房产");
        ViewGroup reasons = (ViewGroup) screen.findViewById(R.id.fl_reason);
        // Four reason chips are expected for this company, and the index clicks below rely on
        // their order.
        waitFor(() -> reasons.getChildCount() == 4);

        submit(screen);
        assertEquals("请选择一项丢盘原因", ShadowToast.getTextOfLatestToast());

        reasons.getChildAt(0).performClick(); // 价格谈不拢, which names the room
        submit(screen);
        assertEquals("请填写编号/日期/房源等级/带看次数", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_house_code)).setText("A1001");
        ((EditText) screen.findViewById(R.id.et_house_visit_count)).setText("3");
        screen.findViewById(R.id.tv_take_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so index 11 here becomes month 12 in the stored
        // takeDate, and the day is stored without a leading zero.
        picker.getDatePicker().updateDate(2026, 11, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_house_level).performClick();
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 2 is the third grade, which the save stores as houseGrade 3.
        levels.getListView().performItemClick(null, 2, 2); // 优质房
        shadowOf(Looper.getMainLooper()).idle();
        submit(screen);

        waitFor(screen::isFinishing);
        JSONObject stored = backend.table("contracts").getJSONObject(0);
        assertEquals("A1001", stored.getString("houseNo"));
        assertEquals("2026-12-8", stored.getString("takeDate"));
        assertEquals(3, stored.getIntValue("houseGrade"));
        assertEquals(3, stored.getIntValue("lookTimes"));
        // The stored missReasonId of 1 ties back to the first chip clicked above.
        assertEquals(1, stored.getIntValue("missReasonId"));
        assertEquals(1, stored.getIntValue("storeFinishStatus"));
    }

    @Test
    public void theOtherReasonNeedsATextAndAPacificCompanyOnlyCodeAndDate() throws Exception {
        EditDealActivity screen = open(301, "城东房产");
        ViewGroup reasons = (ViewGroup) screen.findViewById(R.id.fl_reason);
        waitFor(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(3).performClick(); // 其他
        submit(screen);
        assertEquals("请填写原因描述", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // open replaces the backend field, so the first server is stopped here by hand before the
        // second one is started.
        backend.stop();

        EditDealActivity pacific = open(302, "太平洋房屋");
        // The second company gets no reason chips at all. Submit still reports the missing code,
        // date and grade, but not the visit count, and the lost-description layout stays hidden.
        assertEquals(0, ((ViewGroup) pacific.findViewById(R.id.fl_reason)).getChildCount());
        submit(pacific);
        assertEquals("请填写编号/日期/房源等级", ShadowToast.getTextOfLatestToast());
        assertTrue(pacific.findViewById(R.id.tv_lost_description_layout).getVisibility() != android.view.View.VISIBLE);
    }
}
