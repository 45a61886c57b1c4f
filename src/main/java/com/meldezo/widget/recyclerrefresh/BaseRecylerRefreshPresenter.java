/*
 * Wires a SwipeRefreshLayout and RecyclerView to the adapter a subclass creates, and supplies a
 * no-data view whose tap asks the host to reload. initRecyclerView must be called first. It stores
 * both views, sets a linear layout, then creates and attaches the adapter, which also becomes the
 * refresh listener. The host Activity and the reload action come from the IBasePresenterEvent
 * passed to the constructor.
 */
package com.meldezo.widget.recyclerrefresh;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldezo.borker.R;

public abstract class BaseRecylerRefreshPresenter {
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    IBasePresenterEvent iBasePresenterEvent;

    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Needs the host's getActivity() to return a live Activity, because the view is inflated from
     * it.
     */
    public View createNoDataView(String msg) {

        return BaseRecyclerRefreshAdapter.initNoDataViewAndError(iBasePresenterEvent.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBasePresenterEvent.reloadData();
            }
        }, msg);
    }

    public interface IBasePresenterEvent {
        Activity getActivity();

        void reloadData();

        void showErrorView(String msg);

        void showContentView();
    }

    public BaseRecylerRefreshPresenter(IBasePresenterEvent iBasePresenterEvent) {
        this.iBasePresenterEvent = iBasePresenterEvent;
    }

    public void initRecyclerView(SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.mainColor);

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(
                iBasePresenterEvent.getActivity()));
        showListToView();
    }

    /**
     * Null until initRecyclerView has run.
     */
    BaseRecyclerRefreshAdapter baseRecyclerRefreshAdapter;

    public BaseRecyclerRefreshAdapter getBaseRecyclerRefreshAdapter() {
        return baseRecyclerRefreshAdapter;
    }

    /**
     * The adapter is registered as the refresh listener so a swipe reaches its onRefresh; the
     * layout starts enabled and not spinning.
     */
    private void showListToView() {
        baseRecyclerRefreshAdapter = createBaseRecyclerRefreshAdapter();
        mRecyclerView.setAdapter(baseRecyclerRefreshAdapter);
        mSwipeRefreshLayout
                .setOnRefreshListener(baseRecyclerRefreshAdapter);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public abstract BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter();
}
