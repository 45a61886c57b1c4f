/*
 * Covers the store map screen, reached in two ways: from a store row's map button, or opened
 * directly and searched by keyword. The first test blanks one store's phone field in the backend
 * table before loading. It then checks that the card shows that store's name and address, and that
 * the call action only shows a toast. The second test submits a keyword and waits for the matching
 * store's address to appear on the map screen.
 */
package com.meldezo.ui.store.store.storemap;

import static com.meldezo.ui.BrokerSession.find;
import static com.meldezo.ui.BrokerSession.tap;
import static com.meldezo.ui.BrokerSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.store.store.SearchStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The store map: a store's card from the list, a store without a phone, a keyword search on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class StoreMapTest {

    private BrokerSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void storeFromTheListShowsItsCardAndHasNoPhone() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        // The second store row gets an empty phone before the list opens, so the row and the map
        // card are built from the changed data.
        session.backend.table("orgStores").getJSONObject(1).put("Tel", "");
        Activity stores = session.open(SearchStoreActivity.class, new Intent());
        View list = stores.getWindow().getDecorView();
        waitFor(() -> find(list, "浦东陆家嘴店") != null);
        // The same parent climb as in the store search test, here stopping at the row that holds
        // the map button.
        View row = (View) find(list, "浦东陆家嘴店").getParent();
        while (row.findViewById(R.id.tf_map) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tf_map).performClick();
        Activity map = session.openStarted(stores);
        View screen = map.getWindow().getDecorView();
        // The card is checked without waiting, so its name and address must already be filled by
        // the time the map screen is returned.
        assertNotNull(find(screen, "浦东陆家嘴店"));
        assertNotNull(find(screen, "上海市浦东新区世纪大道 100 号"));

        tap(screen, "打电话");
        // With no phone the call action shows this toast; ShadowToast keeps the latest toast's
        // text for the comparison.
        assertEquals("该门店暂无电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordOnTheMapShowsTheFirstStoreFound() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity map = session.open(StoreMapActivity.class, new Intent());
        map.findViewById(R.id.et_title_middle).performClick();
        Activity search = session.openStarted(map);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("陆家嘴");
        // The search screen returns the keyword to the map, which finds stores asynchronously,
        // hence the wait on the address before the name is checked.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        waitFor(() -> find(map.getWindow().getDecorView(), "上海市浦东新区世纪大道 100 号") != null);
        assertNotNull(find(map.getWindow().getDecorView(), "浦东陆家嘴店"));
    }
}
