package com.meldezo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money and rate arithmetic on BigDecimal. A null operand counts as 0.
 */
public class DecimalUtils {

    /** Decimal places kept by {@link #div}; results are rounded half up only when shown. */
    private static final int DIV_SCALE = 10;

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return orZero(a).add(orZero(b));
    }

    public static BigDecimal sub(BigDecimal a, BigDecimal b) {
        return orZero(a).subtract(orZero(b));
    }

    public static BigDecimal mul(BigDecimal a, BigDecimal b) {
        return orZero(a).multiply(orZero(b));
    }

    /** a / b to 10 places, half up; 0 when b is 0. */
    public static BigDecimal div(BigDecimal a, BigDecimal b) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return orZero(a).divide(b, DIV_SCALE, RoundingMode.HALF_UP);
    }

    /** A rate as a percentage: 0.35 gives 35. */
    public static BigDecimal percentRevert(BigDecimal rate) {
        return orZero(rate).multiply(BigDecimal.valueOf(100));
    }

    /** At most two decimals, rounded half up, without trailing zeros: 20.00 gives "20", 27.415 gives "27.42". */
    public static String formatDecimal(BigDecimal value) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(orZero(value));
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
