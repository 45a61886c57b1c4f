/*
 * Drives the transaction-tax screen in Robolectric. Each pick field opens ListHintJavaActivity,
 * whose tapped row sets the field's text and closes the list, and calculating opens that same
 * activity as a result list. Expected amounts come from running PayTaxesCalculator on the
 * equivalent input bean, so the tests check wiring and formatting rather than the tax rules
 * themselves. In return mode, the result list's hand-back row posts a PayTaxesCounterEventBus on
 * the default bus and finishes both screens; Received collects it while registered.
 */
package com.meldezo.ui.main.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.main.calculator.listhint.ListHintBean;
import com.meldezo.ui.main.calculator.listhint.ListHintJavaActivity;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterActivity;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PayTaxesCalculator;

/** The transaction-tax calculator with its pick lists and result list, and the taxes-and-fees page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class TaxCalculatorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CalculatorTestSupport.Screens screens = new CalculatorTestSupport.Screens();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void aSaleHeldThreeYearsAndNotTheOnlyHouseGivesItsTaxesOnceEveryFieldIsFilled() {
        // As CalculatorListActivity starts it
        PayTaxesCounterActivity screen = screens.open(PayTaxesCounterActivity.class,
                new Intent(context, PayTaxesCounterActivity.class));
        // Checked twice below: off while the area is empty, on once it is filled.
        Button calculate = screen.findViewById(R.id.calculationBtn);
        ((EditText) screen.findViewById(R.id.et_house_money_total)).setText("300");
        ((EditText) screen.findViewById(R.id.tv_house_buy_value)).setText("200");

        // Row 1 of the holding-time list is the two-to-five-years bracket, matching the 3 years
        // given to the reference calculation.
        pick(screen, R.id.et_house_possess_time, 1);
        // Row 1 of the ownership list marks the house as not the only one, the final false in the
        // input bean below.
        pick(screen, R.id.et_et_house_possess_state, 1);
        assertEquals("满两年不满五年", ((TextView) screen.findViewById(R.id.et_house_possess_time)).getText().toString());
        assertEquals("非唯一住房", ((TextView) screen.findViewById(R.id.et_et_house_possess_state)).getText().toString());
        // The area is still empty
        assertFalse(calculate.isEnabled());

        ((EditText) screen.findViewById(R.id.et_house_area)).setText("120");
        assertTrue(calculate.isEnabled());
        calculate.performClick();

        Intent list = shadowOf(screen).getNextStartedActivity();
        // The list opens in its TYPE_IMMEDIATE_USE mode even here, where the hand-back row itself
        // stays hidden.
        assertEquals(ListHintJavaActivity.TYPE_IMMEDIATE_USE, list.getIntExtra("KEY_TYPE", -1));
        ArrayList<ListHintBean> rows = list.getParcelableArrayListExtra("KEY_LIST_HINT_BEAN");
        // The screen's inputs as a bean: total 300, buy price 200, 3 years held, area 120, and
        // false for not the only house; the second test passes true there for an only house.
        PayTaxesCounterContract.PayTaxesCounterOutputBean taxes = new PayTaxesCalculator().calculate(
                new PayTaxesCounterContract.PayTaxesCounterInputBean(300, 200, 3, true, 120, false));
        // Amounts are formatted to two decimals with this pattern; an amount under 1 prints with
        // no leading zero, for example 0.5 as .50.
        DecimalFormat money = new DecimalFormat("#.00");
        // Row 0 sums value-added tax and its additional tax into one figure.
        assertEquals(money.format(taxes.getAddedValueTax().getValue() + taxes.getAdditionTax().getValue()) + "元", rows.get(0).getValue());
        assertEquals(money.format(taxes.getIndividualIncomeTax().getValue()) + "元", rows.get(1).getValue());
        assertEquals(money.format(taxes.getOneDeedTax().getValue()) + "元", rows.get(2).getValue());
        // Row 3 is the total row, checked by its label rather than by an amount.
        assertEquals("合计: ", rows.get(3).getName());

        ListHintJavaActivity result = screens.open(ListHintJavaActivity.class, list);
        // Four rows: three taxes and the total.
        assertEquals(4, ((RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Hidden because the calculator was not started in return mode.
        assertEquals(View.GONE, result.findViewById(R.id.ll_immediate_use).getVisibility());
    }

    @Test
    public void startedWithAHouseTheCalculatorHandsItsInputAndTaxesBackToTheCaller() {
        // Held 6 years, area 80, and true as the last argument for an only house.
        PayTaxesCounterContract.PayTaxesCounterInputBean house =
                new PayTaxesCounterContract.PayTaxesCounterInputBean(300, 200, 6, true, 80, true);
        // As ShareLongImageActivity starts it
        Intent start = new Intent(context, PayTaxesCounterActivity.class);
        start.putExtra("KEY_IS_RETURN", true);
        start.putExtra("KEY_PAYTAXESCOUNTER_INPUT_BEAN", house);
        PayTaxesCounterActivity screen = screens.open(PayTaxesCounterActivity.class, start);
        // The bean's 6 years show as the five-years-or-more bracket.
        assertEquals("满五年", ((TextView) screen.findViewById(R.id.et_house_possess_time)).getText().toString());
        assertEquals("唯一住房", ((TextView) screen.findViewById(R.id.et_et_house_possess_state)).getText().toString());
        screen.findViewById(R.id.calculationBtn).performClick();

        ListHintJavaActivity result = screens.open(ListHintJavaActivity.class,
                shadowOf(screen).getNextStartedActivity());
        View useNow = result.findViewById(R.id.ll_immediate_use);
        assertEquals(View.VISIBLE, useNow.getVisibility());
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            useNow.performClick();
        } finally {
            EventBus.getDefault().unregister(received);
        }

        assertEquals(1, received.beans.size());
        PayTaxesCounterContract.PayTaxesCounterInputBean input = received.beans.get(0).getPayTaxesCounterInputBean();
        assertEquals(300, input.getTotalPrice(), 0);
        assertEquals(80, input.getHouseArea(), 0);
        // 6 years went in but 5 comes back: the screen returns the bracket it displays, not the
        // raw age.
        assertEquals(5, input.getHouseAge());
        // The taxes handed back must match a fresh calculation on the returned input, with the age
        // of 5 included.
        assertEquals(new PayTaxesCalculator().calculate(input), received.beans.get(0).getPayTaxesCounterOutputBean());
        assertTrue(screen.isFinishing());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRowOfTheTaxResultOpensTheSalesTaxesAndFees() {
        PayTaxesCounterActivity screen = screens.open(PayTaxesCounterActivity.class,
                new Intent(context, PayTaxesCounterActivity.class));
        ((EditText) screen.findViewById(R.id.et_house_area)).setText("100");
        ((EditText) screen.findViewById(R.id.et_house_money_total)).setText("300");
        pick(screen, R.id.et_house_possess_time, 0);
        pick(screen, R.id.et_et_house_possess_state, 0);
        // No buy price is entered here, yet the calculation still starts the result list.
        screen.findViewById(R.id.calculationBtn).performClick();
        ListHintJavaActivity result = screens.open(ListHintJavaActivity.class,
                shadowOf(screen).getNextStartedActivity());

        ((RecyclerView) result.findViewById(R.id.recycler_view)).getChildAt(3).performClick();

        // The fourth row opens the sales taxes-and-fees page instead of handing anything back.
        Intent page = shadowOf(result).getNextStartedActivity();
        assertEquals(sfjsResultActivity.class.getName(), page.getComponent().getClassName());
        sfjsResultActivity fees = screens.open(sfjsResultActivity.class, page);
        // 100 m² at 30 000 a m²: 3 000 000, deed tax 1.5%, notary fee 0.3%, stamp duty 0.05%, handling fee 500 (up to 120 m²)
        assertEquals("3000000.0元", ((TextView) fees.findViewById(R.id.zj)).getText().toString());
        assertEquals("45000.0元", ((TextView) fees.findViewById(R.id.qs)).getText().toString());
        assertEquals("9000.0元", ((TextView) fees.findViewById(R.id.gzf)).getText().toString());
        assertEquals("1500.0元", ((TextView) fees.findViewById(R.id.yhs)).getText().toString());
        assertEquals("500.0元", ((TextView) fees.findViewById(R.id.mmsxf)).getText().toString());
    }

    /** Taps a pick field, then the row at position in the list it opens. */
    private void pick(PayTaxesCounterActivity screen, int field, int position) {
        // The field starts the list; the test then opens it by hand from the recorded intent.
        screen.findViewById(field).performClick();
        ListHintJavaActivity list = screens.open(ListHintJavaActivity.class,
                shadowOf(screen).getNextStartedActivity());
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Picking finishes the list at once.
        assertTrue(list.isFinishing());
    }

    /** Stands for the screen that opened the calculator and waits for its result. */
    public static class Received {
        final List<PayTaxesCounterContract.PayTaxesCounterEventBus> beans = new ArrayList<>();

        @Subscribe
        public void onResult(PayTaxesCounterContract.PayTaxesCounterEventBus bean) {
            beans.add(bean);
        }
    }
}
