/*
 * Shows a customer list with pull-to-refresh, paged load-more, a search box in the title bar and
 * two dropdown filters (follow level and sort order). It acts as the view of a presenter: user
 * actions and EventBus customer updates go to the presenter, and the presenter calls back through
 * showLoading, showCustomers, appendCustomers, showEmpty, showNetworkError, stopLoading and the
 * load-more methods. The swipe spinner is never toggled directly; it goes through delayed messages
 * to a Handler. A leader account opens the list in broker mode, taking the broker's name and id
 * from the fragment arguments.
 */
package com.meldezo.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;
import com.meldezo.ui.customer.detail.CustomerDetailActivity;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.load.LoadHintView;
import com.meldezo.widget.view.select.IFSelectorTitleView;
import com.meldezo.widget.view.select.SelectorTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FollowLevelOptions;
import unnamed.SelectOption;
import unnamed.SortOptions;
import unnamed.CustomerUpdateEvent;
import unnamed.LoginPrefs;
import unnamed.CustomerListService2;
import unnamed.CustomerListAdapter;
import unnamed.CustomerContract;
import unnamed.CustomerPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**客户列表
 *
 */

public class CustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CustomerContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fl_pop_content)
    FrameLayout flPopContent;
    @BindView(R.id.st_all_customer)
    SelectorTitleView stAllCustomer;
    @BindView(R.id.st_sort)
    IFSelectorTitleView stSort;


    private final int pageSize = 10;
    private final int loadMoreSize = 20;
    Unbinder butterKnifeUnbinder;


    private CustomerListAdapter listAdapter;
    /**
     * Either injected through setPresenter/bindPresenter before onCreateView, or created in
     * onCreateView; every refresh, load-more, search, filter and sort request goes through it.
     */
    private CustomerContract.Presenter presenter;
    /**
     * Last follow-level choice, stored as the label returned by getLabelByValue, while sortFilter
     * keeps the option's display name.
     */
    private String allCustomerFilter;
    private String sortFilter;

    /**
     * Built on the first tap of their selector and reused until the view is destroyed; null until then.
     */
    ListItemView<SelectOption> allCustomerPopup;
    /**
     * Same lifecycle as allCustomerPopup: both are added once to flPopContent and afterwards only
     * switched between VISIBLE and GONE.
     */
    ListItemView<SelectOption> sortPopup;


    /**
     * Set in onAttach only for a leader whose fragment has arguments; otherwise brokerName stays
     * null and brokerId stays 0.
     */
    private String brokerName;
    private int brokerId;
    private boolean isBrokerView;


    /**
     * These are final ints set to constants, so they are compile-time constants, which lets
     * handleMessage use them as case labels.
     */
    public final  int showRefreshCode=1;
    public final int hideRefreshCode =2;


    @Override
    public void setPresenter(Object presenter) {
        // The argument is cast to CustomerContract.Presenter, so any other type throws
        // ClassCastException here.
        bindPresenter((CustomerContract.Presenter) presenter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Broker mode depends on the login role, not on the arguments; a leader without arguments
        // still gets broker mode with brokerId 0.
        isBrokerView = LoginPrefs.isLeader();
        if (bundle != null && isBrokerView) {
            brokerName = bundle.getString("brokerName", "");
            brokerId = bundle.getInt("brokerId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);

        // Only builds a presenter when none was injected, so a presenter set before the view
        // exists is kept.
        if (presenter == null) {
            presenter = new CustomerPresenter(this, new CustomerListService2());
        }

        // Registration here is paired with unregister in onDestroyView; EventBus rejects a second
        // registration of the same subscriber, so the pair must stay balanced across view
        // recreation.
        EventBus.getDefault().register(this);
        // Must run before any use of the bound views below, since it assigns mTitle, mRvList,
        // mSwipeLayout and the selector fields.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_fa3b3b));
        mSwipeLayout.setOnRefreshListener(this);

        listAdapter = new CustomerListAdapter(isBrokerView);


        // The loading hint acts as the empty view until the presenter delivers data or replaces it
        // with an empty or failure hint.
        listAdapter.setEmptyView(new LoadHintView(getContext(), LoadHintView.TYPE_LOADING));

        // The adapter needs the RecyclerView to detect when the user scrolls to the end and then
        // call onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, mRvList);


        mRvList.setAdapter(listAdapter);

        listAdapter.setEnableLoadMore(true);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds customer beans, so the item at the clicked data
                // position is cast to one.
                GetCustomerListResponse.CustomerListBean  itemData = (GetCustomerListResponse.CustomerListBean) adapter.getData().get(position);
                // In broker mode the detail screen also receives brokerId, so it opens in that
                // broker's context.
                if(isBrokerView){
                    CustomerDetailActivity.startForBroker(getContext(), itemData.getCustomerId(),
                            brokerId);
                } else {
                    CustomerDetailActivity.start(getContext(), (itemData).getCustomerId());
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's tag holds the phone number; a null or empty tag does nothing,
                // otherwise ACTION_DIAL opens the dialer with the number filled in, without
                // placing the call.
                String tag = (String)view.getTag();
                if(!StringUtils.isEmpty( tag)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tag);
                    intent.setData(data);
                    startActivity(intent);
                }

            }
        });

        if (isBrokerView) {
            mTitle.setLeftVisibility(View.VISIBLE);
            mTitle.setRightVisibility( View.GONE);
            mTitle.setMiddleType(1);
            // For example, brokerName "Li" gives the title "Li的客源".
            mTitle.setTitleName(String.format("%1$s的客源", brokerName));
            // The whole title bar is hidden once configured, so the settings above only show if it
            // is made visible again.
            mTitle.setVisibility( View.GONE);
        }

        if (presenter != null) {
            // init must come before loadData so the presenter knows the broker context before the
            // first request.
            presenter.init(isBrokerView, brokerId);
            presenter.loadData();
        }

        mTitle.addMiddleTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including each single keystroke and clearing the box, sends
                // the full current text to the presenter.
                if (presenter != null) {
                    presenter.search(true, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }

    @OnClick(R.id.iv_title_left)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @OnClick({R.id.st_sort, R.id.st_all_customer,R.id.fl_pop_content})
    void onClick(View v) {
        // Closes the soft keyboard from the search box before a dropdown opens over the list.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.st_sort:
                // Each selector cycles through three states: the first tap builds and shows its
                // popup, a tap while it is shown hides it, and a tap while it is hidden shows it
                // again.
                if (sortPopup == null) {
                    sortPopup = new ListItemView<SelectOption>(getContext(), 0);
                    sortPopup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                         ViewGroup.LayoutParams.WRAP_CONTENT));
                    final SortOptions options = SortOptions.getInstance();
                    // Highlights row 0 (the default sort) before any data exists; the adapter
                    // reads this index only when rows are bound.
                    sortPopup.setSelectorPosition(0);
                    stSort.selectorIcon();
                    sortPopup.setmOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SelectOption selectOption = (SelectOption) adapter.getData().get(position);
                            stSort.selectorIconDefault();
                            stAllCustomer.selectorIconDefault();
                            if (sortPopup.isShown()) {
                                flPopContent.setVisibility(View.GONE);
                                sortPopup.setVisibility(View.GONE);
                            }
                            // Choosing "默认排序" puts the title back to "排序" in default styling; any
                            // other choice shows that option's name in the highlighted style.
                            if ("默认排序".equals(selectOption.getName())) {
                                stSort.selectorTextDefault();
                                stSort.setText("排序");
                            } else {
                                stSort.selectorText();
                                stSort.setText(selectOption.getName());
                            }
                            sortFilter = selectOption.getName();
                            // The presenter gets the label mapped from the chosen name, not the
                            // display text; true is passed here as in every filter and search call
                            // in this fragment.
                            presenter.sortCustomers(true, options.getLabelByValue(selectOption.getName()));
                        }
                    });

                    sortPopup.addData(options.getOptions());
                    flPopContent.addView(sortPopup);
                    flPopContent.setVisibility(View.VISIBLE);
                } else if (sortPopup.isShown()) {
                    flPopContent.setVisibility(View.GONE);
                    sortPopup.setVisibility(View.GONE);
                    stAllCustomer.selectorIconDefault();
                    stSort.selectorIconDefault();
                } else {
                    flPopContent.setVisibility(View.VISIBLE);
                    sortPopup.setVisibility(View.VISIBLE);
                    stSort.selectorIcon();
                }
                // Hides the other dropdown so only one list shows inside flPopContent at a time.
                if (allCustomerPopup != null && allCustomerPopup.isShown()) {
                    allCustomerPopup.setVisibility(View.GONE);
                }
                break;
            case R.id.st_all_customer:
                if (allCustomerPopup == null) {
                    allCustomerPopup = new ListItemView<SelectOption>(getContext(), 0);
                    allCustomerPopup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    final FollowLevelOptions options = FollowLevelOptions.getInstance();
                    // Here data is added before the selection is set, the reverse of the sort
                    // popup; both orders work because the index is only read at bind time.
                    allCustomerPopup.addData(options.getOptions());
                    allCustomerPopup.setSelectorPosition(0);
                    stAllCustomer.selectorIcon();
                    allCustomerPopup.setmOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SelectOption selectOption = (SelectOption) adapter.getData().get(position);
                            stSort.selectorIconDefault();
                            stAllCustomer.selectorIconDefault();
                            if (allCustomerPopup.isShown()) {
                                allCustomerPopup.setVisibility(View.GONE);
                                flPopContent.setVisibility(View.GONE);
                            }
                            // Choosing "不限" restores allCustomerLabel, which already carries the
                            // latest count from updateAllCustomerCount.
                            if ("不限".equals(selectOption.getName())) {
                                stAllCustomer.setText(allCustomerLabel);
                                stAllCustomer.selectorTextDefault();
                            } else {
                                stAllCustomer.selectorText();
                                stAllCustomer.setText(selectOption.getName());
                            }
                            allCustomerFilter = options.getLabelByValue(selectOption.getName());
                            presenter.filterByFollowLevel(true, options.getLabelByValue(selectOption.getName()));
                        }
                    });
                    flPopContent.addView(allCustomerPopup);
                    flPopContent.setVisibility(View.VISIBLE);
                } else if (allCustomerPopup.isShown()) {
                    allCustomerPopup.setVisibility(View.GONE);
                    flPopContent.setVisibility(View.GONE);
                    stAllCustomer.selectorIconDefault();
                    stSort.selectorIconDefault();
                } else {
                    allCustomerPopup.setVisibility(View.VISIBLE);
                    flPopContent.setVisibility(View.VISIBLE);
                    stAllCustomer.selectorIcon();
                }
                if (sortPopup != null && sortPopup.isShown()) {
                    sortPopup.setVisibility(View.GONE);
                }
                break;
            case R.id.fl_pop_content:
                // A tap on the container itself closes both dropdowns.
                flPopContent.setVisibility(View.GONE);
                if (sortPopup != null ) {
                    sortPopup.setVisibility(View.GONE);
                }
                if (allCustomerPopup != null ) {
                    allCustomerPopup.setVisibility(View.GONE);
                }
                break;
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the presenter callbacks check
        // getView before touching them.
        butterKnifeUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        // The popups belong to the old view hierarchy, so they are dropped and rebuilt on the next
        // tap after the view is recreated.
        sortPopup = null;
        allCustomerPopup = null;
    }

    /**
     * 客户信息改变 事件处理
     */
    @Subscribe
    public void customerItemInfoChange(CustomerUpdateEvent customerItemInfoEvent) {
        // The event is passed to the presenter unchanged; any list update comes back through the
        // view callbacks.
        presenter.onCustomerItemInfoChange(customerItemInfoEvent);
    }


    // --------------------------------------------------------------------------------
    // MVP - V
    // --------------------------------------------------------------------------------

    /**
     * 绑定Presenter
     */
    public void bindPresenter(CustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 显示加载中状态
     */
    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the view is destroyed, when bound fields and the
        // adapter's views are gone; each callback returns early in that case.
        if (getView() == null) {
            return;
        }

        LoadHintView hintView = new LoadHintView(getContext(), LoadHintView.TYPE_LOADING);
        hintView.setOnFailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failure tap retries with true, the same argument used by pull-to-refresh.
                presenter.loadCustomers(true);
            }
        });
        listAdapter.setEmptyView(hintView);
        // The spinner is turned on 10 ms later through the handler rather than directly.
        handler.sendEmptyMessageDelayed(showRefreshCode, 10);
    }

    @Override
    public void appendCustomers(List<GetCustomerListResponse.CustomerListBean> result) {
        if (getView() == null) {
            return;
        }

        // Adds the page to the end of the existing rows, for load-more results.
        listAdapter.addData(result);

    }

    @Override
    public void showCustomers(List<GetCustomerListResponse.CustomerListBean> result) {
        if (getView() == null) {
            return;
        }
        // Jumps to the top first so a replaced list is not shown scrolled partway down.
        mRvList.scrollToPosition(0);
        listAdapter.setNewData(result);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    /**
     * 显示数据为空
     */
    @Override
    public void showEmpty() {
        if (getView() == null) {
            return;
        }


        LoadHintView loadHintView = new LoadHintView(getActivity(), LoadHintView.TYPE_NO_SEARCH_DATA);

        if(isBrokerView){
            // Broker mode replaces the default tip text of the no-data hint.
            loadHintView.setTips("暂无客户");
        }

        listAdapter.setEmptyView( loadHintView);
        // The spinner stops 20 ms later, after any pending start message sent 10 ms after a load
        // began.
        handler.sendEmptyMessageDelayed(hideRefreshCode, 20);
        // An empty list clears old rows so the adapter shows the no-data hint set just above.
        listAdapter.setNewData(new ArrayList<GetCustomerListResponse.CustomerListBean>());
    }

    /**
     * 显示网络问题
     */
    @Override
    public void showNetworkError() {
        if (getView() == null) {
            return;
        }
        handler.sendEmptyMessageDelayed(hideRefreshCode, 20);
        // Existing rows are kept; the failure hint shows only while the list has no rows.
        listAdapter.setEmptyView(new LoadHintView(getActivity(), LoadHintView.TYPE_FAIL));
    }


    /**
     * Label text for the follow-level selector, rewritten with the count each time
     * updateAllCustomerCount runs.
     */
    private String allCustomerLabel = "所有客户";

    @Override
    public void updateAllCustomerCount(int count) {
        // For example, count 25 gives "所有客户(25)".
        allCustomerLabel = String.format("所有客户(%1$s)", count);
        if (isVisible()) {
            // Only replaces the text while no specific follow level is chosen, so a chosen filter
            // name stays on the selector.
            if (stAllCustomer.getText().toString().startsWith("所有客户")) {
                stAllCustomer.setText(allCustomerLabel);
            }
        }
    }

    /**
     * 加载更多结束
     */
    @Override
    public void onLoadMoreEnd() {
        if (getView() == null) {
            return;
        }

        listAdapter.loadMoreEnd();
    }

    /**
     * 加载更多失败
     */
    @Override
    public void onLoadMoreFail() {

        if (getView() == null) {
            return;
        }

        listAdapter.loadMoreFail();
    }


    /**
     * Built without an explicit Looper, so it runs on the thread that creates the fragment; the
     * null checks cover messages that arrive after unbind has cleared mSwipeLayout.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case showRefreshCode:
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setRefreshing(true);
                    }
                    break;
                case hideRefreshCode:
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setRefreshing(false);
                    }
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * 隐藏刷新状态
     */
    @Override
    public void stopLoading() {

        if (getView() == null) {
            return;
        }

        // Uses the same 20 ms delay as the other stop paths, so it lands after a 10 ms start
        // message.
        handler.sendEmptyMessageDelayed(hideRefreshCode, 20);

        // Only ends the load-more footer's loading state when a load-more request is actually in
        // progress.
        if (listAdapter.isLoading()) {
            listAdapter.loadMoreComplete();
        }
    }

    // --------------------------------------------------------------------------------
    // 事件处理
    // --------------------------------------------------------------------------------

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes true, while load-more passes false.
        presenter.loadCustomers(true);
    }

    @Override
    public void onLoadMoreRequested() {
        if (getView() == null) {
            return;
        }

        presenter.loadCustomers(false);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only when the input method is active and the focused view is
            // attached to a window, since the token is needed for the hide call.
            if (inputMethodManager.isActive() && getActivity().getCurrentFocus() != null && getActivity()
                    .getCurrentFocus()
                    .getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                                           InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

}
