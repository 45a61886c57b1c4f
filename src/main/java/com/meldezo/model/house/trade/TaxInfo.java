/*
 * Carries both the inputs and the results of a property-transaction tax calculation. The inputs
 * are resale status, area, price, a first-home flag and the purchase price. The results are an
 * amount and a rate for each of seven charges, plus two declared totals. The class computes
 * nothing, so a separate step must fill the result fields. Most fields start null; only IsFirstSet
 * and BuyPrice have starting values.
 */
package com.meldezo.model.house.trade;

import java.io.Serializable;
import java.math.BigDecimal;

//交易页面实体
public class TaxInfo implements Serializable {

    /**
     * Held as text, so checks must compare strings such as "1". The setter accepts any other text
     * or null.
     */
    private String FullFive;//是否满五 1满五，2非满五
    /**
     * Area and price start null, and nothing here rejects zero or negative values.
     */
    private BigDecimal HouseArea;//面积
    private BigDecimal TotalPrice;//售价
    /**
     * Starts at 1, so an object built without setting it counts as a first home. The setter
     * accepts any int, not only 0 or 1.
     */
    private int IsFirstSet = 1;//是否为该家庭首套，默认：1；1：是，0不是

    /**
     * Starts as a zero with scale 0 rather than null, so arithmetic on it works before a caller
     * sets it. Calling the setter with null brings back the null case.
     */
    private BigDecimal BuyPrice = new BigDecimal(0);//购入价/核定价

    /**
     * House type is free text, and no fixed set of values is checked here.
     */
    private String Housetype;

    /**
     * Each charge below has an amount here and a matching rate further down, for example
     * StampTaxAmount with StampTaxRate. Nothing relates the two, so code that fills one must also
     * fill its partner.
     */
    private BigDecimal AddTaxAndAdditionalTaxAmount;//增值税及附加税金

    private BigDecimal PersonalIncomeTaxAmount;//个人所得税

    /**
     * Two deed-tax amounts are kept side by side; this class does not choose which one applies.
     */
    private BigDecimal FirstContractTaxAmount;//契税首次

    private BigDecimal TwoContractTaxAmount;//契税二次

    private BigDecimal RegistrationTaxAmount;//房产登记税

    private BigDecimal StampTaxAmount;//印花税

    private BigDecimal MortgageRegistTaxAmount;//抵押登记费


    /**
     * Declared totals for a first and a second home, stored as given rather than summed from the
     * charge amounts above.
     */
    private BigDecimal FirstTotalAmount;//首套申报总额

    private BigDecimal TwoTotalAmount;//二套申报总额

    private BigDecimal AddTaxAndAdditionalTaxRate;//增值税及附加税比率

    private BigDecimal PersonalIncomeTaxRate;//个人所得税比率

    private BigDecimal FirstContractTaxRate;//契税首次比率

    private BigDecimal TwoContractTaxRate;//契税二次比率

    private BigDecimal RegistrationTaxRate;//房产登记比率

    private BigDecimal StampTaxRate;//印花税比率

    private BigDecimal MortgageRegistTaxRate;//抵押登记费比率

    /**
     * The accessors below pass values through unchanged with no validation. Their order does not
     * follow the field order: FullFive, HouseArea and TotalPrice come last.
     */
    public int getIsFirstSet() {
        return IsFirstSet;
    }

    public void setIsFirstSet(int isFirstSet) {
        IsFirstSet = isFirstSet;
    }

    public BigDecimal getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        BuyPrice = buyPrice;
    }

    public String getHousetype() {
        return Housetype;
    }

    public void setHousetype(String housetype) {
        Housetype = housetype;
    }

    public BigDecimal getAddTaxAndAdditionalTaxAmount() {
        return AddTaxAndAdditionalTaxAmount;
    }

    public void setAddTaxAndAdditionalTaxAmount(BigDecimal addTaxAndAdditionalTaxAmount) {
        AddTaxAndAdditionalTaxAmount = addTaxAndAdditionalTaxAmount;
    }

    public BigDecimal getPersonalIncomeTaxAmount() {
        return PersonalIncomeTaxAmount;
    }

    public void setPersonalIncomeTaxAmount(BigDecimal personalIncomeTaxAmount) {
        PersonalIncomeTaxAmount = personalIncomeTaxAmount;
    }

    public BigDecimal getFirstContractTaxAmount() {
        return FirstContractTaxAmount;
    }

    public void setFirstContractTaxAmount(BigDecimal firstContractTaxAmount) {
        FirstContractTaxAmount = firstContractTaxAmount;
    }

    public BigDecimal getTwoContractTaxAmount() {
        return TwoContractTaxAmount;
    }

    public void setTwoContractTaxAmount(BigDecimal twoContractTaxAmount) {
        TwoContractTaxAmount = twoContractTaxAmount;
    }

    public BigDecimal getRegistrationTaxAmount() {
        return RegistrationTaxAmount;
    }

    public void setRegistrationTaxAmount(BigDecimal registrationTaxAmount) {
        RegistrationTaxAmount = registrationTaxAmount;
    }

    public BigDecimal getStampTaxAmount() {
        return StampTaxAmount;
    }

    public void setStampTaxAmount(BigDecimal stampTaxAmount) {
        StampTaxAmount = stampTaxAmount;
    }

    public BigDecimal getMortgageRegistTaxAmount() {
        return MortgageRegistTaxAmount;
    }

    public void setMortgageRegistTaxAmount(BigDecimal mortgageRegistTaxAmount) {
        MortgageRegistTaxAmount = mortgageRegistTaxAmount;
    }

    public BigDecimal getFirstTotalAmount() {
        return FirstTotalAmount;
    }

    public void setFirstTotalAmount(BigDecimal firstTotalAmount) {
        FirstTotalAmount = firstTotalAmount;
    }

    public BigDecimal getTwoTotalAmount() {
        return TwoTotalAmount;
    }

    public void setTwoTotalAmount(BigDecimal twoTotalAmount) {
        TwoTotalAmount = twoTotalAmount;
    }

    public BigDecimal getAddTaxAndAdditionalTaxRate() {
        return AddTaxAndAdditionalTaxRate;
    }

    public void setAddTaxAndAdditionalTaxRate(BigDecimal addTaxAndAdditionalTaxRate) {
        AddTaxAndAdditionalTaxRate = addTaxAndAdditionalTaxRate;
    }

    public BigDecimal getPersonalIncomeTaxRate() {
        return PersonalIncomeTaxRate;
    }

    public void setPersonalIncomeTaxRate(BigDecimal personalIncomeTaxRate) {
        PersonalIncomeTaxRate = personalIncomeTaxRate;
    }

    public BigDecimal getFirstContractTaxRate() {
        return FirstContractTaxRate;
    }

    public void setFirstContractTaxRate(BigDecimal firstContractTaxRate) {
        FirstContractTaxRate = firstContractTaxRate;
    }

    public BigDecimal getTwoContractTaxRate() {
        return TwoContractTaxRate;
    }

    public void setTwoContractTaxRate(BigDecimal twoContractTaxRate) {
        TwoContractTaxRate = twoContractTaxRate;
    }

    public BigDecimal getRegistrationTaxRate() {
        return RegistrationTaxRate;
    }

    public void setRegistrationTaxRate(BigDecimal registrationTaxRate) {
        RegistrationTaxRate = registrationTaxRate;
    }

    public BigDecimal getStampTaxRate() {
        return StampTaxRate;
    }

    public void setStampTaxRate(BigDecimal stampTaxRate) {
        StampTaxRate = stampTaxRate;
    }

    public BigDecimal getMortgageRegistTaxRate() {
        return MortgageRegistTaxRate;
    }

    public void setMortgageRegistTaxRate(BigDecimal mortgageRegistTaxRate) {
        MortgageRegistTaxRate = mortgageRegistTaxRate;
    }

    public String getFullFive() {
        return FullFive;
    }

    public void setFullFive(String fullFive) {
        FullFive = fullFive;
    }

    public BigDecimal getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(BigDecimal houseArea) {
        HouseArea = houseArea;
    }

    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        TotalPrice = totalPrice;
    }
}
