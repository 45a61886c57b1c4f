/*
 * Checks the BigDecimal helpers behind the share image figures. formatDecimal rounds half up to at
 * most two decimals and drops trailing zeros, and percentRevert turns a fraction into a
 * percentage. add, sub, mul and div treat a null operand as zero, and give zero for a zero
 * divisor.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The figures of the long share image: amounts in 万 or 元, rates as percentages. */
@RunWith(RobolectricTestRunner.class)
public class DecimalUtilsTest {

    /**
     * Builds values from strings so that numbers like 27.415 are exact and half-up rounding is
     * tested on the digits as written.
     */
    private static BigDecimal d(String s) {
        return new BigDecimal(s);
    }

    @Test
    public void formatKeepsAtMostTwoDecimalsRoundedHalfUp() {
        assertEquals("20", DecimalUtils.formatDecimal(d("20.0000")));
        // 27.415 has a 5 in the third place, so half-up gives 27.42; 3.104 rounds to 3.10 and the
        // trailing zero is removed.
        assertEquals("27.42", DecimalUtils.formatDecimal(d("27.415")));
        assertEquals("3.1", DecimalUtils.formatDecimal(d("3.104")));
        // null formats as 0 rather than throwing.
        assertEquals("0", DecimalUtils.formatDecimal(null));
    }

    @Test
    public void shareOfTotalAsPercentage() {
        // down payment 105 of 105 + 195 + 80 + 3 = 383: 0.274151... gives 27.42 %
        BigDecimal share = DecimalUtils.div(d("105"), d("383"));
        assertEquals("27.42", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(share)));
        // 105 down on 300 is 35 %
        assertEquals("35", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(DecimalUtils.div(d("105"), d("300")))));
    }

    @Test
    public void loanFigures() {
        assertEquals("20", DecimalUtils.formatDecimal(DecimalUtils.div(d("240"), d("12"))));      // months to years
        assertEquals("10000", DecimalUtils.formatDecimal(DecimalUtils.mul(d("5000"), d("2")))); // salary needed
        assertEquals("20", DecimalUtils.formatDecimal(DecimalUtils.sub(d("120"), d("100"))));   // interest saved
        assertEquals("3.5", DecimalUtils.formatDecimal(DecimalUtils.add(d("1.2"), d("2.3"))));
    }

    @Test
    public void missingOperandCountsAsZeroAndDivisionByZeroGivesZero() {
        assertEquals(0, d("3").compareTo(DecimalUtils.add(null, d("3"))));
        // compareTo is used because BigDecimal.equals also compares scale, so 0 and 0.00 would
        // count as different.
        assertEquals(0, BigDecimal.ZERO.compareTo(DecimalUtils.div(d("3"), BigDecimal.ZERO)));
    }
}
