/*
 * Drives the broker list screen and the keyword search it starts. Clicking the title field opens
 * the search screen. Either tapping a suggestion or pressing the keyboard's search action finishes
 * that screen and narrows the list left behind. A third case routes the list request to an error
 * envelope and expects its message on screen. Each test logs in its own session, and tearDown
 * closes it.
 */
package com.meldezo.ui.store.broker.search;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.store.broker.SearchAgentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Envelopes;

/** The keyword search opened from the broker list: a picked tip or a typed keyword narrows that list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SearchTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void pickedBrokerNarrowsTheBrokerList() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity brokers = session.open(SearchAgentActivity.class, new Intent());
        View list = brokers.getWindow().getDecorView();
        waitFor(() -> find(list, "王建国") != null);
        // The title field acts as a button here rather than an input; session.openStarted is
        // handed the list activity to get the search screen it started.
        brokers.findViewById(R.id.et_title_middle).performClick();
        Activity search = session.openStarted(brokers);

        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        // A suggestion row shows the name and the store joined by four spaces, so both the wait
        // and the tap must match that whole text, not the name alone.
        waitFor(() -> find(search.getWindow().getDecorView(), "李明    徐汇一店") != null);
        tap(search.getWindow().getDecorView(), "李明    徐汇一店");

        // Picking a suggestion finishes the search screen at once, while the list's refresh is
        // awaited separately. Afterwards the title field holds the picked name and the other
        // broker's row is gone.
        assertTrue(search.isFinishing());
        waitFor(() -> find(list, "王建国") == null);
        assertEquals("李明", ((EditText) brokers.findViewById(R.id.et_title_middle)).getText().toString());
        // A role label must still be on screen, so the narrowed list still renders its remaining
        // row rather than ending up empty.
        assertNotNull(find(list, "店长"));
    }

    @Test
    public void aBrokerListThatFailsShowsWhy() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // Answers the list endpoint with a network error that carries code 3 and a message. The
        // test's only check is that this message reaches the list screen.
        session.backend.route("api/broker/getsimplelist", call -> Envelopes.netError(3, "系统繁忙"));
        Activity brokers = session.open(SearchAgentActivity.class, new Intent());
        waitFor(() -> find(brokers.getWindow().getDecorView(), "系统繁忙") != null);
    }

    @Test
    public void typedKeywordNarrowsTheBrokerList() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity brokers = session.open(SearchAgentActivity.class, new Intent());
        View list = brokers.getWindow().getDecorView();
        waitFor(() -> find(list, "李明") != null);
        brokers.findViewById(R.id.et_title_middle).performClick();
        Activity search = session.openStarted(brokers);

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("王");
        // Calling onEditorAction with IME_ACTION_SEARCH simulates the keyboard's search key. It
        // submits the typed keyword directly, without a suggestion being picked.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(search.isFinishing());
        waitFor(() -> find(list, "王建国") != null);
        assertNull(find(list, "李明"));
    }
}
