/*
 * Three-column picker for location filters that works with a FilterContract.Presenter. The first
 * column holds kinds, the second holds options for the chosen kind, and the third holds finer
 * options. Each click records its item, clears the highlights below it, and either asks the
 * presenter for the next list or reports through ItemSelectedCallback; the show methods replace a
 * column's data. Picking the "附近" kind starts a Baidu LocationClient instead, whose listener
 * reports coordinates, or a failure item, through the same callback. setPresenter must come before
 * showThirdOnly or any column click, since both call the presenter.
 */
package com.meldezo.ui.district;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.view.select.InfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterContract;

public class DistrictView extends FrameLayout implements FilterContract.View {

    /**
     * Called without a null check on the "不限" path and in the location listener, so it must be set
     * before those run; the third-column click does check it.
     */
    private ItemSelectedCallback callback;
    private FilterContract.Presenter presenter;
    private RecyclerView firstRecyclerView;
    private SelectableAdapter firstAdapter;
    private SelectableAdapter secondAdapter;
    private RecyclerView thirdRecyclerView;
    private TextColorAdapter thirdAdapter;

    public ItemSelectedCallback getmOnItemClickCallBack() {
        return callback;
    }

    public void setmOnItemClickCallBack(ItemSelectedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPresenter(FilterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides the kind column, shows the third and asks the presenter for regions; setPresenter must
     * have been called first.
     */
    public void showThirdOnly() {
        firstRecyclerView.setVisibility(GONE);
        thirdRecyclerView.setVisibility(VISIBLE);
        presenter.loadRegions();
    }

    /**
     * Last kind clicked; null until then, so callbacks fired before any first-column click carry a
     * null district.
     */
    private InfoBean selectedDistrict;
    private InfoBean selectedSubItem;
    /**
     * Starts as "区域" and then holds the name of whatever kind is clicked; it is sent with the
     * second-column code to applyFilter.
     */
    private String selectedType;
    private InfoBean selectedBoard;

    private void initView() {
        View.inflate(getContext(), R.layout.view_district, this);
        firstRecyclerView = (RecyclerView) findViewById(R.id.rv_raw);
        RecyclerView secondRecyclerView = (RecyclerView) findViewById(R.id.rv_raw_one);
        thirdRecyclerView = (RecyclerView) findViewById(R.id.rv_raw_two);
        selectedType = "区域";
        secondAdapter = new SelectableAdapter();
        thirdAdapter = new TextColorAdapter();
        firstAdapter = new SelectableAdapter();
        //初始化第一列ITEM的点击事件
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new kind clears the second and third highlights and hides the third column, so
                // nothing chosen under the previous kind stays marked.
                firstAdapter.setSelectedPosition(position);
                secondAdapter.setSelectedPosition(-1);
                thirdAdapter.setSelectedPosition(-1);
                selectedDistrict = (InfoBean) adapter.getData().get(position);
                thirdRecyclerView.setVisibility(GONE);
                firstAdapter.notifyDataSetChanged();
                // A kind whose name matches none of the three branches below updates selectedType
                // but requests no list.
                selectedType = selectedDistrict.getName();
                // 区域
                if ("区域".equals(selectedDistrict.getName())) {
                    presenter.loadRegions();
                }
                // 地铁
                else if ("地铁".equals(selectedDistrict.getName())) {
                    presenter.loadSubways();
                }
                // 附近
                else if ("附近".equals(selectedDistrict.getName())) {
                    ToastUtils.show(getContext(), "获取GPS中", Toast.LENGTH_SHORT);
                    // locate() does nothing while a client is already running; the second column
                    // is emptied while waiting for the fix.
                    locate();
                    showInfoOptions(new ArrayList<InfoBean>());
                }
            }
        });
        //初始化第二列ITEM的点击事件
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondAdapter.setSelectedPosition(position);
                thirdAdapter.setSelectedPosition(-1);
                secondAdapter.notifyDataSetChanged();
                selectedSubItem = (InfoBean) adapter.getData().get(position);
                //如果不是不限 要根据选中地址或者地铁站 更新第三列数据
                if ("不限".equals(selectedSubItem.getName())) {
                    callback.onItemSelected(selectedDistrict, selectedSubItem, selectedSubItem);
                    thirdRecyclerView.setVisibility(GONE);
                } else {
                    presenter.applyFilter(selectedType, selectedSubItem.getCode());
                }
            }
        });
        thirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                thirdAdapter.setSelectedPosition(position);
                thirdAdapter.notifyDataSetChanged();
                // A third-column click completes the choice and reports kind, sub-item and board
                // together.
                selectedBoard = (InfoBean) adapter.getData().get(position);
                if (callback != null) {
                    callback.onItemSelected(selectedDistrict, selectedSubItem, selectedBoard);
                }
            }

        });
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        thirdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        firstRecyclerView.setAdapter(firstAdapter);
        secondRecyclerView.setAdapter(secondAdapter);
        thirdRecyclerView.setAdapter(thirdAdapter);
    }

    /**
     * Both constructors build the view tree at once, so the adapters exist before any show method
     * is called.
     */
    public DistrictView(Context context) {
        super(context);
        initView();
    }

    public DistrictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Casts the context, so the view must be created with an Activity context or this throws
     * ClassCastException.
     */
    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showKindOptions(List<InfoBean> list) {
        firstAdapter.setNewData(list);
        firstAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInfoOptions(List<InfoBean> list) {
        secondAdapter.setNewData(list);
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list hides the third column and any other list shows it; the adapter's data
     * is replaced either way.
     */
    @Override
    public void showFilterOptions(List<InfoBean> list) {
        if (list == null || list.size() == 0) {
            thirdRecyclerView.setVisibility(GONE);
        } else {
            thirdRecyclerView.setVisibility(VISIBLE);
        }
        thirdAdapter.setNewData(list);
        secondAdapter.notifyDataSetChanged();
    }


    //定位的监听
    public LocationReceiver locationListener = new LocationReceiver();
    //定位类
    LocationClient locationClient;

    //获得位置信息
    public class LocationReceiver implements BDLocationListener {
        /**
         * Only GPS, network, cache and offline fix types count as success; a null location or any
         * other type is a failure. On success the coordinates travel as InfoBean codes built by
         * string concatenation, e.g. a longitude of 121.47 becomes "121.47". The longitude goes as
         * the sub-item and the latitude as the board. On failure a toast is shown, and a bean
         * built from "-1" and "附近" is reported with two empty beans. Either outcome stops the
         * client, ending the periodic scan after the first result.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtil.d("我的位置", "获得结果");
            if (bdLocation != null) {
                LogUtil.d("我的位置", "定位类型:" + bdLocation.getLocType());
            }
            if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeCacheLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                double longitude = bdLocation.getLongitude();    //获取经度信息
                double latitude = bdLocation.getLatitude();    //获取纬度信息
                InfoBean longitudeBean = new InfoBean();
                longitudeBean.setName("纬度");
                longitudeBean.setCode(longitude + "");
                InfoBean latitudeBean = new InfoBean();
                latitudeBean.setName("精度");
                latitudeBean.setCode(latitude + "");
                callback.onItemSelected(selectedDistrict, longitudeBean, latitudeBean);
                locationClient.stop();
                LogUtil.d("我的位置", "结束定位");
            } else {
                Toast.makeText(getContext(), "定位失败,请重试", Toast.LENGTH_SHORT).show();
                locationClient.stop();
                InfoBean infoBean = new InfoBean("-1", "附近");
                callback.onItemSelected(infoBean, new InfoBean(), new InfoBean());
            }
        }
    }

    /**
     * Builds and starts a client only when none exists or the last one has stopped, so repeated
     * taps do not stack requests. Each new client gets the shared locationListener. Results use
     * the bd09ll coordinate type, and setScanSpan(1000) asks for a fix every 1000 ms until the
     * listener stops the client.
     */
    private void locate() {
        if (locationClient == null || !locationClient.isStarted()) {
            locationClient = new LocationClient(MeldezoApplication.getInstance());
            locationClient.registerLocationListener(locationListener);    //注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//设置是否使用gps
            option.setCoorType("bd09ll");//设置返回的定位结果坐标系
            int span = 1000;
            option.setScanSpan(span);//设置发起定位请求的间隔
            locationClient.setLocOption(option);
            locationClient.start();
            LogUtil.d("我的位置", "开始定位");
        }
    }


    /**
     * Adapter for the third column; selectedPosition -1 marks no row. The highlight is compared
     * with getAdapterPosition when a row binds, so a change only shows after a notify call.
     */
    public class TextColorAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {
        private int selectedPosition = -1;

        @Override
        protected void convert(BaseViewHolder helper, InfoBean item) {
            bindItem(helper, item);
        }

        public TextColorAdapter() {
            super(R.layout.item_textview);
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        protected void bindItem(BaseViewHolder holder, InfoBean bean) {
            TextView tvName = holder.getView(R.id.text);
            if (selectedPosition == holder.getAdapterPosition()) {
                tvName.setTextColor(getResources().getColor(R.color.color_414141));
                tvName.setTextColor(getResources().getColor(R.color.color_fa3b3b));
            } else {
                tvName.setBackgroundResource(R.color.transparent);
                tvName.setTextColor(getResources().getColor(R.color.color_414141));
            }
            tvName.setText(bean.getName());
        }
    }

    /**
     * Adapter for the first and second columns, with the same -1 meaning. The selected row gets a
     * white background and color_fa3b3b text; every other row gets a transparent background and
     * color_414141 text.
     */
    public class SelectableAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {
        private int selectedPosition = -1;

        @Override
        protected void convert(BaseViewHolder helper, InfoBean item) {
            bindItem(helper, item);
        }

        public SelectableAdapter() {
            super(R.layout.item_textview);
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        protected void bindItem(BaseViewHolder holder, InfoBean bean) {
            TextView tvName = holder.getView(R.id.text);
            if (selectedPosition == holder.getAdapterPosition()) {
                tvName.setBackgroundResource(com.just.library.R.color.white);
                tvName.setTextColor(getResources().getColor(R.color.color_fa3b3b));
            } else {
                tvName.setBackgroundResource(R.color.transparent);
                tvName.setTextColor(getResources().getColor(R.color.color_414141));
            }
            tvName.setText(bean.getName());
        }
    }

    /**
     * Arguments vary by path. A third-column click sends kind, sub-item and board; "不限" sends the
     * sub-item twice; a location fix sends two coordinate beans; a location failure sends a "附近"
     * bean and two empty ones.
     */
    public interface ItemSelectedCallback {
        void onItemSelected(InfoBean district, InfoBean subItem, InfoBean board);
    }
}
