/*
 * Shows a paged, pull-to-refresh list of customer requests that can be grabbed, switched between
 * request types 0 and 1. Each filter change, pull-down or reload first calls resetList, which
 * clears the adapter, stamps a new requestTime and shows the loading view; loadData then fetches
 * page 1 for the app's city, and a pull-up fetches the next page. A reply is dropped unless the
 * stamp it captured still equals requestTime, so only the latest load changes the views. Tapping
 * grab on a row goes through grabCustomer, which marks the row as taken on success, and on some
 * failure messages removes it, reloading when the list empties.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.housereq.Req;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.base.PageNetResponse;
import com.meldezo.newapi.request.housereq.RobUserListRequest;
import com.meldezo.newapi.request.housereq.RobUserRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.GrabCustomerAdapter;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

/**
 * 抢客户页面（GrabCustomerActivity）
 */


public class GrabCustomerActivity extends BaseActivity implements View.OnClickListener {
    private View column1;
    private View column2;
    private ListView listView;
    private PullToRefreshListView pullListView;
    private GrabCustomerAdapter adapter;
    /**
     * Set from the "type" extra in onCreate and by the filter columns and buttons; passed to the
     * adapter and to each page request.
     */
    private int filterType = 0;// 0:求购，1:求租

    /**
     * Next page to ask for; resetList puts it back to 1, and it only advances when a page arrives
     * with items.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True when the current load replaces the whole list; onFail uses it to choose between the
     * full-screen empty or reload views and a short toast for a failed pull-up.
     */
    private boolean isRefresh = true;
    private TextView titleRightView;
    private View backView;
    private TextView filterBtn1;
    private TextView filterBtn2;
    private View emptyView;
    private View loadingView;
    private View reloadView;
    private Button reloadButton;

    /**
     * Page count from the last non-empty reply; it starts at 0, so a pull-up before any page has
     * loaded only shows the toast.
     */
    private int totalPage;
    /**
     * Stamp of the most recent load; each callback compares the stamp it captured with this one
     * and does nothing on a mismatch, so a slow reply for an old filter cannot overwrite the list
     * after a switch.
     */
    private long requestTime;
    private Context activityContext;
    private MeldezoApplication app;

    private GrabCustomerAdapter.OnGrabClickListener grabListener = new GrabCustomerAdapter.OnGrabClickListener() {
        @Override
        public void onGrab(int position, Req req) {
            grabCustomer(req);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_customer);
        activityContext = this;
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        app = (MeldezoApplication) getApplication();
        // Both init methods must run before resetList, which uses the adapter and views they
        // create.
        initViews();
        initListeners();
       if (type == 0) {
            filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
            column1.setEnabled(false);
            filterBtn2.setTextColor(Color.BLACK);
            column2.setEnabled(true);
            filterType = 0;
            resetList();
            loadData(filterType, pageNum, pageSize, requestTime);
            System.out.println("抢客户求购");
        } else if (type == 1) {
           filterBtn2.setTextColor(getResources().getColor(R.color.title_bar));
           column2.setEnabled(false);
           filterBtn1.setTextColor(Color.BLACK);
           column1.setEnabled(true);
           filterType = 1;
           resetList();
           loadData(filterType, pageNum, pageSize, requestTime);
           System.out.println("抢客户求租");
        } else {
           resetList();
           loadData(0, pageNum, pageSize, requestTime);
           System.out.println("默认求购");
        }

    }

    // 重置数据
    private void resetList() {
        pageNum = 1;
        pageSize = 20;
        adapter.getItems().clear();
        isRefresh = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A fresh stamp makes any load still in flight stale, since its callbacks compare against
        // this value.
        requestTime = System.currentTimeMillis();
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
    }


    private void initViews() {
        // 获取加载页面
        loadingView = findViewById(R.id.loading);
        // 绑定组件
        column1 = findViewById(R.id.filtergrab_column_1);
        column2 = findViewById(R.id.filtergrab_column_2);
        filterBtn1 = (TextView) findViewById(R.id.filtergrab_btn1);
        filterBtn2 = (TextView) findViewById(R.id.filtergrab_btn2);
        pullListView = (PullToRefreshListView) findViewById(R.id.lv_grab_context);
        // BOTH lets a pull down reload from page 1 and a pull up fetch the next page.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = pullListView.getRefreshableView();
        // 绑定空页
        emptyView = findViewById(R.id.list_empty);
        backView = findViewById(R.id.iv_title_left);
        filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
        column1.setEnabled(false);
        titleRightView = (TextView) findViewById(R.id.iv_title_right);
        reloadView = findViewById(R.id.grab_reload);
        reloadButton = (Button) findViewById(R.id.reloadBtn);
    }

    private void initListeners() {
        column1.setOnClickListener(this);
        column2.setOnClickListener(this);
        filterBtn1.setOnClickListener(this);
        filterBtn2.setOnClickListener(this);
        backView.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        // The adapter is built with filterType's value at this point, 0, and the filter handlers
        // switch it later through setMode.
        adapter = new GrabCustomerAdapter(this, filterType, grabListener);
        pullListView.setAdapter(adapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                resetList();
                loadData(filterType, pageNum, pageSize, requestTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up keeps the current rows but takes a fresh stamp, so any load still
                // pending is ignored when it returns.
                requestTime = System.currentTimeMillis();
                isRefresh = false;
                // After page 1 of a 3-page result, pageNum is 2 and totalPage is 3, so page 2
                // loads; once page 3 is in, pageNum is 4 and the else branch shows the load-more
                // toast instead.
                if (filterType == 0 && pageNum <= totalPage) {
                    loadData(0, pageNum, pageSize, requestTime);
                } else if (filterType == 1 && pageNum <= totalPage) {
                    loadData(1, pageNum, pageSize, requestTime);
                } else {
                    Toast.makeText(GrabCustomerActivity.this, getResources().getString(R.string.toast_load_more), Toast.LENGTH_SHORT).show();
                    // With no load made, nothing else would close the pull-up indicator, so this
                    // posts its completion.
                    refreshCompleteDelayed(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each filter's column and button act the same: colour the chosen label, disable its
            // column and enable the other, switch the adapter mode, then reset and load page 1 of
            // that type.
            case R.id.filtergrab_column_1:
                filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
                column1.setEnabled(false);
                filterBtn2.setTextColor(Color.BLACK);
                column2.setEnabled(true);
                filterType = 0;
                adapter.setMode(filterType);
                resetList();
                loadData(0, pageNum, pageSize, requestTime);
                break;
            case R.id.filtergrab_column_2:
                filterBtn2.setTextColor(getResources().getColor(R.color.title_bar));
                column2.setEnabled(false);
                filterBtn1.setTextColor(Color.BLACK);
                column1.setEnabled(true);
                filterType = 1;
                adapter.setMode(filterType);
                resetList();
                loadData(1, pageNum, pageSize, requestTime);
                break;
            case R.id.filtergrab_btn1:
                filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
                column1.setEnabled(false);
                filterBtn2.setTextColor(Color.BLACK);
                column2.setEnabled(true);
                filterType = 0;
                adapter.setMode(filterType);
                resetList();
                loadData(0, pageNum, pageSize, requestTime);
                break;
            case R.id.filtergrab_btn2:
                filterBtn2.setTextColor(getResources().getColor(R.color.title_bar));
                column2.setEnabled(false);
                filterBtn1.setTextColor(Color.BLACK);
                column1.setEnabled(true);
                filterType = 1;
                adapter.setMode(filterType);
                resetList();
                loadData(1, pageNum, pageSize, requestTime);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                startActivity(new Intent(GrabCustomerActivity.this, HasGrabCustomerActivity.class));
                break;
            case R.id.reloadBtn:
                // Retries with the current filter; this is the way back from the reload view after
                // a failed first load.
                adapter.setMode(filterType);
                resetList();
                loadData(filterType, pageNum, pageSize, requestTime);
                break;
        }
    }

    // 拉取数据
    private void loadData(int type, final int page, int size, final long time) {
        // Asks for one page of requests of the given type in the app's current city; page and time
        // are final so the callbacks can read them.
        RobUserListRequest req = new RobUserListRequest();
        req.setCity(app.getCity());
        req.setReqType(type);
        req.setPi(page);
        req.setPs(size);
        ApiCache.getHouseReqAction().grabCustList(req)
                .enqueue(new BaseCallBack<PageNetResponse<Req>>() {
                    @Override
                    public void onSuccess(PageNetResponse<Req> resp) {
                        if (time == requestTime) {
                            pullListView.onRefreshComplete();
                            listView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                            reloadView.setVisibility(View.GONE);
                            // An empty reply on page 1 shows the empty view; on a later page the
                            // rows already shown stay, and pageNum is not advanced.
                            if (resp == null || resp.getList() == null || resp.getList().size() == 0) {
                                if (page <= 1) {
                                    listView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    listView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                                return;
                            }
                            // For example, a page-1 reply reporting 3 pages leaves pageNum at 2
                            // and totalPage at 3, and its rows are appended to the adapter.
                            pageNum++;
                            totalPage = resp.getTotalPage();
                            adapter.addItems(resp.getList());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg, PageNetResponse<Req> resp) {
                        if (time == requestTime) {
                            pullListView.onRefreshComplete();
                            loadingView.setVisibility(View.GONE);
                            // A failed full load hides the list: error code 1 shows the empty
                            // view, and any other code shows the reload view.
                            if (isRefresh) {
                                listView.setVisibility(View.GONE);
                                if (errorCode == 1) {
                                    reloadView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else if (errorCode == 2) {
                                    reloadView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    reloadView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                // A failed pull-up keeps the rows and only shows a toast; pageNum
                                // is unchanged, so the next pull-up asks for the same page again.
                                ToastUtils.showShort(activityContext, getResources().getString(R.string.dialog_get_failed));
                            }
                            return;
                        }
                    }
                });
    }


    private void grabCustomer(final Req currentReq) {
        DialogUtils.showProgressDialog(this, "正在处理,请稍候...");

        RobUserRequest req = new RobUserRequest();
        req.setReqId(currentReq.getId());

        ApiCache.getHouseReqAction().grabCust(req).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse resp) {
                DialogUtils.hideProgressDialog();
                // The toast is skipped once the activity is finishing, but the row is still
                // updated below.
                if (activityContext != null && !GrabCustomerActivity.this.isFinishing()) {
                    Toast.makeText(GrabCustomerActivity.this.activityContext, "抢客户成功！", Toast.LENGTH_SHORT).show();
                }
                // The row's Req is changed in place and the adapter redrawn, so the row shows the
                // new state without a reload.
                currentReq.setCanGrab(false);
                GrabCustomerActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse resp) {
                DialogUtils.hideProgressDialog();
                if (activityContext == null || GrabCustomerActivity.this.isFinishing()) {
                    return;
                }
                // Code 1 gives a generic failure toast, codes above 10000 show the server's
                // message as a toast, and any other code shows it in an alert.
                if (code == 1) {
                    Toast.makeText(GrabCustomerActivity.this, getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
                    return;
                } else if (code > 10000) {
                    Toast.makeText(GrabCustomerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showAlert(msg);
                    // For a real message, text containing 不存在 (does not exist), 晚了 (too late) or
                    // 重复 (repeated) removes the row from the adapter.
                    if (msg != null && !msg.equals("") && !msg.equals("null")) {
                        if (msg.contains("不存在") || msg.contains("晚了") || msg.contains("重复")) {
                            adapter.removeItem(currentReq);
                        }
                        // If that empties the list, page 1 of the current filter is reloaded;
                        // filterType is only ever 0 or 1, so exactly one branch runs.
                        if (adapter.getCount() <= 0) {
                            resetList();
                            if (filterType == 0) {
                                loadData(0, pageNum, pageSize, requestTime);
                            } else if (filterType == 1) {
                                loadData(1, pageNum, pageSize, requestTime);
                            }
                        }
                        return;
                    }
                    return;
                }
            }
        });
    }

    //异步处理
    private void refreshCompleteDelayed(int type) {
        // The handler binds to the calling thread's looper, here the main thread, and the worker
        // thread only posts a message. So onRefreshComplete runs on the main thread after the
        // current pull callback has returned. Only a type of 0 closes the indicator.
        final int typef = type;
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0)
                    pullListView.onRefreshComplete();
            }
        };
        new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessage(typef);
            }

        }.start();
    }

    //返回键的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first press, ignoring auto-repeats, and returns false, so the event is
        // not reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

}
