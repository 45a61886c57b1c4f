package com.meldezo.utils;

import unnamed.FloorUtils2;

/**
 * The floor band (低层, 中层, 高层) shown instead of the exact floor; the rule is FloorUtils2's.
 */
public class FloorUtils {

    public static String getFloor(int floor, int floorCount) {
        return FloorUtils2.getFloorLevel(floor, floorCount);
    }
}
