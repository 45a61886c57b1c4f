/*
 * Shows stores on a Baidu map around the user's location and lets the user open one to see its
 * details, dial it, plan a walking route to it, or open its broker list. Stores come from three
 * sources: a StoreBean passed in the intent, a FilterItem posted on EventBus, or the visible map
 * rectangle sent to the server after each map move. Each server reply replaces storeBeans and
 * poiBeans together in the same order, so marker index i maps to storeBeans.get(i).
 * storeSearchActive decides whether map moves reload stores. The location client keeps currentLat
 * and currentLng up to date for searches and routes.
 */
package com.meldezo.ui.store.store.storemap;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.org.GetStoreListMapModel;
import com.meldezo.newapi.request.org.GetStoreListModel;
import com.meldezo.newapi.response.org.StoreListResult;
import com.meldezo.newapi.response.org.StoreListResult.StoreBean;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.store.broker.list.StoreBrokerListActivity;
import com.meldezo.ui.store.broker.search.SearchActivity;
import com.meldezo.utils.baidumap.overlayutil.PoiBean;
import com.meldezo.utils.baidumap.overlayutil.StorePoiOverlay;
import com.meldezo.utils.baidumap.overlayutil.WalkingRouteOverlay;
import com.meldezo.utils.baidumap.util.BaiduMapUtils;
import com.meldezo.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.ActivityCompat;

/**
 * Walking route results arrive asynchronously through the OnGetRoutePlanResultListener callbacks
 * below, after searchWalkingRoute issues a request.
 */
public class StoreMapActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_path_plan)
    TextView tvPathPlan;
    @BindView(R.id.tv_broker)
    TextView tvBroker;

    /**
     * Built new for each non-empty FilterItem and stays null until the first such search.
     */
    GetStoreListModel storeListQuery;
    private BaiduMap baiduMap;
    /**
     * Stays true until the first location fix, which centres the map and then, once only, plans a
     * route or loads the stores in view.
     */
    private boolean isFirstLocation = true;
    /**
     * Overwritten on every location fix and 0 until the first fix arrives, so a search or route
     * started before then uses 0,0.
     */
    private double currentLat, currentLng;
    private RoutePlanSearch routeSearch = null;
    private StoreRouteOverlay routeOverlay;
    private StorePoiOverlay poiOverlay;
    /**
     * Kept in the same order as storeBeans; the marker overlay reports taps by index into both
     * lists.
     */
    private List<PoiBean> poiBeans;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map);
        ButterKnife.bind(this);
        // Needed so FilterItem events reach onMainStoreInfoBean; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * Both stay 0 until the posted runnable runs after layout; refreshStoreListInView uses them as
     * screen coordinates.
     */
    private int mapWidth, mapHeight;

    private void initView() {
        // post runs after the view is laid out; reading the size directly in onCreate would give
        // 0.
        mMapview.post(new Runnable() {
            @Override
            public void run() {
                mapHeight = mMapview.getHeight();
                mapWidth = mMapview.getWidth();
            }
        });
        // Two listeners are passed: one finishes the screen, the other opens SearchActivity with
        // request code 10002; the third slot is null.
        titleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(getActivity(), 10002, true);
            }
        }, null);
        storeBeans = new ArrayList<>();
        poiBeans = new ArrayList<>();
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
        // Created here so resetMapQuery and refreshStoreListInView always have a query to change.
        storeMapQuery=new GetStoreListMapModel();
        // 地图初始化
        baiduMap = mMapview.getMap();
        mMapview.showZoomControls(false);
        routeOverlay = new StoreRouteOverlay(baiduMap);
        // PoiClickOverlay turns a marker tap into onPoiClick with the marker's index.
        poiOverlay = new PoiClickOverlay(baiduMap, this);
        baiduMap.setOnMarkerClickListener(poiOverlay);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return poiOverlay.onMarkerClick(marker);
            }
        });
        // "KEY_DATA" is the key start writes. When a store is passed, only that store is shown,
        // and storeSearchActive keeps map moves from replacing it.
        StoreBean storeBean = (StoreBean) getIntent().getSerializableExtra("KEY_DATA");
        if (storeBean != null) {
            storeBeans.add(storeBean);
            PoiBean poiBean = toPoiBean(storeBean);
            poiBeans.add(poiBean);
            showStoreInfo(storeBean);
            hasStoreExtra = true;
            llStoreInfo.setVisibility(View.VISIBLE);
            currentStoreName = storeBean.getStoreName();
            refreshPoiOverlay();
            storeSearchActive=true;
        } else {
            hasStoreExtra = false;
            llStoreInfo.setVisibility(View.GONE);
        }
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // While a passed store or a search result is shown, moving the map keeps it;
                // otherwise the end of each pan or zoom asks for the stores in the new visible
                // rectangle.
                if(!storeSearchActive)
                    refreshStoreListInView();
            }
        });
        // Called after hasStoreExtra and poiBeans are set, because the first location fix reads
        // both.
        startLocation();

    }

    /**
     * An empty name returns to browsing by map rectangle; otherwise item.type picks the filter.
     * For example, type 2 sends item.level as the building id, and any type outside 1 to 3 sends
     * only the current coordinates.
     */
    @Subscribe
    public void onMainStoreInfoBean(FilterItem item) {
        // Sets the rectangle to 0..200 on both axes and clears the keyword, so a browse load made
        // right after uses that box until the next map move sets real bounds.
        resetMapQuery();
        titleview.setTitleName(item.name);
        if ("".equals(item.name)) {//加载地图找门店
            storeSearchActive=false;
            loadStoreListMap();

        } else {
            storeSearchActive=true;
            storeListQuery = new GetStoreListModel();
            storeListQuery.setLng(currentLng);
            storeListQuery.setLat(currentLat);
            switch (item.type) {
                case 1:
                    storeListQuery.setStoreId(item.hint);
                    break;
                case 2:
                    storeListQuery.setBuildingId(item.level);
                    break;
                case 3:
                    storeListQuery.setKeyword(item.name);
                    break;
            }
            loadStoreList();
        }
    }

    /**
     * Old markers are always removed first, so an empty list leaves the map with no store markers.
     */
    private void refreshPoiOverlay() {

        poiOverlay.removeFromMap();
        if (poiBeans.size() > 0) {
            poiOverlay.setData(poiBeans);
            poiOverlay.addToMap();
        }
    }

    /**
     * An index outside poiBeans is ignored, for example index 0 when the list is empty.
     */
    private void zoomToPoi(int index) {
        if (poiBeans.size() > index) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(poiBeans.get(index).getLatLng()).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Each call replaces the three click listeners with ones bound to this bean, so the buttons
     * always act on the store shown last. The distance comes from a separate location request; if
     * it fails, the previous distance text stays.
     */
    public void showStoreInfo(StoreBean bean) {
        tvStoreName.setText("" + bean.getStoreName());
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equals(bean.getTel()) && bean != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getTel()));
                    // ACTION_DIAL needs no permission, so the dialer opens directly.
                    getActivity().startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "该门店暂无电话", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvPathPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the search so the route result labels the end marker with this
                // store's name.
                currentStoreName = bean.getStoreName();
                searchWalkingRoute(new LatLng(currentLat, currentLng), new LatLng(bean.getBLat(), bean.getBLng()));
            }
        });
        tvBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBrokerListActivity.start(getActivity(), bean.getStoreName(), bean.getStoreId());
            }
        });
        tvStoreAddress.setText("" + bean.getAddress());
        BaiduMapUtils.startLocation(new BaiduMapUtils.OnLocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude) {
                tvD.setText(BaiduMapUtils.distance(new LatLng(longitude, latitude), new LatLng(bean.getBLat(), bean.getBLng())));
            }

            @Override
            public void onFaild() {

            }
        });
        llStoreInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Only the coordinates and the name are copied; the overlay needs no other field.
     */
    private PoiBean toPoiBean(StoreBean storeBean) {
        PoiBean pb = new PoiBean();
        pb.setLatLng(new LatLng(storeBean.getBLat(), storeBean.getBLng()));
        pb.setStoreName(storeBean.getStoreName());
        return pb;
    }

    /**
     * Fixes arrive every 1000 ms in bd09ll coordinates until onDestroy stops the client.
     */
    private void startLocation() {
        // 开启定位
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new MyLocationListener());
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
        baiduMap.setMyLocationEnabled(true);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);// 每秒刷新1次
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    /**
     * One query object shared by refreshStoreListInView, resetMapQuery and loadStoreListMap; each
     * load sends its current bounds.
     */
    private GetStoreListMapModel storeMapQuery;

    /**
     * 当前在屏幕可见的门店列表
     */
    private void loadStoreListMap() {

        // On success both lists are replaced and the markers redrawn; on failure nothing changes
        // and no message is shown.
        ApiCache.getOrgAction().getOrgGetStoreListMap(storeMapQuery).enqueue(new BaseCallBack<StoreListResult>() {
            @Override
            public void onSuccess(StoreListResult response) {
                poiBeans.clear();
                storeBeans.clear();
                storeBeans.addAll(response.getStoreList());
                for (StoreBean bean : response.getStoreList()) {
                    poiBeans.add(toPoiBean(bean));
                }
                refreshPoiOverlay();

            }

            @Override
            public void onFail(int errCode, String msg, StoreListResult response) {

            }
        });
    }

    /**
     * 搜索到名字或地址后加载出的列表
     */
    private void loadStoreList() {
        // On success the first store is highlighted, its details shown and the map zoomed to it.
        // An empty result clears the markers, and zoomToPoi(0) then does nothing. On failure a
        // toast appears and the old lists stay.
        ApiCache.getOrgAction().getOrgStoreList(storeListQuery).enqueue(new BaseCallBack<StoreListResult>() {
            @Override
            public void onSuccess(StoreListResult response) {
                poiBeans.clear();
                storeBeans.clear();
                storeBeans.addAll(response.getStoreList());

                for (StoreBean bean : response.getStoreList()) {
                    poiBeans.add(toPoiBean(bean));
                }
                if (response.getStoreList().size() > 0) {
                    poiOverlay.setSelectorName(response.getStoreList().get(0).getStoreName());
                    showStoreInfo(response.getStoreList().get(0));
                }
                refreshPoiOverlay();
                zoomToPoi(0);

            }

            @Override
            public void onFail(int errCode, String msg, StoreListResult response) {
                Toast.makeText(getActivity(), "没有查询到对应门店", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Set true by a passed store or a non-empty search, and set false only by a FilterItem with an
     * empty name.
     */
    private boolean storeSearchActive = false;

    /**
     * Converts two screen corners to map coordinates: the point (mapWidth, 0) fills the S fields
     * and (0, mapHeight) the E fields. For a 1080 by 1920 view these are the points (1080, 0) and
     * (0, 1920).
     */
    private void refreshStoreListInView() {
        LatLng topleft = baiduMap.getProjection().fromScreenLocation(new Point(mapWidth, 0));
        LatLng rightbottom = baiduMap.getProjection().fromScreenLocation(new Point(0, mapHeight));
        storeMapQuery.setSLat(topleft.latitude);
        storeMapQuery.setSLng(topleft.longitude);
        storeMapQuery.setELat(rightbottom.latitude);
        storeMapQuery.setELng(rightbottom.longitude);
        loadStoreListMap();
    }

    private void resetMapQuery() {
        storeMapQuery.setSLat(0d);
        storeMapQuery.setSLng(0d);
        storeMapQuery.setELat(200d);
        storeMapQuery.setELng(200d);
        storeMapQuery.setKeyword(null);
    }

    /**
     * The toast is shown for any result other than NO_ERROR, including the ambiguous-address case,
     * before the checks below.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        //获取步行线路规划结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("检索地址有歧义，请重新设置。\n可通过getSuggestAddrInfo()接口获得建议查询信息");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The old route is removed only on success, so a failed search leaves the previous
            // route on the map.
            routeOverlay.removeFromMap();
            if (result.getRouteLines().size() > 0) {
                routeOverlay.setStoreName(currentStoreName);
                // Marker taps go to poiOverlay, as the listener set in initView already hands
                // them on.
                baiduMap.setOnMarkerClickListener(poiOverlay);
                routeOverlay.setData(result.getRouteLines().get(0));
                routeOverlay.addToMap();
                // Moves the camera so the whole route fits on screen.
                routeOverlay.zoomToSpan();
            }


        }
    }

    /**
     * Only walkingSearch is ever issued here, so the other route callbacks have nothing to handle.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Returns at once; the route arrives later in onGetWalkingRouteResult.
     */
    private void searchWalkingRoute(LatLng startLatlng, LatLng endLatlng) {
        PlanNode stNode = PlanNode.withLocation(startLatlng);
        PlanNode enNode = PlanNode.withLocation(endLatlng);
        routeSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * 移动地图
     *
     * @param latLng
     */
    public void moveMapTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * The bean is read back in initView under the same "KEY_DATA" key as a Serializable.
     */
    public static void start(Context cx, StoreBean bean) {
        Intent intent = new Intent(cx, StoreMapActivity.class);
        intent.putExtra("KEY_DATA", bean);
        cx.startActivity(intent);
    }

    /**
     * MapView needs the activity's pause, resume and destroy events passed on to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapview.onDestroy();
        // The location client polls every second until it is stopped.
        mLocationClient.stop();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
    }

    /**
     * Stores behind the current markers; replaced as a whole on each successful load.
     */
    private List<StoreBean> storeBeans;
    /**
     * Name put on the end marker of the next route drawn.
     */
    private String currentStoreName;

    //覆盖步行路线
    class StoreRouteOverlay extends WalkingRouteOverlay {
        public String storeName;

        public StoreRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.map_my_location);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {


            View view = getLayoutInflater().inflate(R.layout.view_map_start_marker, null);
            TextView tvSoreName = (TextView) view.findViewById(R.id.tv_store_name);
            tvSoreName.setText(storeName);
            return BitmapDescriptorFactory.fromView(view);

        }

        /**
         * onGetWalkingRouteResult calls this before adding the route to the map.
         */
        public void setStoreName(String currentStoreName) {
            this.storeName = currentStoreName;
        }
    }

    /**
     * Read at the first location fix to choose between planning a route to the passed store and
     * loading the stores in view.
     */
    private boolean hasStoreExtra = false;

    /**
     * Handles a marker tap by index into poiBeans and storeBeans, which only works while both
     * lists stay in the same order.
     */
    class PoiClickOverlay extends StorePoiOverlay {

        public PoiClickOverlay(BaiduMap baiduMap, Activity activity) {
            super(baiduMap, activity);
        }

        @Override
        public boolean onPoiClick(int index) {
            // Centres on the tapped store at zoom 18 and fills the details panel from the matching
            // StoreBean.
            moveMapTo(poiBeans.get(index).getLatLng());
            llStoreInfo.setVisibility(View.VISIBLE);
            showStoreInfo(storeBeans.get(index));
            return false;
        }
    }

    /**
     * Every fix updates the blue location dot and the current coordinates; the first fix also
     * centres the map and starts the first route or store load.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapview == null)
                return;
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLocation) {
                isFirstLocation = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                if (hasStoreExtra) {
                    //自动规划一次路线
                    if (poiBeans.size() > 0) {
                        // The route runs from the first fix to the passed store, which is always
                        // poiBeans index 0.
                        searchWalkingRoute(new LatLng(currentLat, currentLng), poiBeans.get(0).getLatLng());
                    }
                } else {
                   // The 2000 ms wait runs on a new thread so the location callback returns at
                   // once; the bounds are then read after the zoom-18 animation has started.
                   new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                refreshStoreListInView();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
            }
        }
    }


}
