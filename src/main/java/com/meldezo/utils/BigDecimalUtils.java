/*
 * Turns BigDecimal and double amounts into display strings.
 */
package com.meldezo.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class BigDecimalUtils {

    public static String toStr(BigDecimal num) {
        // intValue truncates, so any amount strictly between -1 and 1, such as 0.75, also yields
        // an empty string.
        if (num == null || num.intValue() == 0) return "";
        return num.toString();
    }

    public static String formatDigits(double num) {
        NumberFormat f = NumberFormat.getInstance();
        f.setMaximumFractionDigits(2);
        return f.format(num);
    }

    public static String formatDigits(BigDecimal num) {
        if (num != null)
            return formatDigits(num.doubleValue());
        return "";
    }
}
