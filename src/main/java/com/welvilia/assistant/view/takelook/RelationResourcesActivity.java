/*
 * Lets the user pick either one customer or several houses, chosen by the load type in the
 * starting intent, and hands that choice back to the calling screen as an activity result. The
 * filter tabs, the search box, pull-to-refresh and scroll-to-load-more all edit one shared
 * RelationSubmitParams and ask the presenter to load records. Results come back through the
 * RelationView methods this class implements, which fill the adapters and rebuild the department
 * and employee menus. The pageReady flag lets only one page request run at a time. The chosen item
 * is written into a HouseSelectionCache, which is put in the result intent before finish is
 * called.
 */
package com.welvilia.assistant.view.takelook;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.widget.DrawableTextView;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.DepartmentHouseList;
import com.welvilia.data.bean.DepartmentTourists;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.RelationSubmitParams;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TakeSeeBean;
import com.welvilia.data.bean.TouristsBeanList;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import android.support.v4.content.ContextCompat;
import unnamed.DividerItemDecoration;
import unnamed.HouseSelectionCache;
import unnamed.LoadMoreScrollListener;
import unnamed.MenuPopup;
import unnamed.RelationContract;
import unnamed.RelationPresenter;
import unnamed.RelevantHousesAdapter;
import unnamed.ScreenUtils;
import unnamed.TouristsAdapter;

/**
 * One instance serves as the contract view, the pull-to-refresh listener and the click listener,
 * so every callback reads and writes the same fields.
 */
public class RelationResourcesActivity extends BaseActivity<RelationContract.RelationActions> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RelationContract.RelationView {

    /**
     * Starting index for every filter menu and for departmentLevel, which is the first menu entry.
     */
    private static final int DEF_SELECT = 0;
    /**
     * Intent extra that picks the mode; when it is missing, getIntExtra falls back to
     * LOAD_CUSTOMER.
     */
    private static final String KEY_RELATION = "KEY_RELATION";
    /**
     * Load type 1 lists customers. Any other value lists houses and shows the save button.
     */
    private static final int LOAD_CUSTOMER = 1;
    /**
     * Result code set after the user saves the selected houses.
     */
    private static final int RESULT_OK_HOUSE = 107;
    /**
     * Result code set after a customer row is tapped.
     */
    private static final int RESULT_OK_CUSTOMER = 108;

    // UI references.
    private AppCompatEditText searchEdit;
    private DrawableTextView myResourcesView;
    private DrawableTextView transactionView;
    private DrawableTextView statusView;
    private DrawableTextView regionView;
    private DrawableTextView departmentView;
    private RecyclerView recyclerView;
    private TextView saveView;
    /**
     * Shown only while the current adapter reports zero items, through updateEmptyView.
     */
    private DrawableTextView emptyView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * The popup opened most recently; each filter tap replaces it. showEmployees pushes employee
     * names into it and onDestroy dismisses it.
     */
    private MenuPopup filterPopup;

    /**
     * Created and attached in initList, which is the last step of onCreate.
     */
    private RelationContract.RelationActions presenter;

    /**
     * Holds the default entry at index 0, added by addDefaultDepartment, so a menu position
     * indexes this list directly.
     */
    private List<DepartmentBean> departmentList;
    /**
     * Holds the default employee at index 0, so onSecondaryItemSelected can index it by menu
     * position.
     */
    private List<EmployeeBean> employeeList;
    private TouristsAdapter touristsAdapter;
    private RelevantHousesAdapter houseAdapter;
    /**
     * Starting backing list for the customer adapter; showTourists swaps in each new page.
     */
    private List<TouristsBeanList> touristsList;
    /**
     * Starting backing list for the house adapter; showRelevantHouses rebuilds it for each page.
     */
    private List<RelevantHouseList> relevantHouseList;
    //成交范围
    private String[] transactionStr;
    /**
     * Options for the status menu. Index 0 clears the status filter instead of sending its text.
     */
    private String[] statusStr;
    /**
     * Selected menu indexes, passed to each new MenuPopup so it reopens on the current choice.
     */
    private int selectedTransaction = DEF_SELECT;
    private int selectedStatus = DEF_SELECT;
    private int selectedRegion = DEF_SELECT;
    private int selectedDepartment = DEF_SELECT;
    private int selectedEmployee = DEF_SELECT;
    /**
     * Set to false while a page load runs. The show methods and showError set it back to true.
     */
    private boolean pageReady = true; //是否可以加载下一页（非加载状态）
    private Drawable arrowUpIcon;
    private Drawable arrowDownIcon;
    /**
     * The single mutable request object used by every load path; page number, refresh flag,
     * keyword and filters all build up on it between requests.
     */
    private RelationSubmitParams searchParams;// 搜索参数
    /**
     * The region menu opens only while this list is non-empty; otherwise a toast is shown.
     */
    private List<String> districtNames;
    private List<String> departmentNames;
    private List<String> employeeNames;

    /**
     * Read when a region is picked, to turn the menu position into a district id.
     */
    private TakeSeeBean takeSeeData;
    /**
     * Cache received under RELATION_HOUSES_MAP_KEY. It preselects houses and carries the result
     * back, and ensureRelationData creates it when it is absent.
     */
    private HouseSelectionCache relationData;

    /**
     * Last department position tapped; the employee column is shown on reopening only while this
     * is 0.
     */
    private int departmentLevel = DEF_SELECT;
    /**
     * Label the department tab falls back to when the default employee entry is picked.
     */
    private String selectedDepartmentName;

    /**
     * Both icons are built lazily by showClearIcon and hideClearIcon and reused afterwards.
     */
    private Drawable searchIconStart = null;
    private Drawable clearIcon = null;


    /**
     * The load type must be stored on searchParams first, because the string arrays, initViews and
     * initList all branch on it. Views are looked up before listeners are bound, and initList runs
     * last because it creates the presenter and starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_resources);

        searchParams = new RelationSubmitParams();

        // Example: with no extra the value is 1, so the screen opens in customer mode.
        int loadType = getIntent().getIntExtra(KEY_RELATION, LOAD_CUSTOMER);
        searchParams.setLoadType(loadType);

        statusStr = getResources().getStringArray(R.array.status_type);
        // Customer mode and house mode use different transaction option arrays.
        transactionStr = getResources().getStringArray(searchParams.getLoadType() == LOAD_CUSTOMER ?
                R.array.transaction_customer : R.array.transaction_houses);

        // The cache may be absent; every later use checks it for null or creates it.
        relationData = (HouseSelectionCache) getIntent().getExtras().get("RELATION_HOUSES_MAP_KEY");

        initDrawables();
        initViews();
        bindClickListeners();
        initSearchListeners();
        initList();
    }

    /**
     * Sets the title, the top icon, the icon label and the save button's visibility according to
     * the mode.
     */
    private void initViews() {
        searchEdit = (AppCompatEditText) findViewById(R.id.et_search);
        myResourcesView = (DrawableTextView) findViewById(R.id.tv_my_resources);
        transactionView = (DrawableTextView) findViewById(R.id.tv_transaction);
        statusView = (DrawableTextView) findViewById(R.id.tv_status);
        regionView = (DrawableTextView) findViewById(R.id.tv_region);
        departmentView = (DrawableTextView) findViewById(R.id.tv_department);
        recyclerView = (RecyclerView) findViewById(R.id.rv_relation);
        saveView = (TextView) findViewById(R.id.tv_save);
        emptyView = (DrawableTextView) findViewById(R.id.tv_def_no_resource);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this); // 下拉刷新监听

        Drawable myResourceIcon;
        if (LOAD_CUSTOMER == searchParams.getLoadType()) {
            setTitle(getResources().getString(R.string.customer_resources_title));
            myResourceIcon = ContextCompat.getDrawable(this, R.mipmap.ic_customer);
            saveView.setVisibility(View.GONE);
            myResourcesView.setText(getResources().getString(R.string.my_source));
        } else {
            setTitle(getResources().getString(R.string.relation_houses_title));
            myResourceIcon = ContextCompat.getDrawable(this, R.mipmap.ic_home);
            saveView.setVisibility(View.VISIBLE);
            myResourcesView.setText(getResources().getString(R.string.my_house_source));
        }

        // setCompoundDrawables draws with the bounds already set on the drawable, so the icon is
        // sized here to a 20dp square.
        myResourceIcon.setBounds(0, 0, ScreenUtils.INSTANCE.dpToPx(20), ScreenUtils.INSTANCE.dpToPx(20));
        myResourcesView.setCompoundDrawables(null, myResourceIcon, null, null);
    }

    private void bindClickListeners() {
        transactionView.setOnClickListener(this);
        statusView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        departmentView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        myResourcesView.setOnClickListener(this);
    }

    /**
     * 初始化筛选栏箭头图标
     */
    private void initDrawables() {
        // Loaded only once, then given their minimum size as bounds, which setCompoundDrawables
        // needs.
        if (null == arrowUpIcon) {
            arrowUpIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_up);
        }
        if (null == arrowDownIcon) {
            arrowDownIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down);
        }
        arrowUpIcon.setBounds(0, 0, arrowUpIcon.getMinimumWidth(), arrowUpIcon.getMinimumHeight());
        arrowDownIcon.setBounds(0, 0, arrowDownIcon.getMinimumWidth(), arrowDownIcon.getMinimumHeight());
    }

    /**
     * Type 1, 2 and 3 put the up arrow on the transaction, status and department tabs. Any other
     * value, such as the 0 used after a choice, puts the down arrow back on all three. The region
     * tab is never changed here.
     */
    private void highlightTab(int type) {
        setArrow(transactionView, type == 1);
        setArrow(statusView, type == 2);
        setArrow(departmentView, type == 3);
    }

    private void setArrow(DrawableTextView textView, boolean upArrow) {
        textView.setCompoundDrawables(null, null, upArrow ? arrowUpIcon : arrowDownIcon, null);
    }

    /**
     * Orange marks a tab whose filter is active; the title colour marks the default state.
     */
    private void setTextHighlight(DrawableTextView textView, boolean highlight) {
        textView.setTextColor(ContextCompat.getColor(this, highlight ? R.color.qf_orange : R.color.title));
    }

    /**
     * Each filter tab builds a new popup from its options and current index. A primary pick
     * updates searchParams and reloads from page 1. After the switch, a dismiss listener that
     * resets the arrows is attached to whichever popup is current.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transaction:
                highlightTab(1);
                filterPopup = new MenuPopup<String[]>(this, transactionStr, selectedTransaction, transactionView, 1) {

                    @Override
                    public void onPrimaryItemSelected(View view, int position) {
                        selectedTransaction = position;
                        // Position 0 clears the trade filter, so the tab shows the default label
                        // uncoloured. Example: picking index 2 sends transactionStr[2] and shows
                        // that text in orange.
                        if (position == 0) {
                            searchParams.setTrade("");
                        } else {
                            searchParams.setTrade(transactionStr[position]);
                        }
                        transactionView.setText(AppUtils.isValidString(searchParams.getTrade()) ? searchParams.getTrade() : getString(R.string.transaction));
                        setTextHighlight(transactionView, AppUtils.isValidString(searchParams.getTrade()));
                        highlightTab(0);
                        reloadSearch(true);
                    }

                    @Override
                    public void onSecondaryItemSelected(View view, int position) {
                    }
                };
                break;
            case R.id.tv_status:
                highlightTab(2);
                filterPopup = new MenuPopup<String[]>(this, statusStr, selectedStatus, statusView, 1) {

                    @Override
                    public void onPrimaryItemSelected(View view, int position) {
                        selectedStatus = position;
                        // Works the same way as the transaction menu: 0 clears the filter and any
                        // other index sends the option text.
                        if (position == 0) {
                            searchParams.setTradeStatus("");
                        } else {
                            searchParams.setTradeStatus(statusStr[position]);
                        }
                        statusView.setText(AppUtils.isValidString(searchParams.getTradeStatus()) ? searchParams.getTradeStatus() : getString(R.string.status));
                        setTextHighlight(statusView, AppUtils.isValidString(searchParams.getTradeStatus()));
                        highlightTab(0);
                        reloadSearch(true);
                    }

                    @Override
                    public void onSecondaryItemSelected(View view, int position) {
                    }
                };
                break;
            case R.id.tv_region:
                // The region tab changes no arrow and starts no reload. The chosen district id is
                // sent with the next search.
                if (districtNames != null && districtNames.size() > 0) {
                    filterPopup = new MenuPopup<List<String>>(this, districtNames, selectedRegion, regionView, 2) {

                        @Override
                        public void onPrimaryItemSelected(View view, int position) {
                            selectedRegion = position;
                            // The menu position indexes takeSeeData's district list directly, so
                            // that list must be in the same order as districtNames.
                            searchParams.setDistrictId(takeSeeData.getDistrict().get(position).getDistrictId());
                        }

                        @Override
                        public void onSecondaryItemSelected(View view, int position) {
                        }
                    };
                    filterPopup.createSecondaryMenu();
                } else {
                    AppUtils.showToast(getResources().getString(R.string.unclassified_data));
                    return;
                }
                break;
            // A two-level menu: departments on the primary side, and the chosen department's
            // employees on the secondary side, loaded on request.
            case R.id.tv_department:
                highlightTab(3);
                if (departmentNames != null && departmentNames.size() > 0) {
                    filterPopup = new MenuPopup<List<String>>(this, departmentNames, selectedDepartment, departmentView, 2) {

                        @Override
                        public void onPrimaryItemSelected(View view, int position) {
                            departmentLevel = position;
                            // Position 0 is the default entry with id -1. It clears the employee
                            // filter and names, sends deptId "-1", closes the menu and reloads at
                            // once.
                            if (position == 0) {
                                departmentView.setText(getResources().getString(R.string.department));
                                searchParams.setEmpId("");
                                if (null != employeeNames) {
                                    employeeNames.clear();
                                }
                                searchParams.setDeptId(String.valueOf(departmentList.get(position).getDeptId()));
                                filterPopup.dismiss();
                                highlightTab(0);
                                reloadSearch(true);
                            }

                            // Runs on a change of department, including a change back to 0. It
                            // resets the employee index, sets the dept id and label, and hides the
                            // employee column until the presenter returns employees. A department
                            // other than 0 does not reload the list itself; the list reloads once
                            // an employee is picked.
                            if (position != selectedDepartment) {
                                selectedDepartment = position;
                                selectedEmployee = 0;

                                String deptId = String.valueOf(departmentList.get(position).getDeptId());
                                searchParams.setDeptId(deptId);
                                selectedDepartmentName = departmentList.get(position).getDeptName();
                                // A department named 不限 shows the tab's default department label
                                // instead.
                                if ("不限".equals(selectedDepartmentName)) {
                                    selectedDepartmentName = getResources().getString(R.string.department);
                                }
                                departmentView.setText(selectedDepartmentName);
                                setSelectedPosition(selectedDepartment);
                                filterPopup.setEmployeeVisible(false);
                                // The default entry has no employees to load, so only real
                                // departments ask the presenter.
                                if (position != 0) {
                                    // 加载部门人员
                                    presenter.loadEmployees(searchParams.getDeptId(), 1);
                                }
                            }

                            // The tab is coloured whenever its text differs from the default
                            // department label.
                            setTextHighlight(departmentView, !getResources().getString(R.string.department).equals(departmentView.getText().toString().trim()));
                        }

                        @Override
                        public void onSecondaryItemSelected(View view, int position) {
                            // Position 0 is the default employee with an empty id: the label goes
                            // back to the department name and the employee filter is cleared. Any
                            // other position shows that employee's name.
                            selectedEmployee = position;
                            departmentView.setText(position == 0 ? selectedDepartmentName : employeeList.get(position).getName());
                            searchParams.setEmpId(employeeList.get(position).getEmployeeId());
                            highlightTab(0);

                            reloadSearch(true);
                        }
                    };
                    // Restores employees loaded earlier together with their selected index, so
                    // reopening the menu keeps the previous state.
                    filterPopup.createSecondaryMenu();

                    if (employeeNames != null) {
                        filterPopup.setSecondaryItems(employeeNames, selectedEmployee);
                    }

                    // The employee column is visible only when the last primary tap was position
                    // 0, which is also its starting value.
                    filterPopup.setEmployeeVisible(departmentLevel == 0);
                } else {
                    AppUtils.showToast(getResources().getString(R.string.unclassified_data));
                    return;
                }
                break;
            case R.id.tv_save:
                // Starts as an empty list so that the size check below also works when no house
                // adapter exists.
                List<RelevantHouseList> houses = new ArrayList<>();
                if (null != houseAdapter) {
                    houses = houseAdapter.getSelectedHouses();
                }
                // With no house selected, a prompt is shown and the screen stays open.
                if (houses.size() <= 0) {
                    AppUtils.showToast(getResources().getString(R.string.houses_prompt));
                    return;
                }
                // The result is set before finish so the calling screen receives the houses.
                returnHouses(houses, RESULT_OK_HOUSE);
                finish();
                break;
            case R.id.tv_my_resources:
                // Switches to the user's own records from page 1; other filters already on
                // searchParams stay in the request.
                searchParams.setPageNum(1);
                searchParams.setSearchType("own");
                searchParams.setRefresh(true);
                presenter.loadRecordsWithProgress(searchParams);
                break;
            default:
                break;
        }

        // Also runs for the save and my-resources taps, and then attaches to the previous popup if
        // there is one. Branches that return early skip it.
        if (filterPopup != null) {
            filterPopup.setDismissListener(new MenuPopup.OnDismissListener() {
                @Override
                public void onDismiss() {
                    highlightTab(0);
                }
            });
        }
    }

    /**
     * Every filter change restarts paging at page 1 with the refresh flag set, so results replace
     * the list.
     */
    private void reloadSearch(boolean loadOrRefresh) {
        searchParams.setPageNum(1);

        // A non-null employee id, even the empty one from the default entry, clears the search
        // type. This drops the own-records mode set by the my-resources tab.
        if (null != searchParams.getEmpId()) {
            searchParams.setSearchType("");
        }

        //加载数据
        searchParams.setRefresh(true);
        // true loads through loadRecordsWithProgress, false through refreshRecords. Every call in this
        // class passes true.
        if (loadOrRefresh) {
            presenter.loadRecordsWithProgress(searchParams);
        } else {
            presenter.refreshRecords(searchParams);
        }
    }

    /**
     * 初始化搜索监听
     */
    private void initSearchListeners() {
        // The clear icon is the right compound drawable (index 2). On ACTION_UP, a touch within
        // that icon's width of the right edge counts as a tap on it. Example: width 600 and icon
        // width 48 means x above 552. True is returned only then, so other touches still reach the
        // field.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumedTouch = false;
                if (searchEdit.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getX() > searchEdit.getWidth() - searchEdit.getCompoundDrawables()[2].getMinimumWidth()) {
                            // Clearing the text also fires afterTextChanged, which empties the
                            // keyword on searchParams.
                            searchEdit.setText("");
                            searchEdit.clearFocus();
                            hideClearIcon();
                            consumedTouch = true;
                        }
                    }
                }

                return consumedTouch;
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // Only the IME search action starts a request; typing alone never loads.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法
                    AppUtils.hideKeyboard(RelationResourcesActivity.this);
                    reloadSearch(true);
                    consumed = true;
                }
                return consumed;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is stored on every edit and sent with the next search, filter change
                // or page load.
                searchParams.setKeyword(s.toString());
                if (AppUtils.isValidString(searchParams.getKeyword())) {
                    showClearIcon();
                } else {
                    hideClearIcon();
                }
            }
        });
    }

    /**
     * Keeps the layout's left search icon and adds the clear icon on the right. Both need bounds
     * because setCompoundDrawables does not size them.
     */
    private void showClearIcon() {
        if (null != searchEdit) {
            if (null == searchIconStart) {
                searchIconStart = getSearchIcon();
            }

            if (null == clearIcon) {
                clearIcon = ContextCompat.getDrawable(this, R.drawable.ic_clear);
            }
            clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(), clearIcon.getMinimumHeight());
            searchEdit.setCompoundDrawables(searchIconStart, null, clearIcon, null);
        }
    }

    /**
     * Keeps only the left search icon, which also turns off the tap-to-clear check in the touch
     * listener.
     */
    private void hideClearIcon() {
        if (null != searchEdit) {
            if (null == searchIconStart) {
                searchIconStart = getSearchIcon();
            }
            searchEdit.setCompoundDrawables(searchIconStart, null, null, null);
        }
    }

    /**
     * 获取搜索框左侧的图标
     */
    private Drawable getSearchIcon() {
        // Takes the left drawable set in the layout, which must be present because it is used
        // without a null check.
        Drawable iconDrawable = searchEdit.getCompoundDrawables()[0];
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        return iconDrawable;
    }

    /**
     * 初始化列表及请求
     */
    private void initList() {
        // The same layout manager is given to the load-more listener so it can read scroll
        // positions.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The presenter is created with this view and attached before any load request uses it.
        presenter = new RelationPresenter(this);

        presenter.attach();

        if (LOAD_CUSTOMER == searchParams.getLoadType()) {//初始化适配器
            touristsList = new ArrayList<>(1);
            touristsAdapter = new TouristsAdapter(touristsList);
            // Tapping a customer returns that customer right away and closes the screen; there is
            // no save step.
            touristsAdapter.setOnItemClickListener(new TouristsAdapter.TouristClickListener() {
                @Override
                public void onItemClick(TouristsBeanList tourists) {
                    returnCustomer(tourists, RESULT_OK_CUSTOMER);
                    finish();
                }
            });
            recyclerView.setAdapter(touristsAdapter);
        } else {
            relevantHouseList = new ArrayList<>(1);
            houseAdapter = new RelevantHousesAdapter(relevantHouseList, relationData);
            // Houses picked earlier are stored under mArrayHouses, the same key returnHouses
            // writes, so reopening the screen keeps them selected.
            if (null != relationData && null != relationData.getRelevantHousesCache()) {
                houseAdapter.setSelectedHouses((List) relationData.getRelevantHousesCache().get("mArrayHouses"));
            }
            recyclerView.setAdapter(houseAdapter);
        }

        // 加载数据 - 初始化时默认为刷新
        searchParams.setRefresh(true);
        // The first load uses loadRecords, not the progress or callback variants.
        presenter.loadRecords(searchParams);

        // add scroll listener for load more
        recyclerView.setOnScrollListener(new LoadMoreScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Scrolling can report the end several times; pageReady lets only the first report
                // through until results or an error arrive.
                if (pageReady) {
                    pageReady = false;//防止多次加载
                    searchParams.addPage();
                    // Pull-to-refresh is turned off while a page loads and turned back on in the
                    // completion callback.
                    refreshLayout.setEnabled(false);
                    // With the refresh flag false, the returned page is appended instead of
                    // replacing the list.
                    searchParams.setRefresh(false);
                    presenter.loadRecordsWithCallback(searchParams, new RelationPresenter.OnCompleteCallback() {
                        @Override
                        public void onComplete() {
                            refreshLayout.setEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Pulling down reloads page 1 with the same filters. pageReady stays false so load-more cannot
     * start until the callback runs.
     */
    @Override
    public void onRefresh() {
        searchParams.setPageNum(1);//重置页码
        pageReady = false;//防止多次刷新

        searchParams.setRefresh(true);
        presenter.loadRecordsWithCallback(searchParams, new RelationPresenter.OnCompleteCallback() {
            @Override
            public void onComplete() {
                pageReady = true;
            }
        });
    }

    /**
     * With loadOrRefresh true the list is replaced and scrolled to the top; with false the page is
     * appended. An empty or null page shows footer state 0. Example: if page 3 comes back empty,
     * nothing is appended and the footer shows state 0.
     */
    @Override
    public void showTourists(List<TouristsBeanList> touristsBeanList, boolean loadOrRefresh) {
        touristsList = new ArrayList<>();

        touristsAdapter.hideFooter();
        if (touristsBeanList != null && touristsBeanList.size() > 0) {
            touristsList = touristsBeanList;
        } else {
            touristsAdapter.showFooter(0);
        }
        // Paging opens again whatever the result, including an empty page.
        pageReady = true;

        if (loadOrRefresh) {
            //回到顶部
            if (touristsAdapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.setRefreshing(false);
            touristsAdapter.replaceItems(touristsList);
        } else {
            touristsAdapter.addItems(touristsList);
        }

        updateEmptyView(touristsAdapter.getItemCount());

        hideProgress();
    }

    @Override
    public void showRelevantHouses(List<RelevantHouseList> relevantHousesBeanList, boolean loadOrRefresh) {
        // Unlike showTourists, the page is copied into a fresh list instead of being used
        // directly.
        houseAdapter.hideFooter();
        relevantHouseList = new ArrayList<>();
        if (relevantHousesBeanList != null && relevantHousesBeanList.size() > 0) {
            relevantHouseList.addAll(relevantHousesBeanList);
        } else {
            houseAdapter.showFooter(0);
        }

        pageReady = true;

        if (loadOrRefresh) {
            //回到顶部
            if (houseAdapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.setRefreshing(false);
            houseAdapter.replaceItems(relevantHouseList);
        } else {
            houseAdapter.addItems(relevantHouseList);
        }

        // Counts after replacing or appending, so an empty refresh shows the empty view.
        updateEmptyView(houseAdapter.getItemCount());

        hideProgress();
    }

    /**
     * The default entry is inserted into the list passed in, which puts the no-employee choice at
     * menu position 0. A null list leaves employeeList null and the names empty.
     */
    @Override
    public void showEmployees(List<EmployeeBean> list) {
        addDefaultEmployee(list);
        //清楚并添加部门员工数据
        employeeList = list;
        // The existing names list is cleared and refilled in place instead of being replaced.
        if (null != employeeNames) {
            employeeNames.clear();
        } else {
            employeeNames = new ArrayList<>();
        }

        if (null != list) {
            for (EmployeeBean employeeBean : list) {
                employeeNames.add(employeeBean.getName());
            }
        }

        // 更新部门员工列表
        if (null != filterPopup) {
            filterPopup.setSecondaryItems(employeeNames, selectedEmployee);
        }
    }

    @Override
    public void showError(String message) {
        pageReady = true;
        AppUtils.showToast(message);
        hideProgress();
    }

    /**
     * 当没有数据时显示提示
     *
     * @param itemCount 列表项个数
     */
    private void updateEmptyView(int itemCount) {
        // A zero or negative count shows the empty hint; any positive count hides it.
        emptyView.setVisibility(itemCount <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Footer state 1 appears only for page loads; a refresh shows no footer.
     */
    @Override
    public void onLoadStart(int loadType, boolean isRefresh) {
        //加载更多开始加载时,显示FootView,无数据时不显示
        if (LOAD_CUSTOMER == loadType) {
            if (!isRefresh) {
                touristsAdapter.showFooter(1);
            }
        } else {
            if (!isRefresh) {
                houseAdapter.showFooter(1);
            }
        }
    }

    /**
     * A failed page load puts the footer in state 0, the same state shown for an empty page.
     */
    @Override
    public void onLoadError(int loadType, boolean isRefresh) {
        if (LOAD_CUSTOMER == loadType) {
            if (!isRefresh) {
                touristsAdapter.showFooter(0);
            }
        } else {
            if (!isRefresh) {
                houseAdapter.showFooter(0);
            }
        }
    }

    /**
     * The department menu is rebuilt from every response before the customers are shown.
     */
    @Override
    public void showDepartmentTourists(DepartmentTourists tourists, boolean loadOrRefresh) {
        addDepartments(tourists.getDepartment());
        showTourists(tourists.getTouristsBeanList(), loadOrRefresh);
    }

    /**
     * Works like showDepartmentTourists, but passes the house list on.
     */
    @Override
    public void showDepartmentHouses(DepartmentHouseList houses, boolean loadOrRefresh) {
        addDepartments(houses.getDepartment());
        showRelevantHouses(houses.getHouseList(), loadOrRefresh);
    }

    /**
     * Prepends the default entry and rebuilds the names in the same order, so menu position i maps
     * to departmentList.get(i). A null list keeps the previous menus. After the default entry is
     * added, the list always holds at least one item.
     */
    private void addDepartments(List<DepartmentBean> data) {
        if (null != data) {
            addDefaultDepartment(data);
            departmentList = data;
            clearDepartments();

            if (departmentList.size() > 0) {
                for (DepartmentBean department : departmentList) {
                    departmentNames.add(department.getDeptName());
                }
            }
        }
    }

    /**
     * 为部门菜单添加默认项
     */
    private void addDefaultDepartment(List<DepartmentBean> data) {
        // The default department has id -1, an empty uuid and the menu_def label. It is inserted
        // at index 0 of the caller's list.
        if (null != data) {
            DepartmentBean defDepartmentBean = new DepartmentBean();
            defDepartmentBean.setDeptId(-1L);
            defDepartmentBean.setDeptName(getResources().getString(R.string.menu_def));
            defDepartmentBean.setDeptUuid("");
            data.add(0, defDepartmentBean);
        }
    }

    /**
     * 为员工菜单添加默认项
     */
    private void addDefaultEmployee(List<EmployeeBean> data) {
        // The default employee has an empty id and uuid and the menu_def label. An empty employee
        // id is how the employee filter is cleared.
        if (null != data) {
            EmployeeBean employeeBean = new EmployeeBean();
            employeeBean.setEmployeeId("");
            employeeBean.setEmpUuid("");
            employeeBean.setName(getResources().getString(R.string.menu_def));
            data.add(0, employeeBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open popup so that it does not outlive the activity.
        if (null != filterPopup) {
            filterPopup.dismiss();
        }
    }

    private void clearDepartments() {
        if (null != departmentNames) {
            departmentNames.clear();
        } else {
            departmentNames = new ArrayList<>();
        }
    }

    /**
     * Used before storing a result, since the calling screen may not have sent a cache.
     */
    private void ensureRelationData() {
        if (null == relationData) {
            relationData = new HouseSelectionCache();
        }
    }

    /**
     * Only the house part of the cache is replaced, under the mArrayHouses key that initList reads
     * back.
     */
    private void returnHouses(List<RelevantHouseList> houses, int resultCode) {
        Map<String, List<RelevantHouseList>> selectedMap = new HashMap<>();
        selectedMap.put("mArrayHouses", houses);

        ensureRelationData();
        relationData.setRelevantHousesCache(selectedMap);
        finishWithResult(resultCode);
    }

    /**
     * Stores the tapped customer under mArrayCustomer; the house part of the cache is not touched
     * here.
     */
    private void returnCustomer(TouristsBeanList tourists, int resultCode) {
        Map<String, TouristsBeanList> selectedMap = new HashMap<>();
        selectedMap.put("mArrayCustomer", tourists);

        ensureRelationData();
        relationData.setTouristsCache(selectedMap);
        finishWithResult(resultCode);
    }

    /**
     * Serializes the whole cache under ArrayMap and sets the result. It does not close the screen;
     * each caller calls finish afterwards.
     */
    private void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        Bundle bundleMap = new Bundle();
        bundleMap.putSerializable("ArrayMap", relationData);
        intent.putExtras(bundleMap);
        setResult(resultCode, intent);
    }
}
