package com.meldezo.utils.baidumap.overlayutil;

import android.graphics.Color;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one walking route: a start marker, a terminal marker and the line through the way points of
 * all its steps. Subclasses give the two markers' images and the line colour.
 */
public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine mRouteLine = null;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (mRouteLine == null) {
            return null;
        }
        List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
        if (mRouteLine.getStarting() != null && getStartMarker() != null) {
            overlayList.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()));
        }
        if (mRouteLine.getTerminal() != null && getTerminalMarker() != null) {
            overlayList.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()));
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (mRouteLine.getAllStep() != null) {
            for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (points.size() >= 2) {
            overlayList.add(new PolylineOptions().points(points).width(10)
                    .color(getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255)));
        }
        return overlayList;
    }

    /**
     * The start marker's image; null draws no start marker.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * The terminal marker's image; null draws no terminal marker.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * The line colour; 0 for the default blue.
     */
    public int getLineColor() {
        return 0;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
