/*
 * Shows one house listing to a broker. onCreate reads the house id, building name and type from
 * the launching intent. loadDetail then sends a lease request (type 1) or a resale request (type
 * 2), and its callback either binds the response into a shared set of views or switches to the
 * empty or retry layout. Both paths rebuild imageViews, which the image pager adapter and the page
 * counter read. Only the lease path stores the response in detailInfo, which sharing, the
 * maintenance moments screen and the ownership check depend on. findViews must run before any
 * listener or binding code, since it fills every view field.
 */
package com.meldezo.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.message.model.House;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseDetailRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseDetailRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.bean.HouseFollowBrokerBean;
import com.meldezo.newapi.response.houseinfo.bean.HouseFollowResultBean;
import com.meldezo.newapi.response.houseinfo.bean.NewImgsBean;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.housesouce.moments.MomentsActivity;
import com.meldezo.ui.housesouce.share.ShareHouseActivity;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.imageshow.ImagePagerActivity;
import com.meldezo.widget.view.HouseTagView;
import com.meldezo.widget.view.viewpager.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BannerPagerAdapter;
import unnamed.LoginPrefs;

/**
 * 出租房详情页
 */
public class LeaseHouseDetailInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private Context context;
    private String houseId; // 房屋ID
    private int houseType; // 房屋类型
    /**
     * Set once in onCreate. Each load captures the value it started with, and a callback updates
     * the UI only while that captured value still equals this field.
     */
    private long requestTime; // 记录请求时间

    // 加载失败时是否显示空布局或重试布局，false时弹出提示
    private boolean showFailureToast = true;

    private TitleView titleView; // 标题控件
    private View titleLeftView; // 返回键
    private View titleRightView; // 分享键

    private View emptyView; // 空布局
    private View loadingView; // 加载进度布局
    private View reloadLayout; // reload键布局
    private Button reloadButton; // reload键

    private NewLeaseHouseDetailInfo detailInfo;// 出租房详情
    /**
     * Replaced by each successful response's image list rather than appended to.
     */
    private List<NewImgsBean> imgs = new ArrayList<>(); // 图片列表
    /**
     * Rebuilt by initImageViews on every successful load. ImagePagerAdapter and onPageSelected
     * read this field directly, so it must be rebuilt before a new adapter is set.
     */
    private List<ImageView> imageViews; // 滚动条中显示的图片

    private List<Map<String, Object>> gridItems;
    private ViewPager viewPager;

    private TextView commendView;
    private TextView buildTypeView, payInfoView, directView, floorCountView, birthYearView, deckView,
            codeView, priceView, houseCountView, houseAreaView;

    private TextView adImgNumView;
    private TextView addressView;

    private View leaseDetailLayout;
    private View publishInfoLayout;
    private TextView publishInfoView;
    private TextView callView;

    private HouseTagView tagView;
    private TextView remarkView;
    private TextView roomDescView;
    private TextView specialDescView;

    // 以下是二手房专属
    private View tradeDetailLayout;

    private TextView unitPriceView;
    private TextView sellReasonView;
    private TextView schoolDescView;
    private TextView feeDescView;


    /**
     * Parallel to tagNames: index i pairs an icon with its label, so both arrays must keep the
     * same order. tagNames must be at least as long, because buildGridItems loops over
     * tagIcons.length.
     */
    private int[] tagIcons = new int[]{R.mipmap.ic_bed, R.mipmap.ic_cookhouse, R.mipmap.ic_furniture,
            R.mipmap.ic_tv, R.mipmap.ic_network, R.mipmap.ic_phone, R.mipmap.ic_water_heater,
            R.mipmap.ic_cable_tv, R.mipmap.ic_ahu, R.mipmap.ic_washer, R.mipmap.ic_icebox,
            R.mipmap.ic_gas, R.mipmap.ic_heater, R.mipmap.ic_garage, R.mipmap.ic_bathroom,
            R.mipmap.ic_washroom, R.mipmap.ic_independent_kitchen, R.mipmap.ic_balcony};

    private String[] tagNames = new String[]{"床", "厨房", "家具", "电视", "宽带网", "电话", "热水器", "有线电视",
            "空调", "洗衣机", "冰箱", "煤气", "暖气", "车库", "独卫", "公共卫", "独立厨房", "阳台"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengUtils.addEvent(this, R.string.event_lease_house_detail);
        setContentView(R.layout.activity_lease_house_detail_info);
        context = this;
        boolean isLeader = LoginPrefs.isLeader();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        // Must come first, since bindClickListeners and everything after it dereference the view
        // fields filled here.
        findViews();
        bindClickListeners();
        final Intent intent = getIntent();
        houseId = intent.getStringExtra("houseid");
        String buildingname = intent.getStringExtra("buildingname"); // 传过来的小区名称
        // Defaults to 1, the lease branch of loadDetail, when the extra is absent; only 1 and 2
        // start a request.
        houseType = intent.getIntExtra("houseType", 1);
        if (!StringUtils.isEmpty(buildingname)) {
            titleView.setTitleName(buildingname);
        } else {
            titleView.setTitleName("");
        }
        // For leaders the right part of the title bar, which holds the share button, is hidden.
        if (isLeader) {
            titleView.setRightVisibility(View.GONE);
        }
        // The stamp is set before the first load so that this request passes the callbacks'
        // loadTime == requestTime check. The loading view stays visible until a callback hides it.
        this.requestTime = System.currentTimeMillis();
        this.loadingView.setVisibility(View.VISIBLE);
        loadDetail(requestTime);
        viewPager.setOnPageChangeListener(this);
        // Must run after bindClickListeners because it replaces the activity-wide listener on
        // reloadButton. The activity's onClick has no case for the reload button, so without this
        // later call retry taps would do nothing.
        bindReloadClick();
    }

    private void bindReloadClick() {
        reloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reloadLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                // Retry reuses the current stamp rather than taking a new one, so its response
                // still passes the callbacks' stamp check.
                loadDetail(requestTime);
            }
        });
    }

    /**
     * Starts the asynchronous detail request for houseType and routes the result to the matching
     * callback. Any other houseType sends nothing and leaves the loading view up. Integer.parseInt
     * throws NumberFormatException when houseId is null or not a decimal integer, before any
     * request is made.
     */
    private void loadDetail(final long loadTime) {
        switch (houseType) {
            case 1:
                BaseCallBack<NewLeaseHouseDetailInfo> callback = new BaseCallBack<NewLeaseHouseDetailInfo>() {

                    void showLeaseDetail(NewLeaseHouseDetailInfo detailResponse) {
                        // A response whose start stamp no longer matches requestTime is ignored,
                        // so only the latest load touches the UI.
                        if (loadTime == requestTime) {
                            // Kept for sharing, the moments screen and the ownership check; the
                            // resale callback never sets it.
                            detailInfo = detailResponse;
                            leaseDetailLayout.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            reloadLayout.setVisibility(View.GONE);
                            imgs = detailResponse.getImgs();
                            bindLeaseDetail(detailResponse);
                            initImageViews(imgs);
                            // The adapter reads imageViews on every call, so it is created only
                            // after initImageViews has rebuilt the list.
                            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
                            viewPager.setAdapter(pagerAdapter);
                            // The counter starts at the first page, e.g. five images give "1/5".
                            adImgNumView.setText("1/" + imageViews.size());
                            // Only the lease branch makes this title image visible.
                            titleView.setImgViewVisibility(View.VISIBLE);
                        }
                    }

                    void showLeaseError(int mCode, String error, NewLeaseHouseDetailInfo response) {
                        if (loadTime == requestTime) {
                            loadingView.setVisibility(View.GONE);
                            leaseDetailLayout.setVisibility(View.GONE);
                            // true selects the in-page empty or retry layout; false shows a short
                            // toast and leaves both layouts as they were.
                            if (showFailureToast) {
                                // Code 1 shows the empty layout; 2 and every other code show the
                                // retry layout, so the two later branches behave the same.
                                if (mCode == 1) {
                                    reloadLayout.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else if (mCode == 2) {
                                    reloadLayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    reloadLayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(context,
                                        getResources().getString(R.string.dialog_get_failed));
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NewLeaseHouseDetailInfo data) {
                        showLeaseError(errorCode, errorMsg, data);
                    }

                    @Override
                    public void onSuccess(NewLeaseHouseDetailInfo data) {
                        showLeaseDetail(data);
                    }
                };

                NewLeaseHouseDetailRequest request = new NewLeaseHouseDetailRequest();
                request.setId(Integer.parseInt(houseId));
                // enqueue runs the request asynchronously; onSuccess or onFail later drives the
                // views.
                ApiCache.getLeaseAction().getDetailForJJR(request).enqueue(callback);
                break;
            case 2:
                BaseCallBack<NewTradeHouseDetailInfo> tradeCallback = new BaseCallBack<NewTradeHouseDetailInfo>() {

                    void showTradeDetail(NewTradeHouseDetailInfo detailResponse) {
                        if (loadTime == requestTime) {
                            // Same flow as the lease branch, except that the response is not
                            // stored in detailInfo and the title image is not touched.
                            tradeDetailLayout.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            reloadLayout.setVisibility(View.GONE);
                            imgs = detailResponse.getImgs();
                            bindTradeDetail(detailResponse);
                            initImageViews(imgs);
                            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
                            viewPager.setAdapter(pagerAdapter);
                            adImgNumView.setText("1/" + imageViews.size());
                        }
                    }

                    // Mirrors the lease error handling but hides the resale section instead.
                    void showTradeError(int mCode, String error, NewTradeHouseDetailInfo response) {
                        if (loadTime == requestTime) {
                            loadingView.setVisibility(View.GONE);
                            tradeDetailLayout.setVisibility(View.GONE);
                            if (showFailureToast) {
                                if (mCode == 1) {
                                    reloadLayout.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else if (mCode == 2) {
                                    reloadLayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    reloadLayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showShort(context,
                                        getResources().getString(R.string.dialog_get_failed));
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NewTradeHouseDetailInfo data) {
                        showTradeError(errorCode, errorMsg, data);
                    }

                    @Override
                    public void onSuccess(NewTradeHouseDetailInfo data) {
                        showTradeDetail(data);
                    }
                };

                NewTradeHouseDetailRequest tradeHouseDetailRequest = new NewTradeHouseDetailRequest();
                tradeHouseDetailRequest.setId(Integer.parseInt(houseId));
                ApiCache.getTradeAction().getDetailForJJR(tradeHouseDetailRequest).enqueue(tradeCallback);
                break;
        }
    }

    /**
     * 初始化imageviews
     */
    private void initImageViews(List<NewImgsBean> imgInfos) {
        // A fresh list on each call, so views from an earlier load are dropped rather than kept.
        imageViews = new ArrayList<ImageView>();
        if (null != imgInfos) {
            for (int i = 0; i < imgInfos.size(); i++) {
                ImageView imageView = ViewFactory.getImageView(context, imgInfos.get(i).getPath(),
                        R.drawable.ic_empty, R.drawable.ic_empty);
                imageViews.add(imageView);
            }
            // 单击查看整张图片
            final String[] paths = new String[imgInfos.size()];
            // The paths are copied into one array that all listeners share, so the image pager
            // always opens over the full set.
            for (int i = 0; i < paths.length; i++) {
                paths[i] = imgInfos.get(i).getPath();
            }
            for (int i = 0, len = imageViews.size(); i < len; i++) {
                final ImageView imageView = imageViews.get(i);
                // Captured per iteration so that each listener opens the pager at its own image's
                // index.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Acceptance depends on the view's tag, not on the paths array; the paths
                        // array only feeds the pager.
                        String path = (String) imageView.getTag();
                        if (path == null) { // 有图片没有加载出来，不响应点击
                            return;
                        }
                        openImagePager(paths, position);
                    }
                });
            }
        } else {
            // A null list gets one placeholder view so the pager still has a page, and the counter
            // reads "1/1". An empty non-null list adds no views.
            ImageView imageView = ViewFactory.getImageView(context, null, R.drawable.ic_empty,
                    R.drawable.ic_empty);
            imageViews.add(imageView);
        }
    }

    /**
     * 点击图片浏览图片
     *
     * @param paths    图片地址数组
     * @param position 定位到哪一张
     */
    private void openImagePager(String[] paths, int position) {
        // ImagePagerActivity receives the whole path array under image_urls and the starting index
        // under image_index.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", paths);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Reads the imageViews field on each call, so it reflects whichever list is currently assigned
     * to that field.
     */
    class ImagePagerAdapter extends BannerPagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored at that index, which is the same object instantiateItem
            // added.
            container.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }

    /**
     * 绑定出租房详情数据到UI
     *
     * @param info 出租房详情info
     */
    @TargetApi(16)
    private void bindLeaseDetail(NewLeaseHouseDetailInfo info) {
        // Replaces the title taken from the intent with the server's building name.
        titleView.setTitleName(info.getBuildingName());

        // 设置发布信息
        int custId = info.getCustId();
        // The login id is compared with the publisher id as text, e.g. custId 1024 matches only
        // "1024". The publisher block is hidden when the listing is the user's own.
        if (!loginCustId.equals(String.valueOf(custId))) {// 不是自己发布的房源时显示发布信息
            showPublishInfo(info);
        } else {
            publishInfoLayout.setVisibility(View.GONE);
        }
        String houseCommend = info.getHouseCommend();
        commendView.setText(houseCommend);
        // 加载标签
        gridItems = new ArrayList<Map<String, Object>>();
        // gridItems is reset on the line above because buildGridItems only appends, adding one map
        // per tag icon.
        buildGridItems();
        String[] from = new String[]{"image", "text"};
        // Key "image" maps to R.id.image and "text" to R.id.text by array position.
        int[] to = new int[]{R.id.image, R.id.text};// 两者根据下标对应
        SimpleAdapter saImageItems = new SimpleAdapter(this, gridItems, R.layout.gv_leasehouse_item,
                from, to);

        // intValue drops any fraction, e.g. 2500.8 becomes "2500元"; zero prints nothing.
        int refPrice = info.getRefPrice().intValue();
        priceView.setText(refPrice == 0 ? "" : (refPrice + "元"));
        int roomCount = info.getRoomCount();
        int hollCount = info.getHollCount();
        int looCount = info.getLooCount();
        // Zero halls or toilets are left out, while the room count is always printed, e.g. 2, 1, 0
        // gives "2室1厅".
        houseCountView.setText(roomCount + "室" + (hollCount == 0 ? "" : (hollCount + "厅"))
                + (looCount == 0 ? "" : (looCount + "卫")));
        double area = info.getBldgArea().doubleValue();
        // Uses Java's double-to-text form, e.g. 89.5 gives "89.5㎡" and 90 gives "90.0㎡"; exactly 0
        // prints nothing.
        houseAreaView.setText(area == 0.0 ? "" : (area + "㎡"));
        String buildType = info.getBuildType();
        buildTypeView.setText(buildType);
        boolean isSchoolHouse = info.getIsSchoolHouse();
        boolean hasSubway = info.isHasSubway();
        boolean isBagCheck = info.getIsBagCheck();
        boolean isAppliancesComplete = info.getIsAppliancesComplete();
        boolean isSeeAnytime = info.getIsSeeAnytime();
        // showTags takes ten flags. The lease screen passes false for the first five, which the
        // resale screen fills, and puts its own flags in the last five.
        tagView.showTags(false, false, false, false, false, isSchoolHouse, hasSubway, isBagCheck, isAppliancesComplete, isSeeAnytime);

        String payWay = info.getPayWay();
        String bail = info.getBail();
        // The deposit comes first, then the payment period, e.g. bail "1" and payWay "3" give
        // "押1付3".
        payInfoView.setText(String.format("押%1$s付%2$s", bail, payWay));
        String direct = info.getDirect();
        directView.setText(direct);
        int floorCount = info.getFloorCount();
        // The prefix is fixed. A zero floor count leaves just "高层/"; otherwise, e.g., 18 gives
        // "高层/共18层".
        floorCountView.setText("高层/" + (floorCount == 0 ? "" : ("共" + floorCount + "层")));
        String birthYear = info.getBirthYear();
        birthYearView.setText(birthYear);
        String deck = info.getDeck();
        deckView.setText(deck);
        String code = info.getCode();
        codeView.setText(code);
        // Every description field comes from getHouseDes(), so binding needs a non-null
        // description object.
        String remark = info.getHouseDes().getRemark();
        remarkView.setText(remark);
        String roomDescription = info.getHouseDes().getRoomDescription();
        roomDescView.setText(roomDescription);
        String specialDescription = info.getHouseDes().getSpecialDescription();
        specialDescView.setText(specialDescription);
        addressView.setText(info.getAddress());
    }

    /**
     * 创建item的数据
     */
    private List<Map<String, Object>> buildGridItems() {
        // Each map holds an icon resource id under "image" and its label under "text".
        for (int i = 0; i < tagIcons.length; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", tagIcons[i]);
            listItem.put("text", tagNames[i]);
            gridItems.add(listItem);
        }
        return gridItems;
    }

    /**
     * 绑定交易房详情数据到UI
     *
     * @param info 二手房详情info
     */
    @TargetApi(16)
    private void bindTradeDetail(NewTradeHouseDetailInfo info) {
        String houseCommend = info.getHouseCommend();
        commendView.setText(houseCommend);
        // The resale price keeps its decimal form with the unit 万, e.g. 120 gives "120.0万"; zero
        // prints nothing.
        double refPrice = info.getRefPrice().doubleValue();
        priceView.setText(refPrice == 0.0 ? "" : (refPrice + "万"));
        int roomCount = info.getRoomCount();
        int hollCount = info.getHollCount();
        // Unlike the lease view, no toilet count is shown, e.g. 3 rooms and 2 halls give "3室2厅".
        houseCountView.setText(roomCount + "室" + (hollCount == 0 ? "" : (hollCount + "厅")));
        double area = info.getBldgArea().doubleValue();
        houseAreaView.setText(area == 0.0 ? "" : (area + "㎡"));

        boolean isFullFive = info.getIsFullFive();
        boolean isOnly = info.getIsOnly();
        boolean isSchoolHouse = info.getIsSchoolHouse();
        boolean hasSubway = info.isHasSubway();
        //画标签Tab
        boolean isExclusive = info.getIsExclusive();
        boolean hasKey = info.isHasKey();
        boolean hasParking = info.isHasParking();
        // The resale flags fill the first five slots, the shared school and subway flags come
        // next, and the three lease-only slots get false.
        tagView.showTags(isFullFive, isOnly, isExclusive, hasKey, hasParking, isSchoolHouse, hasSubway, false, false, false);

        double singlePrice = info.getSinglePrice().doubleValue();
        // Price per square metre, e.g. 15000 gives "15000.0元/平"; zero prints nothing.
        unitPriceView.setText(singlePrice == 0.0 ? "" : (singlePrice + "元/平"));
        String direct = info.getDirect();
        directView.setText(direct);
        int floor = info.getFloor();
        int floorCount = info.getFloorCount();
        // The current floor is always printed, e.g. floor 5 of 18 gives "当前5楼/共18层", and a zero
        // total gives "当前5楼/".
        floorCountView.setText("当前" + floor + "楼/" + (floorCount == 0 ? "" : ("共" + floorCount + "层")));
        String birthYear = info.getBirthYear();
        birthYearView.setText(birthYear);
        String deck = info.getDeck();
        deckView.setText(deck);
        String code = info.getCode();
        codeView.setText(code);
        String remark = info.getHouseDes().getRemark();
        remarkView.setText(remark);
        String roomDescription = info.getHouseDes().getRoomDescription();
        roomDescView.setText(roomDescription);
        String sellReason = info.getHouseDes().getSellReason();
        sellReasonView.setText(sellReason);
        String schoolDescription = info.getHouseDes().getSchoolDescription();
        schoolDescView.setText(schoolDescription);
        String feeDescription = info.getHouseDes().getFeeDescription();
        feeDescView.setText(feeDescription);
        addressView.setText(info.getAddress());
    }

    private void bindClickListeners() {
        // The activity handles these clicks in onClick. The reload button's listener set here is
        // later replaced by bindReloadClick.
        titleLeftView.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        callView.setOnClickListener(this);
        // Looked up here rather than in findViews; this view opens the maintenance moments screen.
        findViewById(R.id.iv_sub_view).setOnClickListener(this);
    }

    private void findViews() {

        titleLeftView = findViewById(R.id.iv_title_left);
        titleRightView = findViewById(R.id.iv_title_right);
        titleView = (TitleView) findViewById(R.id.tv_title);

        emptyView = findViewById(R.id.list_empty);
        loadingView = findViewById(R.id.loading);
        reloadLayout = findViewById(R.id.list_reload);
        // The reload button is searched for inside the retry layout, not the whole window.
        reloadButton = (Button) reloadLayout.findViewById(R.id.reloadBtn);

        // The resale and lease sections are looked up together; loadDetail decides which one
        // becomes visible.
        tradeDetailLayout = findViewById(R.id.tradehouse_detail);
        priceView = (TextView) findViewById(R.id.detailInfo_price);
        houseCountView = (TextView) findViewById(R.id.detailInfo_house_count);
        houseAreaView = (TextView) findViewById(R.id.detailInfo_house_area);
        unitPriceView = (TextView) findViewById(R.id.tv_unit_price);
        directView = (TextView) findViewById(R.id.tv_house_direct);
        floorCountView = (TextView) findViewById(R.id.tv_floor_count);
        birthYearView = (TextView) findViewById(R.id.tv_birth_year);
        deckView = (TextView) findViewById(R.id.tv_deck);
        codeView = (TextView) findViewById(R.id.tv_code);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        roomDescView = (TextView) findViewById(R.id.tv_room_description);
        sellReasonView = (TextView) findViewById(R.id.tv_house_sell_reason);
        schoolDescView = (TextView) findViewById(R.id.tv_school_description);
        feeDescView = (TextView) findViewById(R.id.tv_feel_description);

        leaseDetailLayout = findViewById(R.id.leasehouse_detail);
        buildTypeView = (TextView) findViewById(R.id.tv_build_type_lease);
        payInfoView = (TextView) findViewById(R.id.tv_pay_way_lease);
        specialDescView = (TextView) findViewById(R.id.tv_special_description_Lease);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        commendView = (TextView) findViewById(R.id.tv_house_adinfo);
        adImgNumView = (TextView) findViewById(R.id.tv_adImg_num);//图片的数量
        // Alpha 20 of 255 over black gives a faint translucent backing behind the recommendation
        // text.
        commendView.setBackgroundColor(Color.argb(20, 0, 0, 0));
        addressView = (TextView) findViewById(R.id.tv_address);
        publishInfoLayout = findViewById(R.id.ll_publish_info);
        publishInfoView = (TextView) findViewById(R.id.tv_publish_info);
        callView = (TextView) findViewById(R.id.tv_call);
        tagView = (HouseTagView) findViewById(R.id.fl_Tabs);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, and the integer sum is computed before the string join, e.g.
        // position 2 of 5 images gives "3/5".
        int size = imageViews.size();
        adImgNumView.setText(position + 1 + "/" + size);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Clicks on the reload button never reach here, because
        // bindReloadClick gave it its own listener.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.iv_title_right:
                shareHouse();
                break;

            case R.id.iv_sub_view:
                openMoments();
                break;

            case R.id.tv_call:
                dialCall();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void dialCall() {
        // The number comes from the tag set in showPublishInfo; a null or empty tag means nothing
        // happens.
        String telStr = (String) callView.getTag();
        if (!StringUtils.isEmpty(telStr)) {
            String prefix = "tel:";
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(prefix + telStr);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 打开维护动态
     */
    private void openMoments() {
        // Only the publisher or a following broker may open the moments screen. Everyone else,
        // including any resale listing, where detailInfo stays null, gets a toast.
        if (isOwnHouse()) {
            MomentsActivity.start(this, detailInfo);
        } else {
            Toast.makeText(this, getString(R.string.text_tips_maintenance_house), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享房源
     */
    private void shareHouse() {
        // detailInfo is set only after a successful lease load. Before that, or on a resale
        // listing, buildShareHouse returns null and nothing opens.
        House house = buildShareHouse(detailInfo);
        if (house != null) {
            // The share type is always the rent code.
            ShareHouseActivity.start(this, house, HouseTypeEnum.RENT.getCode());
        }
    }

    /**
     * 把房源详情转化为分享房源实体
     *
     * @param detailInfo 租房详情
     * @return 分享房源实体
     */
    private House buildShareHouse(NewLeaseHouseDetailInfo detailInfo) {
        // Stays null for a null detail, so callers can skip sharing.
        House house = null;
        if (detailInfo != null) {
            house = new House();
            house.setHouId(detailInfo.getId());
            // The share headline is the building name, not the listing's recommendation text.
            house.setHouseCommend(detailInfo.getBuildingName());
            house.setPic(detailInfo.getPics());
            house.setRoomCount(detailInfo.getRoomCount());
            house.setHollCount(detailInfo.getHollCount());
            house.setRefPrice(detailInfo.getRefPrice());
            // The price unit is fixed to yuan per month.
            house.setPriceUnit("元/月");
            house.setBldgArea(detailInfo.getBldgArea());
            house.setFloor(detailInfo.getFloor());
            house.setFloorCount(detailInfo.getFloorCount());
        }
        return house;
    }

    /**
     * 显示发布信息
     */
    private void showPublishInfo(NewLeaseHouseDetailInfo detailInfo) {
        // The array has a fixed order of contact, title and phone, each already turned into ""
        // when empty.
        String[] brokerInfo = extractBrokerContact(detailInfo);

        String linkMan = brokerInfo[0];
        String titleName = brokerInfo[1];
        String tel = brokerInfo[2];
        // Without a title the whole publisher block is hidden, even if a name or phone exists.
        if (StringUtils.isEmpty(titleName)) {
            publishInfoLayout.setVisibility(View.GONE);
        } else {
            // %3$tY and %3$tm format the same createTime argument as a four-digit year and a
            // two-digit month, e.g. month 3 prints as 03. The argument must be a date, calendar or
            // long type, or formatting throws.
            publishInfoView.setText(String.format("%1$s      %2$s      %3$tY年%3$tm月房源发布",
                    linkMan, titleName, detailInfo.getCreateTime()));
            // The phone is stored in the call view's tag for dialCall. With no phone the call
            // button is hidden, but the rest of the block still shows.
            callView.setTag(tel);
            if (StringUtils.isEmpty(tel)) {
                callView.setVisibility(View.GONE);
            }
            publishInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提取经纪人信息：联系人、头衔、电话
     *
     * @param detailInfo 房屋详情信息
     * @return 联系人、头衔、电话的数组
     */
    private String[] extractBrokerContact(NewLeaseHouseDetailInfo detailInfo) {
        // Starts from the listing's own contact fields.
        String titleName = detailInfo.getBrokerTitle();
        String linkMan = detailInfo.getLinkMan();
        String tel = detailInfo.getLinkTel();
        if (StringUtils.isEmpty(titleName)) {// 没有头衔时取第一个跟进经纪人
            HouseFollowResultBean houseBrokerInfoResult = detailInfo.getHouseBrokers();
            // The fallback replaces all three values together with those of the first broker in
            // the list. It is skipped when the total count is zero or the list is null or empty.
            if (houseBrokerInfoResult != null && houseBrokerInfoResult.getTotalCount() > 0) {
                List<HouseFollowBrokerBean> houseBrokers = houseBrokerInfoResult.getHouseBrokers();
                if (houseBrokers != null && !houseBrokers.isEmpty()) {
                    HouseFollowBrokerBean firstBroker = houseBrokers.get(0);
                    titleName = firstBroker.getTitle();
                    linkMan = firstBroker.getBrokerName();
                    tel = firstBroker.getTel();
                }
            }
        }
        String[] brokerContact = new String[3];
        brokerContact[0] = linkMan;
        brokerContact[1] = titleName;
        brokerContact[2] = tel;
        // Each slot is set to "" whenever StringUtils.isEmpty holds for it, so callers never
        // receive null.
        if (StringUtils.isEmpty(linkMan)) {
            brokerContact[0] = "";
        }
        if (StringUtils.isEmpty(titleName)) {
            brokerContact[1] = "";
        }
        if (StringUtils.isEmpty(tel)) {
            brokerContact[2] = "";
        }
        return brokerContact;
    }

    /**
     * 是否是自己的的房源
     */
    private boolean isOwnHouse() {
        boolean isOwn = false;
        // A null detailInfo counts as not own. The house counts as the user's own when the user
        // published it or appears among its following brokers.
        if (detailInfo == null) {
            return false;
        }
        // The publisher id is an int turned into text for the comparison, while each broker's id
        // is passed to equals as returned.
        if (loginCustId.equals(String.valueOf(detailInfo.getCustId()))) {
            isOwn = true;
        } else {
            HouseFollowResultBean houseBrokerInfoResult = detailInfo.getHouseBrokers();
            if (houseBrokerInfoResult != null && houseBrokerInfoResult.getTotalCount() > 0) {
                List<HouseFollowBrokerBean> houseBrokers = houseBrokerInfoResult.getHouseBrokers();
                if (null != houseBrokers && !houseBrokers.isEmpty()) {
                    // Stops at the first broker whose id equals the login id.
                    for (HouseFollowBrokerBean brokerBean : houseBrokers) {
                        String loginBrokerId = loginCustId;
                        if (loginBrokerId.equals(brokerBean.getCustId())) {
                            isOwn = true;
                            break;
                        }
                    }
                }
            }
        }
        return isOwn;
    }
}
