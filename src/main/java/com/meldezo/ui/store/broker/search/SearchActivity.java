/*
 * Searches as the user types, through one of three endpoints chosen by searchType. Brokers and
 * stores each have a loader, an adapter, a query model and a RecyclerReqAllTrust helper. Buildings
 * have the same set, except that their adapter's load-more listener does nothing. All three
 * helpers share one SwipeRefreshLayout and one RecyclerView. Each text change calls the loader for
 * the current searchType. The popup built in initTypePopup switches searchType between the choice
 * implied by the KEY_TYPE extra and buildings. Each response is dropped if the text changed while
 * it was in flight. A tapped row or the search key posts an event whose class depends on mapType,
 * then closes the screen.
 */
package com.meldezo.ui.store.broker.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.QueryTipsModel;
import com.meldezo.newapi.request.building.BuildingQueryRequest;
import com.meldezo.newapi.request.org.StoreQueryTipsModel;
import com.meldezo.newapi.response.broker.BrokersAndStoreNameListResult;
import com.meldezo.newapi.response.building.BuildingQueryResponse;
import com.meldezo.newapi.response.org.StoreQueryTipsResult;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.GetDpi;
import com.meldezo.utils.SystemServiceUtils;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;
import com.meldezo.widget.view.TextViewTF;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrokerStoreNameAdapter;
import unnamed.CityChangeEvent;
import unnamed.CodeLabel;
import unnamed.FilterItem;
import unnamed.LabelCount;
import unnamed.ServiceBuildingAdapter;
import unnamed.StoreSelectedEvent;
import unnamed.StoreTipsAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * Search screen for brokers, stores or buildings. The KEY_TYPE extra picks the first choice, and
 * the popup switches between it and buildings. Picking a row or pressing search passes a result
 * object to EventBus.getDefault().post(...) and closes the screen.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tf_back)
    TextViewTF tfBack;
    @BindView(R.id.tv_type_selector)
    TextView tvTypeSelector;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tf_close)
    TextViewTF tfClose;
    @BindView(R.id.ll_search_frame)
    LinearLayout llSearchFrame;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * initTypePopup handles only 10001 and 10002; any other value leaves searchType at -1, which
     * onSearchTextChanged ignores.
     */
    private int type;              //传过来的类型 (经纪人 门店)
    /**
     * initTypePopup sets it to 0 for brokers or 2 for stores, and the popup's second entry sets 3
     * for buildings.
     */
    private int searchType;        //用于调接口 (经纪人 门店 小区)

    private PopupWindow typePopup;
    /**
     * When true, searching and store or building picks post a FilterItem; broker picks post a
     * LabelCount either way.
     */
    private boolean mapType;  //用于判断事件是否发给地图页
    //经纪人相关
    private BrokerStoreNameAdapter brokerAdapter;
    private QueryTipsModel brokerQueryModel;
    //门店相关
    private StoreTipsAdapter storeAdapter;
    private StoreQueryTipsModel storeQueryModel;
    //小区相关
    private BuildingQueryRequest buildingQueryRequest;
    private ServiceBuildingAdapter buildingAdapter;

    /**
     * Each helper owns one adapter and one query object, but all three are given the same swipe
     * layout and RecyclerView.
     */
    private RecyclerReqAllTrust brokerReqAllTrust;
    private RecyclerReqAllTrust storeReqAllTrust;
    private RecyclerReqAllTrust buildingReqAllTrust;

    /**
     * Created on the main thread, so posted runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_agent_estate);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("KEY_TYPE", 0);
        mapType = getIntent().getBooleanExtra("KEY_IS_MAP_TYPE", false);
        if (type == 0) {
            new NullPointerException("type没有初始化值");
        }
        initViews();

        // Every edit starts a fresh load for the current searchType, with no delay between
        // keystrokes.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tfClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, and the loader then sees empty text and
                // empties its adapter instead of sending a request.
                etSearch.setText("");
            }
        });
    }

    public static void start(Context context, int type, boolean mapType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("KEY_TYPE", type);
        intent.putExtra("KEY_IS_MAP_TYPE", mapType);
        context.startActivity(intent);
    }

    /**
     * Without KEY_IS_MAP_TYPE, onCreate reads mapType as false, so non-map events are posted.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("KEY_TYPE", type);
        context.startActivity(intent);
    }

    private void initViews() {

        //延迟显示软键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemServiceUtils.showSoftInput(getActivity(), etSearch);
            }
        }, 500);

        tfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false so the default handling still runs; the search
                // key posts the typed text unchanged, even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索点击操作
                    if (mapType) {       //如果是地图调转过来的
                        FilterItem filterItem = new FilterItem();
                        filterItem.name = etSearch.getText().toString();
                        // In this class FilterItem.type is 1 for a store, 2 for a building and 3
                        // for a typed keyword.
                        filterItem.type = 3;
                        EventBus.getDefault().post(filterItem);
                    } else {
                        CityChangeEvent event = new CityChangeEvent();
                        event.keyword = etSearch.getText().toString();
                        EventBus.getDefault().post(event);
                    }
                    // The overridden finish also hides the soft keyboard.
                    finish();
                    return true;
                }
                return false;
            }
        });

        //经纪人
        brokerAdapter = new BrokerStoreNameAdapter();
        // The listener is tied to the shared RecyclerView and asks for the next broker page.
        brokerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadBrokers(true);
            }
        }, recyclerview);

        brokerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelCount labelCount = new LabelCount();
                // The broker id goes into count and the broker name into label.
                labelCount.count = brokerAdapter.getData().get(position).getBrokerId();
                labelCount.label = brokerAdapter.getData().get(position).getBrokerName();
                EventBus.getDefault().post(labelCount);
                finish();
            }
        });

        //门店
        storeAdapter = new StoreTipsAdapter();
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadStores(true);
            }
        }, recyclerview);

        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取id和name 传递事件
                if (mapType) {       //如果是地图调转过来的
                    FilterItem filterItem = new FilterItem();
                    filterItem.type = 1;
                    filterItem.name = storeAdapter.getData().get(position).getStoreName();
                    // hint carries the store id for the map screen, while name holds the store
                    // name.
                    filterItem.hint = storeAdapter.getData().get(position).getStoreId();
                    EventBus.getDefault().post(filterItem);
                } else {
                    StoreSelectedEvent storeSelectedEvent = new StoreSelectedEvent();
                    storeSelectedEvent.storeId = storeAdapter.getData().get(position).getStoreId();      //id
                    storeSelectedEvent.storeName = storeAdapter.getData().get(position).getStoreName();    //name
                    EventBus.getDefault().post(storeSelectedEvent);
                }
                finish();
            }
        });

        //小区
        buildingAdapter = new ServiceBuildingAdapter();
        buildingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerview);

        buildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = buildingAdapter.getData().get(position).getId();
                String name = buildingAdapter.getData().get(position).getName();
                //如果是地图
                if (mapType) {
                    FilterItem filterItem = new FilterItem();
                    // level carries the building id for the map screen.
                    filterItem.level = id;
                    filterItem.type = 2;
                    filterItem.name = name;
                    EventBus.getDefault().post(filterItem);
                } else {
                    CodeLabel codeLabel = new CodeLabel();
                    codeLabel.code = id;
                    codeLabel.label = name;
                    EventBus.getDefault().post(codeLabel);
                }
                finish();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        //数据初始化
        List<BrokersAndStoreNameListResult.BrokersAndStoreNameListBean> brokerlist = new ArrayList<>();
        List<StoreQueryTipsResult.TipsListBean> storelist = new ArrayList<>();
        ArrayList<ServiceBuilding> buildinglist = new ArrayList<>();

        brokerAdapter.setNewData(brokerlist);
        storeAdapter.setNewData(storelist);
        buildingAdapter.setNewData(buildinglist);
        brokerQueryModel = new QueryTipsModel();
        storeQueryModel = new StoreQueryTipsModel();
        buildingQueryRequest = new BuildingQueryRequest();
        brokerReqAllTrust = new RecyclerReqAllTrust();
        brokerReqAllTrust.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
            @Override
            public void request() {
                loadBrokers(true);
            }

            @Override
            public void anewRequest() {
                loadBrokers(false);
            }
        });

        storeReqAllTrust = new RecyclerReqAllTrust();
        storeReqAllTrust.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
            @Override
            public void request() {
                loadStores(true);
            }

            @Override
            public void anewRequest() {
                loadStores(false);
            }
        });

        buildingReqAllTrust = new RecyclerReqAllTrust();
        buildingReqAllTrust.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
            @Override
            public void request() {
                loadBuildings(true);
            }

            @Override
            public void anewRequest() {
                loadBuildings(false);
            }
        });

        // All three helpers get the same swipe layout and RecyclerView, each with its own adapter,
        // query and list.
        brokerReqAllTrust.init(getActivity(), swipeRefreshLayout, recyclerview, brokerAdapter, brokerQueryModel, brokerlist);
        storeReqAllTrust.init(getActivity(), swipeRefreshLayout, recyclerview, storeAdapter, storeQueryModel, storelist);
        buildingReqAllTrust.init(getActivity(), swipeRefreshLayout, recyclerview, buildingAdapter, buildingQueryRequest, buildinglist);

        // Runs last; it sets searchType and the hint, so typing before this point would hit the -1
        // default.
        initTypePopup();

    }

    //搜索输入框文字改变事件
    private void onSearchTextChanged() {
        // Dispatch follows searchType: 0 brokers, 2 stores, 1 and 3 buildings, and anything else
        // does nothing.
        switch (searchType) {      //单独加载
            case 0:
                loadBrokers(false);
                break;
            case 1:
                loadBuildings(false);
                break;
            case 2:
                loadStores(false);
                break;
            case 3:
                loadBuildings(false);
                break;
        }
    }

    private void loadBrokers(boolean isLoadMore) {
        // A fresh load resets the helper's paging; load more keeps it.
        if (!isLoadMore)
            brokerReqAllTrust.initReqPage();

        // Empty text empties the list and sends no request.
        if (etSearch.getText().toString() == null || "".equals(etSearch.getText().toString())) {
            brokerReqAllTrust.emptyAdapter();
            return;
        }
        // The keyword is captured so each callback can compare it with the current text. For
        // example, after typing "ab" and then "abc", a late reply for "ab" is ignored.
        final String keyword = etSearch.getText().toString();
        // The shared query model is overwritten on each call, so a load-more request uses the
        // latest text.
        brokerQueryModel.setKeyword(keyword);

        ApiCache.getBrokerAction().getBrokerQueryTips(brokerQueryModel).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int eCode, String strMsg, BaseNetResponse response) {
                onFailResult(eCode, strMsg, (BrokersAndStoreNameListResult) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                onSuccessResult((BrokersAndStoreNameListResult) response);
            }

            public void onSuccessResult(BrokersAndStoreNameListResult result) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                // The helper receives the result rows and the whole response.
                brokerReqAllTrust.onSuccess(result.getBrokersAndStoreNameList(), result);
            }

            public void onFailResult(int eCode, String strMsg, BrokersAndStoreNameListResult response) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                // Only the message is passed on, and only if the text has not changed since the
                // request.
                brokerReqAllTrust.onFail(strMsg);
            }
        });
    }

    private void loadStores(boolean isLoadMore) {
        if (!isLoadMore)
            storeReqAllTrust.initReqPage();

        if (etSearch.getText().toString() == null || "".equals(etSearch.getText().toString())) {
            storeReqAllTrust.emptyAdapter();
            return;
        }
        final String keyword = etSearch.getText().toString();
        storeQueryModel.setKeyword(keyword);
        // Same flow as loadBrokers: page reset, empty-text short cut, then a stale-keyword check
        // in both callbacks.
        ApiCache.getOrgAction().getOrgBrokerQueryTips(storeQueryModel).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int eCode, String strMsg, BaseNetResponse response) {
                onFailResult(eCode, strMsg, (StoreQueryTipsResult) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                onSuccessResult((StoreQueryTipsResult) response);
            }

            public void onSuccessResult(StoreQueryTipsResult result) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                storeReqAllTrust.onSuccess(result.getTipsList(), result);
            }

            public void onFailResult(int eCode, String strMsg, StoreQueryTipsResult response) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                storeReqAllTrust.onFail(strMsg);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the keyboard is hidden on each close path: back, search key
        // or a row pick.
        SystemServiceUtils.hideSoftInput(getActivity(), etSearch);
    }

    private void loadBuildings(boolean isLoadMore) {
        if (!isLoadMore)
            buildingReqAllTrust.initReqPage();

        if (etSearch.getText().toString() == null || "".equals(etSearch.getText().toString())) {
            buildingReqAllTrust.emptyAdapter();
            return;
        }
        final String keyword = etSearch.getText().toString();
        buildingQueryRequest.setKeyword(keyword);
        // Same flow as loadBrokers, through the building query endpoint with buildingQueryRequest.
        ApiCache.getBuildingAction().query(buildingQueryRequest).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int eCode, String strMsg, BaseNetResponse response) {
                onFailResult(eCode, strMsg, (BuildingQueryResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                onSuccessResult((BuildingQueryResponse) response);
            }

            public void onSuccessResult(BuildingQueryResponse result) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                buildingReqAllTrust.onSuccess(result.getBuildings(), result);
            }

            public void onFailResult(int eCode, String strMsg, BuildingQueryResponse response) {
                if (!keyword.equals(etSearch.getText().toString())) {
                    return;
                }
                buildingReqAllTrust.onFail(strMsg);
            }
        });
    }

    private void initTypePopup() {
        typePopup = new PopupWindow(getActivity());
        // With a null background the popup draws only the inflated layout.
        typePopup.setBackgroundDrawable(null);
        View view = getLayoutInflater().inflate(R.layout.pop_view_ll_search_type, null);
        TextView tvSelectorOne = view.findViewById(R.id.tv_selector_one);
        TextView tvSelectorTwo = view.findViewById(R.id.tv_selector_two);
        String selectedTitle = "";
        String selectedHint = "";
        int selectedType = -1;
        // 10001 gives the broker title and hint with searchType 0; 10002 gives the store title and
        // hint with searchType 2; any other value leaves empty strings and -1.
        switch (type) {
            case 10001:
                selectedTitle = "经纪人";
                selectedHint = "请输入经纪人姓名、手机号";
                selectedType = 0;
                break;
            case 10002:
                selectedTitle = "门店";
                selectedHint = "请输入门店地址、门店名称";
                selectedType = 2;
                break;
        }
        this.searchType = selectedType;
        tvSelectorOne.setText(selectedTitle);
        tvSelectorTwo.setText("小区");
        tvTypeSelector.setText(selectedTitle);
        etSearch.setHint(selectedHint);

        // Final copies let the anonymous listener below reuse the first choice's title, hint and
        // type.
        final String finalSelectedTitle = selectedTitle;
        final String finalSelectedHint = selectedHint;
        final int finalSelectedType = selectedType;
        tvSelectorOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = finalSelectedType;
                tvTypeSelector.setText(finalSelectedTitle);
                etSearch.setHint(finalSelectedHint);
                // The grey background marks the chosen entry and the light one clears the other.
                tvSelectorOne.setBackgroundResource(R.color.color_E4E4E4);
                tvSelectorTwo.setBackgroundResource(R.color.color_FCFAF9);
                typePopup.dismiss();
                // Reloads with the current text, choosing the loader from type rather than
                // searchType.
                switch (type) {
                    case 10001:
                        loadBrokers(false);
                        break;
                    case 10002:
                        loadStores(false);
                        break;
                }
            }
        });
        tvSelectorTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buildings always use searchType 3, whatever type the screen was opened with.
                searchType = 3;
                tvTypeSelector.setText("小区");
                etSearch.setHint("请输入小区名称");
                tvSelectorTwo.setBackgroundResource(R.color.color_E4E4E4);
                tvSelectorOne.setBackgroundResource(R.color.color_FCFAF9);
                typePopup.dismiss();
                loadBuildings(false);
            }
        });
        typePopup.setContentView(view);
    }

    @OnClick(R.id.tv_type_selector)
    public void onViewClicked() {
        if (!typePopup.isShowing()) {
            // Opens below the selector if closed, or closes it if open; the vertical offset is 8
            // times the value GetDpi.getDpi returns.
            typePopup.showAsDropDown(tvTypeSelector, 0, (int) (GetDpi.getDpi(getActivity()) * 8));
        } else {
            typePopup.dismiss();
        }
    }
}
