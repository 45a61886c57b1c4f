/*
 * Shows sub-tasks in a RecyclerView backed by a SubTaskAdapter, and the presenter pushes rows in
 * through setSubTasks and appendSubTasks. On view creation the fragment registers on EventBus,
 * binds its views, hands the swipe layout, list and adapter to a presenter that supports
 * RecyclerLoadShowTrust, installs a click filter and calls presenter.start(). A later
 * RefreshEvent2 triggers presenter.refresh(). The presenter should be set before onCreateView, or
 * a default SubTaskListPresenter2 is made there.
 */
package com.meldezo.ui.mine.housesdictionary.housesdictionarytask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.newapi.common.enums.CheckStateEnum;
import com.meldezo.newapi.common.enums.LockStateEnum;
import com.meldezo.newapi.response.broker.QuerySubTaskListResponse;
import com.meldezo.ui.mine.housesdictionary.buildinginfo.info.BuildingInfoActivity;
import com.meldezo.utils.recyclerutil.RecyclerLoadShowTrust;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.RefreshEvent2;
import unnamed.SubTaskAdapter;
import unnamed.SubTaskListContract;
import unnamed.SubTaskListPresenter2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HousesTaskFragment extends BaseFragment implements SubTaskListContract.SubTaskListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SubTaskListContract.Presenter presenter;

    /**
     * Created with the fragment instance, so it and its rows survive when the view is destroyed
     * and onCreateView runs again.
     */
    private SubTaskAdapter adapter = new SubTaskAdapter();

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder binder;

    @Override
    public void setPresenter(SubTaskListContract.Presenter presenter) {
        this.bindPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers a fragment made without setPresenter, such as one the system recreates from saved
        // state without going through the activity's getInitialFragment.
        if (presenter == null) {
            presenter = new SubTaskListPresenter2(this);
        }
        View view = inflater.inflate(R.layout.fragment_houses_task, container, false);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because onCreateView can run again on the same instance, and
            // EventBus rejects registering one subscriber twice.
            EventBus.getDefault().register(this);
        }
        binder = ButterKnife.bind(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        // Only a presenter that implements RecyclerLoadShowTrust.PersetnerImplements is handed the
        // swipe layout, list and adapter.
        if (presenter instanceof RecyclerLoadShowTrust.PersetnerImplements) {
            ((RecyclerLoadShowTrust.PersetnerImplements) presenter).initRecyclerLoadShowTrust(getContext(), swipeLayout, recyclerview, adapter);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int subTaskStatus = ((QuerySubTaskListResponse.ListBean) adapter.getData().get(position)).getSubTaskStatus();
                int lockCount = ((QuerySubTaskListResponse.ListBean) adapter.getData().get(position)).getLockCount();

                // Opens building info only when the status matches CheckStateEnum ONE or TWO and
                // the lock count equals LockStateEnum ONE. For example, a ONE status with any
                // other lock count falls through to the toast, as does any other status.
                if (subTaskStatus == CheckStateEnum.ONE.getCode() || subTaskStatus == CheckStateEnum.TWO.getCode() ) {
                    if (lockCount == LockStateEnum.ONE.getCode()) {
                        BuildingInfoActivity.start(getContext(), ((QuerySubTaskListResponse.ListBean) adapter.getData().get(position)).getSubTaskId(),
                                ((QuerySubTaskListResponse.ListBean) adapter.getData().get(position)).getSubTaskStatus(),
                                ((QuerySubTaskListResponse.ListBean) adapter.getData().get(position)).getLockCount()
                        );
                        // Returning here skips the toast below, which every other path reaches.
                        return;
                    }
                }
                Toast.makeText(getContext(), "非分配任务状态，不可查看！", Toast.LENGTH_SHORT).show();
            }
        });
        // Called last so the adapter, click listener and any RecyclerLoadShowTrust setup exist
        // before the presenter starts loading.
        presenter.start();
        return view;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refresh can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent2 event) {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Plain setter that setPresenter also uses; it has to run before onCreateView to replace the
     * fallback presenter.
     */
    public void bindPresenter(SubTaskListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void setSubTasks(List<QuerySubTaskListResponse.ListBean> list) {
        // Replaces every row with list, while appendSubTasks below keeps the existing rows and
        // adds list after them.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendSubTasks(List<QuerySubTaskListResponse.ListBean> list) {
        adapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; binder exists only if onCreateView ran.
        binder.unbind();
    }
}
