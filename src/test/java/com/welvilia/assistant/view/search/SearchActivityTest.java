/*
 * Tests SearchActivity, opened by clicking the house tab's keyword box. It uses the HouseScreens
 * helpers to start the server, follow the started search and return its result to MainActivity.
 * One test types a prefix and waits for suggestions while advancing the clock. It then picks one,
 * sends it with the search key, and checks both the filtered house list and the history on the
 * next open. The other test sends a keyword with no match and waits for the list to empty.
 */
package com.welvilia.assistant.view.search;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

/** The house search, opened from the house tab's keyword box: suggestions, the keyword, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SearchActivityTest {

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
    public void aSuggestedEstateNarrowsTheListAndIsRemembered() throws Exception {
        ActivityController<MainActivity> main = openHouseTab();
        keywordBox(main.get()).performClick();
        // The started intent is kept so that returnTo can deliver the search result against it.
        Intent started = shadowOf(main.get()).peekNextStartedActivity();
        SearchActivity search = follow(main.get(), SearchActivity.class).get();

        SearchView searchView = search.binding.searchView;
        searchView.setQuery("汇翠", false);
        // While a query is typed, historyList shows the suggestions.
        ListView suggestions = search.binding.historyList;
        waitFor(() -> {
            // Each try advances the looper clock by 500 ms, so suggestions posted after a delay
            // get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1;
        });
        assertEquals("{title=汇翠花园}", suggestions.getAdapter().getItem(0).toString());
        shadowOf(suggestions).performItemClick(0);
        // the extra fields stay open: the keyword is only taken, the search key sends it
        assertTrue(!search.isFinishing());
        // The search key on the room-number field sends the search and sets RESULT_OK.
        search.binding.roomNoEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        returnTo(main, started, search);
        RecyclerView list = houseList(main.get());
        // Two items are the matching house and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(list).get(0).contains("汇翠花园"));

        // the keyword heads the history the next time
        keywordBox(main.get()).performClick();
        SearchActivity again = follow(main.get(), SearchActivity.class).get();
        // On the next open, resultList shows the remembered keyword first and then the
        // clear-history row.
        assertEquals(Arrays.asList("汇翠花园", "清除历史"), rowTexts(again.binding.resultList));
    }

    @Test
    public void aTypedKeywordThatMatchesNothingEmptiesTheList() throws Exception {
        ActivityController<MainActivity> main = openHouseTab();
        keywordBox(main.get()).performClick();
        Intent started = shadowOf(main.get()).peekNextStartedActivity();
        SearchActivity search = follow(main.get(), SearchActivity.class).get();
        // search_src_text is the support SearchView's inner text field. Typing there and pressing
        // search sends the keyword without going through the suggestions.
        TextView text = search.binding.searchView.findViewById(R.id.search_src_text);
        text.setText("无此楼盘");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        returnTo(main, started, search);
        RecyclerView list = houseList(main.get());
        // At most one item means only the footer remains, or nothing at all.
        waitFor(() -> list.getAdapter().getItemCount() <= 1);
    }
}
