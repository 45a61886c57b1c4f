/*
 * Rent-way codes: whole rental is 0, and shared rental is 1.
 */
package com.meldezo.model.house;

public class LeaseRentWay {
    /**
     * 整租
     */
    public final static int Whole = 0;
    /**
     * 合租
     */
    public final static int Joint = 1;
}
