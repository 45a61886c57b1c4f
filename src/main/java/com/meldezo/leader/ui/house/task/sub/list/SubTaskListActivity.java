/*
 * Shows the sub-tasks of one task in a pull-to-refresh list and opens the detail screen for a
 * tapped item whose status is CHECK. start puts the task id into the intent under "taskId", and
 * onCreate reads it back, binds the views, registers on the default EventBus and builds a
 * SubTaskListPresenter that sets up the list and loads it. Any RefreshEvent posted while the
 * activity is registered triggers a full reload through reloadData, and onDestroy unregisters.
 */
package com.meldezo.leader.ui.house.task.sub.list;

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
import com.meldezo.leader.ui.house.task.sub.detail.SubTaskDetailActivity;
import com.meldezo.model.leader.QuerySubTaskListItem;
import com.meldezo.newapi.common.enums.SubTaskStatusEnum;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubTaskListPresenter;

public class SubTaskListActivity extends BaseActivity implements SubTaskListPresenter.SubTaskListEvent {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int taskId;
    private SubTaskListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_sub_task_list);
        // Must follow setContentView so the bound views exist, and precede initList, which hands
        // rvList and swipeRefreshLayout to the presenter.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // If the extra is missing this yields 0, which is passed to the presenter unchanged.
        taskId = getIntent().getIntExtra("taskId", 0);
        initList();
    }

    private void initList() {
        // The activity passes itself as the SubTaskListEvent callback, and the task id is set
        // before loadData(true) so the first load uses it.
        presenter = new SubTaskListPresenter(this);
        presenter.setTaskId(taskId);
        presenter.initRecyclerView(swipeRefreshLayout, rvList);
        presenter.loadData(true);
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // BaseQuickAdapter.getItem returns null for an out-of-range position, which the
                // check below skips; the cast assumes the presenter's adapter holds
                // QuerySubTaskListItem objects.
                QuerySubTaskListItem item = (QuerySubTaskListItem) adapter.getItem(position);
                if (item != null) {
                    // Only CHECK items open SubTaskDetailActivity with their sub-task id; any
                    // other status shows a short toast instead.
                    if (item.findSubTaskStatusEnum() == SubTaskStatusEnum.CHECK) {
                        SubTaskDetailActivity.start(SubTaskListActivity.this, item.getSubTaskId());
                    } else {
                        Toast.makeText(SubTaskListActivity.this, "非审核任务无法查看", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_title_left})
    void clickLeft() {
        onBackPressed();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String s) {

    }

    @Override
    public void reloadData() {
        presenter.loadData(true);
    }

    /**
     * MAIN thread mode runs the reload on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent evnet) {
        reloadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to, and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context, int taskId) {
        Intent intent = new Intent(context, SubTaskListActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }
}
