/*
 * Runs the data-version sync end to end: syncFromServer fetches the shanghai versions from
 * BackendServer through ApiCache and passes the answer to DataVersionManager.syncVersions. The
 * tests then poll the DAO session until the dictionary tables reach their expected row counts. One
 * test syncs twice with unchanged versions and expects the same rows and region ids. Another
 * raises the Region version in the server's store and expects new region rows. The third reads
 * regions, boards, agency companies and borrow rates back through the manager. All waiting pumps
 * the Robolectric main looper in short slices, and the provider's static session is cleared before
 * and after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldezo.MeldezoApplication;
import com.meldezo.model.calculator.AgencyCompany;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.response.common.DataVersionResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The data-version sync as LoginPresenter starts it, against the stand-in, and the lookups the calculator and filter screens make. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class DataVersionSyncTest {

    private BackendServer backend;
    private DataVersionManager manager;
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        // Cleared first so that the getDaoSession call below opens a new session instead of
        // returning one kept from an earlier test.
        resetSession();
        backend = BackendServer.start(0).useAsProxy();
        manager = new DataVersionManager(RuntimeEnvironment.getApplication(), "shanghai");
        session = DaoSessionProvider.getDaoSession(RuntimeEnvironment.getApplication(), "shanghai");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // System properties live for the whole JVM, so the proxy settings are removed here;
        // otherwise later tests would still route through them.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        resetSession();
    }

    @Test
    public void syncWritesTheTablesAndAnUnchangedVersionLeavesThem() throws Exception {
        syncFromServer();
        // The rows are polled for rather than asserted at once, because the test expects the
        // tables to fill after onSuccess has returned.
        waitFor(() -> session.getBoardDao().count() == 8 && session.getAgencyFeeDao().count() == 3
                && session.getRateDao().count() == 2 && session.getSubwayStationDao().count() == 5
                && session.getCityDao().count() == 1);
        assertEquals(1, session.getDataVersionDao().count());
        assertEquals(3, session.getRegionDao().count());
        assertEquals(2, session.getSubwayDao().count());
        // Kept so a re-fetch can be told apart from no change: rewritten regions come back with
        // different ids even when their count is the same.
        List<Long> regionIds = regionIds();

        syncFromServer();
        // Nothing should change, so there is no condition to wait on; 300 ms of looper pumping
        // gives an unwanted re-sync time to show up.
        idle(300);

        assertEquals(1, session.getDataVersionDao().count());
        // The same ids in the same order mean the regions were neither deleted nor inserted again.
        assertEquals(regionIds, regionIds());
        assertEquals(8, session.getBoardDao().count());
        assertEquals(3, session.getAgencyFeeDao().count());
        assertEquals(2, session.getRateDao().count());
    }

    @Test
    public void aHigherRegionVersionFetchesTheRegionsAgain() throws Exception {
        syncFromServer();
        waitFor(() -> session.getBoardDao().count() == 8);
        List<Long> before = regionIds();

        backend.store.getJSONObject("dataVersion").put("Region", 2);
        syncFromServer();
        // The count alone cannot show a re-fetch, since the server still sends three regions, so
        // the ids must also differ from before.
        waitFor(() -> session.getRegionDao().count() == 3 && !regionIds().equals(before));

        assertEquals(8, session.getBoardDao().count());
        // The manager keeps versions as Float, so the expected 2 is boxed the same way for
        // assertEquals.
        assertEquals(Float.valueOf(2), manager.getLocalVersion().getRegion());
    }

    @Test
    public void lookupsReadTheStoredDictionariesBack() throws Exception {
        syncFromServer();
        waitFor(() -> session.getBoardDao().count() == 8 && session.getAgencyFeeDao().count() == 3
                && session.getRateDao().count() == 2);

        List<String> regions = new ArrayList<>();
        for (RegionEntity region : manager.getRegions()) {
            regions.add(region.getName());
        }
        assertEquals(List.of("徐汇", "黄浦", "浦东"), regions);
        List<String> boards = new ArrayList<>();
        for (BoardEntity board : manager.getBoards("310115")) {
            boards.add(board.getBoardName());
        }
        assertEquals(List.of("陆家嘴", "张江", "世纪公园"), boards);

        assertEquals(List.of("上海市标准", "经纪公司标准"), manager.getAgencyCompanyNames());
        AgencyCompany standard = manager.getAgencyCompany("上海市标准");
        assertEquals(2, standard.getItems().size());
        assertEquals(100f, standard.getItems().get(0).getMax(), 0f);
        // The fractions are compared within 1e-6 because 0.01 and 0.02 have no exact float form;
        // the whole max values are compared exactly.
        assertEquals(0.01f, standard.getItems().get(0).getFrom(), 1e-6f);
        assertEquals(0.02f, standard.getItems().get(0).getTo(), 1e-6f);
        assertEquals(-1f, standard.getItems().get(1).getMax(), 0f);

        ArrayList<BorrowRate> rates = manager.getBorrowRates();
        assertEquals(2, rates.size());
        // Index 1 is checked, so the order of getBorrowRates matters to this assertion.
        assertEquals("基准利率1.1倍", rates.get(1).getTitle());
        assertEquals(0.0539f, rates.get(1).getRates().get(0).getBizRate(), 1e-6f);
        assertEquals(0.0325f, rates.get(1).getRates().get(0).getProvidentRate(), 1e-6f);
    }

    /** As LoginPresenter.syncDataVersions: the versions of the city, then syncVersions. */
    private void syncFromServer() throws InterruptedException {
        BaseNetRequest request = new BaseNetRequest();
        request.setCity("shanghai");
        // A one-element array lets the anonymous callback set a flag that this method reads, since
        // a captured local must be effectively final.
        boolean[] done = new boolean[1];
        ApiCache.getCommonAction().getDataVersion(request).enqueue(new BaseCallBack<DataVersionResponse>() {
            @Override
            public void onSuccess(DataVersionResponse response) {
                manager.syncVersions(response);
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg, DataVersionResponse response) {
                // An error answer throws here and leaves done false, so at worst the wait below
                // ends in its 10 s timeout.
                throw new AssertionError(code + " " + msg);
            }
        });
        waitFor(() -> done[0]);
    }

    private List<Long> regionIds() {
        List<Long> ids = new ArrayList<>();
        for (RegionEntity region : session.getRegionDao().loadAll()) {
            ids.add(region.getId());
        }
        return ids;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s from now. The condition is tested before any pumping, so one that
        // is already true returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each failed check pumps the looper for about 20 ms before testing again.
            idle(20);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The do-while makes at least one pass, even when millis is 0.
        do {
            // Runs the main looper's due tasks, then sleeps 10 ms so other threads can progress;
            // idle(300) makes up to about 30 passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Each test opens its own database: the provider keeps one session per process. */
    private static void resetSession() throws Exception {
        // Reflection reaches the private static field. set takes a null target because the field
        // is static, and the null value drops the kept session.
        Field field = DaoSessionProvider.class.getDeclaredField("daoSession");
        field.setAccessible(true);
        field.set(null, null);
    }
}
