/*
 * Shows the logged-in broker's call log in a pull-to-refresh list, with CallLogPresenter doing the
 * loading and the list setup. onCreate binds the views first and then builds the presenter,
 * passing this activity as the presenter's event callback.
 */
package com.meldezo.ui.main.callhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;

import unnamed.CallLogPresenter;

public class CallHistoryActivity extends BaseActivity implements CallLogPresenter.CallLogPresenterEvent {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);
        // Binding must come before setupPresenter, because the presenter is handed the list and
        // the refresh layout, which stay null until they are bound.
        ButterKnife.bind(this);
        setupPresenter();
    }

    private void setupPresenter() {
        CallLogPresenter presenter = new CallLogPresenter(this);

        // loginCustId is inherited from BaseActivity. It is set before loading so that the log is
        // fetched for that broker.
        presenter.setBrokerId(loginCustId);
        presenter.initRecyclerView(swipeRefreshLayout, recyclerView);
        presenter.loadCallLogs(true);
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    /**
     * The presenter's view-state callbacks do nothing here, so errors and reload requests leave
     * the screen unchanged.
     */
    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void reloadData() {

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CallHistoryActivity.class));
    }
}
