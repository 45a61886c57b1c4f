/*
 * Checks the text rules used by the registration form. CheckInput accepts only eleven-digit
 * numbers starting 13 through 19, and PhoneUtils masks the middle four digits while leaving short
 * text as is. CharUtil reports whether text holds any Chinese character, and NumberUtil filters a
 * password field whenever its text changes. All helpers are static except CharUtil, which is
 * instantiated.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registration form's checks: phone number, name and password. */
@RunWith(RobolectricTestRunner.class)
public class CheckInputTest {

    @Test
    public void mobileNumberIsElevenDigitsFrom13To19() {
        assertTrue(CheckInput.isMobileNO("13812345678"));
        assertTrue(CheckInput.isMobileNO("19912345678"));
        assertFalse(CheckInput.isMobileNO("12812345678"));   // second digit 2
        assertFalse(CheckInput.isMobileNO("1381234567"));    // 10 digits
        assertFalse(CheckInput.isMobileNO("138123456789"));  // 12 digits
        assertFalse(CheckInput.isMobileNO("1381234567a"));
        // null is rejected with false rather than throwing.
        assertFalse(CheckInput.isMobileNO(null));
    }

    @Test
    public void phoneNumberShownWithMiddleFourDigitsMasked() {
        assertTrue(PhoneUtils.isPhoneNumber("13812345678"));
        assertEquals("138****5678", PhoneUtils.hideNumber("13812345678"));
        // Four digits are too short to mask, so the text comes back unchanged.
        assertEquals("1234", PhoneUtils.hideNumber("1234"));
    }

    @Test
    public void nameMustHoldChinesePasswordMustNot() {
        CharUtil charUtil = new CharUtil();
        assertTrue(charUtil.isChinese("张三"));
        // One Chinese character anywhere is enough; the rest may be Latin letters and digits.
        assertTrue(charUtil.isChinese("abc中123"));
        assertFalse(charUtil.isChinese("abc123"));
        assertFalse(charUtil.isChinese(null));
    }

    @Test
    public void passwordFieldKeepsOnlyLettersAndDigits() {
        EditText pwd = new EditText(RuntimeEnvironment.getApplication());
        NumberUtil.setPwd(pwd);
        // The filter applies to setText too, not only to typing: the Chinese character and the
        // exclamation mark are dropped, leaving ab1c9.
        pwd.setText("ab1中c!9");
        assertEquals("ab1c9", pwd.getText().toString());
    }
}
