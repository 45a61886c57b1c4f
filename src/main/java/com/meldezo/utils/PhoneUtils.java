package com.meldezo.utils;

/**
 * Phone numbers shown as chat names.
 */
public class PhoneUtils {

    /** True for a mobile number as {@link CheckInput#isMobileNO} takes it. */
    public static boolean isPhoneNumber(String text) {
        return CheckInput.isMobileNO(text);
    }

    /** Masks the middle four digits: 13812345678 gives 138****5678. Shorter text is returned as it is. */
    public static String hideNumber(String number) {
        if (number == null || number.length() < 11) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(7);
    }
}
