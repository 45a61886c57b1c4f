/*
 * Logs broker01 into MainActivity against a fresh backend from StartSteps and checks the home tab:
 * the scan result hint, the broker's name and house counts, the unread badge on 抢客户, and the 找门店
 * shortcut. It also checks the assistant entries, which depend on ErpAuthorized in brokerProfiles.
 * When the flag is set, 巧房客源 starts the assistant on tab 1 and 巧房房源 opens its house list; when it
 * is cleared, a dialog lists the unmet conditions and nothing starts. The counts follow the
 * backend rows, shown by adding rows and building a second MainActivity.
 */
package com.meldezo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.StartSteps;
import com.meldezo.ui.store.store.SearchStoreActivity;
import com.welvilia.assistant.view.HouseScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PersonHolder;

/** The home tab shows the broker and the counts, opens its shortcuts, and lets into the assistant only past the ERP gate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HomeFragmentTest {

    /**
     * Shared by setUp and the tests, which change its tables before the step under test.
     */
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
        main = StartSteps.logIn(backend, "broker01", "123456");
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    @Test
    public void aScannedCodeWhoseIdIsNotANumberShowsTheHint() throws Exception {
        // The fragment in fl_content is called directly with the result a scanner would return.
        // result_type 1 with a URL that carries no numeric id ends in the scan_home hint.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Intent scan = new Intent().putExtra("result_type", 1)
                .putExtra("result_string", "http://m.housing.example/es/index.html");
        home.onActivityResult(0, Activity.RESULT_OK, scan);
        assertEquals(main.getString(R.string.scan_home), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsTheBrokerAndTheCountsAndOpensAShortcut() throws Exception {
        // The count line appears once the counts have loaded; the seed gives this broker 2 resales
        // and 1 lease.
        BrokerSession.waitFor(() -> BrokerSession.find(screen(), "当前发布二手房 2 租房 1套") != null);
        assertNotNull(BrokerSession.find(screen(), "当前发布二手房 2 租房 1套"));
        assertNotNull(BrokerSession.find(screen(), "王建国"));
        // Requests 2, 3, 4 are not grabbed by this broker yet (1 is). Their count comes in its own
        // request, which can answer after the count line.
        BrokerSession.waitFor(() -> {
            // The label sits inside its item. Walking up until the parent is the RecyclerView
            // yields the item view, whose tv_unread_count holds the badge.
            View grab = BrokerSession.find(screen(), "抢客户");
            while (!(grab.getParent() instanceof RecyclerView)) {
                grab = (View) grab.getParent();
            }
            return "3".equals(((TextView) grab.findViewById(R.id.tv_unread_count)).getText().toString());
        });

        StartSteps.tap(screen(), "找门店");
        assertEquals(SearchStoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCountLineCountsTheHousesAddedForTheBroker() throws Exception {
        // One more resale and lease of his own, listed as the seed's first rows are
        for (String table : new String[]{"tradeHouses", "leaseHouses"}) {
            // A clone of each table's first row with only its Id changed, by 100.
            JSONObject house = (JSONObject) backend.table(table).getJSONObject(0).clone();
            house.put("Id", house.getIntValue("Id") + 100);
            backend.table(table).add(house);
        }
        // A new MainActivity loads the counts again, now 3 resales and 2 leases.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();

        BrokerSession.waitFor(() -> BrokerSession.find(again.getWindow().getDecorView(), "当前发布二手房 3 租房 2套") != null);
        assertNotNull(BrokerSession.find(again.getWindow().getDecorView(), "当前发布二手房 3 租房 2套"));
    }

    @Test
    public void authorisedBrokerEntersTheAssistant() throws Exception {
        StartSteps.tap(screen(), "巧房客源");
        // A one-element array lets the lambda store the started Intent, since a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        BrokerSession.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertEquals(com.welvilia.assistant.view.main.MainActivity.class.getName(), started[0].getComponent().getClassName());
        // tabIndex 1 is the tab that 巧房客源 opens; -1 is only the value when the extra is missing.
        assertEquals(1, started[0].getIntExtra("tabIndex", -1));
    }

    @Test
    public void aBoundPhoneOpensItsHousesOnTheFirstRun() throws Exception {
        // the phone permission granted at the launcher, after the Application read no device id
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(HouseScreens.BOUND);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // one process has one person, which the app reads from the field; each test's application builds a new one
        AppUtils.person = new PersonHolder().getPerson();

        StartSteps.tap(screen(), "巧房房源");
        com.welvilia.assistant.view.main.MainActivity assistant =
                (com.welvilia.assistant.view.main.MainActivity) StartSteps.next(main);
        RecyclerView houses = HouseScreens.houseList(assistant);
        // More than one row means the bound phone's houses have loaded, and the binding prompt
        // must then be absent.
        HouseScreens.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getItemCount() > 1);
        assertNull(BrokerSession.find(assistant.getWindow().getDecorView(), "申请绑定(扫描二维码)"));
    }

    @Test
    public void brokerWithoutErpRightsGetsTheRulesInstead() throws Exception {
        for (Object row : backend.table("brokerProfiles")) {
            if (((JSONObject) row).getIntValue("CustId") == 1001) {
                ((JSONObject) row).put("ErpAuthorized", false);
            }
        }
        StartSteps.tap(screen(), "巧房房源");
        // Waits until the latest dialog has its tv_title view; by then no activity may have been
        // started.
        BrokerSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);

        assertEquals("您不满足以下条件", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
