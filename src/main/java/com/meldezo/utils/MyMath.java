package com.meldezo.utils;

/**
 * Number conversions for values that may be absent.
 */
public class MyMath {

    /** The value, or 0 when there is none. */
    public static double getDoubleVal(Double value) {
        return value == null ? 0 : value;
    }
}
