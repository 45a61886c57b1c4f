/*
 * Shows the brokers of one store in a pull-to-refresh, paged list. start() puts the store id and
 * name into the intent, and onCreate reads them, sets the title, builds the list machinery in
 * initViews and asks for the first page. RecyclerReqAllTrust receives the swipe layout,
 * RecyclerView, adapter, request object and backing list together. It calls back request() for the
 * next page and anewRequest() for a reload, and both go through loadBrokers. loadBrokers sends the
 * shared request and hands the response's broker list or failure message back to the helper.
 * Tapping a row opens AgentDetailsActivity with that broker's id.
 */
package com.meldezo.ui.store.broker.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.GetsimplelistRequest;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.store.broker.details.AgentDetailsActivity;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;
import com.meldezo.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchAgentAdapter;

public class StoreBrokerListActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SearchAgentAdapter brokerAdapter;
    private RecyclerReqAllTrust reqAllTrust;

    /**
     * Replaced in onCreate by the KEY_STORE_ID extra, so it becomes null if the activity is
     * started without that extra.
     */
    private String storeId = "";
    /**
     * One instance, built in initViews, is passed to reqAllTrust.init and also sent by every
     * getSimpleList call, so the page and the fresh-load path share the same request.
     */
    GetsimplelistRequest simpleListRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        ButterKnife.bind(this);
        // Must be read before initViews, which copies storeId into simpleListRequest; reading it
        // later would leave the request with the initial empty string.
        storeId = getIntent().getStringExtra("KEY_STORE_ID");
        String storeName = getIntent().getStringExtra("KEY_STORE_NAME");
        titleview.setTitleName(storeName);

        initViews();
        // Runs after initViews because loadBrokers uses reqAllTrust and simpleListRequest, which
        // are still null before it.
        loadBrokers(false);


    }

    private void initViews() {
        // Only the first of the three listeners given to TitleView is set, and it closes the
        // screen.
        titleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null, null);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        reqAllTrust = new RecyclerReqAllTrust();
        reqAllTrust.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
            @Override
            public void request() {
                loadBrokers(true);
            }

            @Override
            public void anewRequest() {
                loadBrokers(false);
            }
        });

        simpleListRequest = new GetsimplelistRequest();
        simpleListRequest.setStoreId(storeId);
        simpleListRequest.setLevelSort(1);

        // Starts empty and goes only to reqAllTrust.init, not straight to the adapter.
        List<SimpleBrokerListResponse.BrokersBean> brokerBeanList = new ArrayList<>();

        brokerAdapter = new SearchAgentAdapter();
        recyclerview.setAdapter(brokerAdapter);

        brokerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id comes from the row that
                // was tapped.
                AgentDetailsActivity.start(getActivity(),
                        brokerAdapter.getData().get(position).getId());
            }
        });

        // Called last, once the callback, request and adapter all exist.
        reqAllTrust.init(getActivity(), swipeRefreshLayout, recyclerview, brokerAdapter, simpleListRequest, brokerBeanList);
    }

    private void loadBrokers(boolean isLoadMore) {
        // initReqPage runs only for a fresh load, so a load-more call keeps the helper's current
        // paging state.
        if (!isLoadMore)
            reqAllTrust.initReqPage();

        ApiCache.getBrokerAction().getSimpleList(simpleListRequest).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int eCode, String strMsg, BaseNetResponse response) {
                // The call is asynchronous, and both paths cast the generic response to
                // SimpleBrokerListResponse before handing it on.
                onFailResult(eCode, strMsg, (SimpleBrokerListResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                onSuccessResult((SimpleBrokerListResponse) response);
            }

            public void onSuccessResult(SimpleBrokerListResponse result) {
                reqAllTrust.onSuccess(result.getBrokers(), result);
            }

            public void onFailResult(int eCode, String strMsg, SimpleBrokerListResponse response) {
                // Only the message reaches the helper; the error code and response are dropped.
                reqAllTrust.onFail(strMsg);
            }
        });
    }

    /**
     * Parameters come as name then id, the reverse of the order the extras are written in.
     */
    public static void start(Context context, String storeName, String storeId) {
        Intent intent = new Intent(context, StoreBrokerListActivity.class);
        intent.putExtra("KEY_STORE_ID", storeId);
        intent.putExtra("KEY_STORE_NAME", storeName);
        context.startActivity(intent);
    }
}
