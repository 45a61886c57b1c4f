/*
 * Walks from the home screen to the store list, narrows it through the store search, and opens the
 * broker list of the one store left. The list's adapter is read directly, so the test can wait on
 * the number of loaded stores rather than on text. Rows are found by climbing from a shown address
 * to the view that holds the row's buttons.
 */
package com.meldezo.ui.store.store;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.store.broker.list.StoreBrokerListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store list: the home button lists the stores, a picked store narrows it, a row opens its brokers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SearchStoreTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void pickedStoreNarrowsTheListAndItsBrokersOpen() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        MainActivity main = session.openHome();
        tap(main.getWindow().getDecorView(), "找门店");
        Activity stores = session.openStarted(main);
        View list = stores.getWindow().getDecorView();
        // All three stores (nearest first once a location is known)
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) stores.findViewById(R.id.recyclerview)).getAdapter();
        // Waits until all three stores from the backend table are loaded before the search starts.
        waitFor(() -> adapter.getData().size() == 3);

        stores.findViewById(R.id.et_title_middle).performClick();
        Activity search = session.openStarted(stores);
        ((EditText) search.findViewById(R.id.et_search)).setText("浦东");
        waitFor(() -> find(search.getWindow().getDecorView(), "浦东陆家嘴店") != null);
        tap(search.getWindow().getDecorView(), "浦东陆家嘴店");

        // The count and the address are awaited together, so the check passes only after the list
        // has shrunk to the picked store and rendered its row.
        waitFor(() -> adapter.getData().size() == 1 && find(list, "上海市浦东新区世纪大道 100 号") != null);
        // The address text sits inside nested views. Climbing its parents until one contains the
        // broker-list button finds that row's own button, not another row's.
        View row = (View) find(list, "上海市浦东新区世纪大道 100 号").getParent();
        while (row.findViewById(R.id.tf_agent_list) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tf_agent_list).performClick();
        // The started intent is read from the shadow; it must target the store broker list and
        // carry the picked store's id, S02.
        Intent brokers = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreBrokerListActivity.class.getName(), brokers.getComponent().getClassName());
        assertEquals("S02", brokers.getStringExtra("KEY_STORE_ID"));
    }
}
