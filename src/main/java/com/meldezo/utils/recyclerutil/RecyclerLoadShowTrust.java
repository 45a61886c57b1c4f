/*
 * Coordinates a SwipeRefreshLayout with a BaseQuickAdapter's load-more for a paged list that the
 * caller fetches and fills itself. Pull-to-refresh calls anewRequest and load-more calls request
 * on the RequestCallBack, so the callback must be set before the user can trigger either. The
 * caller reports each outcome through onSuccess or onFail. The isInitLoad flag separates a first
 * page, shown through the adapter's empty view, from later pages, shown through the load-more
 * footer; onSuccessPageAddOne asks the caller to advance its page number.
 */
package com.meldezo.utils.recyclerutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.widget.view.load.LoadHintView;

/**
 *
 * 根据是否 是第一次加载 来请求加载中界面或者刷新
 * 需要 本身添加主动请求 和重新请求的 接口
 * 如果第一次请求成功初始值存在，第一次请求数据为null的时候也会显示EmptView
 * 每次请求网络 判定
 */

public class RecyclerLoadShowTrust {

    private Context mContext;
    private BaseQuickAdapter mBaseQuickAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private RequestCallBack mCallBack;// 需要实现的方法
    /**
     * Static, so all instances share it; it posts setRefreshing(false) onto the main looper.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Declares one setup method whose parameters match this class's constructor.
     */
    public interface PersetnerImplements {
        /**
         * 初始化化 当前类
         *
         * @param mContext 上下文
         * @param mSwipeRefreshLayout swipeRefreshLayout
         * @param mRecyclerView mRecyclerView
         * @param mBaseQuickAdapter mBaseQuickAdapter
         */
        void initRecyclerLoadShowTrust(Context mContext, SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView, BaseQuickAdapter mBaseQuickAdapter);
    }

    /**
     * request fetches the next page or retries, anewRequest reloads from the start, and
     * onSuccessPageAddOne follows every non-empty page.
     */
    public interface RequestCallBack {
        void request();

        void anewRequest();

        void onSuccessPageAddOne();
    }

    public RecyclerLoadShowTrust(Context mContext, SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView mRecyclerView, BaseQuickAdapter mBaseQuickAdapter) {
        this.mContext = mContext;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.mBaseQuickAdapter = mBaseQuickAdapter;
        this.mRecyclerView = mRecyclerView;
        // All four arguments are required; if any is null, this throws NullPointerException before
        // any listener is attached.
        if (mSwipeRefreshLayout == null || mContext == null || mBaseQuickAdapter == null || mRecyclerView == null){
            throw new NullPointerException("初始化操作没有完成");
        }

        // Refresh disables the RecyclerView until a success, or a failed later page, enables it
        // again. Resetting isInitLoad makes the reply count as a first page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCallBack.anewRequest();
                mRecyclerView.setEnabled(false);
                isInitLoad = true;
            }
        });

        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is turned off while a page loads so the two requests do not overlap.
                mSwipeRefreshLayout.setEnabled(false);
                mCallBack.request();
            }
        }, mRecyclerView);

    }

    /**
     * Stays true until a non-empty page succeeds; refresh and initLoad set it back to true.
     */
    private boolean isInitLoad = true;

    public void setRequestCallBack(RequestCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Writes the same field as setRequestCallBack; whichever is called last sets the callback for
     * refresh, load-more and the failure hint.
     */
    public void setErrorReqNetwork(RequestCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void initLoad() {
        isInitLoad = true;
    }

    /**
     * 成功时调用
     *
     * @param datasize 回调获取的List数量
     * @return 还有多余的数据
     */
    public boolean onSuccess(int datasize) {
        // Any non-empty result asks for another page; only an empty one ends paging. Example: a
        // first load with datasize 0 shows the no-data hint, clears the data, keeps isInitLoad
        // true and returns false. A first load with 20 calls onSuccessPageAddOne and returns true.
        // A later load with 0 calls loadMoreEnd and returns false.
        boolean preDataMore = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setEnabled(true);
        }
        if (isInitLoad) {
            //第一次加载
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            if (datasize == 0) {
                LoadHintView loadHintView = new LoadHintView(mContext, LoadHintView.TYPE_NO_DATA);
                mBaseQuickAdapter.setEmptyView(loadHintView);
                mBaseQuickAdapter.setNewData(null);
            } else {
                mCallBack.onSuccessPageAddOne();
                isInitLoad = false;
                mBaseQuickAdapter.loadMoreComplete();
                preDataMore = true;
            }
        } else {
            if (datasize == 0) {
                mBaseQuickAdapter.loadMoreEnd();
            } else {
                mCallBack.onSuccessPageAddOne();
                mBaseQuickAdapter.loadMoreComplete();
                preDataMore = true;
                isInitLoad = false;
            }
        }
        return preDataMore;
    }

    /**
     * 成功时调用
     *
     * @param list 回调获取的List数量
     * @param totalpage 回调获取的。总条数
     * @return 还有多余的数据
     */
    public boolean onSuccess(int list,int totalpage) {
        // Unlike the single-argument version, this one always stops the spinner and ignores
        // isInitLoad. Example: list 2 with totalpage 5 means more pages and returns true. List 5
        // with totalpage 5 calls loadMoreEnd(false) and returns false. List 0 shows the empty view
        // whatever totalpage is, even on a later page.
        boolean preDataMore = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setEnabled(true);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        if(list == 0){
            LoadHintView loadHintView = new LoadHintView(mContext, LoadHintView.TYPE_NO_DATA);
            mBaseQuickAdapter.setEmptyView(loadHintView);
            mBaseQuickAdapter.setNewData(null);
        } else if( list < totalpage)  {
            mCallBack.onSuccessPageAddOne();
            mBaseQuickAdapter.loadMoreComplete();
            preDataMore = true;
            isInitLoad = false;
        }else{
            mBaseQuickAdapter.loadMoreEnd(false);
        }
        return preDataMore;
    }

    /**
     * 失败时调用
     */
    public void onFail(String errorHint) {
        // On first load, refresh and the list stay disabled until the next success and the hint's
        // click is the only retry. A later failure keeps the shown data and marks load-more failed.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView.setEnabled(false);
        if (isInitLoad) {
            LoadHintView loadHintView = new LoadHintView(mContext, LoadHintView.TYPE_FAIL);
            // A null or empty hint keeps LoadHintView's own failure text.
            if (errorHint != null && !"".equals(errorHint)) {
                loadHintView.setFailText(errorHint);
            }
            loadHintView.setOnFailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the failure hint retries with request, not anewRequest, and does
                    // nothing while no callback is set.
                    if (mCallBack != null) {
                        mCallBack.request();
                    }
                }
            });
            mBaseQuickAdapter.setEmptyView(loadHintView);
            mBaseQuickAdapter.setNewData(null);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            mRecyclerView.setEnabled(true);
            // Lets the user retry the failed page from the footer.
            mBaseQuickAdapter.loadMoreFail();
        }
    }

}
