/*
 * Shows the team's brokers in a refreshable list for the logged-in store and opens a broker's
 * detail screen when a row is tapped. onCreateView binds the views, then initViews builds a
 * BrokerListPresenter filtered to the shop group and store from LoginPrefs, hands it the swipe
 * layout and list, and starts the first load. The presenter reports back through the
 * BrokerListEvent methods here, chiefly onTotalCountChanged for the header count.
 */
package com.meldezo.leader.ui.performance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.performance.broker.BrokerDetailActivity;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.widget.TitleView;

import unnamed.BrokerListPresenter;
import android.support.v4.content.ContextCompat;
import unnamed.DividerItemDecoration;
import unnamed.LoginPrefs;

public class TeamPerformanceFragment extends BaseFragment implements BrokerListPresenter.BrokerListEvent {
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_broker_count)
    TextView tvBrokerCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Recreated on every onCreateView, so each new view gets its own presenter wired to the
     * current list and swipe layout.
     */
    private BrokerListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_performance, container, false);
        // Binding must come before initViews, which uses rvList and swipeRefreshLayout; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setTitleName(LoginPrefs.getStoreName());
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    private void initViews() {
        String shopGroupId = LoginPrefs.getShopGroupId();
        String storeId = LoginPrefs.getStoreId();

        presenter = new BrokerListPresenter(this);
        // The filter is set before loadData so the first request already carries the shop group
        // and store.
        presenter.setFilter(shopGroupId, storeId);
        presenter.initRecyclerView(swipeRefreshLayout, rvList);
        presenter.loadData(true);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_horizontal_h_0_3));
        rvList.addItemDecoration(dividerDecoration);

        rvList.addOnItemTouchListener(new OnItemChildClickListener(){

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The null check keeps a tap that has no backing item from opening the detail
                // screen.
                SimpleBrokerListResponse.BrokersBean item = (SimpleBrokerListResponse.BrokersBean) adapter.getItem(position);
                if(item != null) {
                    BrokerDetailActivity.start(getContext(), item.getId(), item.getName());
                }
            }
        });


    }

    @Override
    public void showContentView() {
    }

    @Override
    public void showErrorView(String reason) {
    }

    @Override
    public void reloadData() {
        // Same call initViews makes for the first load.
        presenter.loadData(true);
    }

    @Override
    public void onTotalCountChanged(int totalCount) {
        // The count can arrive after onDestroyView has nulled tvBrokerCount; isVisible() is false
        // then, so the update is dropped. A totalCount of 12 fills the label's placeholder with
        // 12.
        if(isVisible()) {
            tvBrokerCount.setText(String.format("经纪人（%1$s）", totalCount));
        }
    }
}
