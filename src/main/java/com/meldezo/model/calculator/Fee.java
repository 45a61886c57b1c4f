/*
 * One tier of a commission table. Its fields are public and also have getters and setters, so a
 * parser can fill it either way.
 */
package com.meldezo.model.calculator;

/**
 * <pre>
 *     desc  :佣金标准的一档：总价在 Min 到 Max（万元）之间时，买方按 From、卖方按 To 的比例付佣金。
 *            Max 为 -1 表示没有上限。
 * </pre>
 */

public class Fee {
    public float Min;
    /**
     * Because of the -1 sentinel, a range check must test for it before comparing against Max; a
     * tier with Min 500 and Max -1 covers every total of 500 or more.
     */
    public float Max;
    public String Text;
    public float From;
    public float To;

    public float getMin() {
        return Min;
    }

    public void setMin(float min) {
        Min = min;
    }

    public float getMax() {
        return Max;
    }

    public void setMax(float max) {
        Max = max;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public float getFrom() {
        return From;
    }

    public void setFrom(float from) {
        From = from;
    }

    public float getTo() {
        return To;
    }

    public void setTo(float to) {
        To = to;
    }
}
