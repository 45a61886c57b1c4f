package com.welvilia.assistant.view.houseResource;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;
import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.assistant.view.main.MainActivity;
import com.welvilia.assistant.view.search.SearchActivity;
import com.welvilia.assistant.view.writefollow.SelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import unnamed.AppUtils;

/** The add/edit house wizard, opened from the house tab's add button and the detail's 编辑. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class EditHouseResourceActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void tearDown() {
        // the wizard keeps the server's options for the process
        AppUtils.manageOption = null;
        stopBackend(backend);
    }

    @Test
    public void aHouseIsAddedThroughTheThreeSteps() throws Exception {
        MainActivity main = openHouseTab().get();
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        EditHouseResourceActivity wizard = follow(main, EditHouseResourceActivity.class).get();
        waitFor(() -> wizard.propertySystemConfig != null);

        // the owner
        RecyclerView contacts = wizard.findViewById(R.id.rv_contacts);
        rowTexts(contacts);
        contacts.getChildAt(0).findViewById(R.id.tv_identity).performClick();
        FieldWork.pickOption(wizard, "业主");
        type(contacts.getChildAt(0).findViewById(R.id.et_name), "陈女士");
        type(contacts.getChildAt(0).findViewById(R.id.et_PhoneOne), "13700001111");
        contacts.getChildAt(0).findViewById(R.id.et_name).requestFocus();
        waitFor(() -> contacts.getChildAt(0).findViewById(R.id.et_PhoneOne) != null && ((EditText) contacts.getChildAt(0).findViewById(R.id.et_PhoneOne)).getError() == null);
        // the estate, from the estate search
        pickEstate(wizard, "田林");
        waitFor(() -> "田林新苑".equals(value(wizard, R.id.houses_dictionaries)));
        type(field(wizard, R.id.block), "12");
        type(field(wizard, R.id.unit), "1");
        type(field(wizard, R.id.room_code), "0302");
        type(wizard.findViewById(R.id.tv_total_floor), "6");
        type(field(wizard, R.id.area), "52.5");
        // the property type from its list, the rooms from their sheet (the step renumbers both)
        select(wizard, 281, "公寓");
        wizard.findViewById(626).performClick();
        FieldWork.pickOption(wizard, "2室");
        next(wizard);
        System.out.println("XX " + ShadowToast.getTextOfLatestToast());
        waitFor(() -> wizard.currentStep == 1);
        type(wizard.findViewById(R.id.et_input_price), "320");
        next(wizard);
        System.out.println("XX " + ShadowToast.getTextOfLatestToast());
        assertEquals(2, wizard.currentStep);
        next(wizard);
        waitFor(wizard::isFinishing);
        System.out.println("XX " + ShadowToast.getTextOfLatestToast());
        HouseDetailActivity detail = follow(wizard, HouseDetailActivity.class).get();
        RecyclerView details = detail.findViewById(R.id.rv_house_details);
        waitFor(() -> details.getAdapter().getItemCount() == 3);
        System.out.println("XX " + rowTexts(details));
        System.out.println("XX " + backend.table("assistantProperties").get(4));
    }

    private static void next(EditHouseResourceActivity wizard) {
        FieldWork.tapMenu(wizard, R.id.action_next_step);
    }

    private static void pickEstate(EditHouseResourceActivity wizard, String query) throws Exception {
        // the row's value view, which the step renumbers
        wizard.findViewById(842).performClick();
        Intent started = shadowOf(wizard).peekNextStartedActivity();
        SearchActivity search = follow(wizard, SearchActivity.class).get();
        SearchView searchView = search.binding.searchView;
        searchView.setQuery(query, false);
        ListView suggestions = search.binding.historyList;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0;
        });
        shadowOf(suggestions).performItemClick(0);
        shadowOf(wizard).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks the option from the list the field's tap opens. */
    private static void select(EditHouseResourceActivity wizard, int id, String option) {
        wizard.findViewById(id).performClick();
        Intent started = shadowOf(wizard).peekNextStartedActivity();
        SelectActivity list = follow(wizard, SelectActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rev_select);
        java.util.List<String> shown = rowTexts(rows);
        rows.getChildAt(shown.indexOf(option)).performClick();
        shadowOf(wizard).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(EditHouseResourceActivity wizard, int row) {
        return wizard.findViewById(row).findViewById(R.id.et_value);
    }

    private static String value(EditHouseResourceActivity wizard, int row) {
        return ((TextView) ((android.view.ViewGroup) wizard.findViewById(row)).findViewById(row == R.id.houses_dictionaries ? 842 : R.id.tv_value)).getText().toString();
    }

    /** Types into the field as the user does: it takes the focus, then the text. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
