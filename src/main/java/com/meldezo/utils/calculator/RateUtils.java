/*
 * Computes mortgage repayment figures for the equal-installment and equal-principal schemes,
 * either for one loan (singleCal) or for a commercial loan plus a provident-fund loan sharing one
 * term (cal). The annual rate is divided by 12 to get the monthly rate, and the term argument is
 * used directly as the number of monthly payments. Both methods compute every figure for both
 * schemes, then put only the chosen scheme's keys into the result map as strings. Money figures
 * are rounded half up to two decimals through BigDecimal.
 */
package com.meldezo.utils.calculator;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 房贷计算（等额本息 / 等额本金）
 */
public class RateUtils {

    /**
     * isFirst 0 selects equal installments (key aveRepay); any other value selects equal principal
     * (keys firstRepay and monthMinus). Both share loanWay, loanTotal, loanMonth, rateTotal and
     * repayTotal. Example: jk 120000, year 12 and lv 0.12 give a monthly rate of 0.01 and an equal
     * installment of about 10661.85.
     */
    public static HashMap<String, String> singleCal(double jk, double year, double lv, int isFirst) {
        HashMap<String, String> hm = new HashMap<String, String>();

        //月利率
        double yhLv = lv / 12;

        //等额本息：每月还款 = 贷款额*月利率*(1+月利率)^月数/((1+月利率)^月数-1)
        double byMoney = jk * lv / 12 * Math.pow(1 + yhLv, year) / (Math.pow(1 + yhLv, year) - 1);
        // For the example above, 10661.8546 × 12 ≈ 127942.26 in total, so the interest is about
        // 7942.26.
        double total = byMoney * year;

        // new BigDecimal(double) throws NumberFormatException on NaN or infinity. A zero rate
        // produces 0/0 and a zero term divides by zero, so those inputs make the method throw
        // instead of returning.
        double byMoneyBf = new BigDecimal(byMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double totalBf = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double totalLixiBf = new BigDecimal(total - jk).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        //等额本金：每月本金 = 贷款总额 / 总月份数
        double byBenjin = jk / year;

        //每月递减额 = 每月本金*月利率
        double byMinus = yhLv * byBenjin;

        //首月还款 = 贷款总额*月利率 + 每月本金
        double firstMoney = yhLv * jk + byBenjin;

        //还款总额 = (首月还款 + 末月还款) / 2 * 月数
        double debjTotal = (byBenjin + byMinus + firstMoney) / 2 * year;

        double firstMoneyBf = new BigDecimal(firstMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double byMinusBf = new BigDecimal(byMinus).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // With the same inputs, equal principal gives a monthly principal of 10000, a monthly
        // decrease of 100, a first payment of 11200 and a last payment of 10100 (principal plus
        // one month's interest on it). The total is (11200 + 10100) / 2 × 12 = 127800, so the
        // interest is 7800.
        double debjTotalBf = new BigDecimal(debjTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double debjLixiBf = new BigDecimal(debjTotal - jk).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        // Only the chosen scheme's keys are written, so readers of the map must branch the same
        // way; for example, aveRepay is absent when isFirst is nonzero.
        if (isFirst == 0) {
            hm.put("loanWay", "等额本息");
            // The loan amount is shown in units of 10000 with two decimals: 1234567 becomes
            // "123.46".
            hm.put("loanTotal", new BigDecimal(jk / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            // year is a double, so a 360-month term is written as "360.0".
            hm.put("loanMonth", year + "");
            hm.put("aveRepay", byMoneyBf + "");
            // Rounding an already rounded value leaves it unchanged. The interest is rounded from
            // the unrounded total, so it can differ by 0.01 from repayTotal minus the loan.
            hm.put("rateTotal", new BigDecimal(totalLixiBf).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            hm.put("repayTotal", new BigDecimal(totalBf).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

        } else {
            hm.put("loanWay", "等额本金");
            hm.put("loanTotal", new BigDecimal(jk / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            hm.put("loanMonth", year + "");
            hm.put("firstRepay", firstMoneyBf + "");
            hm.put("monthMinus", byMinusBf + "");
            hm.put("rateTotal", new BigDecimal(debjLixiBf).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            hm.put("repayTotal", new BigDecimal(debjTotalBf).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

        }

        return hm;
    }

    /**
     * sydkze and sybgdkl are the commercial amount and annual rate, gjjdkze and gjjdkl are the
     * provident-fund amount and rate, and year is the shared number of months. Each part is
     * computed separately, and the parts are summed before rounding. A part with a zero rate
     * yields 0/0, so the whole call throws NumberFormatException even when that part's amount is
     * 0.
     */
    public static HashMap<String, String> cal(double sydkze, double year, double sybgdkl, double gjjdkze, double gjjdkl, int isFirst) {
        HashMap<String, String> result = new HashMap<String, String>();

        //商贷等额本息
        //商贷月利率
        double sydkze_yll = sybgdkl / 12;
        //商贷月还款额 商贷总款金额*月利率*(1+月利率)的总还款次数次方/((1+月利率)的总还款次数次方-1)
        double sydkze_meyhk = sydkze * sybgdkl / 12 * Math.pow((1 + sydkze_yll), year) / (Math.pow((1 + sydkze_yll), year) - 1);
        //商贷还款总额	商贷月还款额*总还款次数
        double sydkze_hkze = sydkze_meyhk * year;

        //公积金贷款等额本息
        //公积金贷款月利率
        double gjjdkze_yll = gjjdkl / 12;
        //公积金贷款月还款额 公积金贷款总额*月利率*(1+月利率)的总还款次数次方/((1+月利率)的总还款次数次方-1)
        double gjjdkze_meyhk = gjjdkze * gjjdkl / 12 * Math.pow((1 + gjjdkze_yll), year) / (Math.pow((1 + gjjdkze_yll), year) - 1);
        //公积金贷款还款总额
        double gjjdkze_hkze = gjjdkze_meyhk * year;

        //商贷+公积金贷款等额本息月还款额
        double zmeyhhj = new BigDecimal(sydkze_meyhk + gjjdkze_meyhk).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //商贷+公积金贷款等额本息还款总额
        double hkzehj = new BigDecimal(sydkze_hkze + gjjdkze_hkze).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //商贷+公积金贷款等额本息利息总和	商贷还款总额-商贷总额+公积金还款总额-公积金贷款总额
        double zmeyxlxze = new BigDecimal(sydkze_hkze - sydkze + (gjjdkze_hkze - gjjdkze)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        //商贷等额本金
        //商贷每月本金	贷款总额/还款月数
        double sdmybj = sydkze / year;
        //商贷等额本金月还款递减额	每月本金*月利率
        double sdmyhkdje = sydkze_yll * sdmybj;
        //商贷首月还款额	贷款总额*月利率+每月本金
        double sdmyhke1 = sydkze_yll * sydkze + sdmybj;
        //商贷还款总额	（首月还款额+末月还款额）的算术平均值*还款月数
        double zhkze = (sdmybj + sdmyhkdje + sdmyhke1) / 2 * year;

        //公积金贷款等额本金
        //公积金贷款每月本金
        double gjjdkmybj = gjjdkze / year;
        //公积金贷款等额本金月还款递减额
        double gjjdkdebjmx = gjjdkze_yll * gjjdkmybj;
        //公积金贷款首月还款额
        double gjjdkdeben1 = gjjdkze_yll * gjjdkze + gjjdkmybj;
        //公积金贷款等额本金还款总额
        double gjjdkhkze = (gjjdkmybj + gjjdkdebjmx + gjjdkdeben1) / 2 * year;

        //商贷+公积金贷款等额本金首月还款额
        double debjsyhk = new BigDecimal(sdmyhke1 + gjjdkdeben1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //商贷+公积金贷款等额本金月还款递减额
        double debjmydj = new BigDecimal(sdmyhkdje + gjjdkdebjmx).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //商贷+公积金贷款等额本金还款总额
        double debjhkze = new BigDecimal(zhkze + gjjdkhkze).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //商贷+公积金贷款等额本金利息总和
        double debjmx = new BigDecimal(zhkze - sydkze + (gjjdkhkze - gjjdkze)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        if (isFirst == 0) {
            //借款总额	商贷总额加公积金贷款总额
            result.put("loanWay", "等额本息");
            // loanTotal sums both amounts in units of 10000: 800000 commercial plus 400000
            // provident gives "120.0".
            result.put("loanTotal", new BigDecimal((sydkze + gjjdkze) / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            //借款总月数	期数
            result.put("loanMonth", year + "");
            //平均每月还款	(等额本息)商贷+公积金贷款月还款额
            result.put("aveRepay", zmeyhhj + "");
            //总利息	(等额本息)商贷+公积金贷款利息总和
            result.put("rateTotal", new BigDecimal(zmeyxlxze).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            //还款总额	(等额本息)商贷+公积金贷款还款总额
            result.put("repayTotal", new BigDecimal(hkzehj).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

        } else {
            //借款总额	商贷总额加公积金贷款总额
            result.put("loanWay", "等额本金");
            result.put("loanTotal", new BigDecimal((sydkze + gjjdkze) / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            //借款总月数	期数
            result.put("loanMonth", year + "");
            //首月还款	(等额本金)商贷+公积金贷款首月还款额
            result.put("firstRepay", debjsyhk + "");
            //每月递减	(等额本金)商贷+公积金贷款月还款递减额
            result.put("monthMinus", debjmydj + "");
            //总利息	(等额本金)商贷+公积金贷款利息总和
            result.put("rateTotal", new BigDecimal(debjmx).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            //还款总额	(等额本金)商贷+公积金贷款还款总额
            result.put("repayTotal", new BigDecimal(debjhkze).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
           }


        return result;
    }


}
