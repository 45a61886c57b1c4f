/*
 * Holds the bases for second-hand house tax and fee calculation: the total price zj and one base
 * per charge, each a public float that is also exposed through its getter and setter.
 */
package com.meldezo.model.calculator;

import java.io.Serializable;

/**
 * <pre>
 *     desc  :二手房税费基数计算规则
 * </pre>
 */

public class SfjsBean implements Serializable {
    /**
     * As floats these lose precision at large sizes: 12345678.9 is stored as 12345679.
     */
    public float zj;   //总价
    public float yhs; // 增值税费基
    public float gzf; //过户费费基
    public float qs; //契税费基
    public float cqsxf;  //产权转移费基
    public float mmsxf;  //买卖手续费基

    public float getZj() {
        return zj;
    }

    public void setZj(float zj) {
        this.zj = zj;
    }

    public float getYhs() {
        return yhs;
    }

    public void setYhs(float yhs) {
        this.yhs = yhs;
    }

    public float getGzf() {
        return gzf;
    }

    public void setGzf(float gzf) {
        this.gzf = gzf;
    }

    public float getQs() {
        return qs;
    }

    public void setQs(float qs) {
        this.qs = qs;
    }

    public float getCqsxf() {
        return cqsxf;
    }

    public void setCqsxf(float cqsxf) {
        this.cqsxf = cqsxf;
    }

    public float getMmsxf() {
        return mmsxf;
    }

    public void setMmsxf(float mmsxf) {
        this.mmsxf = mmsxf;
    }
}
