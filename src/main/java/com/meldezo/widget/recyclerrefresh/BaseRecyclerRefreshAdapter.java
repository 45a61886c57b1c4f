/*
 * Adapts BaseQuickAdapter to pull-to-refresh plus load-more paging. A swipe calls onRefresh and
 * reaching the list end calls onLoadMoreRequested. Each switches the other gesture off and asks
 * the subclass's sendGetDataService for data. The reply goes through setDataToAdapter, which
 * replaces or appends rows and uses the total count to decide whether paging continues.
 */
package com.meldezo.widget.recyclerrefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerRefreshAdapter<T, K extends BaseViewHolder> extends
        BaseQuickAdapter<T, K> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public BaseRecyclerRefreshAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        init();
    }

    public BaseRecyclerRefreshAdapter(List<T> data) {
        super(data);
        init();
    }

    public BaseRecyclerRefreshAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    /**
     * Runs from every constructor, before any subclass field initialisers, so getRecyclerView()
     * must not depend on them; load more starts switched off.
     */
    void init() {
        setOnLoadMoreListener(this, getRecyclerView());
        setEnableLoadMore(false);
    }

    @Override
    public abstract RecyclerView getRecyclerView();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    /**
     * 显示数据 解耦
     *
     * @param holder
     * @param item
     */
    @Override
    protected void convert(K holder, T item) {
        getView(holder.getConvertView(), holder, item);
    }

    /**
     * 显示数据 解耦
     *
     * @param convertView
     * @param holder
     * @param item
     */
    public abstract void getView(View convertView, K holder, T item);

    @Override
    public void onRefresh() {
        // setDataToAdapter switches load more back on once refreshed data arrives.
        setEnableLoadMore(false);
        sendGetDataService(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The request callback's onFinish enables the swipe gesture again.
        getSwipeRefreshLayout().setEnabled(false);
        sendGetDataService(false);
    }

    /**
     * 发送获取数据请求
     *
     * @param isRefresh 是否是刷新
     */
    public abstract void sendGetDataService(final boolean isRefresh);

    /**
     * count is the total number of items available, or -1 when it is unknown.
     */
    public void setDataToAdapter(List list, long count, boolean isRefresh, View mNoDataView) {
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                setNewData(list);
                setEnableLoadMore(true);
            } else {
                addData(list);
            }
            if (count == -1) {
                // Without a total, a full page of 20 or more keeps paging open; a page of 12 items
                // ends it.
                if (list.size() >= 20) {
                    loadMoreComplete();
                } else {
                    loadMoreEnd(false);
                }
            } else if (count > getData().size()) {
                // Example: count 50 with 40 items held allows another page.
                loadMoreComplete();
            } else {
                //完全加载完成
                loadMoreEnd(isRefresh);
                // When this page alone equals the total, e.g. count 15 with 15 items, loadMoreEnd
                // is called again with false.
                if (count == list.size()) {
                    loadMoreEnd(false);
                }
            }
        } else {
            // A null or empty page clears the rows only on refresh; on load more the existing rows
            // stay.
            if (isRefresh) {
                setNewData(new ArrayList());
            }
            loadMoreEnd(false);
            if (getData().size() == 0) {
                setEmptyView(mNoDataView);
            }
        }
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Builds a full-size no-data view showing errorMsg; a tap anywhere on it runs onClickListener,
     * which the presenter uses to reload.
     */
    public static View initNoDataViewAndError(Context context, View.OnClickListener onClickListener, String errorMsg) {
        View noDataView = View.inflate(context, R.layout.common_nodataview_layout, null);
        noDataView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        TextView nodata_text = (TextView) noDataView
                .findViewById(R.id.nodata_text);

        nodata_text.setText(errorMsg);
        noDataView.setOnClickListener(onClickListener);
        return noDataView;
    }
}
