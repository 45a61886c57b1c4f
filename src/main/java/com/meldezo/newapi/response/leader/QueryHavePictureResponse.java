/*
 * Extends BaseJavaResponse with two int flags, each paired with a has method that turns it into a
 * boolean.
 */
package com.meldezo.newapi.response.leader;

import com.meldezo.newapi.base.BaseJavaResponse;

public class QueryHavePictureResponse extends BaseJavaResponse {
    private int estateFront;
    private int estatePlane;

    public int getEstateFront() {
        return estateFront;
    }

    public void setEstateFront(int estateFront) {
        this.estateFront = estateFront;
    }

    /**
     * True only when the value is exactly 1; 0, 2 or -1 all give false.
     */
    public boolean hasEstateFront() {
        return 1 == getEstateFront();
    }

    public int getEstatePlane() {
        return estatePlane;
    }

    public void setEstatePlane(int estatePlane) {
        this.estatePlane = estatePlane;
    }

    /**
     * Applies the same rule as hasEstateFront: only the value 1 counts as present.
     */
    public boolean hasEstatePlane() {
        return 1 == getEstatePlane();
    }
}
