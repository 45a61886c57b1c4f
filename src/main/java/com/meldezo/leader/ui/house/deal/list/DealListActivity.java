/*
 * Shows the deal contracts for the logged-in user's store, one selected date at a time, and opens
 * the edit screen for a tapped deal. onCreate binds the views, registers with EventBus and hands
 * the swipe layout and recycler view to a ContractListPresenter scoped to the store id from
 * LoginPrefs. The presenter calls back through the ContractListView methods to show the date or an
 * error. A RefreshEvent posted on EventBus or a reloadData call makes the presenter reload the
 * list, and onDestroy undoes the EventBus registration.
 */
package com.meldezo.leader.ui.house.deal.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.deal.edit.EditDealActivity;
import com.meldezo.model.contract.ListContractDataItem;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContractListPresenter;
import unnamed.ContractListPresenter.ContractListView;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginPrefs;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * 成交列表
 */
public class DealListActivity extends BaseActivity implements ContractListView {
    @BindView(R.id.tv_deal_date)
    TextView tvDealDate;
    @BindView(R.id.tv_deal_pre)
    TextView tvDealPre;
    @BindView(R.id.tv_deal_next)
    TextView tvDealNext;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in setup, so it is null until onCreate has run; the click and reload paths rely on
     * that order.
     */
    private ContractListPresenter presenter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_deal_list);
        // Binding must come before setup, because setup passes the bound swipeRefreshLayout and
        // rvList to the presenter.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration, reload never receives a
        // RefreshEvent.
        EventBus.getDefault().register(this);
        setup();
    }

    private void setup() {
        presenter = new ContractListPresenter(this);
        presenter.initRecyclerView(swipeRefreshLayout, rvList);
        presenter.setStoreId(LoginPrefs.getStoreId());
        // Of the listener's callbacks, only onItemClick acts; clicks on child views inside a row
        // do nothing.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The item is cast from the adapter at the tapped position, and a null item ends
                // the handler without opening anything.
                ListContractDataItem item = (ListContractDataItem) adapter.getItem(position);
                if (item == null)
                    return;
                // Status 1 means the store has already finished this deal
                if (item.getStoreFinishStatus() != 1)
                    EditDealActivity.start(DealListActivity.this, item.getId(), item.getContractCompany());
            }
        });
    }

    @OnClick({R.id.tv_deal_pre, R.id.tv_deal_next, R.id.iv_title_left})
    public void onViewClicked(View view) {
        // Ids not listed in the switch fall through with no action.
        switch (view.getId()) {
            case R.id.tv_deal_pre:
                presenter.nextDate();
                break;
            case R.id.tv_deal_next:
                presenter.previousDate();
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showSelectedDate(String date) {
        tvDealDate.setText(date);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String error) {
        // Only a short toast is shown; the list view is left as it is.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reloadData() {
        // Both the view callback and the EventBus handler below end up here.
        presenter.loadContractList(true);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread even when the event is posted from
     * another thread, so the reload may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        reloadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses a plain intent with no extras, because setup reads the store id from LoginPrefs
     * instead.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DealListActivity.class));
    }
}
