/*
 * Checks the lenient text converters used for calculator input. Unparseable or null text becomes
 * zero, str2Bool accepts only the word true, and removeLast drops a trailing slash.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Form text to numbers, as the calculators read it. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void textThatIsNotANumberReadsAsZero() {
        assertEquals(3.5, Utils.str2double("3.5"), 0);
        assertEquals(0, Utils.str2double("abc"), 0);
        assertEquals(0, Utils.str2double(null), 0);
        // Surrounding spaces are tolerated for ints, but a decimal point makes str2int return 0
        // rather than truncating.
        assertEquals(12, Utils.str2int(" 12 "));
        assertEquals(0, Utils.str2int("1.5"));
        assertEquals(0.6f, Utils.str2float("0.6"), 0);
    }

    @Test
    public void onlyTrueIsTrue() {
        assertTrue(Utils.str2Bool("true"));
        assertFalse(Utils.str2Bool("yes"));
        assertFalse(Utils.str2Bool(null));
    }

    @Test
    public void rateBandsLoseTheirLastSlash() {
        assertEquals("1%/2%", Utils.removeLast("1%/2%/"));
        // Empty text is returned as is instead of throwing.
        assertEquals("", Utils.removeLast(""));
    }
}
