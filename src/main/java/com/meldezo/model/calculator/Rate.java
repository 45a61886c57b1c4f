/*
 * One row of loan rates tied to a span of loan years, from MinYear to MaxYear, giving a
 * ProvidentRate and a BizRate for that span.
 */
package com.meldezo.model.calculator;

/**
 * <pre>
 *     txt   :借款利率  和贷款年限相关
 * </pre>
 */

public class Rate {
    public int MinYear;
    public int MaxYear;
    /**
     * The rates are floats, so a value such as 3.25 is held exactly, but 4.9 is held only
     * approximately, as 4.9000001.
     */
    public float ProvidentRate;
    public float BizRate;

    public int getMinYear() {
        return MinYear;
    }

    public void setMinYear(int minYear) {
        MinYear = minYear;
    }

    public int getMaxYear() {
        return MaxYear;
    }

    public void setMaxYear(int maxYear) {
        MaxYear = maxYear;
    }

    public float getProvidentRate() {
        return ProvidentRate;
    }

    public void setProvidentRate(float providentRate) {
        ProvidentRate = providentRate;
    }

    public float getBizRate() {
        return BizRate;
    }

    public void setBizRate(float bizRate) {
        BizRate = bizRate;
    }
}
