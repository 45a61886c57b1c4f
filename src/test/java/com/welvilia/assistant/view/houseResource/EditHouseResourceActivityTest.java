/*
 * Exercises the house add/edit wizard end to end against a BackendServer that is started before
 * each test and stopped after it; the tests both read and change its seeded tables. The wizard is
 * reached through the house tab's add action or through a detail's menu. The add tests fill the
 * first step with helpers that imitate taps, typing and picks in child screens (SearchActivity,
 * SelectActivity), and every test moves forward with the next-step menu item, while currentStep
 * tells which of the three steps is active. Refusals are checked through toasts, field errors and
 * dialogs with the step left where it was. Saves are checked in the assistantProperties table and
 * in the screens shown afterwards.
 */
package com.welvilia.assistant.view.houseResource;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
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
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import unnamed.AppUtils;

/** The add/edit house wizard, opened from the house tab's add button and the detail's 编辑. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class EditHouseResourceActivityTest {

    // value views that the first step renumbers
    private static final int TRADE = 635, ESTATE = 842, TYPE = 281, ROOMS = 626, ATTRIBUTE = 796;

    /**
     * The server the app talks to during a test; its tables hold indexed JSON rows that the tests
     * read, edit and append to directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        // the wizard keeps the server's options for the process
        AppUtils.manageOption = null;
        // setUp starts a new server for every test, so each one is stopped here.
        stopBackend(backend);
    }

    @Test
    public void aHouseIsAddedThroughTheThreeStepsAndShown() throws Exception {
        MainActivity main = openHouseTab().get();
        EditHouseResourceActivity wizard = openAdd(main);
        // Room 0302 is on floor 3 of the 6 floors that fillFirstStep types, so the floor check
        // passes, unlike 0902 in the floor test.
        fillFirstStep(wizard, "13700001111", "0302");
        next(wizard);
        // The move off the first step is waited for, whereas the move to step 2 is asserted
        // straight after next.
        waitFor(() -> wizard.currentStep == 1);
        type(wizard.findViewById(R.id.et_input_price), "320");
        next(wizard);
        assertEquals(2, wizard.currentStep);
        // The third next saves the house; the wizard is expected to finish with the toast 新增房源成功
        // and to start the new house's detail.
        next(wizard);
        waitFor(wizard::isFinishing);
        assertEquals("新增房源成功", ShadowToast.getTextOfLatestToast());

        // the new house's detail, and the list after a refresh
        HouseDetailActivity detail = follow(wizard, HouseDetailActivity.class).get();
        RecyclerView details = detail.findViewById(R.id.rv_house_details);
        // Three detail rows are expected, and joined together they must show the district, area
        // and estate, the code CS5005 with 公盘, and 2室0厅 from the two rooms picked.
        waitFor(() -> details.getAdapter().getItemCount() == 3);
        String shown = String.join(" ", rowTexts(details));
        assertTrue(shown, shown.contains("徐汇 田林 田林新苑") && shown.contains("CS5005 公盘") && shown.contains("2室0厅"));
        // Index 4 is expected to be the row this save appended, holding the room number,
        // attribute, type, price unit and owner typed in the first step.
        JSONObject stored = backend.table("assistantProperties").getJSONObject(4);
        assertEquals(Arrays.asList("0302", "公盘", "公寓", "万元", "陈女士"), Arrays.asList(stored.getString("roomNo"), stored.getString("privy"),
                stored.getString("propertyType"), stored.getString("sellPriceUnit"), stored.getJSONArray("contacts").getJSONObject(0).getString("name")));
        // Each fragment of the main screen that listens for pull-to-refresh is refreshed by hand,
        // so the house list reloads from the server and shows five houses, the new one among them.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SwipeRefreshLayout.OnRefreshListener)
                .forEach(f -> ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh());
        RecyclerView list = houseList(main);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(String.join(" ", rowTexts(list)).contains("田林新苑"));
    }

    @Test
    public void myHouseIsEditedFromItsDetail() throws Exception {
        HouseDetailActivity detail = openDetail(0);
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // Menu item 1 is 编辑 in the order 收藏, 编辑, 上传图片; the intent is peeked so that the wizard's
        // result can later be handed back to the detail as the answer to it.
        detail.onOptionsItemSelected(menu.getItem(1));
        Intent started = shadowOf(detail).peekNextStartedActivity();
        EditHouseResourceActivity wizard = follow(detail, EditHouseResourceActivity.class).get();
        // The tests wait for propertySystemConfig to be set before touching any field of the
        // wizard.
        waitFor(() -> wizard.propertySystemConfig != null);
        // the address stays; the area and the price change
        assertEquals("汇翠花园", ((TextView) wizard.findViewById(ESTATE)).getHint().toString());
        // The first step changes just the area and leaves the stored address, whose estate name
        // the field shows as its hint.
        type(field(wizard, R.id.area), "95");
        next(wizard);
        assertEquals(1, wizard.currentStep);
        EditText price = wizard.findViewById(R.id.et_input_price);
        // The price field is filled from the stored sell price, shown as 560.0; the 580 typed next
        // is expected back on the server as 580.0.
        assertEquals("560.0", price.getText().toString());
        type(price, "580");
        next(wizard);
        next(wizard);
        waitFor(wizard::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        JSONObject stored = backend.table("assistantProperties").getJSONObject(0);
        assertEquals(Arrays.asList("95", "580.0", "汇翠花园"), Arrays.asList(stored.getString("squareString"), stored.getString("sellPrice"), stored.getString("estateName")));
        // Handing the wizard's RESULT_OK back to the detail is expected to reload it, so the new
        // area 95 turns up among its rows.
        shadowOf(detail).receiveResult(started, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        RecyclerView details = detail.findViewById(R.id.rv_house_details);
        waitFor(() -> String.join(" ", rowTexts(details)).contains("95"));
    }

    @Test
    public void editingTheAreaKeepsARoomCountOfTwoDigits() throws Exception {
        // A two-digit room count on the house being edited; after a save that changes just the
        // area, countF must still read 12 and not be cut down to one digit.
        backend.table("assistantProperties").getJSONObject(0).put("countF", "12");
        HouseDetailActivity detail = openDetail(0);
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        detail.onOptionsItemSelected(menu.getItem(1));
        EditHouseResourceActivity wizard = follow(detail, EditHouseResourceActivity.class).get();
        waitFor(() -> wizard.propertySystemConfig != null);
        type(field(wizard, R.id.area), "95");
        next(wizard);
        next(wizard);
        next(wizard);
        waitFor(wizard::isFinishing);
        JSONObject stored = backend.table("assistantProperties").getJSONObject(0);
        assertEquals(Arrays.asList("95", "12"), Arrays.asList(stored.getString("squareString"), stored.getString("countF")));
    }

    @Test
    public void aBlackListedPhoneKeepsTheFirstStep() throws Exception {
        EditHouseResourceActivity wizard = openAdd(openHouseTab().get());
        // The number 13900000000 is expected to be on the server's blacklist, and its check dialog
        // appears while the first step is filled, before next is tapped.
        fillFirstStep(wizard, "13900000000", "0302");
        // the check's dialog, whose only answer marks the number
        waitFor(() -> FieldWork.dialog(wizard, "CustomDialogFragment") != null);
        // Confirming the dialog leaves an error on the first contact's phone field; next is then
        // refused with a toast, and the wizard stays on step 0.
        FieldWork.confirm(wizard, "CustomDialogFragment");
        RecyclerView contacts = wizard.findViewById(R.id.rv_contacts);
        assertEquals("黑名单列表存在该号码", ((EditText) contacts.getChildAt(0).findViewById(R.id.et_PhoneOne)).getError().toString());
        next(wizard);
        assertEquals("该号码在黑名单中，不可录入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, wizard.currentStep);
    }

    @Test
    public void anAddressLetOutAlreadyCannotBeAddedForRentAgain() throws Exception {
        EditHouseResourceActivity wizard = openAdd(openHouseTab().get());
        // The trade is set to 出租 before the first step is filled, so the duplicate check below is
        // made against houses to let.
        wizard.findViewById(TRADE).performClick();
        FieldWork.pickOption(wizard, "出租");
        // 田林新苑 12-2-502 is the seed's house to let
        fillFirstStep(wizard, "13700001111", "502");
        // The unit is retyped after fillFirstStep has typed 1, which turns the address into
        // 12-2-502 and makes next open the duplicate dialog naming CS5002.
        type(field(wizard, R.id.unit), "2");
        // a change of trade leaves the attribute to choose
        wizard.findViewById(ATTRIBUTE).performClick();
        FieldWork.pickOption(wizard, "公盘");
        next(wizard);
        waitFor(() -> FieldWork.dialog(wizard, "CustomDialogFragment") != null);
        assertEquals("该房源已存在（CS5002），不可重复录入", texts(FieldWork.dialog(wizard, "CustomDialogFragment").findViewById(R.id.tv_tips_content)));
        assertEquals(0, wizard.currentStep);
    }

    @Test
    public void aHouseToLetAsksForItsRentOnly() throws Exception {
        EditHouseResourceActivity wizard = openAdd(openHouseTab().get());
        wizard.findViewById(TRADE).performClick();
        FieldWork.pickOption(wizard, "出租");
        fillFirstStep(wizard, "13700001111", "0302");
        wizard.findViewById(ATTRIBUTE).performClick();
        FieldWork.pickOption(wizard, "公盘");
        next(wizard);
        waitFor(() -> wizard.currentStep == 1);
        // On step 1 a house to let hides the selling-price row and shows the lease row; next with
        // no rent typed is then refused with 请输入租价.
        assertEquals(Arrays.asList(false, true), Arrays.asList(wizard.findViewById(R.id.lv_selling_price).isShown(), wizard.findViewById(R.id.lv_lease).isShown()));
        next(wizard);
        assertEquals("请输入租价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wizard.currentStep);
    }

    @Test
    public void aFloorAboveTheTopFloorIsRefused() throws Exception {
        EditHouseResourceActivity wizard = openAdd(openHouseTab().get());
        // room 0902 is on the 9th floor of a 6 floor building
        fillFirstStep(wizard, "13700001111", "0902");
        // The floor check compares the room's floor, 9, with the total of 6 typed in the first
        // step; the toast holds error_floor, and the step stays at 0.
        next(wizard);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(wizard.getString(R.string.error_floor)));
        assertEquals(0, wizard.currentStep);
    }

    @Test
    public void theDailyLimitOfPrivateHousesStopsTheFirstStep() throws Exception {
        // a private house of mine delegated today, the seed's limit of one a day
        JSONObject today = (JSONObject) backend.table("assistantProperties").getJSONObject(1).clone();
        // Row 1 is cloned so that the added house keeps its other fields; just privy and the
        // delegate date are changed, the date in LocalDate's yyyy-MM-dd form.
        today.put("privy", "私盘");
        today.put("delegateTimeString", java.time.LocalDate.now().toString());
        backend.table("assistantProperties").add(today);
        EditHouseResourceActivity wizard = openAdd(openHouseTab().get());
        fillFirstStep(wizard, "13700001111", "0302");
        wizard.findViewById(ATTRIBUTE).performClick();
        FieldWork.pickOption(wizard, "私盘");
        next(wizard);
        // The refusal's toast is waited for rather than read at once, as it appears after next
        // returns; the step stays at 0.
        waitFor(() -> "每日私盘新增条数已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wizard.currentStep);
    }

    @Test
    public void theRoomSheetStaysShownThroughARotation() throws Exception {
        MainActivity main = openHouseTab().get();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Unlike in openAdd, the controller is kept so that the wizard can be recreated as it
        // would be on a rotation.
        org.robolectric.android.controller.ActivityController<EditHouseResourceActivity> controller = follow(main, EditHouseResourceActivity.class);
        waitFor(() -> controller.get().propertySystemConfig != null);
        // ROOMS opens the room sheet; idling runs the posted work so the sheet is in place before
        // the recreate.
        controller.get().findViewById(ROOMS).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate replaces the wizard with a new instance restored from its saved state; the
        // sheet is then looked up by its tag in the new fragment manager, and its third row must
        // read 2室.
        controller.recreate();
        waitFor(() -> controller.get().propertySystemConfig != null);
        RecyclerView rows = controller.get().getSupportFragmentManager().findFragmentByTag("BottomSheetFragment").getView().findViewById(R.id.recyclerView);
        assertEquals("2室", rowTexts(rows).get(2));
    }

    /** The wizard as the house tab's add button opens it, once the day's count allows. */
    private static EditHouseResourceActivity openAdd(MainActivity main) throws Exception {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // Both the add item's visibility and the started intent are waited for, since the wizard
        // can only be followed once its intent exists.
        waitFor(() -> menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The helper returns once propertySystemConfig is set, so callers can fill fields at once.
        EditHouseResourceActivity wizard = follow(main, EditHouseResourceActivity.class).get();
        waitFor(() -> wizard.propertySystemConfig != null);
        return wizard;
    }

    /** An owner with the phone, a room of 田林新苑 12-1 (6 floors), 52.5 ㎡, an apartment of two rooms. */
    private static void fillFirstStep(EditHouseResourceActivity wizard, String phone, String room) throws Exception {
        RecyclerView contacts = wizard.findViewById(R.id.rv_contacts);
        // The result is dropped; the call is made before getChildAt(0), which needs the contact
        // rows to have been laid out.
        rowTexts(contacts);
        contacts.getChildAt(0).findViewById(R.id.tv_identity).performClick();
        FieldWork.pickOption(wizard, "业主");
        type(contacts.getChildAt(0).findViewById(R.id.et_name), "陈女士");
        type(contacts.getChildAt(0).findViewById(R.id.et_PhoneOne), phone);
        // Moving the focus off the phone field is what the blacklist test relies on to show its
        // check dialog before next is tapped.
        contacts.getChildAt(0).findViewById(R.id.et_name).requestFocus();
        pickEstate(wizard, "田林");
        // The estate text is waited for because it is filled only after the search's result has
        // been handled.
        waitFor(() -> "田林新苑".equals(((TextView) wizard.findViewById(ESTATE)).getText().toString()));
        type(field(wizard, R.id.block), "12");
        type(field(wizard, R.id.unit), "1");
        // The total floor is typed straight into tv_total_floor rather than through field(), as
        // that view is itself the EditText.
        type(wizard.findViewById(R.id.tv_total_floor), "6");
        type(field(wizard, R.id.room_code), room);
        type(field(wizard, R.id.area), "52.5");
        // The property type is chosen in a SelectActivity through select, unlike the identity and
        // the rooms, which pickOption picks on the wizard.
        select(wizard, TYPE, "公寓");
        wizard.findViewById(ROOMS).performClick();
        FieldWork.pickOption(wizard, "2室");
    }

    private static void next(EditHouseResourceActivity wizard) {
        FieldWork.tapMenu(wizard, R.id.action_next_step);
    }

    /** The estate the search suggests for the text. */
    private static void pickEstate(EditHouseResourceActivity wizard, String query) throws Exception {
        wizard.findViewById(ESTATE).performClick();
        // The started intent is kept so that the search's result can be delivered to the wizard as
        // the answer to it.
        Intent started = shadowOf(wizard).peekNextStartedActivity();
        SearchActivity search = follow(wizard, SearchActivity.class).get();
        SearchView searchView = search.binding.searchView;
        searchView.setQuery(query, false);
        ListView suggestions = search.binding.historyList;
        // Suggestions appear some time after the query is set, so each check first advances the
        // main looper by 500 ms and then looks for a filled adapter.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0;
        });
        // Clicking the first suggestion sets the search's result, which is then handed to the
        // wizard as though SearchActivity had finished.
        shadowOf(suggestions).performItemClick(0);
        shadowOf(wizard).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks the option from the list the field's tap opens. */
    private static void select(EditHouseResourceActivity wizard, int id, String option) {
        wizard.findViewById(id).performClick();
        Intent started = shadowOf(wizard).peekNextStartedActivity();
        SelectActivity list = follow(wizard, SelectActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rev_select);
        List<String> shown = rowTexts(rows);
        // The row is found by its text. A missing option gives indexOf -1, getChildAt then returns
        // null, and the click fails with a NullPointerException.
        rows.getChildAt(shown.indexOf(option)).performClick();
        shadowOf(wizard).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Idling runs what the wizard posts after the result, so the chosen value shows before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(EditHouseResourceActivity wizard, int row) {
        // The form rows share a layout whose EditText is et_value, so the field is looked up
        // inside the row with the given id.
        return wizard.findViewById(row).findViewById(R.id.et_value);
    }

    /** Types into the field as the user does: it takes the focus, then the text. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        // Idling after setText lets whatever the text change posts run before the next step reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
