/*
 * Lets the user sign in for attendance by showing their position on a Baidu map, collecting an
 * optional photo and a sign type, and submitting through the injected AttendanceCheckModel.
 * initView first loads the model's data from the Intent, then sets up location updates every 3
 * seconds, which start once fine-location permission is granted. Each fix is moved onto the main
 * thread and then drives the map, the error toasts and the model's location state. isFirstLocation
 * and lastLocType are reset by every startLocating call, so each run centres the map once and
 * toasts each error type once. The model reports success back through onSubmitSuccess, which
 * cleans up and finishes.
 */
package com.welvilia.assistant.view.signcheck;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.welvilia.assistant.view.base.BaseActivity;
import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.assistant.view.dialog.SimpleDialogFragment;
import com.welvilia.assistant.view.dialog.SingleListDialogFragment;
import com.welvilia.assistant.view.widget.ErrorHandleView;
import com.welvilia.data.params.ApiStatus;
import com.meldezo.borker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.ActivitySignCheckBinding;
import android.arch.lifecycle.Observer;
import unnamed.AppUtils;
import unnamed.AttendanceCheckModel;
import unnamed.AttendanceSubmitListener;
import unnamed.LogUtils;
import unnamed.PermissionUtils;
import unnamed.PhotoHelper;
import unnamed.ViewUtils2;

/**
 * desc    :  签到Activity
 */
public class SignCheckActivity extends BaseActivity implements AttendanceSubmitListener,BDLocationListener {


    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Latest fix from handleLocation, set before moveMapToLocation runs so that addLocationMarker
     * can read its coordinates.
     */
    private BDLocation currentLocation;

    /**
     * Created anew each time the camera is launched; its path goes into the request on result code
     * 1 and the file is deleted after a successful submit.
     */
    private File photoFile;
    /**
     * Kept from initLocation with zoom 15 already set, so each first-fix animation keeps that zoom
     * while changing only the target.
     */
    private MapStatus.Builder mapStatusBuilder;

    /**
     * True until the first fix of a locating run; it gates map centring and the GPS prompt, and
     * startLocating sets it back to true.
     */
    private boolean isFirstLocation =true;
    /**
     * Compared by showLocationError with each new error type so that an error repeating on every 3
     * s scan is toasted only when the type changes; startLocating resets it to -100.
     */
    private int lastLocType = -100;

    /**
     * Set only by the refresh click, so handleLocation hides the loading dialog on the next fix
     * and leaves dialogs opened by other code alone.
     */
    private Boolean loadingDialogShown =false;

    /**
     * Index tapped in the type dialog but not yet confirmed; -1 means nothing has been tapped. The
     * value carries over to later openings of the dialog.
     */
    int pendingTypeIndex = -1;
    /**
     * Used as the pre-selected index in the type dialog, and only when it falls within the list
     * bounds.
     */
    int signType =-1;




    /**
     * Filled in by inject() through the activity component and returned to the base class by
     * getViewModel.
     */
    @Inject
    public AttendanceCheckModel signCheckModel;



    @Override
    public BaseModelImpl getViewModel() {
        return getSignCheckModel();
    }

    @Override
        public int getLayoutID() {
        return R.layout.activity_sign_check;
    }

     public AttendanceCheckModel getSignCheckModel() {
        return signCheckModel;
    }

    @Override
    public void inject() {
       getMActivityComponent().inject(this);
    }


    /**
     * Turns the map's location layer back on, because onStop turns it off.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((ActivitySignCheckBinding) mBinding).mapSignIn.getMap().setMyLocationEnabled(true);
    }

    /**
     * The MapView has to be told about resume and pause so that the map follows the activity
     * lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ActivitySignCheckBinding) mBinding).mapSignIn.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ActivitySignCheckBinding) mBinding).mapSignIn.onPause();
    }

    /**
     * Fills the model's request from the Intent, makes this activity the submit listener, starts
     * the main load and connects API status to an error view that can retry.
     */
    private void initData() {
        final Intent intent = getIntent();
        String inspectionId = intent.getStringExtra("mInsRecordID");

        signCheckModel.getRequest().setInspectionrecordId(inspectionId);
        signCheckModel.setListener(this);

        signType = intent.getIntExtra("signType",-1);
        // A non-empty inspection id overrides the extra. For example, id "abc" with signType 2
        // gives 1033, while no id and signType 2 gives 2.
        signType = TextUtils.isEmpty(inspectionId) ? signType : 1033;
        signCheckModel.getCheckTypeObs().set(signType);
        signCheckModel.doMainBusiness();

        List<View> mainViewList = new ArrayList<>();
        mainViewList.add(((ActivitySignCheckBinding) mBinding).mapRela);
        mainViewList.add(((ActivitySignCheckBinding) mBinding).scrCheck);
        final ErrorHandleView errorHandleView = new ErrorHandleView(this);
        // Every status change is passed to the error view so that it can show the matching state.
        signCheckModel.getApiStatusLv().observe(this, new Observer<ApiStatus>() {
            @Override
            public void onChanged(ApiStatus newStatus) {
                errorHandleView.bindApiStatus(newStatus);
            }
        });
        // The map area and the check scroll view are handed over together with the error view and
        // the same status LiveData, so these views are managed as one group.
        registerApiObs(((ActivitySignCheckBinding) mBinding).llRoot, mainViewList, errorHandleView, signCheckModel.getApiStatusLv());
        errorHandleView.setRetryListener(new ErrorHandleView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the full main load rather than a single request.
                signCheckModel.doMainBusiness();
            }
        });
    }

    @Override
    public void initView() {
        // initData must run before initLocation so that the model already has its request id, type
        // and listener when fixes start arriving.
        initData();
        // Clicks are throttled so that quick repeated taps do not send several submits.
        ViewUtils2.throttleClick(((ActivitySignCheckBinding) mBinding).btnSignIn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                signCheckModel.submit();
            }
        });
        setSupportActionBar(((ActivitySignCheckBinding) mBinding).toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initLocation();
    }

    /**
     * Checks only the GPS provider; an enabled network provider alone still causes the prompt.
     */
    private void checkGpsEnabled() {
        LocationManager myLocMgr = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsEnabled = myLocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gpsEnabled){
            showOpenGpsDialog();
        }
    }

    private void showOpenGpsDialog() {
        new SimpleDialogFragment()
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        // Opens the system location settings with request code 102;
                        // onActivityResult treats a cancelled result for 102 as a cue to request
                        // permission again.
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(settingsIntent,102);
                    }
                })
                .setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .setMessage(getString(R.string.open_gps_title))
                .setTitle(getString(R.string.open_gps_hint))
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Configures the client for bd09ll coordinates, a 3000 ms scan span, address and location
     * description. It also sets up the map, then ends with the permission request, which starts
     * locating once access is granted.
     */
    private void initLocation() {

        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(this);

        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);// 打开gps
        locationOption.setCoorType("bd09ll"); // 设置坐标类型
        locationOption.setScanSpan(3000);
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);              //打开gps
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIgnoreKillProcess(false);
        locationClient.setLocOption(locationOption);

        //关闭缩放按钮
        ((ActivitySignCheckBinding) mBinding).mapSignIn.showZoomControls(false);

        baiduMap = ((ActivitySignCheckBinding) mBinding).mapSignIn.getMap();

        //普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(15f);

        requestLocationPermission();
    }


    /**
     * Ignores null fixes or a missing map view. All other work is re-posted to the Android main
     * thread with RxJava, because it touches views and the model.
     */
    @Override
    public void onReceiveLocation(final BDLocation location) {
        if (location == null || ((ActivitySignCheckBinding) mBinding).mapSignIn == null) {
            return;
        }

        LogUtils.logInfo("当前定位类型",String.valueOf(location.getLocType()));
        Observable.just(location)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BDLocation>() {
                    @Override
                    public void call(BDLocation bdLocation) {
                        handleLocation(bdLocation);
                    }
                });


    }

    /**
     * Only GPS and network fixes count as success. Offline, network, criteria and offline-failure
     * types show the network toast, 505 shows the system error toast, and a server error is
     * silent. The fix is still stored, drawn and passed to the model whatever its type.
     */
    private void handleLocation(BDLocation location) {
         boolean locSuccess =false;
        currentLocation = location;
        switch (location.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
                //GPS或网络定位结果
                locSuccess = true;
                break;
            case BDLocation.TypeOffLineLocation:
                //离线定位结果
                showLocationError(getString(R.string.net_cut_down_exception), BDLocation.TypeOffLineLocation);
                break;
            case BDLocation.TypeServerError:
                break;
            case BDLocation.TypeNetWorkException:
                showLocationError(getString(R.string.net_cut_down_exception), BDLocation.TypeNetWorkException);
                break;
            case BDLocation.TypeCriteriaException:
                showLocationError(getString(R.string.net_cut_down_exception), BDLocation.TypeCriteriaException);
                break;
            case BDLocation.TypeOffLineLocationFail:
                showLocationError(getString(R.string.net_cut_down_exception), BDLocation.TypeOffLineLocationFail);
                break;
            case 505:
                showLocationError(getString(R.string.system_error), 505);
                break;
            default:
                LogUtils.logInfo("SignCheckActivity","未捕捉异常");
                break;
        }
        // Closes the loading dialog opened by the refresh click once any fix arrives, successful
        // or not.
        if(loadingDialogShown){
            hideDialog();
            loadingDialogShown=false;
        }
        // On API 23 and above, a failed first fix prompts for GPS. Because moveMapToLocation
        // clears isFirstLocation on that same fix, the prompt appears at most once per locating
        // run.
        if(Build.VERSION.SDK_INT >=23 && !locSuccess && isFirstLocation){
            checkGpsEnabled();
        }
        // Updated after the switch so that the showLocationError calls above compare against the
        // previous fix's type. For example, two TypeNetWorkException fixes in a row give one
        // toast.
        lastLocType = location.getLocType();
        moveMapToLocation(location);
        // The success flag is set before the location is handed to the model and
        // updateLocationInfo runs.
        signCheckModel.getLocSuccessObs().set(locSuccess);
        signCheckModel.setLocation(location);
        signCheckModel.updateLocationInfo();
    }

    private void showLocationError(String message,int error){
        if(lastLocType !=error) {
           AppUtils.showToast(message);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                // Each camera launch gets a fresh file, and the preview at iv_photo_two shows
                // whichever file was created last.
                photoFile = AppUtils.createCameraFile(AppUtils.appContext);
                PhotoHelper.launchCamera(this,photoFile);
                break;
            case R.id.iv_photo_two:
                PhotoHelper.openPhotoPreview(this,photoFile);
                break;
            case R.id.iv_refresh_location:
                // Refreshing shows the loading dialog and restarts locating. The reset first-fix
                // state makes the next fix recentre the map and add another marker.
                loadingDialogShown =true;
                showDialog();
                startLocating();
                break;
            case R.id.tv_work_type:
                showSignTypeDialog();
                break;
        }
    }

    private void startLocating() {
        isFirstLocation = true;
        lastLocType = -100;
        locationClient.start();
    }

    /**
     * Builds the dialog from the model's type names and pre-selects signType only when it is a
     * valid index. A value such as 1033 gets no pre-selection unless the list is longer than 1033.
     */
    private void showSignTypeDialog() {
        int size = signCheckModel.getTypeNames().size();
        SingleListDialogFragment dialogFragment = new SingleListDialogFragment();
        final String[] items = signCheckModel.getTypeNames().toArray(new String[size]);
        dialogFragment.setMessage("签到类型");
        dialogFragment.setSelectedIndex(-1);
        dialogFragment.setItems(items);
        if(signType >=0 && signType<size){
            dialogFragment.setSelectedIndex(signType);
        }
        dialogFragment.setItemListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                pendingTypeIndex = which;
            }
        });
        dialogFragment.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                if(pendingTypeIndex !=-1) {
                    signType = pendingTypeIndex;
                    signCheckModel.getCheckTypeHintObs().set(items[pendingTypeIndex]);
                    // Looks up the attend type id with the same index in the check bean's type
                    // list, so this relies on that list having the same order as getTypeNames.
                    signCheckModel.getRequest().setAttendTypeId(signCheckModel.getCheckBean().getCheckTypeList().get(pendingTypeIndex).getAttendTypeId());
                }
                    // Runs on every confirm, so the photo becomes optional whenever any item has
                    // been tapped in this dialog or an earlier one.
                    signCheckModel.setPhotoOptional(pendingTypeIndex !=-1);
            }
        });

        dialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Only the first fix of a locating run centres the map, sets the location layer data and adds
     * a marker; later fixes leave the map unchanged.
     */
    private void moveMapToLocation(BDLocation location) {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                 .longitude(location.getLongitude()).build();


        if (isFirstLocation) {
            isFirstLocation = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());


            mapStatusBuilder.target(ll);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));

            baiduMap.setMyLocationData(locData);
            addLocationMarker();
        }

    }

    /**
     * Uses currentLocation, which handleLocation has already set to the same fix. Each call adds a
     * new marker overlay and then jumps the map status to that point.
     */
    private void addLocationMarker(){
        // 定义Maker坐标点
        LatLng point = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // 构建Marker图标
       BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_drop);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(point);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);

        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build());
        baiduMap.setMapStatus(msu);
    }


    /**
     * When ensurePermission returns true, locating starts here. Otherwise the outcome arrives in
     * onRequestPermissionsResult under request code 102.
     */
    private void requestLocationPermission() {
        String locationTips = getString(R.string.permission_tips, getString(R.string.app_name), getString(R.string.permission_location));
        if (PermissionUtils.ensurePermission(this, Manifest.permission.ACCESS_FINE_LOCATION, locationTips, 102, true))
            startLocating();
    }

    /**
     * A grant for 102 calls requestLocationPermission again, which now starts locating, and a
     * grant for 103 launches the camera with the current photoFile. A refusal shows an explanatory
     * dialog, and empty results are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermission();
                    } else {
                        PermissionUtils.showPermissionDialog(this, getString(R.string.permission_location_hint), requestCode, false);
                    }
                }
                break;

            case 103:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoHelper.launchCamera(this, photoFile);
                    } else {
                        String hint = getString(R.string.permission_tips, getString(R.string.app_name), "相机");
                        PermissionUtils.showPermissionDialog(this, hint, requestCode, false);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * RESULT_OK with code 1 stores the photo path in both the request and the observable. A
     * cancelled 102 or 103 goes back through the location permission path or the camera launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://返回photo
                    signCheckModel.getRequest().setAttendPhoto(photoFile.getPath());
                    signCheckModel.getPhotoPathObs().set(photoFile.getPath());
                    break;
            }
        }else if(resultCode == Activity.RESULT_CANCELED){
            switch (requestCode){
                case 102:
                    requestLocationPermission();
                    break;
                case 103:
                    PhotoHelper.launchCamera(this,photoFile);
                    break;
            }
        }
    }

    /**
     * Stops location updates and the location layer while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
    }


    /**
     * The MapView is destroyed before super.onDestroy. Afterwards the overlays are cleared and
     * this listener is unregistered from the location client.
     */
    @Override
    protected void onDestroy() {
        if (((ActivitySignCheckBinding) mBinding).mapSignIn != null) {
            ((ActivitySignCheckBinding) mBinding).mapSignIn.onDestroy();
        }
        super.onDestroy();
        baiduMap.clear();
        locationClient.unRegisterLocationListener(this);
    }




    /**
     * Called by the model because initData made this activity its listener. It deletes any
     * captured photo file, confirms with a toast and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {
        if(photoFile !=null) {
            if(photoFile.exists())
                photoFile.delete();
        }
        AppUtils.showToast("签到成功");
        finish();
    }




}
