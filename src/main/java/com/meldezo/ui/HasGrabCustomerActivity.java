/*
 * Shows the broker's grabbed customers in a paged pull-to-refresh list with two tabs, and lets the
 * user delete an entry or open a chat about it. Each tab tap, pull-down, reload or emptied list
 * first calls resetList, which clears the adapter, stamps lastRequestTime and sets page back to 1,
 * and then calls loadData. loadData's callbacks act only if their captured stamp still equals
 * lastRequestTime, so a stale response cannot overwrite a newer list. A successful non-empty page
 * advances page and stores totalPages, and pull-up compares these two values to decide whether
 * another page exists.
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
import android.widget.AdapterView;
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
import com.meldezo.newapi.request.housereq.BrokerHiddenReqRequest;
import com.meldezo.newapi.request.housereq.RobUserListRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.HasGrabCustomerAdapter;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

import unnamed.ChatPrefs;

public class HasGrabCustomerActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private View column1View;
    private View column2View;
    private View loadingView;
    /**
     * Selected tab, 0 or 1; it is sent as the request type and as the adapter mode.
     */
    private int filterType = 0;
    private TextView btn1, btn2;
    private View emptyView;
    private View reloadView;
    private Button reloadButton;
    private ListView listView;
    private MeldezoApplication app;
    private View titleLeftView;
    /**
     * Next page number to request, 1-based; it only grows after a non-empty successful page.
     */
    private int page = 1;
    /**
     * Stamp of the most recent request; responses whose captured stamp differs are ignored.
     */
    private long lastRequestTime;
    private int pageSize = 20;
    private PullToRefreshListView refreshListView;
    private HasGrabCustomerAdapter adapter;
    private int totalPages;
    /**
     * Set to 0 or 1 together with filterType in onClick; the delete-success path reads this field
     * to pick the tab to reload.
     */
    private int filterIndex = 0;

    /**
     * 是否为首次加载
     */
    private boolean isInitialLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_has_grab_customer);
        app = (MeldezoApplication) getApplication();
        initViews();
        initListeners();

        // The adapter must exist before resetList on the next lines, because resetList clears and
        // refreshes the adapter's items.
        adapter = new HasGrabCustomerAdapter(this, filterType, sendListener);
        listView.setAdapter(adapter);

        resetList();
        // filterType is still 0 here, so the first load always fetches the first tab.
        loadData(0, page, pageSize, lastRequestTime);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press so it is not also handled as a normal
                // click.
                showDeleteConfirm(position);
                return true;
            }
        });
    }

    private void showDeleteConfirm(final int position) {
        // The deletion runs only from the dialog's left button.
        SimpleDialog.showDelete(getSupportFragmentManager(),"删除该客户", new SimpleDialog.DialogClick(){
            @Override
            protected void onLeftClick(Bundle args) {
                deleteItemAt(position);
            }
        });
    }

    private void deleteItemAt(int position) {
        // The item is read through the ListView, so position is the one the long-click listener
        // received.
        Req req = (Req) listView.getItemAtPosition(position);
        String userID = req.getReqCustId().toString();
        List<String> dats = Arrays.asList(userID.split(" "));
        dats.toArray(new String[dats.size()]);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < dats.size(); i++) {
            jsonArray.put(dats.get(i));
        }
        // Only the Req object is passed on; the server call is keyed by its reqCustId.
        deleteHasGrabCustomer(req);
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading);
        column1View = findViewById(R.id.filter_has_grab_column_1);
        column2View = findViewById(R.id.filter_has_grab_column_2);
        btn1 = (TextView) findViewById(R.id.filter_has_grab_btn1);
        btn2 = (TextView) findViewById(R.id.filter_has_grab_btn2);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_hasgrab_context);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = refreshListView.getRefreshableView();
        emptyView = findViewById(R.id.list_empty);
        titleLeftView = findViewById(R.id.iv_title_left);
        // Initial state matches filterType 0: the first tab is highlighted and disabled.
        btn1.setTextColor(getResources().getColor(R.color.title_bar));
        column1View.setEnabled(false);
        reloadView = findViewById(R.id.grab_reload);
        reloadButton = (Button) findViewById(R.id.reloadBtn);
    }

    private void initListeners() {
        column1View.setOnClickListener(this);
        column2View.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        titleLeftView.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                resetList();
                // resetList has just set page to 1 and a fresh stamp, so this fetches page 1 of
                // the current tab.
                loadData(filterType, page, pageSize, lastRequestTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A new stamp makes any still-pending older response stale.
                lastRequestTime = System.currentTimeMillis();
                isInitialLoad = false;
                // For example, with totalPages 3, after three successful pages page is 4, so the
                // next pull-up skips loading and shows the no-more toast.
                if (filterType == 0 && page <= totalPages) {
                    loadData(0, page, pageSize, lastRequestTime);
                } else if (filterType == 1 && page <= totalPages) {
                    loadData(1, page, pageSize, lastRequestTime);
                } else {
                    Toast.makeText(HasGrabCustomerActivity.this, getResources().getString(R.string.toast_load_more),
                            Toast.LENGTH_SHORT).show();
                    // With what 0, the refresh state is ended by a message posted to a Handler
                    // rather than directly inside this callback.
                    completeRefreshDelayed(0);
                }

            }
        });
    }

    /**
     * Row buttons in the adapter call back here with the row's Req to open a chat.
     */
    private HasGrabCustomerAdapter.OnSendMessageListener sendListener = new HasGrabCustomerAdapter.OnSendMessageListener() {

        @Override
        public void onSendMessage(int position, Req req) {
            openChat(req);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_title_left:
            finish();
            break;
        // The column and its button do the same work. The chosen column is disabled so tapping it
        // again does not reload, and the other column is re-enabled.
        case R.id.filter_has_grab_column_1:
            filterIndex = 0;
            btn1.setTextColor(getResources().getColor(R.color.title_bar));
            column1View.setEnabled(false);
            btn2.setTextColor(Color.BLACK);
            column2View.setEnabled(true);
            filterType = 0;
            adapter.setMode(0);
            resetList();
            loadData(0, page, pageSize, lastRequestTime);
            break;
        case R.id.filter_has_grab_column_2:
            filterIndex = 1;
            btn2.setTextColor(getResources().getColor(R.color.title_bar));
            column2View.setEnabled(false);
            btn1.setTextColor(Color.BLACK);
            column1View.setEnabled(true);
            filterType = 1;
            adapter.setMode(1);
            resetList();
            loadData(1, page, pageSize, lastRequestTime);
            break;
        case R.id.filter_has_grab_btn1:
            filterIndex = 0;
            btn1.setTextColor(getResources().getColor(R.color.title_bar));
            column1View.setEnabled(false);
            btn2.setTextColor(Color.BLACK);
            column2View.setEnabled(true);
            filterType = 0;
            adapter.setMode(0);
            resetList();
            loadData(0, page, pageSize, lastRequestTime);
            break;
        case R.id.filter_has_grab_btn2:
            filterIndex = 1;
            btn2.setTextColor(getResources().getColor(R.color.title_bar));
            column2View.setEnabled(false);
            btn1.setTextColor(Color.BLACK);
            column1View.setEnabled(true);
            filterType = 1;
            adapter.setMode(1);
            resetList();
            loadData(1, page, pageSize, lastRequestTime);
            break;
        // Shown after a failed first load; it retries the current tab from page 1.
        case R.id.reloadBtn:
            adapter.setMode(filterType);
            resetList();
            loadData(filterType, page, pageSize, lastRequestTime);
            break;
        default:
            break;
        }
    }

    /**
     * 获取数据
     */
    private void loadData(final int type, final int pageNo, final int pageSize, final long requestTime) {

        RobUserListRequest request = new RobUserListRequest();
        request.setCity(app.getCity());
        request.setReqType(type);
        request.setPi(pageNo);
        request.setPs(pageSize);
        // The callback casts every response to PageNetResponse<Req> before handling it.
        ApiCache.getHouseReqAction().hasGrabCust(request). enqueue(new BaseCallBack(){

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                PageNetResponse<Req> res=(PageNetResponse<Req>) response;

                handleFailPage( code, msg,res);
            }

            @Override
            public void onSuccess( BaseNetResponse response) {
                PageNetResponse<Req> res=(PageNetResponse<Req>) response;
                handleSuccessPage(res);
            }

            public void handleSuccessPage(PageNetResponse<Req> response) {
                // Drops results from requests superseded by a later resetList or pull-up. For
                // example, switching tabs while a tab 0 request is pending gives a new stamp, so
                // the old tab 0 reply is discarded.
                if (requestTime == lastRequestTime) {
                    refreshListView.onRefreshComplete();
                    // 隐藏正在加载提示
                    listView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.GONE);
                    // An empty page on page 1 means the tab has no customers. On a later page the
                    // list already shown stays visible, and page is not advanced.
                    if (response == null || response.getList() == null || response.getList().size() == 0) { // 页面数据为空

                        if (pageNo <= 1) {
                            // 置空页面提示
                            listView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else if (pageNo > 1) {
                            // 当前页面是第一页以后的页面
                            listView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    } else { // 页面有数据

                        // page advances only here, so a failed or empty page is requested again on
                        // the next pull-up.
                        page++;
                        totalPages = response.getTotalPage();
                        adapter.addItems(response.getList());
                    }
                }
            }

            public void handleFailPage(int code, String msg,PageNetResponse<Req> response) {
                if (requestTime == lastRequestTime) {
                    refreshListView.onRefreshComplete();
                    // 隐藏正在加载提示
                    loadingView.setVisibility(View.GONE);
                    // On a first load the list is hidden in favour of the empty view or reload
                    // view. Later failures keep the loaded rows visible.
                    listView.setVisibility(isInitialLoad ? View.GONE : View.VISIBLE);
                    if (isInitialLoad) {

                        // Code 1 shows the empty view. Code 2 and every other code show the reload
                        // button.
                        if (code == 1) {
                            // 置空页面提示
                            reloadView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else if (code == 2) {
                            reloadView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {

                            reloadView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // 非第一次加载
                        ToastUtils.showShort(context, getResources().getString(R.string.dialog_get_failed));
                    }
                }
            }

        });
    }

    /**
     * 删除抢到的用户
     * 
     * @param item
     */
    private void deleteHasGrabCustomer(final Req item) {
        // The progress dialog is hidden in both callbacks, whatever the result.
        DialogUtils.showProgressDialog(this, "正在处理,请稍候...");

        ArrayList<Integer> list = new ArrayList<>();
        list.add(item.getReqCustId());
        BrokerHiddenReqRequest request = new BrokerHiddenReqRequest();
        request.setCity(app.getCity());
        request.setHouseReqCustIds(list);
        ApiCache.getHouseReqAction().delHasGrabCust(request).enqueue(new BaseCallBack<BaseNetResponse>(){

            @Override
            public void onSuccess(BaseNetResponse response) {
                DialogUtils.hideProgressDialog();
                // The toast is skipped if the activity is finishing.
                if (context != null && !isFinishing()) {
                    Toast.makeText(context, getString(R.string.toast_house_delete_success), Toast.LENGTH_SHORT).show();
                }
                adapter.removeItem(item);
                // If the last row was removed, page 1 of the same tab is fetched again through
                // resetList. Otherwise only the adapter is refreshed.
                if (adapter.getItems().size() <= 0) {
                    resetList();
                    if (filterIndex == 0) {
                        loadData(0, page, pageSize, lastRequestTime);
                    } else {
                        loadData(1, page, pageSize, lastRequestTime);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errCode, String msg, BaseNetResponse response) {
                DialogUtils.hideProgressDialog();
                if (context != null && !isFinishing()) {
                    // Code 1 shows a generic failure toast, and codes above 10000 toast the server
                    // message. Any other code shows an alert with msg, and that path may also
                    // reload.
                    if (errCode == 1) {
                        Toast.makeText(context, getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT)
                                .show();
                    } else if (errCode > 10000) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        showAlert(msg);
                        // The reload runs only when msg is non-empty and not the text "null", and
                        // the list is empty. It resets paging by hand and shows the loading view,
                        // but leaves isInitialLoad as it was.
                        if (msg != null && !msg.equals("") && !msg.equals("null")) {
                            if (adapter.getCount() <= 0) {
                                lastRequestTime = System.currentTimeMillis();
                                page = 1;
                                pageSize = 20;
                                // 隐藏无数据提示
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                // 隐藏加载失败提示
                                reloadView.setVisibility(View.GONE);
                                // 显示正在加载提示
                                loadingView.setVisibility(View.VISIBLE);
                                if (filterType == 0) {
                                    loadData(0, page, pageSize, lastRequestTime);
                                } else if (filterType == 1) {
                                    loadData(1, page, pageSize, lastRequestTime);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 重置list
     */
    private void resetList() {
        // page 1, size 20 and a fresh stamp make the next loadData a first-page request whose
        // reply is accepted, while older in-flight replies are dropped.
        page = 1;
        pageSize = 20;
        lastRequestTime = System.currentTimeMillis();
        // Marks the coming load as a first load for handleFailPage.
        isInitialLoad = true;
        adapter.getItems().clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // 显示正在加载提示
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // 隐藏无数据提示
        emptyView.setVisibility(View.GONE);
        // 隐藏加载失败提示
        reloadView.setVisibility(View.GONE);
    }

    /**
     * 从子线程发送消息，在主线程中结束PullToRefreshBase的刷新状态
     */
    private void completeRefreshDelayed(int what) {
        // The Handler is bound to the thread that creates it; its one caller is the pull-up
        // listener, so handleMessage runs on that thread's looper.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what 0 ends the refresh; any other value is ignored.
                if (msg.what == 0) {
                    refreshListView.onRefreshComplete();
                }
            }
        };
        Thread thread = new Thread() {
            @Override
            public void run() {
                // The worker thread only posts the message. The view call itself runs in
                // handleMessage.
                handler.sendEmptyMessage(what);
            }
        };
        thread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on the first press only, not on auto-repeat events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        // Returns false, so the key event is reported as not handled.
        return false;
    }

    /**
     * 打开聊天
     * 
     * @param item
     */
    private void openChat(Req item) {
        String clientName = item.getName();
        int clientId = item.getUserId();
        String outerId = item.getClientId();
        // load is called before the two ChatPrefs getters below are read.
        ChatPrefs.load();
        String userid = ChatPrefs.getClientId();
        Long helperId = ChatPrefs.getNumericUserId();
        // A positive numeric user id takes precedence over the string client id. For example, a
        // client id of "abc" with userId 42 sends outerid "42".
        if (clientId > 0) {
            outerId = String.valueOf(clientId);
        }
        // A missing or empty name becomes "用户" plus outerId, e.g. "用户42".
        if (clientName == null || "".equals(clientName)) {
            clientName = "用户" + outerId;
        }
        // Likewise a positive numeric id from ChatPrefs replaces the string client id as the
        // sender id.
        if (helperId > 0) {
            userid = String.valueOf(helperId);
        }

        final int publishType = item.getType();
        final int roomCount = item.getRoomCount();
        final double lowArea = item.getLowArea();
        final double highArea = item.getHighArea();
        final double lowPrice = item.getLowPrice();
        final double highPrice = item.getHighPrice();
        final String regionCode = item.getRegionCode();
        final String regionName = item.getRegionName();
        final long boardId = item.getBoardId();
        final String boardName = item.getBoardName();

        Intent intent = new Intent(this, ChatActivity.class);
        // The extras are keyed by string literals, so ChatActivity must read them under the same
        // names and types, such as a double for the areas and prices and a long for boardId.
        intent.putExtra("utitle", clientName);
        intent.putExtra("userid", userid);
        intent.putExtra("outerid", outerId);

        intent.putExtra("publishType", publishType);
        intent.putExtra("roomCount", roomCount);
        intent.putExtra("lowArea", lowArea);
        intent.putExtra("highArea", highArea);
        intent.putExtra("lowPrice", lowPrice);
        intent.putExtra("highPrice", highPrice);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("regionName", regionName);
        intent.putExtra("boardId", boardId);
        intent.putExtra("boardName", boardName);

        // Starts the chat screen; this activity stays on the back stack.
        startActivity(intent);
    }
}
