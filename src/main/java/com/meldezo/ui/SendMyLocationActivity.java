/*
 * Shows a map, runs the location client until one usable fix arrives, and returns that position to
 * the caller. startLocating configures the map's location layer and starts a client that reports
 * every second; LocationReceiver shows the fix, centers the map at zoom 17 the first time, stores
 * longitude and latitude, and stops the client. A failed report swaps the map for a fail view
 * whose retry, like the locate button, calls startLocating again. send returns the coordinates as
 * locationLng and locationLat with RESULT_OK only after a fix has been received.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.LogUtil;

public class SendMyLocationActivity extends BaseActivity implements View.OnClickListener {

    MapView mapView;
    BaiduMap baiduMap;
    private double longitude;
    private double latitude;
    private View locateFailView;
    private ImageView locateButton;
    LocationClient locationClient;
    public LocationReceiver locationReceiver = new LocationReceiver();
    /**
     * Reset on each start, so the camera recenters once per locating run.
     */
    boolean isFirstLocate = true;
    /**
     * Set on the first good fix and never cleared, so after a later failed run send still returns
     * the last stored coordinates.
     */
    boolean hasLocation = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mylocation);

        mapView = (MapView) findViewById(R.id.mapView);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        locateFailView = findViewById(R.id.location_failed);
        locateButton = (ImageView) findViewById(R.id.iv_locate);
        findViewById(R.id.locate_fail).setOnClickListener(this);
        locateButton.setOnClickListener(this);
        baiduMap = mapView.getMap();

        startLocating();
    }

    /**
     * 开始定位，通过百度定位获取
     */
    private void startLocating() {
        locateFailView.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
        locateButton.setVisibility(View.VISIBLE);
        // The receiver stops the client after any report, so a later tap builds a new client;
        // while one is still running, the call only restores the map views.
        if (locationClient == null || !locationClient.isStarted()) {
            baiduMap.setMyLocationEnabled(true);

            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                    null));

            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(locationReceiver);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Coordinates come back in Baidu's bd09ll system and are returned to the caller in
            // that form.
            option.setCoorType("bd09ll");
            // Asks for a report every 1000 ms until the receiver stops the client.
            option.setScanSpan(1000);
            locationClient.setLocOption(option);
            isFirstLocate = true;
            locationClient.start();
            LogUtil.d("我的位置", "开始定位");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locate_fail:
                startLocating();
                break;
            case R.id.iv_locate:
                startLocating();
                break;
            default:
                break;
        }
    }
    public void close(View v) {
        finish();
    }

    public void send(View v) {
        if (hasLocation) {
            Intent intent = new Intent();
            intent.putExtra("locationLng", longitude);
            intent.putExtra("locationLat", latitude);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.locate_failed_send), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onPause() {
        // MapView needs the activity's pause, resume and destroy events passed on to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 停止定位
        locationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

        mapView.onDestroy();
        // With the field cleared, a report arriving after destruction returns early in the
        // receiver.
        mapView = null;
        super.onDestroy();
    }

    // 定位结果监听
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtil.d("我的位置","获得结果");
            // map view 销毁后不在处理新接收的位置
            if (mapView == null) {
                return;
            }
            if (location != null) {
                LogUtil.d("我的位置","定位类型:" + location.getLocType());
            }
            // GPS, network, cache and offline results count as a fix; any other type, or a null
            // location, shows the fail view.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeCacheLocation || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                locateFailView.setVisibility(View.GONE);
                mapView.setVisibility(View.VISIBLE);
                locateButton.setVisibility(View.VISIBLE);
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100)
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);

                longitude = location.getLongitude();
                latitude = location.getLatitude();

                // 首次定位时将地图移动到当前位置
                if (isFirstLocate) {
                    isFirstLocate = false;
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 17);
                    baiduMap.animateMapStatus(update);
                }
                hasLocation = true;
                // Stopping after the first fix means the one-second scan yields a single usable
                // report per run.
                locationClient.stop();
                LogUtil.d("我的位置","结束定位");
            } else {
                locateFailView.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                locateButton.setVisibility(View.GONE);
                locationClient.stop();
            }
        }

    }
}
