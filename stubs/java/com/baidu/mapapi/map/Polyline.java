// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Polyline), which no registry serves: a line held
// by a BaiduMap, with its points, width and colour (nothing is drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points = new ArrayList<>();
    int width;
    int color;

    public List<LatLng> getPoints() {
        return points;
    }
}
