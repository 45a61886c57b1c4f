/*
 * Drives VillageShopActivity through Robolectric with extras shaped like the broker profile's: a
 * service type, a board list and an empty building list. Each test opens the editor with open and
 * taps its add button. It takes the picker or search screen that the editor started and taps rows
 * by their text with tapRow. It then hands the child's result back with returnResult before
 * checking the editor's lists or its own result intent. A BrokerSession is logged in before each
 * test and closed after it, and HouseSession.idle follows each step before the next assertion.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The service-area editor, opened as the broker profile opens it ("servicetype" board or village):
 * boards picked region by region, buildings found by name, and the rule that neither may be empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class VillageShopActivityTest {

    /**
     * Opened fresh by setUp and closed by tearDown, so each test starts from its own login.
     */
    private BrokerSession session;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Builds the editor from an Intent carrying the given boards under "boards", an empty
     * "buildings" list and the type under "servicetype". setup() takes it through create, start
     * and resume before idle is called and the screen is returned.
     */
    private static VillageShopActivity open(String serviceType, ArrayList<ServiceBoard> boards) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageShopActivity.class)
                .putExtra("boards", boards).putExtra("buildings", new ArrayList<ServiceBuilding>())
                .putExtra("servicetype", serviceType);
        VillageShopActivity screen = Robolectric.buildActivity(VillageShopActivity.class, intent).setup().get();
        HouseSession.idle();
        return screen;
    }

    /**
     * Clicks the first row whose texts contain the given text, passing its child index as both
     * position and id. When no row matches, it fails and names the texts of the whole list.
     */
    private static void tapRow(Activity screen, int listId, String text) {
        ListView list = (ListView) screen.findViewById(listId);
        // A ListView makes its child views only when laid out, so the list is measured and laid
        // out at exactly 480 by 2000 pixels first; without this getChildCount would be 0. Rows
        // that fall beyond those 2000 pixels get no child view and cannot be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HouseSession.texts(list.getChildAt(i)).contains(text)) {
                // The child index stands for the adapter position, which holds while a fresh
                // layout starts from the first row.
                list.performItemClick(list.getChildAt(i), i, i);
                HouseSession.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + HouseSession.texts(list));
    }

    /** Hands the child screen's result back to the editor, as the system does when it finishes. */
    private static void returnResult(VillageShopActivity editor, Activity child) {
        assertTrue(child.isFinishing());
        // The child must already have set its result and finished. The editor's next
        // started-for-result request supplies the request intent, and the child's result code and
        // data are delivered against it.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        HouseSession.idle();
    }

    /**
     * Picks 陆家嘴 under 浦东 in the two-level picker. The row comes back with board id 301 and shows
     * in lv_myshop. Saving returns RESULT_OK with the board list and the same "board" service type
     * the editor was opened with.
     */
    @Test
    public void aBoardPickedByRegionIsAddedAndSavedBackToTheProfile() {
        VillageShopActivity editor = open("board", new ArrayList<>());
        editor.findViewById(R.id.ibtn_shop_add).performClick();
        ServiceBoardsActivity picker = HouseSession.follow(editor, ServiceBoardsActivity.class);

        // The first list holds regions; tapping one fills subListView with that region's boards.
        tapRow(picker, R.id.ejlistView, "浦东");
        tapRow(picker, R.id.subListView, "陆家嘴");
        returnResult(editor, picker);
        assertTrue(HouseSession.texts(editor.findViewById(R.id.lv_myshop)).contains("陆家嘴"));

        editor.findViewById(R.id.ib_villshop_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<ServiceBoard> saved = (List<ServiceBoard>) shadowOf(editor).getResultIntent().getSerializableExtra("boards");
        assertEquals(Integer.valueOf(301), saved.get(0).getBoardId());
        assertEquals("board", shadowOf(editor).getResultIntent().getStringExtra("servicetype"));
    }

    /**
     * The editor opens already holding a board with id 301 and name 陆家嘴, the same as the picker
     * row. Choosing it again shows the toast, and the picker stays open with nothing returned.
     */
    @Test
    public void aBoardAlreadyChosenIsRefused() {
        ServiceBoard board = new ServiceBoard();
        board.setBoardId(301);
        board.setName("陆家嘴");
        ArrayList<ServiceBoard> boards = new ArrayList<>();
        boards.add(board);
        VillageShopActivity editor = open("board", boards);
        editor.findViewById(R.id.ibtn_shop_add).performClick();
        ServiceBoardsActivity picker = HouseSession.follow(editor, ServiceBoardsActivity.class);

        tapRow(picker, R.id.ejlistView, "浦东");
        tapRow(picker, R.id.subListView, "陆家嘴");

        assertEquals("您已添加了该商圈,请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    /**
     * With the "village" type, saving an empty building list shows the toast and the editor does
     * not finish.
     */
    @Test
    public void aBuildingFoundByNameIsAddedAndAnEmptyListIsNotSaved() {
        VillageShopActivity editor = open("village", new ArrayList<>());
        editor.findViewById(R.id.ib_villshop_save).performClick();
        assertEquals("主营小区不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.ibtn_vill_add).performClick();
        SearchVillageActivity search = HouseSession.follow(editor, SearchVillageActivity.class);
        ((EditText) search.findViewById(R.id.et_search_village)).setText("汇贤");
        // Idle after typing so that the results for 汇贤 can fill lv_village before a row is tapped.
        HouseSession.idle();
        tapRow(search, R.id.lv_village, "汇贤公寓");
        returnResult(editor, search);

        assertTrue(HouseSession.texts(editor.findViewById(R.id.lv_myvillage)).contains("汇贤公寓"));
    }
}
