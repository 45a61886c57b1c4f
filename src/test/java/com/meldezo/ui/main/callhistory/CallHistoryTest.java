/*
 * Checks the call-history screen through a BrokerSession that logs a broker in, then finds views
 * by their text and waits for lists that load in the background. One test reaches the screen from
 * the home button; the other opens CallHistoryActivity directly for a broker with no calls.
 */
package com.meldezo.ui.main.callhistory;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The call history: the home button opens the broker's calls, newest first; none gives the empty hint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CallHistoryTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        // login may throw before session is set, leaving nothing to close.
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void homeOpensTheCallsNewestFirst() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        // Taps the view on the home screen that shows this text.
        tap(main.getWindow().getDecorView(), "通话记录");
        // Opens the activity the home screen recorded as started.
        Activity calls = session.openStarted(main);
        View screen = calls.getWindow().getDecorView();
        // Once one known caller's name appears, the list has loaded and its rows can be checked.
        waitFor(() -> find(screen, "刘女士") != null);

        RecyclerView list = calls.findViewById(R.id.rv_list);
        View first = list.getChildAt(0);
        // Row 0 is expected to be the newest call, so a change in sort order fails here first.
        assertEquals("未登录用户", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2018-06-03 09:40", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("13911119999", ((TextView) first.findViewById(R.id.tv_phone_number)).getText().toString());
        // A second caller is also listed.
        assertNotNull(find(screen, "张先生"));
    }

    @Test
    public void brokerWithoutCallsSeesTheEmptyHint() throws Exception {
        session = BrokerSession.login("leader01", "654321");
        // Opened straight from an empty intent: the screen needs no extras.
        Activity calls = session.open(CallHistoryActivity.class, new Intent());

        // The hint appears only after the empty result has loaded, hence the wait.
        waitFor(() -> find(calls.getWindow().getDecorView(), "没有通话记录") != null);
    }
}
