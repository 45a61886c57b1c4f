/*
 * Manages a paged list that it fills itself. init takes the shared data list and a
 * BaseNetPageRequest whose page index pi it advances. onSuccess appends each page and compares pi
 * with the response's total page count. A single LoadHintView serves as the adapter's empty view
 * and switches between loading, no-data and failure types instead of being replaced. init must run
 * before any other method, since they all read the fields it sets. The RequestCallBack supplies
 * the network calls for load-more, refresh and retry.
 */
package com.meldezo.utils.recyclerutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.newapi.base.BaseNetPageRequest;
import com.meldezo.newapi.base.BaseNetPageResponse;
import com.meldezo.widget.view.load.LoadHintView;

import java.util.List;

public class RecyclerReqAllTrust<T> {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mBaseQuickAdapter;
    private BaseNetPageRequest mBaseNetPageRequest;
    private BaseNetPageResponse mBaseNetPageResponse;
    private List<T> mDataList;
    private RequestCallBack mCallBack;
    /**
     * Created once in init with the no-data type and reused for every later state change.
     */
    LoadHintView mLoadHintView;
    /**
     * Applied only when page 1 comes back empty; null keeps LoadHintView's default text.
     */
    private String mEmptDataHint;
    private static Handler handler = new Handler(Looper.getMainLooper());

    public interface RequestCallBack {
        void request();

        void anewRequest();
    }

    /**
     * Switches the hint to type 5. The refresh indicator is posted to the layout's queue only when
     * isRefreshing() returns false.
     */
    public void firstRequest(){
        mLoadHintView.setType(LoadHintView.TYPE_LOADING_EM);
        if (!mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });

        }
    }

    public interface IVSetInterface {
        SwipeRefreshLayout getSwipeRefreshLayout();

        RecyclerView getRecyclerView();

        BaseQuickAdapter getBaseQuickAdapter();

        Context getContext();
    }


    public void setmEmptDataHint(String mEmptDataHint) {
        this.mEmptDataHint = mEmptDataHint;

    }

    public void setRequestCallBack(RequestCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void refreshAdapter() {
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    public void initReqPage() {
        // Resets to page 1 and clears the shared list in place, so the adapter, which holds that
        // same list, shows nothing. loadMoreComplete returns the footer to its normal state, so
        // load-more can fire again after an earlier end or failure.
        mBaseNetPageRequest.setPi(1);
        mDataList.clear();
        mBaseQuickAdapter.notifyDataSetChanged();
        mBaseQuickAdapter.loadMoreComplete();
        mLoadHintView.setType(LoadHintView.TYPE_LOADING_EM);
    }

    public void init(Context mContext, SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView, BaseQuickAdapter mBaseQuickAdapter, BaseNetPageRequest mBaseNetPageRequest, List<T> mDataList){

        // The hint is built before the null check, so a null context reaches the LoadHintView
        // constructor first.
        mLoadHintView = new LoadHintView(mContext, LoadHintView.TYPE_NO_DATA);
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.mBaseQuickAdapter = mBaseQuickAdapter;
        this.mRecyclerView = mRecyclerView;
        // Only the context, layout, adapter and RecyclerView are checked; the request and the list
        // are not.
        if (mSwipeRefreshLayout == null || mContext == null || mBaseQuickAdapter == null || mRecyclerView == null){
            throw new NullPointerException("初始化操作没有完成");
        }

        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh stays off while a page loads; onSuccess turns it back on, and onFail
                // leaves it off.
                mSwipeRefreshLayout.setEnabled(false);
                mCallBack.request();
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCallBack.anewRequest();
            }
        });
        this.mBaseNetPageRequest = mBaseNetPageRequest;
        this.mDataList = mDataList;
        // The adapter receives mDataList itself, so later addAll and clear calls on that list
        // change what it shows once notified.
        mBaseQuickAdapter.setNewData(this.mDataList);
        mBaseQuickAdapter.setEmptyView(mLoadHintView);

    }


    public void onSuccess(List<T> datas, BaseNetPageResponse mBaseNetPageResponse) {
        // When the RecyclerView holds a different adapter, this adapter is attached again and the
        // refresh listener is set again. emptyAdapter and onFail repeat the same check.
        if (!mBaseQuickAdapter.equals(mRecyclerView.getAdapter())){
            mRecyclerView.setAdapter(mBaseQuickAdapter);
            mBaseQuickAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mCallBack.anewRequest();
                }
            });
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setEnabled(true);
        }
        // Only page 1 stops the spinner and handles an empty result. Null or empty datas switch
        // the hint to no-data and return without changing pi or the list.
        if (mBaseNetPageRequest.getPi() == 1) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            },0);
            if (datas == null || datas.size() == 0) {
                mLoadHintView.setType(LoadHintView.TYPE_NO_DATA);
                if (mEmptDataHint !=null){
                    mLoadHintView.setEmptText(mEmptDataHint);
                }
                return;
            }
        }

        // Example: pi 1 with a total of 3 moves pi to 2, appends the data and calls
        // loadMoreComplete. pi 3 with a total of 3 appends the data, keeps pi at 3 and calls
        // loadMoreEnd. When pi is below the total, null datas still advance pi.
        if (mBaseNetPageRequest.getPi() < mBaseNetPageResponse.getTotalPage()) {
            mBaseNetPageRequest.setPi(mBaseNetPageRequest.getPi()+1);
            if (datas != null){
                mDataList.addAll(datas);
            }
            mBaseQuickAdapter.loadMoreComplete();
            mBaseQuickAdapter.notifyDataSetChanged();
        } else {
            if (datas != null){
                mDataList.addAll(datas);
            }
            mBaseQuickAdapter.loadMoreEnd();
            mBaseQuickAdapter.notifyDataSetChanged();
        }
    }


    public void emptyAdapter(){
        // Returns the list to its loading state. Unlike initReqPage, it leaves pi and the
        // load-more footer as they are.
        if (!mBaseQuickAdapter.equals(mRecyclerView.getAdapter())){
            mRecyclerView.setAdapter(mBaseQuickAdapter);
            mBaseQuickAdapter.notifyDataSetChanged();
        }
        mLoadHintView.setType(LoadHintView.TYPE_LOADING_EM);
        mDataList.clear();
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    public void onFail(String errorHint) {
        // Refresh and the list stay disabled after any failure until the next onSuccess enables
        // them again.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView.setEnabled(false);
        if (!mBaseQuickAdapter.equals(mRecyclerView.getAdapter())){
            mRecyclerView.setAdapter(mBaseQuickAdapter);
            mBaseQuickAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mCallBack.anewRequest();
                }
            });
        }
        // On page 1 the empty view shows the failure hint, and clicking it calls request. On a
        // later page the data already shown is kept and the footer is marked failed.
        if (mBaseNetPageRequest.getPi() == 1) {
            mLoadHintView.setType(LoadHintView.TYPE_FAIL);
            if (errorHint != null && !"".equals(errorHint)) {
                mLoadHintView.setFailText(errorHint);
            }
            mLoadHintView.setOnFailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.request();
                    }
                }
            });
        } else {
            mBaseQuickAdapter.loadMoreFail();
        }
    }
}
