package com.meldezo.utils;

import java.util.regex.Pattern;

/**
 * String checks used across the app.
 */
public class StringUtils {

    private static final Pattern NUMERIC = Pattern.compile("\\d+");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /** True for null, "" or text of blanks only. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** True when every value is non-empty (see {@link #isEmpty}). */
    public static boolean areNotEmpty(String... values) {
        if (values == null) {
            return false;
        }
        for (String value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /** True when the text is made of decimal digits only (at least one). */
    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isUrl(String s) {
        return s != null && URL.matcher(s.trim()).matches();
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean compare(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
