/*
 * Checks how getFloor names a floor's band given the building's total floors. Buildings under four
 * floors are low throughout, and buildings up to nine floors use fixed cut-offs. Taller buildings
 * split at total / 3.3 and at total minus that.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Floor bands: fixed tables up to 9 floors, thirds of 3.3 above. */
@RunWith(RobolectricTestRunner.class)
public class FloorUtilsTest {

    @Test
    public void underFourFloorsIsAlwaysLow() {
        // Even the top floor of a three-floor building is low.
        assertEquals("低层", FloorUtils.getFloor(3, 3));
    }

    @Test
    public void smallBuildingsByTable() {
        assertEquals("低层", FloorUtils.getFloor(1, 4));
        assertEquals("中层", FloorUtils.getFloor(3, 4));
        assertEquals("高层", FloorUtils.getFloor(4, 4));
        // In a nine-floor building, floor 3 is still low, 6 is middle and 7 is high.
        assertEquals("低层", FloorUtils.getFloor(3, 9));
        assertEquals("中层", FloorUtils.getFloor(6, 9));
        assertEquals("高层", FloorUtils.getFloor(7, 9));
    }

    @Test
    public void twentyFloorsSplitAt6And14() {
        // 20 / 3.3 = 6.06 and 20 - 6.06 = 13.94
        assertEquals("低层", FloorUtils.getFloor(6, 20));
        // With 20 floors the low band ends at 6.06, so 6 is low and 7 is middle; the high band
        // starts at 13.94, so 13 is middle and 14 is high.
        assertEquals("中层", FloorUtils.getFloor(7, 20));
        assertEquals("中层", FloorUtils.getFloor(13, 20));
        assertEquals("高层", FloorUtils.getFloor(14, 20));
    }
}
