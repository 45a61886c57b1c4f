/*
 * Shows a paged list of houses that the user narrows with dropdown filters, a sort sheet, a search
 * screen and an advanced filter screen. Every filter writes into one shared HouseListAllParams and
 * then calls requestHouseList, which sets the page number from a flag before handing the query to
 * the view model. The list views are built only after the view model reports the person's status
 * and that status is 1. Results come back through showHouseList, appendHouseList or
 * onLoadMoreFailed. These attach or detach the endless scroll listener so that only one load-more
 * is in flight at a time. Search and sort results reach this fragment through the host activity,
 * which calls onSearchResult and onSortResult.
 */
package com.welvilia.assistant.view.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseFragment;
import com.welvilia.assistant.view.SingleHouseListActivity;
import com.welvilia.assistant.view.dialog.BottomSheet;
import com.welvilia.assistant.view.houseResource.EditHouseResourceActivity;
import com.welvilia.assistant.view.relationList.RelationListView;
import com.welvilia.assistant.view.search.SearchActivity;
import com.welvilia.assistant.view.search.SearchHouseViewModel;
import com.welvilia.assistant.view.widget.FilterMenuView;
import com.welvilia.data.bean.BusinessAreaBean;
import com.welvilia.data.bean.CityAreaBean;
import com.welvilia.data.bean.HouseItem;
import com.welvilia.data.bean.PermissionKey;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.bean.SearchBean;
import com.welvilia.data.params.HouseListAllParams;
import com.welvilia.data.params.HouseListSortParams;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BottomSheetItem;
import unnamed.DividerItemDecoration;
import unnamed.EndlessScrollListener;
import unnamed.FragmentHouseListBinding;
import unnamed.HouseListAdapter;
import unnamed.HouseListCallback;
import unnamed.HouseListSortProvider;
import unnamed.HouseListView;
import unnamed.HouseListViewModel;
import unnamed.PermissionChecker;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;

/**
 * Acts as the view for HouseListViewModel and as the pull-to-refresh listener. The host activity
 * must implement HouseListSortProvider, because onAttach casts to it.
 */
public class HouseListFragment extends BaseFragment implements HouseListView, HouseListCallback, SwipeRefreshLayout.OnRefreshListener {
    private FragmentHouseListBinding binding;
    private HouseListViewModel viewModel;
    /**
     * Page of the last request. Flags 1 and 3 reset it to 1, flag 2 raises it by one, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private List<View> filterViews;
    /**
     * Set by loadMore and cleared by appendHouseList or onLoadMoreFailed, so a second load-more
     * cannot start while a page is still loading.
     */
    private boolean loadingMore = false;
    private HouseListAdapter adapter;
    private SearchBean searchBean = new SearchBean();//接收搜索数据
    private HouseListSortProvider activityListener;
    /**
     * One query object that the filters, sort, search and paging all change in place; every
     * request sends this same instance.
     */
    public HouseListAllParams allParams;
    /**
     * Last advanced filter set, handed to SortActivity so that screen opens with the current
     * values.
     */
    public HouseListSortParams sortParams;
    private BottomSheet<BottomSheetItem> sortSheet;
    /**
     * Position last picked in the sort sheet, used as the sheet's preselection when it is built.
     */
    private int sortIndex;
    //   筛选区域相关属性
    private RelationListView<CityAreaBean, BusinessAreaBean> areaListView;
    /**
     * Starts empty; after loading, index 0 holds the synthetic "不限" entry added in
     * onCityAreasLoaded.
     */
    private List<CityAreaBean> cityAreas;
    /**
     * Guards initViews so it runs once, although updateUserStatus runs on every status change and
     * every hide or show.
     */
    private boolean viewCreated;

    @Override
    public void onRefresh() {
        // Detaches the scroll listener so scrolling during a refresh cannot start a load-more;
        // showHouseList adds it back when the first page is full.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        requestHouseList(allParams, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    /**
     * Recomputed by updateAddPermission after each first-page result and read in
     * onPrepareOptionsMenu.
     */
    private boolean canAddHouse;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // HouseListSortProvider.
        activityListener = (HouseListSortProvider) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                getLayoutId(),
                container,
                false);
        // Fresh search state on each view creation; onSearchResult later replaces and rebinds it.
        searchBean = new SearchBean();
        viewModel = new HouseListViewModel(this);
        binding.setPresenter(viewModel);
        binding.setSearchBean(searchBean);
        setupActionBar();
        // initViews is not called here; updateUserStatus, reached through onUserStatusChanged,
        // builds the list once the person's status is 1.
        viewModel.loadPersonInfo();
        return binding.getRoot();
    }

    private void updateUserStatus() {
        // Can be reached through onHiddenChanged before onCreateView has created the binding.
        if (binding == null) {
            return;
        }
        PersonBean person = AppUtils.getPerson();
        binding.setPersonBean(person);
        // Status 1 builds the list once and stops the spinner; any other status is shown only in
        // the hint view.
        if (person.getStatus() == 1) {
            if (!viewCreated) {
                initViews(binding.getRoot(), null);
            }
            hideLoading();
        } else {
            binding.bindHintView.updateStatus(person.getStatus());
        }
        // The add action's visibility depends on the person's status, so the menu is rebuilt.
        getActivity().invalidateOptionsMenu();
    }

    public void reload() {
        // Fetches the person again, which leads back to updateUserStatus; MainActivity calls this
        // after request 132 returns.
        viewModel.loadPersonInfo();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Set first so status updates that arrive later skip this method.
        viewCreated = true;
        // Order matters: initData creates allParams, filterViews and cityAreas, which the filter
        // menu and the requests below use.
        initData();
        setupFilterMenu();
        setupRecyclerView();
        // stateCode is static and shared, so the callback is removed again in onDetach.
        HouseListViewModel.stateCode.addOnPropertyChangedCallback(propertyCallback);
        binding.tvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Picking a sort entry sets sortBy and desc on allParams, then requests page 1 again with
        // flag 3.
        sortSheet = new BottomSheet<>();
        sortSheet.setItemClass(BottomSheetItem.class)
                .setItems(BottomSheet.createItems(Arrays.asList(getResources().getStringArray(R.array.sort_type))))
                .setSelectedIndex(sortIndex)
                .setItemClickListener(new BottomSheet.OnItemClickListener2<BottomSheetItem>() {
                    @Override
                    public void onItemClick(int position, BottomSheetItem item) {
                        applySortOrder(position);
                        sortIndex = position;
                        requestHouseList(allParams, 3);
                    }
                });
        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortSheet.show(getActivity().getSupportFragmentManager(), BottomSheet.class.getSimpleName());
            }
        });
        // The result arrives in onCityAreasLoaded, which fills the area dropdown.
        viewModel.loadCityAreas();
        // First request, with flag 3, so the list starts at page 1.
        requestHouseList(allParams, 3);
    }

    private void updateAddPermission() {
        PermissionChecker checker = new PermissionChecker();
        // Without headers the permission is not recomputed and keeps its previous value.
        if (AppUtils.getHeaders() != null) {
            canAddHouse = checker.checkLevel(
                    PermissionKey.Companion.getAddNewHousingResources(), checker.getOtherDeptType());
        }
        getActivity().invalidateOptionsMenu();
    }

    private void setupActionBar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // With no arguments the up arrow is shown; with arguments, the boolean stored under
            // the SingleHouseListActivity key decides it, defaulting to false.
            actionBar.setDisplayHomeAsUpEnabled(getArguments() != null ?
                    getArguments().getBoolean(
                            SingleHouseListActivity.Companion.getShowBackKey(),
                            false) :
                    true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Cleared first so repeated calls do not add the items twice.
        menu.clear();
        inflater.inflate(R.menu.menu_house_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Add is shown only when the permission holds, the person's status is 1 and stateCode is
        // not 243.
        if (canAddHouse && AppUtils.person.getStatus() == 1 && HouseListViewModel.stateCode.get().intValue() != 243) {
            menu.findItem(R.id.action_add).setVisible(true);
        } else {
            menu.findItem(R.id.action_add).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Starts a service status check only; the view model may then call openEditHouse.
            viewModel.loadServiceStatus();
        }
        return false;
    }

    private void applySortOrder(int position) {
        // The position indexes R.array.sort_type and maps to a field and a direction; for example,
        // 5 sorts by sellPrice ascending. Any position above 7 leaves the sort unchanged.
        switch (position) {
            case 0:
                setSortOrder("delegateTimeString", "desc");
                break;
            case 1:
                setSortOrder("lastFollowDateString", "desc");
                break;
            case 2:
                setSortOrder("squareString", "desc");
                break;
            case 3:
                setSortOrder("squareString", "asc");
                break;
            case 4:
                setSortOrder("sellPrice", "desc");
                break;
            case 5:
                setSortOrder("sellPrice", "asc");
                break;
            case 6:
                setSortOrder("photoCount", "desc");
                break;
            case 7:
                setSortOrder("photoCount", "asc");
                break;
        }
    }

    private void setSortOrder(String sortBy, String order) {
        // Takes effect only on the next request, which the callers send right after.
        allParams.setSortBy(sortBy);
        allParams.setDesc(order);
    }

    private void setupFilterMenu() {
        // Tab 0: the picked trade string becomes the trade filter and the tab label, the dropdown
        // closes and page 1 reloads.
        RelationListView<String, String> tradeView = new RelationListView<>(getContext());
        tradeView.setItems(getResources().getStringArray(R.array.tradeType));
        tradeView.setOnItemClickListener(new RelationListView.OnItemClickListener2<String>() {
            @Override
            public void onItemClick(int position, String item) {
                allParams.setTrade(item);
                binding.fmMenu.updateTab(0, item);
                binding.fmMenu.resetTab(0);
                requestHouseList(allParams, 3);
            }
        });
        // The views are added in tab order 0 to 3, matching the indexes given to updateTab and
        // resetTab.
        filterViews.add(tradeView);
        areaListView = new RelationListView<>(getContext());
        // Still empty here; onCityAreasLoaded replaces the items later.
        areaListView.setItems(cityAreas);
        // Two levels: districts first, then the business areas of the picked district.
        areaListView.setListLevel(2);
        areaListView.setBindTextListener(new RelationListView.BindTextListener() {
            @Override
            public void bindText(TextView textView, int position) {
                textView.setText(cityAreas.get(position).getDistrictName());
            }
        });
        areaListView.setSecondItemTextListener(new RelationListView.SecondItemTextListener<BusinessAreaBean>() {
            @Override
            public void bindSecondText(TextView textView, int position, BusinessAreaBean item) {
                textView.setText(item.getAreaName());
            }
        });
        areaListView.setOnItemClickListener(new RelationListView.OnItemClickListener2<CityAreaBean>() {
            @Override
            public void onItemClick(int position, CityAreaBean item) {
                // 第一项为“不限”
                if (position == 0) {
                    binding.fmMenu.updateTab(1, "不限");
                    binding.fmMenu.resetTab(1);
                    // Clearing both ids removes the location filter entirely.
                    allParams.setDistrictId(null);
                    allParams.setAreaId(null);
                    requestHouseList(allParams, 3);
                } else {
                    // Only the district is stored here, with no request; the list reloads when a
                    // business area is picked in the second list.
                    allParams.setDistrictId(item.getDistrictId());
                    areaListView.showSecondList(item.getBusinessAreaBeanList(), position);
                }
            }
        });
        areaListView.setFirstItemClickListener(new RelationListView.FirstItemClickListener<BusinessAreaBean>() {
            @Override
            public void onFirstItemClick(int position, BusinessAreaBean item) {
                // Receives a second-level item; the district id was already set when its district
                // was tapped.
                allParams.setAreaId(item.getAreaId());
                binding.fmMenu.updateTab(1, item.getAreaName());
                binding.fmMenu.resetTab(1);
                requestHouseList(allParams, 3);
            }
        });
        filterViews.add(areaListView);
        RelationListView<String, String> statusView = new RelationListView<>(getContext());
        // Preselects index 1; picking index 0 clears the trade status filter instead of sending
        // the label.
        statusView.setSelectIndex(1);
        statusView.setItems(getResources().getStringArray(R.array.status_type));
        statusView.setOnItemClickListener(new RelationListView.OnItemClickListener2<String>() {
            @Override
            public void onItemClick(int position, String item) {
                if (position == 0) {
                    allParams.setTradeStatus(null);
                } else {
                    allParams.setTradeStatus(item);
                }
                binding.fmMenu.updateTab(2, item);
                requestHouseList(allParams, 3);
                binding.fmMenu.resetTab(2);
            }
        });
        filterViews.add(statusView);
        // Tab 3 has no dropdown; selecting it opens SortActivity instead.
        filterViews.add(null);
        binding.fmMenu.setViews(filterViews);
        binding.fmMenu.setTabTitles(new String[]{"交易", "城区", "有效", "筛选"});
        binding.fmMenu.setListener(new FilterMenuView.Listener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 3) {
                    Intent intent = new Intent(getContext(), SortActivity.class);
                    intent.putExtra("sortBody", sortParams);
                    // Started through the activity, so result 222 arrives in MainActivity and
                    // returns here through onSortResult.
                    getActivity().startActivityForResult(intent, 222);
                }
            }

            @Override
            public void onTabReset(int position) {

            }
        });
    }

    private void initData() {
        cityAreas = new ArrayList<>();
        // MainActivity returns an empty HouseListSortParams when it has none, so this is not null
        // from that host.
        sortParams = activityListener.getSortParams();
        allParams = new HouseListAllParams();
        // Must follow the creation of allParams, which it fills.
        applySortParams(sortParams);
        filterViews = new ArrayList<>();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<HouseItem> list = new ArrayList<>();
        // Starts empty; replaceItems and addItems fill it as pages arrive.
        adapter = new HouseListAdapter(list, viewModel);
        binding.recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.ic_cut_line);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    private Observable.OnPropertyChangedCallback propertyCallback
            = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The callback can fire after the fragment has left its activity, which would make
            // getActivity() null.
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    };
    private EndlessScrollListener scrollListener = new EndlessScrollListener(new LinearLayoutManager(getContext())) {
        @Override
        public void loadMore() {
            // Detached before the request so more scrolling cannot fire again; showHouseList,
            // appendHouseList and onLoadMoreFailed add it back.
            binding.recyclerView.removeOnScrollListener(scrollListener);
            if (!loadingMore) {
                loadingMore = true;
                requestHouseList(allParams, 2);
            }
        }
    };

    /**
     * Flag 1 is a refresh and 3 a new query, and both restart at page 1; flag 2 asks for the next
     * page. Any other flag leaves the page as it is. For example, after pages 1 and 2, flag 2
     * requests page 3, then flag 3 requests page 1. The flag is also passed to the view model.
     */
    private void requestHouseList(HouseListAllParams params, int flag) {
        if (flag == 3 || flag == 1) {
            pageNum = 1;
            params.setPageNum(pageNum);
        } else if (flag == 2) {
            pageNum++;
            params.setPageNum(pageNum);
        }
        viewModel.loadHouses(params, flag);
    }

    @Override
    public void showHouseList(List<HouseItem> list) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // The add permission is rechecked after each first-page load.
        updateAddPermission();
        adapter.replaceItems(list);
        // A page with fewer than 20 items is taken as the last one, so footer state 0 is shown.
        // For example, 20 items keep paging on, while 13 items end it. The footer uses state 1 while
        // a page loads and -1 after a failed load-more.
        if (list.size() < 20) {
            adapter.showFooter(0);
            binding.recyclerView.removeOnScrollListener(scrollListener);
        } else {
            // Removed before adding so the listener is never registered twice.
            binding.recyclerView.removeOnScrollListener(scrollListener);
            binding.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingMore() {
        adapter.showFooter(1);
    }

    @Override
    public void appendHouseList(List<HouseItem> list) {
        // Drops the loading footer before the new rows are added.
        adapter.hideFooter();
        adapter.addItems(list);
        if (list.size() < 20) {
            adapter.showFooter(0);
            binding.recyclerView.removeOnScrollListener(scrollListener);
        } else {
            // loadMore removed the listener before this page was requested, so adding it here
            // leaves one registration.
            binding.recyclerView.addOnScrollListener(scrollListener);
        }
        loadingMore = false;
    }

    @Override
    public void onLoadMoreFailed() {
        adapter.showFooter(-1);
        // Re-attached so the user can retry by scrolling again.
        binding.recyclerView.addOnScrollListener(scrollListener);
        loadingMore = false;
        // Undoes the increment from requestHouseList so the retry asks for the same page; for
        // example, a failed page 3 drops back to 2, and the next load-more asks for 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onCityAreasLoaded(List<CityAreaBean> areas) {
        CityAreaBean cityAreasModel = new CityAreaBean();
        cityAreasModel.setDistrictName("不限");
        // The list passed in is changed in place; index 0 becomes the "不限" entry that the area
        // click handler treats as "no filter".
        areas.add(0, cityAreasModel);
        cityAreas = areas;
        areaListView.setItems(cityAreas);
    }

    @Override
    public void openEditHouse() {
        startActivity(new Intent(getActivity(), EditHouseResourceActivity.class));
    }

    @Override
    public void onUserStatusChanged() {
        updateUserStatus();
    }

    private void openSearch() {
        ObservableField<String> searchText = new ObservableField<>();
        // Placeholder text shown in the search field.
        searchText.set("编号/楼盘/业主名/电话");
        SearchHouseViewModel searchViewModel = new SearchHouseViewModel(searchText);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Passes the current search so the search screen opens with it; result 225 returns here
        // through MainActivity and onSearchResult.
        intent.putExtra("searchContent", searchBean);
        intent.putExtra(SearchActivity.viewModelKey, searchViewModel);
        intent.putExtra("isNeedOthers", true);
        getActivity().startActivityForResult(intent, 225);
    }

    @Override
    public void onSearchResult(SearchBean data) {
        searchBean = data;
        // A null result becomes an empty bean, which clears the four keyword fields in allParams
        // below.
        if (searchBean == null) {
            searchBean = new SearchBean();
        }
        binding.setSearchBean(searchBean);
        allParams.setKeyword(searchBean.getKeyword());
        allParams.setRoomNo(searchBean.getRoomNo());
        allParams.setUnitName(searchBean.getUnitName());
        allParams.setBuildingName(searchBean.getBuildingName());
        requestHouseList(allParams, 3);
    }

    @Override
    public void onSortResult(HouseListSortParams sortParams) {
        applySortParams(sortParams);
        requestHouseList(allParams, 3);
    }

    /**
     * Copies every advanced filter into allParams. Price and area bounds equal to their defaults
     * become null, so no bound is sent. For example, a priceType of "sellPrice" with max "5000"
     * gives null, while any other price type uses "50000" as the default max.
     */
    private void applySortParams(HouseListSortParams sortParams) {
        this.sortParams = sortParams;
        allParams.setRoomType(sortParams.getRoomType());
        allParams.setDeptId(sortParams.getDeptId());
        allParams.setEmpId(sortParams.getEmpId());
        allParams.setUsageTypeId(sortParams.getUsageTypeId());
        allParams.setOtherDetail(sortParams.getOtherDetail());
        allParams.setSurveyStatus(sortParams.getSurveyStatus());
        allParams.setUserBookmark(sortParams.getUserBookmark());
        allParams.setPublicAccount(sortParams.getPublicAccount());
        allParams.setPriceType(sortParams.getPriceType());
        allParams.setSellPriceMax(nullIfDefault(
                sortParams.getSellPriceMax(),
                sortParams.getPriceType().equals("sellPrice") ? "5000" : "50000"));
        allParams.setSellPriceMin(nullIfDefault(
                sortParams.getSellPriceMin(),
                "0"));
        allParams.setSquareMax(nullIfDefault(
                sortParams.getSquareMax(),
                "2000"));
        allParams.setSquareMin(nullIfDefault(
                sortParams.getSquareMin(),
                "0"));
        allParams.setDefaultPriceMax(sortParams.getDefaultPriceMax());
    }

    /**
     * Returns null when orig equals the default, otherwise orig, and a null orig stays null. For
     * example, ("2000", "2000") gives null and ("1500", "2000") gives "1500".
     */
    public String nullIfDefault(String orig, String defaultVal) {
        if (defaultVal.equals(orig)) {
            return null;
        }
        return orig;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the tab checks the person's status again.
        updateUserStatus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the static stateCode so it no longer refers to this fragment.
        HouseListViewModel.stateCode.removeOnPropertyChangedCallback(propertyCallback);
    }
}
