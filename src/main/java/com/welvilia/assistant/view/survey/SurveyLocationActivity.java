/*
 * Shows a Baidu map for one property survey, in one of two modes chosen by the survey status
 * passed in the intent. With status 4 it runs a live LocationClient, reports each change of
 * location type by toast, centres and marks the map on the first fix after each start, and shows
 * the fix's address. With any other status it shows the passed-in address and a marker at the
 * passed-in coordinates. The location permission check gates the first start, and permission or
 * settings results re-run it. Back and home both return the last successful address and
 * coordinates, if any, to the caller.
 */
package com.welvilia.assistant.view.survey;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.SimpleDialogFragment;
import com.meldezo.borker.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.AppUtils;
import unnamed.LogUtils;
import unnamed.PermissionUtils;

public class SurveyLocationActivity extends BaseActivity implements BDLocationListener {

    /**
     * Parsed from intent extras only when the string passes AppUtils.isValidString; otherwise each
     * stays 0.0. They are used only for the display-mode marker.
     */
    private double surveyLatitude;
    private double surveyLongitude;

    private LocationClient locationClient;

    /**
     * True until the first handled fix after each startLocating call. It gates the map centring,
     * the marker and the GPS prompt.
     */
    private boolean firstLocate = true;
    /**
     * Set in onStop to whether the client was running, so onStart can restart it.
     */
    private boolean resumeLocating = false;

    private MapView mapView;
    private TextView locationInfoView;
    private LinearLayout refreshLayout;
    private ImageView refreshButton;

    private BaiduMap baiduMap;
    private MapStatus.Builder mapStatusBuilder;

    /**
     * A -100 sentinel that matches no real type, so the first tip of any type always shows. It
     * then holds the previous fix's type.
     */
    private int lastLocType = -100;
    private BDLocation lastLocation;

    /**
     * Recomputed on every fix and true only for GPS or network fixes. It gates the shown address,
     * the stored coordinate text and the returned result.
     */
    private Boolean locateSuccess = false;
    private Boolean refreshRequested = false;

    /**
     * Copied only from successful fixes. returnResult reads them together with the address.
     */
    private String latitudeText;
    private String longitudeText;

    private String surveyAddress;
    private String propertyNo;
    private Long surveyStatus = -1L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_survey_location);

        Intent intent = getIntent();
        surveyAddress = intent.getStringExtra("KEY_SURVEY_ADDRESS");
        // 状态为 4 时重新定位, 否则显示已有的实勘位置
        surveyStatus = intent.getLongExtra("KEY_SURVEY_STATUS", -1L);
        propertyNo = intent.getStringExtra("propertyNo");
        setTitle(String.format("%s- %s", "实勘", propertyNo));

        String latStr = intent.getStringExtra("KEY_LATITUDE");
        if (AppUtils.isValidString(latStr)) {
            surveyLatitude = Double.valueOf(latStr);    // 纬度
        }

        String lngStr = intent.getStringExtra("KEY_LONGITUDE");
        if (AppUtils.isValidString(lngStr)) {
            surveyLongitude = Double.valueOf(lngStr);   // 经度
        }

        // initViews must run first, because bindClickListeners uses refreshButton, which initViews
        // looks up. initViews may also start locating through initMap.
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        mapView = (MapView) findViewById(R.id.map_location);
        locationInfoView = (TextView) findViewById(R.id.tv_location_info);
        refreshLayout = (LinearLayout) findViewById(R.id.ll_refresh_location);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh_location);

        // Refresh is offered only in relocate mode. In display mode the label keeps the passed-in
        // address, because handleLocation never runs there.
        refreshLayout.setVisibility(surveyStatus == 4L ? View.VISIBLE : View.GONE);
        if (surveyStatus != 4L) {
            locationInfoView.setText(surveyAddress);
        }

        // 初始化地图
        initMap();

    }

    private void bindClickListeners() {

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress dialog (showProgress()); the next handled fix hides it (hideProgress()) and clears
                // this flag.
                refreshRequested = true;
                showProgress();
                // startLocating resets firstLocate, so the next fix recentres the map and re-adds
                // the marker.
                startLocating();
            }
        });

    }

    private void initMap() {

        // 定位初始化
        locationClient = new LocationClient(this);
        // 设置定位监听
        locationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                            // 打开GPS
        option.setCoorType("bd09ll");                     // 设置坐标类型
        option.setIsNeedAddress(true);                    // 获取地址信息
        option.setIsNeedLocationDescribe(true);           // 获取位置描述
        option.setIgnoreKillProcess(false);               // 退出时停止定位服务
        // A 3000 ms scan span makes the client deliver fixes repeatedly while it runs. Each fix
        // goes through handleLocation, but only the first after a start moves the map.
        option.setScanSpan(3000);
        locationClient.setLocOption(option);

        // 隐藏缩放控件
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // 设置图层为正常模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // A shared builder that keeps zoom 15; updateMyLocation sets its target at the first fix.
        mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(15.0f);
        // Called last, because startLocating needs both locationClient and baiduMap to exist.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // When this returns true, locating starts at once. Otherwise the flow resumes in
        // onRequestPermissionsResult or onActivityResult with the same request code, 102.
        if (PermissionUtils.ensurePermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.permission_tips, getString(com.chad.library.R.string.app_name), getString(R.string.permission_location)),
                102, true)) {
            startLocating();
        }
    }

    /**
     * 开始定位或者显示marker
     */
    private void startLocating() {
        // Resetting both fields makes a restart act like a fresh session: the map recentres and
        // the first tip shows again.
        firstLocate = true;
        lastLocType = -100;

        if (surveyStatus == 4L) {
            // 打开显示我的位置
            baiduMap.setMyLocationEnabled(true);
            locationClient.start();
        } else {
            baiduMap.setMyLocationEnabled(false);
            // Display mode never starts the client; it only places the stored coordinates.
            addMarker(surveyLatitude, surveyLongitude);
        }
    }

    private void checkGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // gps定位
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Prompts only when the GPS provider is off. Network location can still work without it.
        if (!gpsEnabled) {
            showGpsDialog();
        }
    }

    private void showGpsDialog() {
        new SimpleDialogFragment()
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reuses request code 102, so a RESULT_CANCELED return re-runs
                        // checkLocationPermission and therefore startLocating.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102);
                    }
                })
                .setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle(getString(R.string.open_gps_title))
                .setMessage(getString(R.string.open_gps_hint))
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Drops fixes that are null or arrive when no map view exists.
        if (bdLocation == null || mapView == null) {
            return;
        }

        LogUtils.logInfo("当前定位类型", String.valueOf(bdLocation.getLocType()));

        // Hands each fix to the Android main thread before handleLocation touches any views or the
        // map.
        Observable.just(bdLocation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BDLocation>() {
                    @Override
                    public void call(BDLocation bdLocation) {
                        handleLocation(bdLocation);
                    }
                });

    }

    private void handleLocation(BDLocation bdLocation) {
        lastLocation = bdLocation;
        // Cleared on every fix, so a failure after a success blocks returnResult from sending the
        // older location.
        locateSuccess = false;

        // Only GPS and network fixes count as success. Offline fixes and the exception types only
        // show a tip.
        switch (bdLocation.getLocType()) {
            case BDLocation.TypeGpsLocation:
                locateSuccess = true;
                showLocationTip(getString(R.string.gps_location_success), BDLocation.TypeGpsLocation);
                break;
            case BDLocation.TypeCriteriaException:
                showLocationTip("很抱歉，当前无网络,无法定位", BDLocation.TypeCriteriaException);
                break;
            case BDLocation.TypeNetWorkException:
                showLocationTip("很抱歉，当前无网络,无法定位", BDLocation.TypeNetWorkException);
                break;
            case BDLocation.TypeOffLineLocation:
                showLocationTip("很抱歉，当前无网络,无法定位", BDLocation.TypeOffLineLocation);
                break;
            case BDLocation.TypeOffLineLocationFail:
                showLocationTip("很抱歉，当前无网络,无法定位", BDLocation.TypeOffLineLocationFail);
                break;
            case BDLocation.TypeNetWorkLocation:
                locateSuccess = true;
                showLocationTip(getString(R.string.gps_location_success), BDLocation.TypeNetWorkLocation);
                break;
            case 505:
                showLocationTip(getString(R.string.system_error), 505);
                break;
            // Unlisted types are just logged, and locateSuccess stays false.
            default:
                LogUtils.logInfo("SignCheckActivity", "未捕捉异常");
                break;
        }

        // Any handled fix, successful or not, closes the progress dialog opened by the refresh
        // button.
        if (refreshRequested) {
            hideProgress();
            refreshRequested = false;
        }

        // updateMyLocation clears firstLocate later in this method, so only the first fix after
        // each start can open the GPS dialog, and only on API 23 or higher.
        if (Build.VERSION.SDK_INT >= 23 && !locateSuccess && firstLocate) {
            checkGpsEnabled();
        }

        // Updated after the tips, so showLocationTip has compared against the previous fix's type.
        lastLocType = bdLocation.getLocType();
        updateMyLocation(bdLocation);
        showAddress(bdLocation);

        if (locateSuccess) {
            latitudeText = String.valueOf(bdLocation.getLatitude());
            longitudeText = String.valueOf(bdLocation.getLongitude());
        }
    }

    /**
     * Toasts only when the type changes. For example, two network-exception fixes in a row give
     * one toast, and a GPS fix after them gives another.
     */
    private void showLocationTip(String msg, int locType) {
        if (lastLocType != locType) {
            AppUtils.showToast(msg);
        }
    }

    /**
     * 第一次定位,移动到我的位置,并添加marker
     */
    private void updateMyLocation(BDLocation bdLocation) {
        // Built on every fix but applied only on the first, so the blue my-location dot does not
        // follow later fixes. The direction is fixed at 100.
        MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                .direction(100).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();

        if (firstLocate) {
            firstLocate = false;

            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            mapStatusBuilder.target(latLng);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));

            baiduMap.setMyLocationData(data);
            // lastLocation is the same object as bdLocation, which handleLocation assigned just
            // before.
            addMarker(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    private void showAddress(BDLocation bdLocation) {
        // The failure hint replaces the address text. returnResult compares the label with this
        // same hint.
        locationInfoView.setText(locateSuccess ? bdLocation.getAddrStr() : getString(R.string.location_fail_hint));
    }

    /**
     * Clears every overlay first, so only one marker is ever shown. The icon depends on the mode,
     * and the map jumps to the point at zoom 15 without animation.
     */
    private void addMarker(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = surveyStatus == 4L ?
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_drop) :
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);

        MarkerOptions option = new MarkerOptions().icon(bitmap).position(point);
        baiduMap.clear();
        baiduMap.addOverlay(option); // 在图层上添加Marker

        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(15f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * A result is set only when the last fix succeeded and the label is not the failure hint;
     * otherwise the activity finishes without calling setResult. In display mode the client never
     * runs, so no result is set there.
     */
    private void returnResult() {
        if (locateSuccess) {
            String locationInfo = locationInfoView.getText().toString();
            if (!getString(R.string.location_fail_hint).equals(locationInfo)) {
                Intent intent = new Intent(this, AddSurveyActivity.class);
                intent.putExtra("KEY_SURVEY_ADDRESS", locationInfo);
                intent.putExtra("KEY_LATITUDE", latitudeText);
                intent.putExtra("KEY_LONGITUDE", longitudeText);
                setResult(RESULT_OK, intent);
            }
        }

        finish();
    }

    // 检测权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 102 matches the ensurePermission call. An empty grantResults array, as from a
        // cancelled request, does nothing.
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Re-checks instead of starting directly, so locating begins through the
                        // same path as in onCreate.
                        checkLocationPermission();
                    } else {
                        PermissionUtils.showPermissionDialog(this, getString(R.string.permission_location_hint), requestCode, false);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // 从设置页返回后重新检查权限
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED results lead to a re-check.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 102:
                    checkLocationPermission();
                    break;

                default:
                    break;
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Both back and the home button leave through returnResult, so each exit path sets the
        // result in the same way.
        returnResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                returnResult();
                break;
            default:
                break;
        }

        // Returns true for every item, including ones it ignores.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 打开显示我的位置
        baiduMap.setMyLocationEnabled(true);
        if (resumeLocating) {
            resumeLocating = false;
            locationClient.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止定位
        resumeLocating = locationClient.isStarted();
        locationClient.stop();
        // 关闭显示我的位置
        baiduMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy. The overlays are then cleared and the
        // listener is unregistered, so no further fixes reach this activity.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        baiduMap.clear();
        // 取消定位监听
        locationClient.unRegisterLocationListener(this);
    }
}
