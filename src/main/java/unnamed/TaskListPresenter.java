/*
 * Drives a paged task list for one user, with pull-to-refresh and load-more handled through the
 * inner adapter. setUserId stores the numeric user id. loadTaskList builds the request on first
 * use and sends it. Each success hands the page to the base presenter and advances the page number
 * kept in the shared request.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.leader.QueryTaskListItem;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.common.enums.TaskStatusEnum;
import com.meldezo.newapi.request.leader.QueryTaskListRequest;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshJavaApiCallBack;

import java.util.ArrayList;

public  class TaskListPresenter extends BaseRecylerRefreshPresenter {


    private View noDataView;

    private QueryTaskListRequest taskRequest;
    /**
     * Copied into the request only when loadTaskList first creates it.
     */
    private int userId;


    public TaskListPresenter(TaskListView view) {
        super(view);
        noDataView = createNoDataView("没有数据");
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric string. This must be
     * called before the first loadTaskList, because a later change never reaches the request that
     * is already built.
     */
    public void setUserId(String userId){
        this.userId = Integer.parseInt(userId);
    }

    public void loadTaskList(final boolean refresh) {
        // Built once and reused, so the page number lasts between calls.
        if (taskRequest == null) {
            taskRequest = new QueryTaskListRequest();
            taskRequest.setUserId(userId);
        }
        // A refresh starts again at page 1 and shows the spinner; a load-more keeps the page left
        // by the last success.
        if (refresh) {
            taskRequest.setPageNum(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }
        ApiCache.getLeaderAction().queryTaskList(taskRequest).enqueue(new BaseSwipeRefreshJavaApiCallBack() {
            @Override
            public void getDataSuccess(BaseJavaResponse info) {
                handleSuccess((BaseJavaPageResponse<QueryTaskListItem>)info);
            }

            public void handleSuccess(BaseJavaPageResponse<QueryTaskListItem> response) {
                setListToAdapter(response.getList(),refresh,noDataView, response.getTotal());
                // Advanced only after a success, so a failed load-more asks for the same page
                // again. Example: a refresh loads page 1 and leaves 2, and the next load-more
                // loads page 2.
                taskRequest.setPageNum(taskRequest.getPageNum()+1);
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
            public void showErrorView(String msg) {
                // Failures show the server message as the list's empty view.
                getAdapter().setEmptyView(createNoDataView(msg));
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new TaskListAdapter();
    }

    class TaskListAdapter extends BaseRecyclerRefreshAdapter<QueryTaskListItem, BaseViewHolder> {

        public TaskListAdapter() {
            super(R.layout.activity_leader_house_task_list_item, new ArrayList<QueryTaskListItem>());
        }

        @Override
        public void sendGetDataService(boolean refresh) {
            loadTaskList(refresh);
        }

        @Override
        public void getView(View itemView, BaseViewHolder helper, QueryTaskListItem item) {
            bindTaskItem(itemView, helper, item);
        }

        public void bindTaskItem(View view, BaseViewHolder helper, QueryTaskListItem item) {
            // Estate and sub-estate names are joined by two spaces; String.format writes a null
            // name as the text null.
            helper.setText(R.id.tv_house_name,String.format("%1$s  %2$s",item.getEstateName(),item.getSubEstateName()));
            helper.setText(R.id.tv_house_task_count,String.format("任务栋数：%1$s",item.getTaskCount()));
            helper.setText(R.id.tv_house_task_lock,String.format("已锁定：%1$s",item.getLockCount()));
            helper.setText(R.id.tv_house_task_id,String.format("任务ID：%1$s",item.getTaskId()));
            helper.setText(R.id.tv_house_task_date,String.format("分配日期：%1$s",item.getDistributeDate()));
            // Both the status text and its color come from the enum. Color.parseColor throws
            // IllegalArgumentException if the color string is not in a format it accepts.
            TaskStatusEnum taskStatusEnum = item.findTaskStatusEnum();
            helper.setText(R.id.tv_house_task_stats,String.format("%1$s",taskStatusEnum.getValue()));
            helper.setTextColor(R.id.tv_house_task_stats, Color.parseColor(taskStatusEnum.getColor()));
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

    public interface TaskListView extends IBasePresenterEvent {}
}
