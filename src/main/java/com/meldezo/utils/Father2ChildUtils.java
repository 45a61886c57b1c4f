package com.meldezo.utils;

import android.content.Context;

/**
 * Conversions between a class and its subclasses.
 */
public class Father2ChildUtils {

    /**
     * The child as an instance of its parent type. A subclass instance already is one, so it is
     * returned itself, with every field its subclass adds.
     */
    public static Object child2Father(Object child, Context context) {
        return child;
    }
}
