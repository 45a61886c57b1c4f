/*
 * Drives the paged agent search: one GetsimplelistRequest holds every filter, the setters change
 * it in place, and loadData sends it and hands the result to a RecyclerReqAllTrust helper that
 * fills the list and handles refresh and paging. Because the same request object is reused,
 * filters set before loadFirstPage stay in force for later pull-to-refresh and next-page loads
 * until resetFilters clears them. The view must already supply its context, swipe layout,
 * RecyclerView and adapter when the presenter is constructed.
 */
package unnamed;

import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.GetsimplelistRequest;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;

import java.util.ArrayList;
import java.util.List;

public class SearchAgentPresenter implements SearchAgentContract.Presenter {

    /**
     * Shared query; each setter mutates it, and every load sends its current state.
     */
    private GetsimplelistRequest request;
    private RecyclerReqAllTrust recyclerManager;

    public SearchAgentPresenter(SearchAgentContract.View2 view) {
        request = new GetsimplelistRequest();
        // Empty backing list handed to the helper together with the adapter and the request.
        List<SimpleBrokerListResponse.BrokersBean> list = new ArrayList<>();
        recyclerManager = new RecyclerReqAllTrust<>();
        RecyclerReqAllTrust.IVSetInterface iv = view.getRecyclerSetting();
        recyclerManager.init(iv.getContext(), iv.getSwipeRefreshLayout(), iv.getRecyclerView(),
                iv.getBaseQuickAdapter(), request, list);
        // The request callback loads with nextPage=true, keeping the page state; anewRequest goes
        // through the first-page reset.
        recyclerManager.setRequestCallBack(new RecyclerReqAllTrust.RequestCallBack() {
            @Override
            public void request() {
                loadData(true);
            }

            @Override
            public void anewRequest() {
                loadData(false);
            }
        });
    }

    @Override
    public void loadFirstPage() {
        loadData(false);
    }

    @Override
    public void setRegionAndBoard(String regionCode, String boardId) {
        // A region code of "-1" leaves the region as it was, and an empty or "-1" boardId leaves the
        // board; a non-numeric boardId makes Integer.parseInt throw.
        if (boardId != null && ! boardId.isEmpty() && ! "-1".equals(boardId)) {
            request.setBoardId(Integer.parseInt(boardId));
        }
        if ( ! "-1".equals(regionCode)) {
            request.setRegionCode(regionCode);
        }
    }

    @Override
    public void setBrokerId(int agentId) {
        request.setBrokerId(agentId);
    }

    @Override
    public void setBuildingId(Integer id) {
        request.setBuildingId(id);
    }

    @Override
    public void setKeyword(String keyword) {
        request.setKeyword(keyword);
    }

    @Override
    public void loadData(boolean nextPage) {
        // Any other call resets to the first page and signals a first request before sending;
        // nextPage leaves paging to the helper.
        if ( ! nextPage) {
            recyclerManager.initReqPage();
            recyclerManager.firstRequest();
        }

        // The response arrives asynchronously, and both outcomes are cast to
        // SimpleBrokerListResponse and passed on to the helper.
        ApiCache.getBrokerAction().getSimpleList(request).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int errNo, String errMsg, BaseNetResponse response) {
                handleFail(errNo, errMsg, (SimpleBrokerListResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                handleSuccess((SimpleBrokerListResponse) response);
            }

            public void handleSuccess(SimpleBrokerListResponse response) {
                // The broker list and the full response are both passed to the helper.
                recyclerManager.onSuccess(response.getBrokers(), response);
            }

            public void handleFail(int errNo, String errMsg, SimpleBrokerListResponse response) {
                // Only the message is forwarded; the error number and the response are dropped
                // here.
                recyclerManager.onFail(errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void resetFilters() {
        // Clears every filter and puts the page index back to 1 without sending anything, so a
        // caller must follow with loadFirstPage to show unfiltered results.
        request.setBuildingId(null);
        request.setKeyword(null);
        request.setBrokerId(null);
        request.setRegionCode(null);
        request.setBoardId(null);
        request.setBrokerName(null);
        request.setPi(1);
    }
}
