/*
 * Pages through the store list for the store-list screen, with one shared request object that
 * carries the current filter and page from call to call. A RecyclerReqAllTrust manager is built
 * lazily from the view's refresh layout, list and adapter. It turns pull-to-refresh and load-more
 * into calls to load, and it takes each reply. loadData and the three filter loaders all restart
 * at the first page. clearData only resets the filters and empties the adapter, without sending a
 * request.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.org.GetStoreListModel;
import com.meldezo.newapi.response.org.StoreListResult;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.baidumap.util.BaiduMapUtils;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;

import java.util.ArrayList;
import java.util.List;

/**
 * The store list (api/org/getstorelist), page by page, optionally filtered by one store, a building
 * or a keyword. With a known own location the stores come with their distance.
 */
public class SearchStorePresenter implements SearchStoreContract.Presenter {

    private final SearchStoreContract.View view;
    /**
     * Kept for the presenter's whole life: the filters set here stay until a loader or clearData
     * replaces them, and lat/lng are rewritten on every load.
     */
    private final GetStoreListModel request = new GetStoreListModel();
    /**
     * The same list is handed to the manager at init, and load checks its size after the manager
     * has handled a page to decide on the empty view.
     */
    private final List<StoreListResult.StoreBean> stores = new ArrayList<>();
    /** Set up on the first load, once the view's list exists. */
    private RecyclerReqAllTrust<StoreListResult.StoreBean> recyclerManager;

    public SearchStorePresenter(SearchStoreContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The manager's own paging requests come back through these callbacks: request asks for the
     * next page with load(false), and anewRequest starts over with load(true).
     */
    private RecyclerReqAllTrust<StoreListResult.StoreBean> getRecyclerManager() {
        if (recyclerManager == null) {
            RecyclerReqAllTrust.IVSetInterface iv = view.getRecyclerReqAllTrust();
            recyclerManager = new RecyclerReqAllTrust<>();
            recyclerManager.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
                @Override
                public void request() {
                    load(false);
                }

                @Override
                public void anewRequest() {
                    load(true);
                }
            });
            recyclerManager.setmEmptDataHint("暂无门店");
            recyclerManager.init(iv.getContext(), iv.getSwipeRefreshLayout(), iv.getRecyclerView(),
                    iv.getBaseQuickAdapter(), request, stores);
        }
        return recyclerManager;
    }

    @Override
    public void loadData() {
        load(true);
    }

    /**
     * firstPage: from page 1, the rows shown so far dropped; otherwise the next page.
     */
    private void load(boolean firstPage) {
        final RecyclerReqAllTrust<StoreListResult.StoreBean> manager = getRecyclerManager();
        // Paging is reset on the manager, which got this same request object at init, before the
        // request goes out, so a new filter never continues from an old page.
        if (firstPage) {
            manager.initReqPage();
            manager.firstRequest();
        }
        // The location is read again on each load. When it is unknown, lat and lng are set to
        // null, so a position from an earlier load is not sent again.
        LatLng myLatlng = BaiduMapUtils.getMyLatlng();
        request.setLat(myLatlng == null ? null : myLatlng.latitude);
        request.setLng(myLatlng == null ? null : myLatlng.longitude);
        ApiCache.getOrgAction().getOrgStoreList(request).enqueue(new BaseCallBack<StoreListResult>() {
            @Override
            public void onSuccess(StoreListResult response) {
                // After the manager has taken the page, an empty stores list shows the empty view.
                // For example, a keyword with no match on page 1 ends here.
                manager.onSuccess(response.getStoreList(), response);
                if (stores.isEmpty()) {
                    view.showEmpty();
                }
            }

            @Override
            public void onFail(int errCode, String msg, StoreListResult response) {
                // Only the message reaches the manager. The rows already shown are not touched
                // here, and showEmpty is not called.
                manager.onFail(msg);
            }
        });
    }

    @Override
    public void clearData() {
        // Also builds the manager if no load has happened yet, because emptyAdapter needs it.
        request.setStoreId(null);
        request.setBuildingId(null);
        request.setKeyword(null);
        getRecyclerManager().emptyAdapter();
    }

    @Override
    public void loadStoreInfo(String storeId) {
        // Each loader nulls the other two filters before setting its own, so the request carries
        // at most one filter. For example, loadStoreInfo("12") after loadStoresByKeyword("abc")
        // sends only storeId 12.
        request.setBuildingId(null);
        request.setKeyword(null);
        request.setStoreId(storeId);
        load(true);
    }

    @Override
    public void loadStoresByBuilding(Integer buildingId) {
        request.setStoreId(null);
        request.setKeyword(null);
        request.setBuildingId(buildingId);
        load(true);
    }

    @Override
    public void loadStoresByKeyword(String keyword) {
        request.setStoreId(null);
        request.setBuildingId(null);
        request.setKeyword(keyword);
        load(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives the view's refresh spinner directly, without going through the manager.
        view.getRecyclerReqAllTrust().getSwipeRefreshLayout().setRefreshing(refreshing);
    }
}
