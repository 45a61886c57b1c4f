/*
 * Shows the follow-up records of one customer. onCreate reads the customer id and broker id from
 * the launching Intent, binds the views and builds a FollowUpPresenter. The presenter is given the
 * ids, the swipe layout and the list, then asked for a first refresh. The leader flag from
 * LoginPrefs chooses which id goes to the presenter, and it hides the title's right-hand icon,
 * which otherwise opens AddFollowActivity for this customer. Later refreshes come from reloadData
 * and from RefreshEvent posts, received while the activity is registered on the default EventBus
 * between onCreate and onDestroy.
 */
package com.meldezo.ui.customer.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.ui.customer.addfollow.AddFollowActivity;
import com.meldezo.widget.TitleView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.FollowUpPresenter;
import unnamed.LoginPrefs;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;

public class FollowUpActivity extends BaseActivity implements FollowUpPresenter.View {
    private FollowUpPresenter presenter;
    private int customerId;
    @BindView(R.id.tv_title)
    TitleView   tvTitle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private String brokerId;
    private boolean isBroker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; a RefreshEvent posted in between
        // refreshes the list.
        EventBus.getDefault().register(this);
        // customerId falls back to 0 when the extra is missing, and brokerId is null unless the
        // three-argument start launched the activity.
        customerId = getIntent().getIntExtra("customerId",0);
        brokerId = getIntent().getStringExtra("brokerId");
        isBroker = LoginPrefs.isLeader();
        if (isBroker){
            tvTitle.setRightVisibility(View.GONE);
        }
        loadData();

    }

    private void loadData() {
        // presenter is only assigned here, so reloadData and refresh rely on onCreate having
        // reached this line.
        presenter = new FollowUpPresenter(this);
        if (isBroker){
            presenter.loadFollows(customerId,brokerId);
        }else {
            presenter.loadFollows(customerId,loginCustId);
        }

        presenter.initRecyclerView(swipeRefreshLayout, recyclerView);
        presenter.refresh(true);
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    @OnClick(R.id.iv_title_right)
    void clickRight() {
        AddFollowActivity.start(this,customerId);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String error) {
    }

    @Override
    public void reloadData() {
        presenter.refresh(true);
    }

    /**
     * Runs on the main thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        presenter.refresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context,int customerId){
        Intent intent = new Intent(context,FollowUpActivity.class);
        intent.putExtra("customerId",customerId);
        context.startActivity(intent);
    }
    public static void start(Context context, int customerId,String brokerId){
        Intent intent = new Intent(context,FollowUpActivity.class);
        intent.putExtra("customerId",customerId);
        intent.putExtra("brokerId",brokerId);
        context.startActivity(intent);
    }
}
