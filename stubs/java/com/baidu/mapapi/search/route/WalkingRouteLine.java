// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.route.WalkingRouteLine), which no registry
// serves: one walking route, straight from start to end (no street data here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class WalkingRouteLine {
    /** Walking speed used for the duration, in metres per second. */
    private static final double WALKING_SPEED = 1.2;

    private final LatLng start;
    private final LatLng end;

    WalkingRouteLine(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }

    /** Length in metres. */
    public int getDistance() {
        return (int) Math.round(DistanceUtil.getDistance(start, end));
    }

    /** Walking time in seconds. */
    public int getDuration() {
        return (int) Math.round(getDistance() / WALKING_SPEED);
    }
}
