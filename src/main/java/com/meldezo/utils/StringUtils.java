package com.meldezo.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null and for "". Whitespace counts as text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
