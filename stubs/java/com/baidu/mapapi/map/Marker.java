// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker), which no registry serves: a marker
// held by a BaiduMap, with its position, icon and extra info (nothing is drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
