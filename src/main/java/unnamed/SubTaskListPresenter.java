/*
 * Loads the paged sub-tasks of one task from the leader API into a swipe-refresh list. loadData
 * builds the request on first use with the current task id and resets its page number to 1 on
 * refresh. After each successful page it passes the items and total to the base class and advances
 * the page number. The adapter sends load requests back to loadData. It binds each row's estate,
 * address, lock state, id, assignment date and colour-coded status.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.leader.QuerySubTaskListItem;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.common.enums.SubTaskStatusEnum;
import com.meldezo.newapi.request.leader.QuerySubTaskListRequest;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshJavaApiCallBack;

import java.util.ArrayList;

public class SubTaskListPresenter extends BaseRecylerRefreshPresenter {
    private QuerySubTaskListRequest request;
    private View emptyView;
    /**
     * Copied into the request only when the request is first built; setTaskId after the first load
     * does not change what is fetched.
     */
    private int taskId;

    public SubTaskListPresenter(SubTaskListEvent listener) {
        super(listener);
        emptyView = createNoDataView("没有数据");
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void loadData(final boolean refresh) {

        // Built once and reused, so the page number survives between load-more calls.
        if (request == null) {
            request = new QuerySubTaskListRequest();
            request.setTaskId(taskId);
        }
        // A refresh restarts at page 1 and shows the spinner; a load-more keeps the current page.
        if (refresh) {
            request.setPageNum(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getLeaderAction().querySubTaskList(request).enqueue(new BaseSwipeRefreshJavaApiCallBack() {

            @Override
            public void getDataSuccess(BaseJavaResponse response) {
                // The response is cast to a page of sub-task items without a check; the cast is
                // not verified at runtime.
                onPageLoaded((BaseJavaPageResponse<QuerySubTaskListItem>) response);
            }

            @Override
            public SwipeRefreshLayout getSwipeRefreshLayout() {
                return mSwipeRefreshLayout;
            }

            @Override
            public BaseRecyclerRefreshAdapter getAdapter() {
                return getBaseRecyclerRefreshAdapter();
            }

            @Override
            public void showContentView() {

            }

            @Override
            public void showErrorView(String message) {
                getAdapter().setEmptyView(createNoDataView(message));
            }

            public void onPageLoaded(BaseJavaPageResponse<QuerySubTaskListItem> response) {

                // This response type reports its count through getTotal and not getTotalCount.
                setListToAdapter(response.getList(), refresh, emptyView,
                        response.getTotal());
                // Advances only after success. Example: a refresh sets page 1; on success it
                // becomes 2, so the next load-more asks for page 2.
                request.setPageNum(request.getPageNum() + 1);
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new SubTaskAdapter();
    }

    class SubTaskAdapter extends BaseRecyclerRefreshAdapter {

        public SubTaskAdapter() {
            super(R.layout.activity_leader_sub_task_list_item, new ArrayList<QuerySubTaskListItem>());
        }

        @Override
        public void sendGetDataService(boolean isRefresh) {
            // Both refresh and load-more requests from the adapter go through loadData.
            loadData(isRefresh);
        }
        
        @Override
        public void getView(View parent, BaseViewHolder helper, Object item) {
            bindItem(parent, helper, (QuerySubTaskListItem) item);
        }

        public void bindItem(View parent, BaseViewHolder helper,
                                QuerySubTaskListItem item) {
            // Estate and sub-estate are joined with two spaces; address parts are joined with one.
            helper.setText(R.id.tv_sub_name, String.format("%1$s  %2$s", item.getEstateName(), item.getSubEstateName()));
            helper.setText(R.id.tv_sub_task_address, String.format("%1$s %2$s", item.getBuildingName(), item.getUnitName()));
            // Shows the display value of the item's lock-status enum.
            helper.setText(R.id.tv_sub_task_lock, String.format("锁定状态：%1$s", item.findLockStatusEnum().getValue()));
            helper.setText(R.id.tv_sub_task_id, String.format("任务ID：%1$s", item.getSubTaskId()));
            helper.setText(R.id.tv_sub_task_date, String.format("分配日期：%1$s", item.getDistributeDate()));
            // One enum supplies both the status text and its colour.
            SubTaskStatusEnum stse= item.findSubTaskStatusEnum();
            helper.setText(R.id.tv_sub_task_stats,String.format("%1$s",stse.getValue()));


            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse.
            helper.setTextColor(R.id.tv_sub_task_stats, Color.parseColor(stse.getColor()));

        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return mSwipeRefreshLayout;
        }

        @Override
        public RecyclerView getRecyclerView() {
            return mRecyclerView;
        }
    }

    /**
     * Adds nothing to the base presenter events.
     */
    public interface SubTaskListEvent extends IBasePresenterEvent {

    }
}
