/*
 * Tests of two activities that are built directly from an intent carrying the extras they read:
 * the lease detail and a listing's refresh history. Each test builds the activity with Robolectric
 * and idles HouseSession so its load has answered, then reads the texts on screen. The last test
 * stops the back end before building, to see how a failed load leaves the screen.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The two screens nothing starts, opened with the extras they read: the legacy lease detail and a
 * listing's refresh history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LeaseAndRefreshRecordTest {

    private BrokerSession session;

    @Before
    public void setUp() throws Exception {
        // The login comes before any activity is built, so every load runs for the logged-in
        // broker.
        session = BrokerSession.login("broker01", "123456");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theLegacyLeaseDetailShowsTheLeasesTypePaymentAndNotes() {
        // houseid and buildingname are string extras, houseType an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaseHouseDetailInfoActivity.class)
                .putExtra("houseid", "6001").putExtra("buildingname", "田林新苑").putExtra("houseType", 1);
        LeaseHouseDetailInfoActivity screen = Robolectric.buildActivity(LeaseHouseDetailInfoActivity.class, intent).setup().get();
        HouseSession.idle();

        List<String> texts = HouseSession.texts(screen.getWindow().getDecorView());
        // Type, payment and pet rule may appear anywhere on screen; the payment is also checked in
        // its own field.
        assertTrue(texts.toString(), texts.contains("多层") && texts.contains("押1付3") && texts.contains("不可养宠物"));
        assertEquals("押1付3", ((TextView) screen.findViewById(R.id.tv_pay_way_lease)).getText().toString());
    }

    @Test
    public void theRefreshHistoryCountsAndListsTheResalesRefreshesNewestFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefreshRecordActivity.class)
                .putExtra("houseid", "5001").putExtra("housetitle", "汇贤居").putExtra("type", "SecondHouse");
        RefreshRecordActivity screen = Robolectric.buildActivity(RefreshRecordActivity.class, intent).setup().get();
        HouseSession.idle();

        assertEquals("汇贤居", ((TextView) screen.findViewById(R.id.tv_refresh_title)).getText().toString());
        // The count comes from the two refresh records the back end holds for listing 5001.
        assertEquals("共刷新2次", ((TextView) screen.findViewById(R.id.tv_refresh_count)).getText().toString());
        List<String> rows = HouseSession.texts(screen.findViewById(R.id.lv_refresh_count));
        // The first visible text in the list is the newest refresh time.
        assertEquals(rows.toString(), "2026-12-03 09:30:00", rows.get(0));
    }

    @Test
    public void aFailedLoadOffersTheReloadButton() throws Exception {
        // Stopped before the activity is built, so its first load already fails.
        session.backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefreshRecordActivity.class)
                .putExtra("houseid", "6001").putExtra("housetitle", "田林新苑").putExtra("type", "RentalHouse");
        RefreshRecordActivity screen = Robolectric.buildActivity(RefreshRecordActivity.class, intent).setup().get();
        // Waits for the reload button instead of idling for a fixed time, so a slower failure
        // still counts.
        BrokerSession.waitFor(() -> screen.findViewById(R.id.list_reload).isShown());

        // Once the reload button shows, the loading indicator is hidden.
        assertTrue(!screen.findViewById(R.id.loading).isShown());
    }
}
