/*
 * Lets the user pick trade (type 0) or lease (type 1) listings from a paged, pull-to-refresh list
 * and returns the picks to the caller as JSON. switchType resets paging and selection and calls
 * requestPage, whose callback feeds onPageLoaded or showLoadError; only the response to the newest
 * request is applied, judged by lastRequestTime. onPageLoaded converts rows to SendHouse, appends
 * them to houses, advances pageIndex and chooses the list mode and visible state. Row check boxes
 * and the select-all box share selectedHouses and the ignoreCheckEvents flag, which keeps the
 * code's own setChecked calls from changing the selection. sendHouse packs at most five selected
 * rows into a HouseList and finishes with RESULT_OK.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.message.model.House;
import com.meldezo.message.model.HouseList;
import com.meldezo.message.model.SendHouse;
import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginPrefs;

/**
 * 聊天发送房源页面
 */

public class SendHouseActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
        PullToRefreshBase.OnRefreshListener2 {
    private PullToRefreshListView listView;
    private View loadingView; // 加载
    private View emptyView; // 空
    private View footerView; // 页尾
    private View loadFailView; // 加载出错
    private TextView checkedCountText; // 已选房源数量
    private CheckBox checkAllBox; // 全选

    /**
     * Set from LoginPrefs in onCreate; when true, requestPage queries by shopGroupId instead of
     * the customer id.
     */
    private boolean isShopGroup;
    private String shopGroupId;

    /**
     * One-based number of the next page requestPage asks for; onPageLoaded increments it after
     * each load, so a pull-up fetches the following page.
     */
    private int pageIndex = 1; // 当前分页索引
    /**
     * Page count from the latest successful response; compared with pageIndex to decide whether
     * pull-up loading stays enabled.
     */
    private int totalPages = 1; // 总页数
    /**
     * Start time of the newest request; each callback compares its own captured time with this and
     * drops its result if a newer request has begun.
     */
    private long lastRequestTime; // 记录当前请求时间
    private int houseType = 0; //0 二手房 1 租房
    /**
     * Grows across pages and is replaced, not cleared, by switchType; the adapter reads it
     * directly, so it must be non-null before the adapter is attached.
     */
    private List<SendHouse> houses; // 适配器中的list
    /**
     * Subset of houses picked by the user; lookups and removals use contains and remove, so
     * matching follows SendHouse equality.
     */
    private List<SendHouse> selectedHouses; // 已选房源的数据
    /**
     * Check handlers act only while this is true; the code sets it false around its own setChecked
     * calls so the events they raise do not change selectedHouses.
     */
    private boolean ignoreCheckEvents = true;
    /**
     * Default unit for displayed and sent prices, chosen in switchType from the house type.
     */
    private String priceUnit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendhouse);
        // 初始化
        Intent intent = getIntent();
        String custId = intent.getStringExtra("userid");
        String outerId = intent.getStringExtra("outerid");
        String label = intent.getStringExtra("outername");
        int outerType = intent.getIntExtra("outertype", 0);
        // The leader flag and group id are read once here and used by every later requestPage
        // call.
        isShopGroup = LoginPrefs.isLeader();
        shopGroupId = LoginPrefs.getShopGroupId();
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_housetype);
        init();
        Button reloadBtn = (Button) findViewById(R.id.reloadBtn);

        listView = (PullToRefreshListView) findViewById(R.id.lv_house);
        listView.setOnRefreshListener(this);
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.list_empty);
        loadFailView = findViewById(R.id.load_fail);
        footerView = findViewById(R.id.footer);
        checkedCountText = (TextView) findViewById(R.id.tv_checkedcount);
        checkAllBox = (CheckBox) findViewById(R.id.cb_all);
        checkAllBox.setOnCheckedChangeListener(this);
        // 验收完成
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        // 选房匹配部分布局
        findViewById(R.id.view_match);
        TextView tvType = (TextView) findViewById(R.id.tv_type);
        TextView tvRegionBoard = (TextView) findViewById(R.id.tv_region_board);
        TextView tvMatch = (TextView) findViewById(R.id.tv_match);
        SharedPreferences preferences = getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        String city_domain = preferences.getString("city_domain", "");
        rg.setOnCheckedChangeListener(this);
        reloadBtn.setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        // Loads page 1 of the default type 0 and shows the loading view until the first response
        // arrives.
        switchType(houseType);
    }

    /**
     * 数据初始化操作
     */
    private void init() {
    }


    /**
     * Type切换操作
     *
     * @param type : {0 二手房,1 租房}
     */
    private void switchType(int type) {
        // Used for the first load, pull-down, the reload button and the radio group; each call
        // discards all loaded rows and the whole selection.
        houseType = type;
        // Trade prices use the jiage_unit_wan string, lease prices the jiage_unit_yuan string
        // unless a row carries its own unit.
        priceUnit = (type == 0 ? getResources().getString(R.string.jiage_unit_wan) :
                getResources().getString(R.string.jiage_unit_yuan));
        pageIndex = 1;
        totalPages = 1;
        // The lists are created before setAdapter below because getCount reads houses directly.
        houses = new ArrayList<SendHouse>();
        selectedHouses = new ArrayList<SendHouse>();
        // Re-attaching the adapter makes the list re-read its now empty data.
        listView.setAdapter(adapter);
        showState(0);
        requestPage();
    }

    /**
     * 分页请求后的数据加载完成，更新页面显示
     *
     * @param state :
     *              0 loading
     *              1 empty
     *              2 listview
     *              3 fail
     */
    private void showState(int state) {
        // Exactly one of loading, empty, list or fail is visible, and the footer shows only with
        // the list; an unknown value changes nothing.
        switch (state) {
            case 0:
                listView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.GONE);
                break;
            case 1:
                listView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.GONE);
                break;
            case 2:
                listView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
                loadFailView.setVisibility(View.GONE);
                break;
            case 3:
                listView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 转换房源（从 TradeHouseInfo 到 SendHouse 或从 LeaseHouseInfo 到 SendHouse ）
     */
    private List<SendHouse> convertToHouses(List exhouses) {
        // The cast depends on houseType, so the list passed in must match the current type; the
        // time check in requestPage ensures this, because a type switch always starts a new
        // request.
        List<SendHouse> hs = new ArrayList<SendHouse>();
        if (houseType == 0) {
            List<TradeHouseInfo> tradeHouses = (List<TradeHouseInfo>) exhouses;
            for (TradeHouseInfo th : tradeHouses) {
                // Trade rows get a null unit, so both the row display and sendHouse fall back to
                // priceUnit.
                SendHouse sh = new SendHouse(th.getId(), th.getBuildingName(), th.getRegionName(), th.getBoardName(), th.getHouseCommend(), th.getRoomCount(), th.getHollCount(), th.getBldgArea(), th.getRefPrice(), th.getPic(), th.getFloor(), th.getFloorCount(), null);
                hs.add(sh);
            }
        } else {
            List<LeaseHouseInfo> leaseHouses = (List<LeaseHouseInfo>) exhouses;
            for (LeaseHouseInfo lh : leaseHouses) {
                // Lease rows keep their own unit, which wins over priceUnit whenever it is
                // non-empty.
                SendHouse sh = new SendHouse(lh.getId(), lh.getBuildingName(), lh.getRegionName(), lh.getBoardName(), lh.getHouseCommend(), lh.getRoomCount(), lh.getHollCount(), lh.getBldgArea(), lh.getRefPrice(), lh.getPic(), lh.getFloor(), lh.getFloorCount(), lh.getPriceUnit());
                hs.add(sh);
            }
        }
        return hs;
    }

    /**
     * 页面数据加载完成的处理
     *
     * @param exhouses  二手房或租房的房源列表
     * @param totalPage 总分页数
     */
    private void onPageLoaded(List exhouses, int totalPage) {
        // A null list leaves houses and totalPages as they were, but paging still advances below.
        if (exhouses != null) {
            List<SendHouse> httpHouses = convertToHouses(exhouses);
            houses.addAll(httpHouses);
            totalPages = totalPage;
        }
        // Stops the pull-to-refresh spinner before the list is redrawn.
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();
        // Example with totalPages 3: the loads at pageIndex 1 and 2 keep mode BOTH; the load at 3
        // meets 3 >= 3 and switches to PULL_FROM_START, so only pull-down refresh remains.
        if (pageIndex >= totalPages) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // After this, pageIndex names the page a pull-up will request next.
        pageIndex++;

        // 显示
        if (houses.size() > 0) {
            showState(2);
        } else {
            showState(1); // 无房源显示
        }
        // Keeps the count label and the select-all box in step with the grown list.
        updateCheckedCount();
    }

    /**
     * 房源加载出错的处理方法
     */
    private void showLoadError(int httpCode, String errorMessage) {
        listView.onRefreshComplete();
        // With rows already shown, a failure is only a toast and the list stays; codes below 10000
        // get the generic load_house_failed text, all others the server message.
        if (houses.size() > 0) {//有错误提示，没房源列表时页面会显示该错误
            Toast.makeText(this, httpCode < 10000 ? getString(R.string.load_house_failed)
                    : errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            // With no rows, only codes above 10000 get a toast, so 10000 itself gets none here;
            // code 1 shows the empty view, every other code the fail view with its reload button.
            if (httpCode > 10000) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            }
            if (httpCode == 1) {
                showState(1);//无房源显示
            } else {
                showState(3);//请求失败页面显示
            }
        }
    }

    /**
     * 分页请求de网络操作
     */
    private void requestPage() {
        // Each branch captures this time in requestTime, so its callbacks can tell whether they
        // still belong to the newest request, for example after a type switch.
        lastRequestTime = System.currentTimeMillis();
        final long requestTime = lastRequestTime;
        if (houseType == 0) {//二手房
            NewTradeHouseListRequest request = new NewTradeHouseListRequest();
            request.setType(0);
            request.setPi(pageIndex);
            // Page size is 20 rows per request.
            request.setPs(20);
            request.setCustId(LoginPrefs.getCustId());

            // For a leader the customer id is cleared and the shop group id set, so the query
            // covers the group instead of the logged-in customer.
            if (isShopGroup) {//组长权限，根据组id查询
                request.setCustId(null);
                request.setShopGroupId(shopGroupId);
            }

            BaseCallBack newTradeHouseListCallBack = new BaseCallBack() {

                @Override
                public void onFail(int errCode, String errMsg, BaseNetResponse responseData) {
                    handleTradeFailure(errCode, errMsg, (NewTradeHouseListResponse) responseData);
                }

                @Override
                public void onSuccess(BaseNetResponse responseData) {
                    handleTradeSuccess((NewTradeHouseListResponse) responseData);
                }

                public void handleTradeSuccess(NewTradeHouseListResponse responseData) {
                    // A late response to an older request is dropped here.
                    if (requestTime == lastRequestTime) {
                        onPageLoaded(responseData.getList(), responseData.getTotalPage());
                    }
                }

                public void handleTradeFailure(int errCode, String errMsg, NewTradeHouseListResponse responseData) {
                    if (requestTime == lastRequestTime) {
                        showLoadError(errCode, errMsg);
                    }
                }
            };
            // enqueue runs the call asynchronously, and its result comes back through the callback
            // above.
            ApiCache.getTradeAction().getListforJJR(request).enqueue(newTradeHouseListCallBack);
        } else {
            // Same parameters as the trade request, sent to the lease endpoint.
            NewLeaseHouseListRequest request = new NewLeaseHouseListRequest();
            request.setType(0);
            request.setPi(pageIndex);
            request.setPs(20);
            request.setCustId(LoginPrefs.getCustId());

            if (isShopGroup) {//组长权限，根据组id查询
                request.setCustId(null);
                request.setShopGroupId(shopGroupId);
            }
            BaseCallBack newLeaseHouseListCallBack = new BaseCallBack() {

                @Override
                public void onFail(int errCode, String errMsg, BaseNetResponse responseData) {
                    handleLeaseFailure(errCode, errMsg, (NewLeaseHouseListResponse) responseData);
                }

                @Override
                public void onSuccess(BaseNetResponse responseData) {
                    handleLeaseSuccess((NewLeaseHouseListResponse) responseData);
                }

                public void handleLeaseSuccess(NewLeaseHouseListResponse responseData) {
                    if (requestTime == lastRequestTime) {
                        onPageLoaded(responseData.getList(), responseData.getTotalPage());
                    }
                }

                public void handleLeaseFailure(int errCode, String errMsg, NewLeaseHouseListResponse responseData) {
                    if (requestTime == lastRequestTime) {
                        showLoadError(errCode, errMsg);
                    }
                }
            };
            ApiCache.getLeaseAction().getListForJJR(request).enqueue(newLeaseHouseListCallBack);
        }

    }

    /**
     * 更新房源计数显示
     */
    private void updateCheckedCount() {
        int count = selectedHouses.size();
        checkedCountText.setText("[" + count + "]");
        // The flag is cleared around setChecked so the select-all handler leaves selectedHouses
        // alone; with no rows loaded, 0 equals 0 and the box shows checked.
        ignoreCheckEvents = false;
        checkAllBox.setChecked(count == houses.size());
        ignoreCheckEvents = true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 如果是下拉，则要把数据重置
        switchType(houseType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // onPageLoaded has already advanced pageIndex, so this fetches the next page without
        // resetting the list.
        requestPage();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.reloadBtn:
                // Reloading after a failure restarts from page 1 of the current type.
                switchType(houseType);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only on user taps; the setChecked call in updateCheckedCount arrives here with the
        // flag false and is skipped.
        if (ignoreCheckEvents) {
            selectedHouses.clear();
            if (isChecked) {
                // Select all covers only the pages loaded so far.
                selectedHouses.addAll(houses);
            }
            // The flag is held false while the adapter is notified, so row check boxes updated in
            // the process do not change the selection.
            ignoreCheckEvents = false;
            adapter.notifyDataSetChanged();
            ignoreCheckEvents = true;
            int count = selectedHouses.size();
            // The label is set directly rather than through updateCheckedCount, which would set
            // the select-all box again.
            checkedCountText.setText("[" + count + "]");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons keep the current type, and switchType still reloads it.
        switch (checkedId) {
            case R.id.rb_house_trade:
                houseType = 0;
                break;
            case R.id.rb_house_lease:
                houseType = 1;
                break;
            default:
                break;
        }
        switchType(houseType);
    }

    /**
     * 发送房源操作
     */
    public void sendHouse(View view) {
        // More than five picks are refused and the selection is kept, so the user can reduce it.
        if (selectedHouses.size() > 5) {
            Toast.makeText(this, "单次最多发送5套房源！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedHouses.size() > 0) {
            List<House> hs = new ArrayList<House>();
            for (SendHouse sendHouse : selectedHouses) {
                // Every house is sent with the same unit its row shows in the list.
                String unit = (houseType == 1 && !StringUtils.isEmpty(sendHouse.getPriceUnit()))
                        ? sendHouse.getPriceUnit() : priceUnit;
                House house = new House(
                        sendHouse.getId(),
                        sendHouse.getHouseCommend(),
                        sendHouse.getPics(),
                        sendHouse.getRoomCount(),
                        sendHouse.getHollCount(),
                        sendHouse.getRefPrice(),
                        unit,
                        sendHouse.getBldgArea(),
                        sendHouse.getFloor(),
                        sendHouse.getFloorCount());
                house.setBuildingName(sendHouse.getBuildingName());
                hs.add(house);
            }
            // The result JSON holds the house type and the converted list, returned under the
            // content extra.
            HouseList houseList = new HouseList(houseType, hs);
            Gson gson = new Gson();
            String subJson = gson.toJson(houseList);
            Intent intent = new Intent();
            intent.putExtra("content", subJson);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "请选择您要发送的房源！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Built as a field initializer, so it exists before onCreate, but it is attached only in
     * switchType once houses is set.
     */
    private BaseAdapter adapter = new BaseAdapter() {

        public int getCount() {
            return houses.size();
        }

        public Object getItem(int position) {
            return houses.get(position);
        }

        public long getItemId(int position) {
            // Row ids are plain positions, since every reset rebuilds all rows.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            HouseViewHolder holder;
            // A new row keeps -1, which differs from any position, so its image is loaded below.
            int oldPosition = -1;
            if (convertView == null) {
                convertView = LayoutInflater.from(SendHouseActivity.this).inflate(R.layout.item_send_house, null);
                holder = new HouseViewHolder();
                holder.houseImage = (ImageView) convertView.findViewById(R.id.iv_house);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.regionBoard = (TextView) convertView.findViewById(R.id.tv_region_board);
                holder.structure = (TextView) convertView.findViewById(R.id.tv_structure);
                holder.floor = (TextView) convertView.findViewById(R.id.tv_floor);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.area = (TextView) convertView.findViewById(R.id.tv_area);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
                convertView.setTag(holder);
            } else {
                holder = (HouseViewHolder) convertView.getTag();
                // A recycled row always carries this tag, because it is set on every pass below.
                oldPosition = (Integer) convertView.getTag(R.id.old_position);
            }
            convertView.setTag(R.id.old_position, position);
            final SendHouse house = houses.get(position);
            // A recycled row still holds the previous row's listener, which setChecked would fire
            // for the wrong house; clearing the flag makes that listener ignore the event.
            ignoreCheckEvents = false;
            holder.checkBox.setChecked(selectedHouses.contains(house));
            ignoreCheckEvents = true;
            // A new listener on each bind ties the box to this row's house.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Adds or removes this house without duplicates, then refreshes the count and
                    // the select-all state.
                    if (ignoreCheckEvents) {
                        if (isChecked) {
                            if (!selectedHouses.contains(house)) {
                                selectedHouses.add(house);
                            }
                        } else {
                            if (selectedHouses.contains(house)) {
                                selectedHouses.remove(house);
                            }
                        }
                        updateCheckedCount();
                    }
                }
            });
            // The image is reloaded only when this view now shows a different position, so
            // redrawing the same row keeps its current image.
            if (oldPosition != position) {// fix image
                if (house.getPics() != null && !"".equals(house.getPics())) {
                    // Every "s_" in the file name becomes "m_", for example ".../s_1.jpg" becomes
                    // ".../m_1.jpg".
                    String pics = house.getPics();
                    int cut = pics.lastIndexOf('/') + 1;
                    String url = pics.substring(0, cut) + pics.substring(cut).replace("s_", "m_");
                    ImageUtils.showImg(url, holder.houseImage, SendHouseActivity.this,
                            R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_XY);
                } else {//默认无图房源展示
                    // Rows without a picture show house_default.
                    holder.houseImage.setImageDrawable(getResources().getDrawable(R.mipmap.house_default));
                }
            }
            holder.title.setText(house.getBuildingName());
            holder.structure.setText(house.getRoomCount() + "室" + house.getHollCount() + "厅");
            holder.area.setText(house.getBldgArea() + "㎡");
            // Lease rows with their own unit show it, and all other rows use priceUnit, matching
            // what sendHouse sends.
            String defaultUnit = priceUnit;
            String unit = (houseType == 1 && !StringUtils.isEmpty(house.getPriceUnit()))
                    ? house.getPriceUnit() : defaultUnit;
            holder.price.setText(house.getRefPrice() + unit);
            // Example: region R and board B give "R-B", a single one of them is shown alone, and
            // if both are empty the view is hidden.
            String tmp = "";
            //所属区域/板块
            if (!StringUtils.isEmpty(house.getRegionName())) {
                tmp = house.getRegionName();
            }
            if (!StringUtils.isEmpty(house.getBoardName())) {
                if (!StringUtils.isEmpty(tmp)) {
                    tmp += "-";
                }
                tmp += house.getBoardName();
            }
            if (!StringUtils.isEmpty(tmp)) {
                holder.regionBoard.setVisibility(View.VISIBLE);
                holder.regionBoard.setText(tmp);
            } else {
                holder.regionBoard.setVisibility(View.GONE);
            }
            //楼层
            if (house.getFloor() != 0) {
                // Example: floor 5 of 18 shows "5/18F"; floor 5 with floorCount 0 or 3 shows "5F";
                // floor 0 hides the view.
                tmp = String.valueOf(house.getFloor());
                if (house.getFloorCount() > 0 && house.getFloorCount() >= house.getFloor()) {
                    tmp += "/" + String.valueOf(house.getFloorCount());
                }
                tmp += "F";
                holder.floor.setVisibility(View.VISIBLE);
                holder.floor.setText(tmp);
            } else {
                holder.floor.setVisibility(View.GONE);
            }
            return convertView;
        }

    };

    /**
     * Caches a row's views so findViewById runs only when a row is inflated.
     */
    static class HouseViewHolder {
        ImageView houseImage;
        TextView title;
        TextView structure;
        TextView floor;
        TextView price;
        TextView area;
        TextView regionBoard;
        CheckBox checkBox;
    }


}
