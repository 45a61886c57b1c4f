/*
 * Tests the room-number editor for sub-task 201. open() writes a floors-and-rooms JSON into the
 * seeded sub-task before login, starts the editor, and waits until both floors are listed. Saving
 * goes through two dialogs before the rooms are stored. A duplicate room number stops the save
 * with a toast. The last test checks that check boxes in recycled rows of the delete dialog show
 * their own row's state.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo;

import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import unnamed.DeleteRoomAdapter;

/** The room-number editor: the saved floors come back, a save is confirmed and stored, duplicates are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class RoomNumberInfoActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Clears the proxy properties set up for this backend's test.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * The JSON is the editor's starting data; each call starts a backend, so it runs once per
     * test, and the wait for two items expects exactly two floors in the given JSON.
     */
    private RoomNumberInfoActivity open(String rooms) throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        backend.table("subTasks").getJSONObject(0).put("rooms", JSON.parseArray(rooms));
        BrokerSession.logInAccount("broker01", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RoomNumberInfoActivity.start(caller, 201, 1, 6, 2);
        RoomNumberInfoActivity screen = Robolectric.buildActivity(RoomNumberInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView floors = (RecyclerView) screen.findViewById(R.id.recyclerview);
        waitFor(() -> floors.getAdapter().getItemCount() == 2);
        return screen;
    }

    /**
     * Idling after the click lets dialogs and toasts appear before they are looked up.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSavedFloorsAreConfirmedAndStored() throws Exception {
        RoomNumberInfoActivity screen = open("[{floorNumber:1,roomList:[{roomNo:'101'},{roomNo:'102'}]},"
                + "{floorNumber:2,roomList:[{roomNo:'201'}]}]");

        // The save button opens a dialog with its own save button, which then opens the confirm
        // dialog; all three clicks are needed before anything is stored.
        click(screen.findViewById(R.id.tv_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);

        JSONArray stored = backend.table("subTasks").getJSONObject(0).getJSONArray("rooms");
        // Two floors with 2 + 1 rooms are stored unchanged: two floors and three rooms in total.
        assertEquals(2, stored.size());
        assertEquals(3, stored.getJSONObject(0).getJSONArray("roomList").size()
                + stored.getJSONObject(1).getJSONArray("roomList").size());
    }

    @Test
    public void aDuplicateRoomIsRefused() throws Exception {
        RoomNumberInfoActivity screen = open("[{floorNumber:1,roomList:[{roomNo:'101'},{roomNo:'101'}]},"
                + "{floorNumber:2,roomList:[{roomNo:'201'}]}]");

        // Room 101 appears twice on floor 1, so the save stops at a toast and the screen stays
        // open.
        click(screen.findViewById(R.id.tv_save));
        assertEquals("有重复室号，请先删除重复室号，再做保存", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRowScrolledIntoARecycledBoxShowsItsOwnChoice() throws Exception {
        StringBuilder rooms = new StringBuilder();
        // Builds rooms 201 to 240, forty entries, with no comma before the first.
        for (int room = 201; room <= 240; room++) {
            rooms.append(room == 201 ? "" : ",").append("{roomNo:'").append(room).append("'}");
        }
        // the top floor comes first
        RoomNumberInfoActivity screen = open("[{floorNumber:1,roomList:[{roomNo:'101'}]},{floorNumber:2,roomList:[" + rooms + "]}]");
        RecyclerView floors = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // Position 0 is floor 2, which has the forty rooms; its minus button opens the delete
        // dialog with the rooms paired two to a row.
        click(floors.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_minus));
        RecyclerView pairs = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // Only the first box of pair 0 is ticked; every other box starts unticked.
        click(pairs.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkbox_one));

        // 20 pairs of rooms: scrolled down step by step, the later ones reuse the rows scrolled away
        DeleteRoomAdapter adapter = (DeleteRoomAdapter) pairs.getAdapter();
        // 40 steps of 30 px scroll 1200 px in all; at each step, every visible row from 1 on must
        // show an unticked first box, even when it reuses the view that showed the ticked pair 0.
        for (int step = 0; step < 40; step++) {
            pairs.scrollBy(0, 30);
            for (int row = 1; row < 20; row++) {
                View shown = pairs.getLayoutManager().findViewByPosition(row);
                if (shown != null) {
                    assertFalse(adapter.getData().get(row).getDeleteNameOne(), ((CheckBox) shown.findViewById(R.id.checkbox_one)).isChecked());
                }
            }
        }
        // Scrolling pair 0 away must not lose its choice in the adapter's data.
        assertTrue(adapter.getData().get(0).isSelectorDeleteOne());
    }
}
