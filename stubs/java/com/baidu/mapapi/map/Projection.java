// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection), which no registry serves: turns a
// point of the map view into a position, from the map's centre and zoom level (web-map scale of
// 156543.03392 m per pixel at level 0, halved at each level).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double lat = status.target.latitude;
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(lat)) / Math.pow(2, status.zoom);
        double dx = (point.x - width / 2.0) * metresPerPixel;
        double dy = (point.y - height / 2.0) * metresPerPixel;
        double dLat = -dy / 110574.0;
        double dLng = dx / (111320.0 * Math.cos(Math.toRadians(lat)));
        return new LatLng(lat + dLat, status.target.longitude + dLng);
    }
}
