package com.meldezo.utils.calculator;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUtilsTest {

    @Test
    public void equalInstalmentsOfASingleLoan() {
        // 1,000,000 at 6 % over 240 months: 1,000,000 * 0.005 * 1.005^240 / (1.005^240 - 1)
        HashMap<String, String> m = RateUtils.singleCal(1_000_000, 240, 0.06, 0);
        assertEquals("等额本息", m.get("loanWay"));
        assertEquals("100.0", m.get("loanTotal"));
        assertEquals("240.0", m.get("loanMonth"));
        assertEquals("7164.31", m.get("aveRepay"));
        assertEquals("1719434.54", m.get("repayTotal"));
        assertEquals("719434.54", m.get("rateTotal"));
    }

    @Test
    public void equalPrincipalOfASingleLoan() {
        // 1,200,000 at 6 % over 120 months: principal 10,000 a month, first month 10,000 + 6,000,
        // falling by 10,000 * 0.005 = 50; total (16,000 + 10,050) / 2 * 120 = 1,563,000
        HashMap<String, String> m = RateUtils.singleCal(1_200_000, 120, 0.06, 1);
        assertEquals("等额本金", m.get("loanWay"));
        assertEquals("16000.0", m.get("firstRepay"));
        assertEquals("50.0", m.get("monthMinus"));
        assertEquals("1563000.0", m.get("repayTotal"));
        assertEquals("363000.0", m.get("rateTotal"));
    }
}
