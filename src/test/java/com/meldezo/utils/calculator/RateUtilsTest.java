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

    @Test
    public void combinedCommercialAndFundLoan() {
        // 1,000,000 commercial at 6 % and 600,000 fund at 3.25 % over 240 months, each part by
        // the single-loan formula and then summed: 7,164.311 + 3,403.175 = 10,567.49 a month
        HashMap<String, String> benXi = RateUtils.cal(1_000_000, 240, 0.06, 600_000, 0.0325, 0);
        assertEquals("等额本息", benXi.get("loanWay"));
        assertEquals("160.0", benXi.get("loanTotal"));
        assertEquals("10567.49", benXi.get("aveRepay"));
        // totals are to the cent, as in singleCal
        assertEquals("2536196.44", benXi.get("repayTotal"));
        assertEquals("936196.44", benXi.get("rateTotal"));

        // equal principal: first month 5,000 + 6,000 + 2,500 + 1,625; falling by 25 + 6.77
        HashMap<String, String> benJin = RateUtils.cal(1_200_000, 240, 0.06, 600_000, 0.0325, 1);
        assertEquals("15125.0", benJin.get("firstRepay"));
        assertEquals("31.77", benJin.get("monthMinus"));
    }
}
