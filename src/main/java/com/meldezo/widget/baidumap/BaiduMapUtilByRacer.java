package com.meldezo.widget.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Map helpers over the Baidu map.
 */
public class BaiduMapUtilByRacer {

    /**
     * Puts a marker drawn from the resource at the point. With isMoveTo the map also moves there,
     * to the zoom level given (a zoom of 0 or less keeps the current one).
     */
    public static Marker showMarkerByResource(double lat, double lng, int resource, BaiduMap baiduMap,
                                              int zoom, boolean isMoveTo) {
        LatLng point = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(resource));
        Marker marker = (Marker) baiduMap.addOverlay(options);
        if (isMoveTo) {
            baiduMap.animateMapStatus(zoom > 0 ? MapStatusUpdateFactory.newLatLngZoom(point, zoom)
                    : MapStatusUpdateFactory.newLatLng(point));
        }
        return marker;
    }
}
