package com.meldezo.utils.calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The handling fee of the taxes-and-fees estimate goes by the floor area: 500 up to 120, 1 500 up to 5 000, 5 000 above. */
public class SfjsUtilsTest {

    @Test
    public void theHandlingFeeFollowsTheFloorAreaTiers() {
        assertEquals(500f, SfjsUtils.getSfjs(120, 50).getMmsxf(), 0f);
        assertEquals(1500f, SfjsUtils.getSfjs(5000, 50).getMmsxf(), 0f);
        assertEquals(5000f, SfjsUtils.getSfjs(5001, 50).getMmsxf(), 0f);
    }
}
