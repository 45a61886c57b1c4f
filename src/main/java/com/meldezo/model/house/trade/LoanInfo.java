/*
 * Carries the results of a home-loan calculation, mostly as BigDecimal: payments, loan sizes,
 * ratios, term, repayment method and interest totals. It computes nothing itself, so whoever fills
 * it must set every value, and all fields start null. It implements Serializable, and every field
 * is a BigDecimal or a String, so the whole object can pass through Java serialization.
 */
package com.meldezo.model.house.trade;

import java.io.Serializable;
import java.math.BigDecimal;

public class LoanInfo implements Serializable {
    /**
     * Every accessor below passes the reference straight through without copying or checking.
     * BigDecimal is immutable, so sharing one instance between objects cannot let either of them
     * change it.
     */
    private BigDecimal TotalInterest;// 总利息
    private BigDecimal MonthSalary;//月平均水平
    private BigDecimal MoreInterestPayment;//多还利息
    /**
     * Each amount has a matching ratio field: DownPayment with DownPaymentRate, LoanPrice with
     * LoanPriceRate, and BusinessLoanPrice with BusinessLoanPriceRate. No code here ties them, so
     * a caller that changes one must update its partner.
     */
    private BigDecimal DownPayment;//首付
    private BigDecimal LoanTotal;//贷款
    /**
     * The term is a BigDecimal like the money fields, so it can hold a fraction, and no range is
     * enforced.
     */
    private BigDecimal LoanYear;//贷款年限
    private BigDecimal AvgCapitalPlusInterestMonth;//月还款额
    private BigDecimal DownPaymentRate;//首付比例
    private BigDecimal LoanPrice;//贷款金额
    private BigDecimal LoanPriceRate;//贷款比
    private BigDecimal BusinessLoanPrice;//商业贷款金额
    private BigDecimal BusinessLoanPriceRate;//商业贷款比
    /**
     * Loan type and repayment method are free text, and no fixed set of values is checked here.
     */
    private String LoanType;//贷款类型
    private String PayType;//还款方式
    /**
     * The first and last monthly payments sit beside the single monthly figure
     * AvgCapitalPlusInterestMonth. This class does not decide which of them a caller fills.
     */
    private BigDecimal FirstMonthSupply;//首月供
    private BigDecimal LastMonthSupply;//末月供
    private BigDecimal HouseTotalPrice;//房屋总价
    /**
     * There are two separate interest totals, one for each repayment method named in the field
     * comments. Accessor names repeat the field spellings exactly, so bean-based serializers see
     * those same names.
     */
    private BigDecimal AverageCapitalPlusIntetestLoanInterest;//等额本息贷款利息
    private BigDecimal AverageCapitalLoanInteres;//等额本金贷款利息

    public BigDecimal getTotalInterest() {
        return TotalInterest;
    }

    public void setTotalInterest(BigDecimal totalInterest) {
        TotalInterest = totalInterest;
    }

    public BigDecimal getMonthSalary() {
        return MonthSalary;
    }

    public void setMonthSalary(BigDecimal monthSalary) {
        MonthSalary = monthSalary;
    }

    public BigDecimal getMoreInterestPayment() {
        return MoreInterestPayment;
    }

    public void setMoreInterestPayment(BigDecimal moreInterestPayment) {
        MoreInterestPayment = moreInterestPayment;
    }

    public BigDecimal getDownPayment() {
        return DownPayment;
    }

    public void setDownPayment(BigDecimal downPayment) {
        DownPayment = downPayment;
    }

    public BigDecimal getLoanTotal() {
        return LoanTotal;
    }

    public void setLoanTotal(BigDecimal loanTotal) {
        LoanTotal = loanTotal;
    }

    public BigDecimal getLoanYear() {
        return LoanYear;
    }

    public void setLoanYear(BigDecimal loanYear) {
        LoanYear = loanYear;
    }

    public BigDecimal getAvgCapitalPlusInterestMonth() {
        return AvgCapitalPlusInterestMonth;
    }

    public void setAvgCapitalPlusInterestMonth(BigDecimal avgCapitalPlusInterestMonth) {
        AvgCapitalPlusInterestMonth = avgCapitalPlusInterestMonth;
    }

    public BigDecimal getDownPaymentRate() {
        return DownPaymentRate;
    }

    public void setDownPaymentRate(BigDecimal downPaymentRate) {
        DownPaymentRate = downPaymentRate;
    }

    public BigDecimal getLoanPrice() {
        return LoanPrice;
    }

    public void setLoanPrice(BigDecimal loanPrice) {
        LoanPrice = loanPrice;
    }

    public BigDecimal getLoanPriceRate() {
        return LoanPriceRate;
    }

    public void setLoanPriceRate(BigDecimal loanPriceRate) {
        LoanPriceRate = loanPriceRate;
    }

    public BigDecimal getBusinessLoanPrice() {
        return BusinessLoanPrice;
    }

    public void setBusinessLoanPrice(BigDecimal businessLoanPrice) {
        BusinessLoanPrice = businessLoanPrice;
    }

    public BigDecimal getBusinessLoanPriceRate() {
        return BusinessLoanPriceRate;
    }

    public void setBusinessLoanPriceRate(BigDecimal businessLoanPriceRate) {
        BusinessLoanPriceRate = businessLoanPriceRate;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String loanType) {
        LoanType = loanType;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public BigDecimal getFirstMonthSupply() {
        return FirstMonthSupply;
    }

    public void setFirstMonthSupply(BigDecimal firstMonthSupply) {
        FirstMonthSupply = firstMonthSupply;
    }

    public BigDecimal getLastMonthSupply() {
        return LastMonthSupply;
    }

    public void setLastMonthSupply(BigDecimal lastMonthSupply) {
        LastMonthSupply = lastMonthSupply;
    }

    public BigDecimal getHouseTotalPrice() {
        return HouseTotalPrice;
    }

    public void setHouseTotalPrice(BigDecimal houseTotalPrice) {
        HouseTotalPrice = houseTotalPrice;
    }

    public BigDecimal getAverageCapitalPlusIntetestLoanInterest() {
        return AverageCapitalPlusIntetestLoanInterest;
    }

    public void setAverageCapitalPlusIntetestLoanInterest(BigDecimal averageCapitalPlusIntetestLoanInterest) {
        AverageCapitalPlusIntetestLoanInterest = averageCapitalPlusIntetestLoanInterest;
    }

    public BigDecimal getAverageCapitalLoanInteres() {
        return AverageCapitalLoanInteres;
    }

    public void setAverageCapitalLoanInteres(BigDecimal averageCapitalLoanInteres) {
        AverageCapitalLoanInteres = averageCapitalLoanInteres;
    }
}
