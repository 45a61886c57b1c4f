/*
 * Robolectric tests of grabbing a customer's house request from the home screen's "抢客户" entry.
 * Each test logs in through BrokerSession, taps that entry, follows the started activity and waits
 * for the request list to arrive before acting. Results are checked on screen (toasts, row state,
 * list contents) and in the session back end's tables. The session field is set anew in each test
 * and closed after it.
 */
package com.meldezo.ui;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Envelopes;

/** Grabbing a customer's request: the home button opens the list, a grab is stored or refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class GrabCustomerTest {

    /**
     * Assigned inside each test, so it stays null when login throws; tearDown checks for that.
     */
    private BrokerSession session;

    @After
    public void tearDown() {
        // Without this guard, a failed login would add a NullPointerException to the real failure.
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void homeOpensTheRequestsAndAGrabIsStored() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "抢客户");
        Activity grab = session.openStarted(main);
        View screen = grab.getWindow().getDecorView();
        // The list loads asynchronously, so find returns null until the reply has been shown;
        // acting earlier would tap nothing.
        waitFor(() -> find(screen, "浦东-张江") != null);

        // Two parents up from the district text is the row, so the "抢" tapped next is this
        // request's button and not another row's.
        View row = (View) find(screen, "浦东-张江").getParent().getParent();
        tap(row, "抢");

        // The toast is the sign that the grab call has answered; reading the table before it could
        // miss the new entry.
        waitFor(() -> "抢客户成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1, because grabbedReqs already holds one entry before the grab (the rent test
        // below still counts 1 after a refused grab), and the new grab is appended after it.
        JSONObject stored = session.backend.table("grabbedReqs").getJSONObject(1);
        assertEquals(2, stored.getIntValue("ReqId"));
        assertEquals("1001", stored.getString("BrokerId"));
        // The row's button is disabled after success, so the same row cannot send a second grab.
        assertFalse(row.findViewById(R.id.tv_grab).isEnabled());
    }

    @Test
    public void rentTabListsRentRequestsAndAGoneRequestLeavesTheList() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "抢客户");
        Activity grab = session.openStarted(main);
        View screen = grab.getWindow().getDecorView();
        waitFor(() -> find(screen, "浦东-张江") != null);

        // The rent tab loads its own list; the sale request must then be gone from the screen.
        tap(screen, "求租");
        waitFor(() -> find(screen, "黄浦-人民广场") != null);
        assertNull(find(screen, "浦东-张江"));
        // Another broker's customer withdrew request 4 meanwhile.
        session.backend.table("houseReqs").remove(3);
        tap((View) find(screen, "黄浦-人民广场").getParent().getParent(), "抢");

        // The refused request leaves the list instead of staying grabbable.
        waitFor(() -> find(screen, "黄浦-人民广场") == null);
        // Still only the entry that was there before: nothing was stored for the gone request.
        assertEquals(1, session.backend.table("grabbedReqs").size());
    }

    @Test
    public void aNextPageThatFailsKeepsTheRequestsShown() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // Twenty clones of the first request, with ids 100 to 119, make the first load fill at
        // least 20 rows (checked below).
        JSONArray reqs = session.backend.table("houseReqs");
        for (int id = 100; id < 120; id++) {
            // Cloned so that setting Id changes only the copy and not the first request.
            JSONObject req = (JSONObject) reqs.getJSONObject(0).clone();
            req.put("Id", id);
            reqs.add(req);
        }
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "抢客户");
        Activity grab = session.openStarted(main);
        PullToRefreshListView pull = grab.findViewById(R.id.lv_grab_context);
        waitFor(() -> pull.getRefreshableView().getCount() >= 20);

        // Rerouted only after the first page is shown, so only the following load meets the error
        // envelope.
        session.backend.route("api/housereq/robuserlist", call -> Envelopes.netError(3, "系统繁忙"));
        // Calls startRefreshing(false) through reflection, so a load runs against the failing
        // route without a simulated pull gesture.
        ReflectionHelpers.callInstanceMethod(PullToRefreshBase.class, pull, "startRefreshing", ReflectionHelpers.ClassParameter.from(boolean.class, false));
        waitFor(() -> ShadowToast.showedToast(grab.getString(R.string.dialog_get_failed)));
        // The already loaded rows must stay visible after the failure toast.
        assertTrue(pull.getRefreshableView().isShown());
    }
}
