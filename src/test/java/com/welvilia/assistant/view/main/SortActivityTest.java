/*
 * Tests SortActivity, the filter screen launched from the house tab's filter bar, using the shared
 * HouseScreens helpers to start the server, open the tab, follow started activities, pick sheet
 * items and return results. openSort clicks the fourth filter tab, checks request code 222, stores
 * the started intent in sortIntent and builds SortActivity from it. returnTo later hands the
 * result back to MainActivity with that same intent. To know when the server's answers have
 * arrived, the tests read the sheets' items lists by reflection.
 */
package com.welvilia.assistant.view.main;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** The house list's filter screen (筛选), opened from the house tab, its choices from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SortActivityTest {

    private BackendServer backend;
    private android.content.Intent sortIntent;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void aDepartmentAndEmployeeNarrowTheList() throws Exception {
        ActivityController<MainActivity> main = openHouseTab();
        SortActivity sort = openSort(main.get());
        // Until the department and usage lists arrive, each holds at most one item, so picking
        // earlier would find nothing to choose.
        waitFor(() -> backendAnswered(sort));

        sort.findViewById(R.id.ef_department).performClick();
        // Choosing a department triggers the employee request, so the employee sheet is opened
        // only after its list has filled.
        pick(sort, "SortActivity_department", "浦东二部");
        waitFor(() -> employeesLoaded(sort));
        sort.findViewById(R.id.ef_employee).performClick();
        pick(sort, "SortActivity_employeeSheet", "周强");
        sort.findViewById(R.id.btn_ok).performClick();

        // The result code is checked on the filter screen before returnTo hands the result back to
        // MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        returnTo(main, sortIntent, sort);
        RecyclerView list = houseList(main.get());
        // Two items are one matching house plus the list's footer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(true, rowTexts(list).get(0).contains("滨江凯旋门"));
    }

    @Test
    public void anEmployeeNeedsADepartmentFirst() throws Exception {
        SortActivity sort = openSort(openHouseTab().get());
        sort.findViewById(R.id.ef_employee).performClick();
        // Idling lets the posted toast appear before it is read. No employee sheet is added,
        // because no department was chosen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择部门员工", ShadowToast.getTextOfLatestToast());
        assertEquals(null, sort.getSupportFragmentManager().findFragmentByTag("SortActivity_employeeSheet"));
    }

    @Test
    public void resetClearsTheChoices() throws Exception {
        SortActivity sort = openSort(openHouseTab().get());
        waitFor(() -> backendAnswered(sort));
        sort.findViewById(R.id.ef_usage).performClick();
        pick(sort, "SortActivity_usageSheet", "商铺");
        sort.findViewById(R.id.ef_house_type).performClick();
        pick(sort, "SortActivity_bottomSheetFragment", "三室");
        // Reset comes after both picks, so the result shows that reset cleared them, not that they
        // were never set.
        sort.findViewById(R.id.btn_reset).performClick();
        sort.findViewById(R.id.btn_ok).performClick();

        com.welvilia.data.params.HouseListSortParams params = shadowOf(sort).getResultIntent().getParcelableExtra("sortBody");
        // After reset, the usage type and room type are null and the default usage index is back
        // to 0.
        assertEquals(Arrays.asList(null, null, 0), Arrays.asList(params.getUsageTypeId(), params.getRoomType(), params.getDefaultUsageIndex()));
    }

    private SortActivity openSort(MainActivity main) {
        // the fourth tab of the filter bar
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fm_menu)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        // Peeking leaves the started activity queued, so the intent can still be read on the next
        // lines.
        assertEquals(222, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        sortIntent = shadowOf(main).peekNextStartedActivity();
        return follow(main, SortActivity.class).get();
    }

    private static boolean backendAnswered(SortActivity sort) {
        // Both sheets are read by reflection through their items lists. More than one item in each
        // counts as loaded.
        return org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(
                org.robolectric.util.ReflectionHelpers.getField(sort, "departmentSheet"), "items").size() > 1
                && org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(
                org.robolectric.util.ReflectionHelpers.getField(sort, "usageSheet"), "items").size() > 1;
    }

    private static boolean employeesLoaded(SortActivity sort) {
        return org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(
                org.robolectric.util.ReflectionHelpers.getField(sort, "employeeSheet"), "items").size() > 1;
    }
}
