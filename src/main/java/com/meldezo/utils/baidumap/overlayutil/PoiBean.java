package com.meldezo.utils.baidumap.overlayutil;

import com.baidu.mapapi.model.LatLng;

/**
 * One store marker on the store map: where it is and the name on its label.
 */
public class PoiBean {
    private LatLng latLng;
    private String storeName;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
