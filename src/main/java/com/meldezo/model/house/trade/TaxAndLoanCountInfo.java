/*
 * Holds totals and overall ratios from a tax-and-loan calculation. Every field carries a fastjson
 * annotation that tells it not to write that field when it turns the object into JSON.
 */
package com.meldezo.model.house.trade;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxAndLoanCountInfo implements Serializable {

    /**
     * Only serialization is turned off, so fastjson can still fill these fields from incoming
     * JSON. Java serialization through Serializable still includes them because none of them is
     * transient.
     */
    @JSONField(serialize = false)
    private BigDecimal Taxation;//应交总金额
    @JSONField(serialize = false)
    private BigDecimal DownPaymentTotalRate;//首付款总比

    @JSONField(serialize = false)
    private BigDecimal LoanRte;//贷款总额

    @JSONField(serialize = false)
    private BigDecimal InterestRate;//利息总额

    @JSONField(serialize = false)
    private BigDecimal TaxationRate;//应交税费总比

    /**
     * The accessors store and return references unchanged, and all values start null.
     */
    public BigDecimal getTaxation() {
        return Taxation;
    }

    public void setTaxation(BigDecimal taxation) {
        Taxation = taxation;
    }


    public BigDecimal getDownPaymentTotalRate() {
        return DownPaymentTotalRate;
    }

    public void setDownPaymentTotalRate(BigDecimal downPaymentTotalRate) {
        DownPaymentTotalRate = downPaymentTotalRate;
    }

    public BigDecimal getLoanRte() {
        return LoanRte;
    }

    public void setLoanRte(BigDecimal loanRte) {
        LoanRte = loanRte;
    }

    public BigDecimal getInterestRate() {
        return InterestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        InterestRate = interestRate;
    }

    public BigDecimal getTaxationRate() {
        return TaxationRate;
    }

    public void setTaxationRate(BigDecimal taxationRate) {
        TaxationRate = taxationRate;
    }
}
