/*
 * Holds the inputs and results of a loan calculation as one Serializable value, so they can be
 * handed between screens as a single object. Callers fill it through setters in raw units. Six
 * getters return the stored amount divided by 10000.000, the same value as divideNumber, and the
 * rest return it unchanged, so the unit a reader gets depends on the getter. toString builds its
 * text from the getters, so those six fields appear there already divided.
 */
package com.meldezo.ui.main.calculator.bean;

import java.io.Serializable;

public class CalculatorEventBus implements Serializable {

    /**
     * 类型
     */
    public static final int TYPE_BIZ = 1;
    /**
     * The type field is meant to hold one of these three codes via setType. An instance whose type
     * was never set reports 0, which matches none of them.
     */
    public static final int TYPE_PROVIDENT = 2;
    public static final int TYPE_GROUP = 3;

    /**
     * 以万为单位
     */
    public static final double divideNumber = 10000.000;


    /**
     * 类型
     */
    private int type;
    /**
     * 还款类型
     */
    private int repayType;

    /**
     * 房产总价
     */
    private double houseTotal;
    /**
     * 首次付款
     */
    private double downPaymentMoney;
    /**
     * 商业贷款
     */
    private double businessLoans;
    /**
     * 总利率
     */
    private double interestRate;
    /**
     * 公积金
     */
    private double housingProvidentFund;
    /**
     * 公积金利率
     */
    private double housingProvidentFundRate;
    /**
     * 贷款期限
     */
    private double LoanNumber;

    /**
     * BenJin result fields, stored exactly as set. Only some of their getters scale the value, so
     * check each getter before assuming a unit.
     */
    private double referToTheMonthlyBenJin;
    private double reimbursementAmountBenJin;
    private double totalAmountFfInterestBenJin;
    private double totalAmountOfTheLoanBenJin;
    private double reimbursementMeansBenJin;
    private double repaymentMonthsBenJin;
    private double firstMonthBenJin;
    private double monthMinusBenJin;

    /**
     * BenXi counterparts of the group above. There are no first-month or monthly-minus fields for
     * this scheme.
     */
    private double referToTheMonthlyBenXi;
    private double reimbursementAmountBenXi;
    private double totalAmountFfInterestBenXi;
    private double totalAmountOfTheLoanBenXi;
    private double reimbursementMeansBenXi;
    private double repaymentMonthsBenXi;


    /**
     * Scaled getter: a stored 1,250,000 comes back as 125.0. The setter does not scale, so passing
     * this result back into setFirstMonthBenJin leaves the field 10000 times smaller.
     */
    public double getFirstMonthBenJin() {
        return firstMonthBenJin / 10000.000;
    }

    public void setFirstMonthBenJin(double firstMonthBenJin) {
        this.firstMonthBenJin = firstMonthBenJin;
    }

    /**
     * Returned as stored, unlike the first-month value beside it. The two are therefore in
     * different units unless the caller scales one of them.
     */
    public double getMonthMinusBenJin() {
        return monthMinusBenJin;
    }

    public void setMonthMinusBenJin(double monthMinusBenJin) {
        this.monthMinusBenJin = monthMinusBenJin;
    }

    public double getRepaymentMonthsBenJin() {
        return repaymentMonthsBenJin;
    }

    public void setRepaymentMonthsBenJin(double repaymentMonthsBenJin) {
        this.repaymentMonthsBenJin = repaymentMonthsBenJin;
    }

    public double getRepaymentMonthsBenXi() {
        return repaymentMonthsBenXi;
    }

    public void setRepaymentMonthsBenXi(double repaymentMonthsBenXi) {
        this.repaymentMonthsBenXi = repaymentMonthsBenXi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public double getHouseTotal() {
        return houseTotal;
    }

    public void setHouseTotal(double houseTotal) {
        this.houseTotal = houseTotal;
    }

    public double getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public void setDownPaymentMoney(double downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public double getBusinessLoans() {
        return businessLoans;
    }

    public void setBusinessLoans(double businessLoans) {
        this.businessLoans = businessLoans;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public double getHousingProvidentFund() {
        return housingProvidentFund;
    }

    public void setHousingProvidentFund(double housingProvidentFund) {
        this.housingProvidentFund = housingProvidentFund;
    }

    public double getHousingProvidentFundRate() {
        return housingProvidentFundRate;
    }

    public void setHousingProvidentFundRate(double housingProvidentFundRate) {
        this.housingProvidentFundRate = housingProvidentFundRate;
    }

    public double getLoanNumber() {
        return LoanNumber;
    }

    public void setLoanNumber(double loanNumber) {
        // No this. is needed here because the capitalised field name differs from the parameter
        // name in case. The loan term is read and written unscaled.
        LoanNumber = loanNumber;
    }


    /**
     * Returned as stored, whereas getReferToTheMonthlyBenXi divides its field by 10000.000.
     */
    public double getReferToTheMonthlyBenJin() {
        return referToTheMonthlyBenJin;
    }

    public void setReferToTheMonthlyBenJin(double referToTheMonthlyBenJin) {
        this.referToTheMonthlyBenJin = referToTheMonthlyBenJin;
    }

    /**
     * Divided by 10000.000 on every read: a stored 860,000 returns 86.0.
     */
    public double getReimbursementAmountBenJin() {
        return reimbursementAmountBenJin / 10000.000;
    }

    public void setReimbursementAmountBenJin(double reimbursementAmountBenJin) {
        this.reimbursementAmountBenJin = reimbursementAmountBenJin;
    }

    /**
     * Same scaling as above: a stored 360,000 returns 36.0.
     */
    public double getTotalAmountFfInterestBenJin() {
        return totalAmountFfInterestBenJin / 10000.000;
    }

    public void setTotalAmountFfInterestBenJin(double totalAmountFfInterestBenJin) {
        this.totalAmountFfInterestBenJin = totalAmountFfInterestBenJin;
    }

    /**
     * Returned as stored, so this total and the interest total from the getter above are in
     * different units.
     */
    public double getTotalAmountOfTheLoanBenJin() {
        return totalAmountOfTheLoanBenJin;
    }

    public void setTotalAmountOfTheLoanBenJin(double totalAmountOfTheLoanBenJin) {
        this.totalAmountOfTheLoanBenJin = totalAmountOfTheLoanBenJin;
    }

    public double getReimbursementMeansBenJin() {
        return reimbursementMeansBenJin;
    }

    public void setReimbursementMeansBenJin(double reimbursementMeansBenJin) {
        this.reimbursementMeansBenJin = reimbursementMeansBenJin;
    }

    /**
     * Scaled on read: a stored 5,300 returns 0.53.
     */
    public double getReferToTheMonthlyBenXi() {
        return referToTheMonthlyBenXi / 10000.000;
    }

    public void setReferToTheMonthlyBenXi(double referToTheMonthlyBenXi) {
        this.referToTheMonthlyBenXi = referToTheMonthlyBenXi;
    }

    public double getReimbursementAmountBenXi() {
        return reimbursementAmountBenXi / 10000.000;
    }

    public void setReimbursementAmountBenXi(double reimbursementAmountBenXi) {
        this.reimbursementAmountBenXi = reimbursementAmountBenXi;
    }

    public double getTotalAmountFfInterestBenXi() {
        return totalAmountFfInterestBenXi / 10000.000;
    }

    public void setTotalAmountFfInterestBenXi(double totalAmountFfInterestBenXi) {
        this.totalAmountFfInterestBenXi = totalAmountFfInterestBenXi;
    }

    /**
     * Unscaled, matching the BenJin loan total rather than the scaled BenXi amounts around it.
     */
    public double getTotalAmountOfTheLoanBenXi() {
        return totalAmountOfTheLoanBenXi;
    }

    public void setTotalAmountOfTheLoanBenXi(double totalAmountOfTheLoanBenXi) {
        this.totalAmountOfTheLoanBenXi = totalAmountOfTheLoanBenXi;
    }

    public double getReimbursementMeansBenXi() {
        return reimbursementMeansBenXi;
    }

    public void setReimbursementMeansBenXi(double reimbursementMeansBenXi) {
        this.reimbursementMeansBenXi = reimbursementMeansBenXi;
    }

    @Override
    public String toString() {
        // Each value comes from its getter rather than from the field. The six scaled fields
        // therefore print divided by 10000.000, for example firstMonthBenJin=125.0 for a stored
        // 1,250,000.
        return "CalculatorEventBus{" +
                "type=" + getType() +
                ", repayType=" + getRepayType() +
                ", houseTotal=" + getHouseTotal() +
                ", downPaymentMoney=" + getDownPaymentMoney() +
                ", businessLoans=" + getBusinessLoans() +
                ", interestRate=" + getInterestRate() +
                ", housingProvidentFund=" + getHousingProvidentFund() +
                ", housingProvidentFundRate=" + getHousingProvidentFundRate() +
                ", LoanNumber=" + getLoanNumber() +
                ", referToTheMonthlyBenJin=" + getReferToTheMonthlyBenJin() +
                ", reimbursementAmountBenJin=" + getReimbursementAmountBenJin() +
                ", totalAmountFfInterestBenJin=" + getTotalAmountFfInterestBenJin() +
                ", totalAmountOfTheLoanBenJin=" + getTotalAmountOfTheLoanBenJin() +
                ", reimbursementMeansBenJin=" + getReimbursementMeansBenJin() +
                ", repaymentMonthsBenJin=" + getRepaymentMonthsBenJin() +
                ", firstMonthBenJin=" + getFirstMonthBenJin() +
                ", monthMinusBenJin=" + getMonthMinusBenJin() +
                ", referToTheMonthlyBenXi=" + getReferToTheMonthlyBenXi() +
                ", reimbursementAmountBenXi=" + getReimbursementAmountBenXi() +
                ", totalAmountFfInterestBenXi=" + getTotalAmountFfInterestBenXi() +
                ", totalAmountOfTheLoanBenXi=" + getTotalAmountOfTheLoanBenXi() +
                ", reimbursementMeansBenXi=" + getReimbursementMeansBenXi() +
                ", repaymentMonthsBenXi=" + getRepaymentMonthsBenXi() +
                '}';
    }
}
