package com.meldezo.utils.calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The handling fee of the taxes-and-fees estimate goes by the unit price: 500 up to 120, 1 500 up to 5 000, 5 000 above. */
public class SfjsUtilsTest {

    @Test
    public void theHandlingFeeFollowsTheUnitPriceTiers() {
        assertEquals(500f, SfjsUtils.getSfjs(50, 120).getMmsxf(), 0f);
        assertEquals(1500f, SfjsUtils.getSfjs(50, 5000).getMmsxf(), 0f);
        assertEquals(5000f, SfjsUtils.getSfjs(50, 5001).getMmsxf(), 0f);
    }
}
