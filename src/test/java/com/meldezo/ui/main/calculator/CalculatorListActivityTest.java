/*
 * Exercises the calculator menu. The test builds the menu as the home screen starts it, then
 * clicks the buy, taxes and broker-fee entries in turn. After each click it checks which
 * calculator activity was started, and it checks that the menu itself is not finishing. It idles
 * the main looper between clicks so that each later click is handled.
 */
package com.meldezo.ui.main.calculator;

import static com.meldezo.ui.main.calculator.CalculatorTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The calculator menu: each entry opens its calculator and the menu stays underneath. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CalculatorListActivityTest {

    @Test
    public void eachEntryOpensItsCalculator() {
        // As HomeFragment starts it
        CalculatorListActivity menu = Robolectric.buildActivity(CalculatorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorListActivity.class)).setup().get();

        // getNextStartedActivity consumes each started intent, so each assertion sees only the
        // start from the click just before it.
        menu.findViewById(R.id.ll_calculator_buy).performClick();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Without this idle, the next entry's click would not be handled and no activity would
        // start.
        idle();
        menu.findViewById(R.id.ll_calculator_taxes).performClick();
        assertEquals(PayTaxesCounterActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        idle();
        menu.findViewById(R.id.ll_calculator_broker_fee).performClick();
        assertEquals(AgencyfeeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Opening a calculator leaves the menu running underneath.
        assertFalse(menu.isFinishing());
        // ButterKnife lets a click through again only once a posted reset has run
        idle();
    }
}
