/*
 * Ties a network request's result to a paging adapter and its SwipeRefreshLayout. On success the
 * content view is shown and the subclass's getDataSuccess handles the result; it can pass rows on
 * through setListToAdapter. On failure, rows already shown are kept and load more is marked
 * failed, or the error view appears if the list is empty. Both paths end in onFinish, which
 * re-enables the layout and stops the refresh spinner.
 */
package com.meldezo.widget.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

import java.util.ArrayList;

public abstract class BaseSwipeRefreshApiCallBack<T extends BaseNetResponse> extends BaseCallBack<T> {
    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract BaseRecyclerRefreshAdapter getAdapter();

    /**
     * Passes -1 as the count, so the adapter falls back to its 20-item page-size rule.
     */
    public void setListToAdapter(ArrayList dataList, boolean isRefresh, View mNoDataView) {
        getAdapter().setDataToAdapter(dataList, -1, isRefresh, mNoDataView);
    }

    public void setListToAdapter(ArrayList dataList, boolean isRefresh, View mNoDataView, long count) {
        getAdapter().setDataToAdapter(dataList, count, isRefresh, mNoDataView);
    }

    public abstract void showContentView();

    public abstract void showErrorView(String errorMsg);

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(T result) {
        showContentView();
        getDataSuccess(result);
        onFinish();
    }

    /**
     * get数据成功回调
     */
    public abstract void getDataSuccess(T result);

    @Override
    public void onFail(int errorNo, String errorMsg, T result) {
        if (getAdapter().getItemCount() > 0) {
            //列表有数据
            getAdapter().loadMoreFail();
            showContentView();
        } else {
            //空数据
            showErrorView(errorMsg);
        }
        onFinish();
    }

    public void onFinish() {
        getSwipeRefreshLayout().setEnabled(true);
        getSwipeRefreshLayout().setRefreshing(false);
    }
}
