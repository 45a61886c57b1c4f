/*
 * Builds SingleHouseListActivity directly against a per-test back end, waits for its four houses,
 * and checks that its action bar shows the up arrow. It taps the keyword box, follows into
 * SearchActivity and submits a keyword. The search result is handed back through returnTo, which
 * pauses and resumes the list screen, and the list drops to two houses. A matching house is then
 * added to the back end and the screen is resumed again, but the count stays at two. Finally, the
 * home item finishes the screen.
 */
package com.welvilia.assistant.view;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.search.SearchActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The standalone house list: the house tab's list with a back arrow, its search applied once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SingleHouseListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void aSearchResultIsAppliedOnceAndTheBackArrowCloses() throws Exception {
        ActivityController<SingleHouseListActivity> controller = Robolectric.buildActivity(SingleHouseListActivity.class).setup();
        SingleHouseListActivity screen = controller.get();
        RecyclerView list = houseList(screen);
        // Four rows is how many houses the back end serves for the bound device before any search.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // A display option is on when its bit is set in the mask, so a nonzero AND result means
        // the up arrow is shown.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        keywordBox(screen).performClick();
        // Peeking keeps the intent queued for follow, and returnTo needs this same intent to pair
        // the result with its request.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        SearchActivity search = follow(screen, SearchActivity.class).get();
        TextView text = search.binding.searchView.findViewById(R.id.search_src_text);
        text.setText("滨江");
        // Passing IME_ACTION_SEARCH to onEditorAction submits the text the same way the keyboard's
        // search key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnTo(controller, started, search);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // a new house of that estate: coming back to the screen does not search again
        JSONObject house = (JSONObject) backend.table("assistantProperties").getJSONObject(2).clone();
        // The copy keeps every field of the third house, so it would match the same search; only
        // its propertyId changes, which makes it a separate house.
        house.put("propertyId", 5009);
        backend.table("assistantProperties").add(house);
        controller.pause().resume();
        // The pause gives any request started by the resume time to reach the back end and reply;
        // waitFor with a condition that always holds then just idles the main looper once, so such
        // a reply is delivered before the count is read.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(2, list.getAdapter().getItemCount());

        // A RoboMenuItem with android.R.id.home stands for a tap on the up arrow.
        screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
