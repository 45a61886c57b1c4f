/*
 * Loads sub tasks page by page for the view, with paging and refresh handled by
 * RecyclerLoadShowTrust. A single request object is reused for every call, and its page number is
 * changed by refresh and by the loader callback. initRecyclerLoadShowTrust must run before start
 * or refresh, because the response callbacks and refresh use the loader field.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.broker.QuerySubTaskListRequest;
import com.meldezo.newapi.response.broker.QuerySubTaskListResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.recyclerutil.RecyclerLoadShowTrust;

import java.util.ArrayList;

public class SubTaskListPresenter2 implements SubTaskListContract.Presenter,RecyclerLoadShowTrust.PersetnerImplements {
    private SubTaskListContract.SubTaskListView view;
    private QuerySubTaskListRequest request;
    private RecyclerLoadShowTrust loader;
    public SubTaskListPresenter2(SubTaskListContract.SubTaskListView view) {
        this.view = view;
        // The request and its user id are set once, so every page uses the same user; the stored
        // customer id must be numeric text for parseInt.
        this.request = new QuerySubTaskListRequest();
        request.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
        if (BuildUtils.isDebug()){
        }
    }

    @Override
    public void start() {
        loadSubTasks();
    }

    public void loadSubTasks() {
        ApiCache.getBrokerJavaAction().getQuerySubTaskList(request).enqueue(new BaseJavaCallBack<QuerySubTaskListResponse>() {
            @Override
            public void onSuccess(QuerySubTaskListResponse response) {
                // A missing list is reported to the loader as zero items and nothing is appended.
                if (response.getList()==null){
                    loader.onSuccess(0);
                }else{
                    // Rows are appended only when loader.onSuccess returns true for this page's
                    // count.
                    if (loader.onSuccess(response.getList().size())){
                        view.appendSubTasks(response.getList());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, QuerySubTaskListResponse response) {
                loader.onFail(msg);
            }
        });
    }

    @Override
    public void refresh() {
        // The list is emptied before the loader is reset and the page is set back to 1, so the
        // first page then fills an empty list.
        view.setSubTasks(new ArrayList<QuerySubTaskListResponse.ListBean>());
        loader.initLoad();
        request.setPageNum(1);
        loadSubTasks();
    }

    @Override
    public void initRecyclerLoadShowTrust(Context context, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        loader=new RecyclerLoadShowTrust(context,refreshLayout,recyclerView,adapter);
        loader.setRequestCallBack(new RecyclerLoadShowTrust.RequestCallBack() {
            @Override
            public void request() {
                loadSubTasks();
            }

            @Override
            public void anewRequest() {
                refresh();
            }

            @Override
            public void onSuccessPageAddOne() {
                // When the loader calls this, the page goes up by one, for example from 1 to 2, so
                // the next request() asks for the following page.
                request.setPageNum(request.getPageNum()+1);
            }
        });
    }
}
