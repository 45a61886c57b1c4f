/*
 * Lists the logged-in leader's house-survey tasks and opens the detail page for assigned ones.
 * setupList creates a TaskListPresenter with the user id and lets it prepare the swipe-refresh
 * layout and the RecyclerView. It then starts the first load and attaches the row click handler.
 * The presenter reports back through TaskListView, and reloadData repeats the initial load call.
 */
package com.meldezo.leader.ui.house.task.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.task.detail.HouseTaskDetailActivity;
import com.meldezo.model.leader.QueryTaskListItem;
import com.meldezo.newapi.common.enums.TaskStatusEnum;

import unnamed.TaskListPresenter;

/**
 * description：房勘任务列表Activity
 */
public class HouseTaskListActivity extends BaseActivity implements TaskListPresenter.TaskListView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Loads and shows the list, and is also the item source for clicks.
     */
    private TaskListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_house_task_list);
        ButterKnife.bind(this);


        setupList();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        onBackPressed();
    }

    private void setupList() {
        presenter = new TaskListPresenter(this);
        // loginCustId comes from BaseActivity and is set before the first loadTaskList call.
        presenter.setUserId(loginCustId);
        presenter.initRecyclerView(swipeRefreshLayout, rvList);

        presenter.loadTaskList(true);

        // Registered as an item touch listener; only whole-row clicks do anything, and child-view
        // clicks are ignored.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                QueryTaskListItem item = (QueryTaskListItem) adapter.getItem(position);
                // The null check skips positions for which the adapter returns no item.
                if (item != null) {

                    TaskStatusEnum tse = item.findTaskStatusEnum();
                    // Only ASSIGNED and SUB_ASSIGNED tasks open the detail page; any other status
                    // shows a toast saying unassigned tasks cannot be viewed.
                    if (tse == TaskStatusEnum.ASSIGNED || tse == TaskStatusEnum.SUB_ASSIGNED) {
                       HouseTaskDetailActivity.start(HouseTaskListActivity.this,item);
                    } else {
                        Toast.makeText(HouseTaskListActivity.this, "非分配任务无法查看", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }



    /**
     * Both view-state callbacks are empty, so presenter calls to them change nothing on this page.
     */
    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String errorContent) {

    }

    @Override
    public void reloadData() {
        // Uses the same argument, true, as the first load in setupList.
        presenter.loadTaskList(true);
    }


    /**
     * Carries no extras; the page gets its user from loginCustId instead.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HouseTaskListActivity.class);
        context.startActivity(starter);
    }

}
