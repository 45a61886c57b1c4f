/*
 * Exercises the agency-fee calculator. setUp starts the backend and opens the calculator as the
 * calculator menu does. It waits until the default fee standard 上海市标准 has loaded. One test picks
 * the second standard from the standard list and hands its result back by hand. It then calculates
 * 150万 and checks each field of the result page. Another checks that a zero total shows a toast
 * and starts nothing. tearDown destroys every opened screen before stopping the backend.
 */
package com.meldezo.ui.main.calculator;

import static com.meldezo.ui.main.calculator.CalculatorTestSupport.idle;
import static com.meldezo.ui.main.calculator.CalculatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The agency-fee calculator: the fee standards from the stand-in, the standard picker and the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AgencyFeeCalculatorTest {

    private BackendServer backend;
    /**
     * Tracks every screen the test builds so closeAll can destroy them.
     */
    private final CalculatorTestSupport.Screens screens = new CalculatorTestSupport.Screens();
    private AgencyfeeActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = CalculatorTestSupport.startBackend();
        // As CalculatorListActivity starts it
        screen = screens.open(AgencyfeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgencyfeeActivity.class));
        // The calculator has loaded when the default standard's title is shown.
        waitFor(() -> "上海市标准".equals(screen.feeText.getText().toString()));
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        CalculatorTestSupport.stopBackend(backend);
    }

    @Test
    public void aTotalUnderThePickedStandardGivesItsRateAndFee() {
        screen.feeBtn.performClick();
        // The picker is started for a result and passed the standard chosen so far.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("上海市标准", pick.intent.getStringExtra("CompanyTitle"));
        FeeListActivity standards = screens.open(FeeListActivity.class, pick.intent);
        // Position 1 is the second standard, 经纪公司标准.
        shadowOf((ListView) standards.findViewById(R.id.feeList)).performItemClick(1);
        // The two activities are built separately, so the picker's result code and intent are
        // passed to the calculator by hand.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(standards).getResultCode(), shadowOf(standards).getResultIntent());
        assertEquals("经纪公司标准", screen.feeText.getText().toString());

        // Lets the posted reset run so the calculate click below is not swallowed.
        idle();
        screen.totalEd.setText("150");
        screen.calculationBtn.performClick();

        Intent result = shadowOf(screen).getNextStartedActivity();
        AgencyfeeResultActivity page = screens.open(AgencyfeeResultActivity.class, result);
        assertEquals("150万元", text(page, R.id.total));
        assertEquals("经纪公司标准", text(page, R.id.title));
        // At the picked standard's 1.0%, a total of 150万 gives 1,500,000 × 0.01 = 15000.0元.
        assertEquals("1.0%", text(page, R.id.rate));
        assertEquals("15000.0元", text(page, R.id.fee));
        assertEquals("全部房价\n", text(page, R.id.text));
    }

    @Test
    public void aZeroTotalIsRefused() {
        screen.totalEd.setText("0");
        screen.calculationBtn.performClick();

        // Zero gets the same refusal toast as an empty total.
        assertEquals("总价不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Reads the shown text of one view on the result page.
     */
    private static String text(AgencyfeeResultActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
