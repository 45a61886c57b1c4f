/*
 * Shows one broker's house listings in a swipe-refresh list and opens a house's detail screen when
 * a row is tapped. Fragment arguments supply the broker id, name and data source in onAttach.
 * onCreateView binds the views, registers for EventBus and hands the list to a
 * HouseListPresenter2, which loads houses for the current dataType. A main-thread CountHolder
 * event replaces dataType and reloads, and onDestroyView unregisters and unbinds.
 */
package com.meldezo.leader.ui.performance.broker.house;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.house.BaseHouseInfo;
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.newapi.common.enums.HouseDataSourceTypeEnum;
import com.meldezo.ui.HouseDetailInfoActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CountHolder;
import unnamed.HouseListPresenter2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

public class BrokerHouseFragment extends BaseFragment implements HouseListPresenter2.HouseListEvent {


    private HouseListPresenter2 presenter;
    private int brokerId;
    private String brokerName;

    private Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HouseDataSourceTypeEnum dataSourceType;
    /**
     * Data type passed to every loadHouses call; it starts at 2 and is replaced only by
     * switchHouseData.
     */
    private int dataType=2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach. A missing brokerId falls back to 0, and a missing
        // dataSourceType leaves the field null, which is then passed to the presenter.
        Bundle bundle = getArguments();
        brokerId = bundle.getInt("brokerId", 0);
        brokerName = bundle.getString("brokerName");
        dataSourceType = (HouseDataSourceTypeEnum) bundle.get("dataSourceType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_broker_house,container,false);
        // Binding must come before setupListView, which hands rvList and swipeRefreshLayout to the
        // presenter. The Unbinder is kept so onDestroyView can null those fields.
        unbinder = ButterKnife.bind(this,view);
        // Matched by EventBus.getDefault().unregister(this) in onDestroyView. Keep the two calls paired.
        EventBus.getDefault().register(this);
        setupListView();
        return view;
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the view fields are null, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    private void setupListView() {
        // The presenter gets this fragment as its event callback, and receives the customer id and
        // both views before the first load with the current dataType.
        presenter=new HouseListPresenter2(this,dataSourceType);
        presenter.setCustId(brokerId);
        presenter.initRecyclerView(swipeRefreshLayout,rvList);
        presenter.loadHouses(dataType,true);

        // Draws the horizontal divider drawable between vertically stacked rows.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_horizontal_h_0_3));
        rvList.addItemDecoration(dividerDecoration);


        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Rows are cast to BaseHouseInfo. TradeHouseInfo rows open the detail screen with
                // type 2, and every other row opens it with type 1.
                BaseHouseInfo baseHouseInfo = (BaseHouseInfo) adapter.getItem(position);
                int houseId = baseHouseInfo.getId();
                String houseName = baseHouseInfo.getBuildingName();
                if (baseHouseInfo instanceof TradeHouseInfo) {
                    HouseDetailInfoActivity.Companion.start(BrokerHouseFragment.this.getActivity(), houseId, houseName, 2);
                } else {
                    HouseDetailInfoActivity.Companion.start(BrokerHouseFragment.this.getActivity(), houseId, houseName, 1);
                }
            }
        });
    }

    @Override
    public void reloadData() {
        // Called by the presenter through HouseListEvent and by switchHouseData, always with the
        // same true flag as the initial load.
        presenter.loadHouses(dataType,true);
    }

    /**
     * Delivered on the main thread, so the presenter reloads from the UI thread. For example, a
     * CountHolder whose count is 1 makes this reload and all later reloads request dataType 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchHouseData(CountHolder countHolder){
        dataType = countHolder.getCount();
        reloadData();
    }



}
