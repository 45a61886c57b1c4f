/*
 * Wraps the Baidu location SDK in static state to run a location request and pass its result to a
 * callback, and formats the distance between two coordinates. startLocation stores the callback.
 * Unless a client is already running, it builds a LocationClient on the application context with
 * GPS on, bd09ll coordinates and a 1000 ms scan span, and registers the shared listener. The
 * listener accepts GPS, network, cache and offline fixes and keeps the last good position for
 * getMyLatlng. The callback field is shared, so a later startLocation call replaces the callback
 * of a pending request.
 */
package com.meldezo.utils.baidumap.util;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.meldezo.MeldezoApplication;
import com.meldezo.utils.LogUtil;

import java.text.DecimalFormat;

public class BaiduMapUtils {

    private static LocationClient mLocClient;
    /**
     * Callback from the most recent startLocation call; because it is static, each call overwrites
     * the one before.
     */
    private static OnLocationCallback mOnLocationCallback;

    public static MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Last accepted fix, kept after the client stops and null until the first success. LatLng
     * takes latitude first, while onSuccess passes longitude first.
     */
    public static LatLng mMyLatlng;

    /**
     * 定位SDK监听函数
     */
    public static class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("我的位置", "获得结果");
            if (location != null) {
                LogUtil.d("我的位置", "定位类型:" + location.getLocType());
            }
            // Only these four location types count as a fix; a null location or any other type
            // goes to the failure branch.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation ||
                    location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeCacheLocation || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                if (mOnLocationCallback != null) {
                    mOnLocationCallback.onSuccess(location.getLongitude(), location.getLatitude());
                }
                LogUtil.e("hahaha", "location.getLongitude(), location.getLatitude()" + location.getLongitude() + "  " + location.getLatitude());
                mMyLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                // The client stops after the first result, success or failure, so each request
                // ends with a single onSuccess or onFaild.
                mLocClient.stop();
            } else {
                mLocClient.stop();
                if (mOnLocationCallback != null) {
                    mOnLocationCallback.onFaild();
                }
            }

        }
    }


    /**
     * 发起定位
     */
    public static void startLocation(OnLocationCallback onLocationCallback) {
        mOnLocationCallback = onLocationCallback;
        // 定位初始化
        if (mLocClient == null || !mLocClient.isStarted()) {
            mLocClient = new LocationClient(MeldezoApplication.getInstance());
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//是否打开GPS
            option.setCoorType("bd09ll");//返回百度经纬度
            option.setScanSpan(1000);//定位间隔1000毫秒
            mLocClient.setLocOption(option);

            mLocClient.start();
            LogUtil.d("我的位置", "开始定位");
        }

    }

    /**
     * 两点间距离
     */
    public static String distance(LatLng fromLatLng, LatLng toLatLng) {
        String distance ;
        // If either point is missing, the result is "0m" rather than an error.
        if (fromLatLng == null || toLatLng == null) {
            distance = "0m";
        } else {
            // Meters are truncated to an int before formatting. For example, 1534.7 m becomes
            // "1534m" and is parsed back to 1534; since that is at least 1000, it becomes 1.534
            // and "#.0" formats it as "1.5km". 999.9 m stays "999m".
            distance = (int)DistanceUtil.getDistance(fromLatLng, toLatLng) + "m";
            int intDis = Integer.parseInt(distance.substring(0, distance.indexOf("m")));
            if (intDis >= 1000) {
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                distance = decimalFormat.format(((double)intDis / 1000)) + "km";
            }
        }

        return distance;
    }

    public interface  OnLocationCallback {
        /**
         * Longitude comes before latitude here, the reverse of the LatLng constructor.
         */
        void onSuccess(double longitude, double latitude);
        void onFaild();
    }

    /**
     * Returns null until a location has been accepted.
     */
    public static LatLng getMyLatlng() {
        return mMyLatlng;
    }
}
