// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.route.WalkingRouteLine), which no registry
// serves: one walking route, straight from start to end (no street data here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WalkingRouteLine {
    /** Walking speed used for the duration, in metres per second. */
    private static final double WALKING_SPEED = 1.2;

    private final LatLng start;
    private final LatLng end;

    WalkingRouteLine(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }

    public RouteNode getStarting() {
        return new RouteNode(start);
    }

    public RouteNode getTerminal() {
        return new RouteNode(end);
    }

    /** One step, straight from start to end. */
    public List<WalkingStep> getAllStep() {
        List<LatLng> wayPoints = new ArrayList<>();
        wayPoints.add(start);
        wayPoints.add(end);
        return Collections.singletonList(new WalkingStep(wayPoints));
    }

    /** A part of a walking route, as the points it passes. */
    public static class WalkingStep {
        private final List<LatLng> wayPoints;

        WalkingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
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
