/*
 * Lists one broker's second-hand houses page by page, in the same way the lease list handles
 * rentals. onCreateView sets up the request, the adapter and the paging loader, then loads page 1.
 * The loader's request(), anewRequest() and onSuccessPageAddOne() callbacks fetch the next page,
 * start over, and advance the page index. Responses are applied only when the loader's onSuccess
 * accepts them. The broker id must arrive as the KEY_CUSTID argument.
 */
package com.meldezo.ui.store.broker.details;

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
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.utils.recyclerutil.RecyclerLoadShowTrust;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseListService2;
import unnamed.TradeFilterResultAdapter;

public class TradeListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by bind and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;


    private RecyclerLoadShowTrust recyclerLoader;
    private HouseListService2 requester;
    /**
     * Shared by every fetch, and its pi field holds the current page between calls.
     */
    private NewTradeHouseListRequest tradeRequest;
    private TradeFilterResultAdapter adapter;
    private String custId;
    /**
     * Accumulates the fetched rows and is the same list the adapter shows.
     */
    private List<TradeHouseInfo> houseList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_list, container, false);
        unbinder = ButterKnife.bind(this, view);


        requester = new HouseListService2();
        tradeRequest = new NewTradeHouseListRequest();
        tradeRequest.setType(1);
        houseList = new ArrayList<>();
        // Needs a non-null arguments bundle. The id is copied into the request on each reload.
        custId = getArguments().getString("KEY_CUSTID");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TradeFilterResultAdapter(getContext());
        recyclerview.setAdapter(adapter);
        // Later loads change houseList in place and then call notifyDataSetChanged.
        adapter.setNewData(houseList);
        adapter.setFilterType(1);
        recyclerLoader = new RecyclerLoadShowTrust(getActivity(), swipeRefreshLayout, recyclerview, adapter);

        recyclerLoader.setRequestCallBack(new RecyclerLoadShowTrust.RequestCallBack() {
            @Override
            public void request() {
                loadData(true);
            }

            @Override
            public void anewRequest() {
                loadData(false);
            }

            @Override
            public void onSuccessPageAddOne() {
                // Raises pi by one per call, for example from 3 to 4, so that the next request()
                // fetches the following page.
                tradeRequest.setPi(tradeRequest.getPi()+1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's data. The last argument is 2 here, where
                // the lease list passes 1.
                TradeHouseInfo info= (TradeHouseInfo) adapter.getData().get(position);
                HouseDetailInfoActivity.Companion.start(getActivity(),info.getId(),info.getBuildingName(),2);
            }
        });

        // Loads the first page.
        loadData(false);
        return view;
    }

    // isLoadMore: true loads the next page, false reloads from the first page
    private void loadData(boolean isLoadMore) {
        // A reload resets the customer id, sets pi to 1 and resets the loader. Loading more keeps
        // the current pi.
        if (!isLoadMore){
            tradeRequest.setCustId(custId);
            tradeRequest.setPi(1);
            recyclerLoader.initLoad();
        }
        requester.fetchTradeHouses(tradeRequest, new BaseCallBack<NewTradeHouseListResponse>() {
            @Override
            public void onFail(int status, String errMsg, NewTradeHouseListResponse data) {
                onFailResponse(status, errMsg, data);
            }

            @Override
            public void onSuccess(NewTradeHouseListResponse data) {
                handleResponse(data);
            }

            public void handleResponse(NewTradeHouseListResponse data) {
                List<TradeHouseInfo> newLoadData = data.getList();
                // A null list counts as 0. The rows are applied only if the loader's onSuccess
                // returns true.
                if (recyclerLoader.onSuccess(newLoadData!= null ? newLoadData.size() : 0)) {
                    // A reload replaces the shown rows, and loading more appends after them.
                    if (!isLoadMore){
                        houseList.clear();
                    }
                    houseList.addAll(newLoadData);
                    adapter.notifyDataSetChanged();
                }
            }

            public void onFailResponse(int status, String errMsg, NewTradeHouseListResponse data) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields, while the adapter, loader and request remain.
        unbinder.unbind();
    }
}
