/*
 * Drives the add-take-look screen end to end under Robolectric, with a BackendServer that each
 * test starts and tearDown stops. open reaches the screen the way the app does: it builds
 * MainActivity on tab 2, lets its WebView client handle the addInspection URL, then builds the
 * activity MainActivity started. pick and back together play one start-for-result round trip with
 * RelationResourcesActivity. pick builds the picker from the peeked intent, and back takes that
 * same intent once the picker has finished and hands its result to the take-look screen. menu and
 * menuRow reach the drop-down PopupWindow lists behind the agent selector.
 */
package com.welvilia.assistant.view.takelook;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;
import com.welvilia.assistant.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** A take-look as the take-see tab's addInspection link opens it: a customer and houses picked, saved; its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AddTakeLookActivityTest {

    /**
     * Each test assigns this before doing anything else so that tearDown can stop it. If
     * startBackend throws, the field is still null when tearDown passes it on.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aTakeLookOfTheChosenCustomerAndHousesIsStored() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        AddTakeLookActivity activity = open();

        RelationResourcesActivity customers = pick(activity, R.id.tv_def_customer);
        RecyclerView rows = customers.findViewById(R.id.rv_relation);
        // The adapter fills from the backend on its own schedule, so the test polls until all
        // three customers are listed before clicking row 1. Row 1 is 赵先生, whose id 3002 appears in
        // the saved record.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.getChildAt(1).performClick();
        back(activity, customers);
        assertEquals("赵先生", ((TextView) activity.findViewById(R.id.tv_customer_name)).getText().toString());

        RelationResourcesActivity houses = pick(activity, R.id.tv_def_house);
        RecyclerView houseRows = houses.findViewById(R.id.rv_relation);
        waitFor(() -> houseRows.getAdapter().getItemCount() == 4);
        // Rows 0 and 1 of the four houses are toggled through their content views; tv_save then
        // returns both to the take-look screen.
        houseRows.getChildAt(0).findViewById(R.id.lv_contentview).performClick();
        houseRows.getChildAt(1).findViewById(R.id.lv_contentview).performClick();
        houses.findViewById(R.id.tv_save).performClick();
        back(activity, houses);
        RecyclerView chosen = activity.findViewById(R.id.rv_houses);
        // Runs the work that handling the result posted on the main looper, so the count is read
        // after the chosen list has been updated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chosen.getAdapter().getItemCount());
        // the first one is swiped away again
        chosen.getChildAt(0).findViewById(R.id.tv_houses_delete).performClick();

        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The new row is read at index 1 because the table already holds one row when the backend
        // starts (the third test sees size 1 after refused saves). Only the second house is left
        // after the delete, hence "[5002]". The agent was never changed, so the default name is
        // stored, and the date is today's in the same yyyy-MM-dd form.
        JSONObject look = backend.table("inspections").getJSONObject(1);
        assertEquals("3002", look.getString("customerId"));
        assertEquals("[5002]", look.getString("propertyIds"));
        assertEquals("李明", look.getString("employeeName"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), look.getString("inspectionDate"));
    }

    @Test
    public void anotherAgentFromTheDepartmentsListsDoesTheTakeLook() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        AddTakeLookActivity activity = open();
        // The tap is repeated inside the poll because the department and employee data can arrive
        // after the first tap. Each attempt reopens the drop-down and checks that its secondary
        // list holds two entries.
        waitFor(() -> {
            activity.findViewById(R.id.tv_agent).performClick();
            RecyclerView employees = menu(R.id.rv_secondary_menu);
            return employees.getAdapter() != null && employees.getAdapter().getItemCount() == 2;
        });
        // Row 1 of the primary list is another department. Choosing it reloads the secondary list
        // to one employee, 赵强, whose ids 7003 and 302 are expected in the record.
        menuRow(R.id.rv_menu, 1).performClick();
        waitFor(() -> menu(R.id.rv_secondary_menu).getAdapter().getItemCount() == 1);
        menuRow(R.id.rv_secondary_menu, 0).performClick();
        assertEquals("赵强", ((TextView) activity.findViewById(R.id.tv_agent)).getText().toString());

        // Here houses are picked through tv_relation_houses and no customer is chosen, which the
        // backend's default options allow.
        RelationResourcesActivity houses = pick(activity, R.id.tv_relation_houses);
        RecyclerView houseRows = houses.findViewById(R.id.rv_relation);
        waitFor(() -> houseRows.getAdapter().getItemCount() == 4);
        houseRows.getChildAt(1).findViewById(R.id.lv_contentview).performClick();
        houses.findViewById(R.id.tv_save).performClick();
        back(activity, houses);
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);
        JSONObject look = backend.table("inspections").getJSONObject(1);
        assertEquals("7003", look.getString("employeeId"));
        assertEquals("302", look.getString("deptId"));
    }

    @Test
    public void savingNeedsHousesAndTheCustomerTheCompanyRequires() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        AddTakeLookActivity activity = open();
        // With no house chosen, the save is refused on the screen before anything reaches the
        // backend.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请至少选择一套房源", ShadowToast.getTextOfLatestToast());

        // Changes the backend's store in place, so only the screen opened after this reads the
        // must-have-customer option as "1".
        backend.store.getJSONObject("managementOption").put("inspection_MustHasCusWhenAdd", "1");
        AddTakeLookActivity strict = open();
        // the option arrives after the departments and their employees
        waitFor(() -> {
            strict.findViewById(R.id.tv_save).performClick();
            return "请选择客源".equals(ShadowToast.getTextOfLatestToast());
        });
        // No attempt added a row: the table still holds only the one it started with.
        assertFalse(strict.isFinishing());
        assertEquals(1, backend.table("inspections").size());
    }

    /**
     * Waits until the WebView has loaded a page before calling its client, because the client is
     * read from the shadow. shouldOverrideUrlLoading must return true, meaning the app took the
     * URL and started an activity; that started intent is then used to build AddTakeLookActivity.
     */
    static AddTakeLookActivity open() throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        waitFor(() -> main.findViewById(R.id.webView) != null
                && shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        WebView page = main.findViewById(R.id.webView);
        String url = "http://203.0.113.10:8081/fxt/wxauth/inspection/addInspection.htm";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        return Robolectric.buildActivity(AddTakeLookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the entry and builds the picker it starts. */
    static RelationResourcesActivity pick(AddTakeLookActivity activity, int entry) {
        activity.findViewById(entry).performClick();
        // Peeks rather than takes, so the started request stays queued for back to consume once
        // the picker finishes. Taking it here would leave back with the wrong intent or none.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(RelationResourcesActivity.class, started.intent).setup().get();
    }

    /** The picker's result reaches the take-look screen. */
    static void back(AddTakeLookActivity activity, RelationResourcesActivity picker) {
        // The picker must have finished itself, by a row click or save, before its result code and
        // intent are final.
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult looks up the request code that was recorded for this intent and delivers
        // the picker's result through onActivityResult.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A list of the menu that drops down. */
    static RecyclerView menu(int list) {
        // Idling first runs the click's posted work, so getLatestPopupWindow returns this
        // drop-down and not an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(list);
    }

    static android.view.View menuRow(int list, int index) {
        RecyclerView menu = menu(list);
        // The list is measured and laid out by hand so that getChildAt returns bound rows; a 480
        // by 800 box leaves room for the few rows these tests index.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 800);
        return menu.getChildAt(index);
    }
}
