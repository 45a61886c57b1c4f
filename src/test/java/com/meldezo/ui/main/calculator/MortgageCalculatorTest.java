/*
 * Drives the mortgage calculator screens in Robolectric against a backend started for each test.
 * Each screen is opened by hand from the intent its caller recorded, and picker answers are fed
 * back with receiveResult. Tests read the pager's fragments straight off its adapter, which stays
 * null until the rates have loaded. Results meant for a caller are caught on the default EventBus
 * by a registered Received, unregistered in finally so no subscriber outlives its test. tearDown
 * closes the opened screens before stopping the backend.
 */
package com.meldezo.ui.main.calculator;

import static com.meldezo.ui.main.calculator.CalculatorTestSupport.idle;
import static com.meldezo.ui.main.calculator.CalculatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.main.calculator.bean.CalculatorEventBus;
import com.meldezo.utils.calculator.BaseHashMap;
import com.meldezo.utils.calculator.RateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The mortgage calculator: rates from the stand-in, the pickers, the result page and the way back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MortgageCalculatorTest {

    /**
     * Reassigned by the retry test when the server is restarted, so tearDown stops whichever
     * instance is current.
     */
    private BackendServer backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private final CalculatorTestSupport.Screens screens = new CalculatorTestSupport.Screens();

    @Before
    public void setUp() throws Exception {
        backend = CalculatorTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        CalculatorTestSupport.stopBackend(backend);
    }

    @Test
    public void aBusinessLoanWithPickedRateYearsAndWayGivesItsEqualPrincipalSchedule() throws Exception {
        // As CalculatorListActivity starts it
        CalculatorActivity screen = screens.open(CalculatorActivity.class,
                new Intent(context, CalculatorActivity.class));
        // The adapter is set only once the rates have been fetched (the retry test shows it stays
        // null when they fail), so this also waits for the rates.
        waitFor(() -> screen.mPager.getAdapter() != null);
        // Lets queued main-looper work finish so the fragment's views are in place before they are
        // read.
        idle();
        // Position 0 is the business tab; the test reads its views directly, so getItem must
        // return the fragment the pager shows.
        BizFragment biz = (BizFragment) ((CalculatorActivity.FragmentAdapter) screen.mPager.getAdapter()).getItem(0);
        assertEquals("基准利率(4.9%)", biz.rateText.getText().toString());

        biz.rateBtn.performClick();
        // This recorded request is both opened as RateActivity and later passed to receiveResult,
        // which ties the answer to this request.
        ShadowActivity.IntentForResult rateRequest = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("基准利率", rateRequest.intent.getStringExtra("rateName"));
        RateActivity rates = screens.open(RateActivity.class, rateRequest.intent);
        ListView rateList = rates.findViewById(R.id.rateList);
        assertEquals(2, rateList.getAdapter().getCount());
        // The list has two rows; row 1 is 1.1 times the 4.9% base, 5.39%, which becomes 0.0539 in
        // the expected schedule below.
        shadowOf(rateList).performItemClick(1);
        // Robolectric does not deliver the picker's result between these hand-opened screens, so
        // its result code and intent are passed back by hand.
        shadowOf(screen).receiveResult(rateRequest.intent, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        assertEquals("基准利率1.1倍(5.39%)", biz.rateText.getText().toString());

        idle();
        biz.yearsBtn.performClick();
        ShadowActivity.IntentForResult yearsRequest = shadowOf(screen).getNextStartedActivityForResult();
        YearsActivity years = screens.open(YearsActivity.class, yearsRequest.intent);
        // Row 4 of the years list gives 5 years, that is 60 monthly payments.
        shadowOf((ListView) years.findViewById(R.id.yearList)).performItemClick(4);
        shadowOf(screen).receiveResult(yearsRequest.intent, shadowOf(years).getResultCode(), shadowOf(years).getResultIntent());
        assertEquals("5", biz.yearsText.getText().toString());

        idle();
        biz.wayBtn.performClick();
        ShadowActivity.IntentForResult wayRequest = shadowOf(screen).getNextStartedActivityForResult();
        WayActivity way = screens.open(WayActivity.class, wayRequest.intent);
        way.findViewById(R.id.wayBtn2).performClick();
        shadowOf(screen).receiveResult(wayRequest.intent, shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
        assertEquals("等额本金", biz.wayName.getText().toString());

        // Total 300 less down payment 105 leaves the loan of 195, in units of 10 000, as the
        // result page's figure shows.
        biz.totalEdit.setText("300");
        biz.paymentEdit.setText("105");
        biz.loanEdit.setText("195");
        assertTrue(biz.calculationBtn.isEnabled());
        biz.calculationBtn.performClick();

        // The result page is started plainly, not for a result.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleResultActivity.class.getName(), result.getComponent().getClassName());
        // Entry type 1 marks the business tab; the provident tab sends 2.
        assertEquals(1, result.getIntExtra("KEY_ENTRY_TYPE", 0));
        // 195 becomes 1 950 000, 5 years become 60 months and 5.39% becomes 0.0539; the trailing 1
        // goes with the way picked by the second button, while the provident test, left on its
        // default way, uses 0. The page's map must equal RateUtils' result key for key.
        assertEquals(RateUtils.singleCal(1_950_000, 60, 0.0539f, 1),
                ((BaseHashMap) result.getSerializableExtra("values")).getMap());

        SingleResultActivity page = screens.open(SingleResultActivity.class, result);
        assertEquals("等额本金", page.colWay.getText().toString());
        assertEquals("195.00万", page.loanTotal.getText().toString());
        // The hand-back row is hidden because the calculator was not started in return mode.
        assertEquals(View.GONE, page.llImmediateUse.getVisibility());
        page.avPay.performClick();

        Intent schedule = shadowOf(page).getNextStartedActivity();
        AvPayActivity months = screens.open(AvPayActivity.class, schedule);
        ListView monthList = months.findViewById(R.id.avpayList);
        // One row per month: 5 years give 60.
        assertEquals(60, monthList.getAdapter().getCount());
        // getView with no recycled view builds the first row so its label can be read without
        // laying out the list.
        View first = monthList.getAdapter().getView(0, null, monthList);
        assertEquals("第1期(月)", ((TextView) first.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void aBusinessLoanThatIsNotANumberIsRefused() throws Exception {
        CalculatorActivity screen = screens.open(CalculatorActivity.class,
                new Intent(context, CalculatorActivity.class));
        waitFor(() -> screen.mPager.getAdapter() != null);
        idle();
        BizFragment biz = (BizFragment) ((CalculatorActivity.FragmentAdapter) screen.mPager.getAdapter()).getItem(0);
        biz.totalEdit.setText("300");
        biz.paymentEdit.setText("105");
        // A lone dot is not empty, yet it is not a number either.
        biz.loanEdit.setText(".");
        biz.calculationBtn.performClick();

        assertEquals("商贷总额格式不正确", ShadowToast.getTextOfLatestToast());
        // Refused input starts nothing, so no result page is recorded.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void inReturnModeTheProvidentTabHandsItsResultBackOnlyOnceNoFieldIsEmpty() throws Exception {
        CalculatorEventBus fromShare = new CalculatorEventBus();
        // Type 2 makes the calculator open on the provident tab, position 1, as checked below.
        fromShare.setType(2);
        fromShare.setHouseTotal(300);
        fromShare.setDownPaymentMoney(105);
        fromShare.setHousingProvidentFund(195);
        fromShare.setHousingProvidentFundRate(0.0325);
        // 20 years; the returned bean reports 240, in months.
        fromShare.setLoanNumber(20);
        // As ShareLongImageActivity starts it
        Intent start = new Intent(context, CalculatorActivity.class);
        start.putExtra("KEY_CalculatorEventBus", fromShare);
        // Return mode shows the hand-back row on the result page; the calculator then posts its
        // result on EventBus and finishes.
        start.putExtra("KEY_IS_RETURN", true);
        CalculatorActivity screen = screens.open(CalculatorActivity.class, start);
        waitFor(() -> screen.mPager.getAdapter() != null);
        idle();
        assertEquals(1, screen.mPager.getCurrentItem());
        ProvidentFragment provident = (ProvidentFragment) ((CalculatorActivity.FragmentAdapter) screen.mPager.getAdapter()).getItem(1);
        // The double 195 from the bean is shown as 195.0.
        assertEquals("195.0", provident.loanEdit.getText().toString());

        provident.calculationBtn.performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("KEY_ENTRY_TYPE", 0));
        Received received = new Received();
        // Registered only after the calculation, so any bean it receives comes from the hand-back
        // clicks below.
        EventBus.getDefault().register(received);
        try {
            // The user empties the down payment before taking the result
            provident.paymentEdit.setText("");
            // The same result intent is opened twice; the hand-back checks the calculator's fields
            // as they are at the click, not the values the page was built from.
            SingleResultActivity page = screens.open(SingleResultActivity.class, result);
            assertEquals(View.VISIBLE, page.llImmediateUse.getVisibility());
            page.llImmediateUse.performClick();
            assertEquals("首付不能为空", ShadowToast.getTextOfLatestToast());
            // The failed check posts nothing and leaves the calculator open.
            assertTrue(received.beans.isEmpty());
            assertFalse(screen.isFinishing());

            provident.paymentEdit.setText("105");
            SingleResultActivity again = screens.open(SingleResultActivity.class, result);
            again.llImmediateUse.performClick();
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(received);
        }
        // Only the second click, made with every field filled, delivers a bean.
        assertEquals(1, received.beans.size());
        CalculatorEventBus back = received.beans.get(0);
        assertEquals(2, back.getType());
        assertEquals(240, back.getLoanNumber(), 0);
        // The bean gives the monthly figure back in units of 10 000
        assertEquals(Double.parseDouble(RateUtils.singleCal(1_950_000, 240, 0.0325f, 0).get("aveRepay")) / 10000,
                back.getReferToTheMonthlyBenXi(), 1e-9);
        // Handing back finishes the calculator so the caller comes back into view.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void whenTheRatesCannotBeFetchedTheRetryButtonFetchesThemAgain() throws Exception {
        // The port the app's proxy settings point at, read before stopping so the restarted server
        // can take it again.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        // With the backend down, the rate fetch fails.
        backend.stop();
        CalculatorActivity screen = screens.open(CalculatorActivity.class,
                new Intent(context, CalculatorActivity.class));
        View retry = screen.findViewById(R.id.iv_title_right);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // No rates, no pages: the adapter is still unset.
        assertTrue(screen.mPager.getAdapter() == null);

        // Restarting on the same port lets the app reach the new server without any change to its
        // settings.
        backend = BackendServer.start(port).useAsProxy();
        retry.performClick();
        // The retry button hides itself at once, before the fetch returns.
        assertEquals(View.GONE, retry.getVisibility());
        waitFor(() -> screen.mPager.getAdapter() != null);
        // Three pages once the rates arrive; positions 0 and 1 are the business and provident tabs
        // used above.
        assertEquals(3, screen.mPager.getAdapter().getCount());
    }

    /** Stands for the screen that opened the calculator and waits for its result. */
    public static class Received {
        /**
         * With EventBus's default posting thread mode, each bean is added on the thread that posts
         * it, in post order.
         */
        final List<CalculatorEventBus> beans = new ArrayList<>();

        @Subscribe
        public void onResult(CalculatorEventBus bean) {
            beans.add(bean);
        }
    }
}
