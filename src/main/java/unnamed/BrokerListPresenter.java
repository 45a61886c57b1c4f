/*
 * Loads a paged list of brokers, filtered by shop group and store, into a swipe-refresh list and
 * passes the server's total count to the listener. loadData reuses one request object, resets its
 * page index on refresh, and enqueues it. On success the page goes to the base class, the page
 * index moves forward and the total is reported. The adapter's sendGetDataService sends load
 * requests back to loadData. The page index stored on the shared request is the only paging state,
 * so refresh and load-more calls both read and change it.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.GetLeaderSimpleListRequest;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.utils.FrescoUtils;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshApiCallBack;

import java.util.ArrayList;

public class BrokerListPresenter extends BaseRecylerRefreshPresenter {
    /**
     * Its page index acts as the paging cursor: it is set to 1 on refresh and advanced only after
     * a page loads successfully.
     */
    private GetLeaderSimpleListRequest request;
    /**
     * Built once in the constructor and passed to every successful load, so the same view serves
     * as the empty-list placeholder each time.
     */
    private View emptyView;
    private BrokerListEvent listener;
    private String shopGroupId;
    private String storeId;

    public BrokerListPresenter(BrokerListEvent listener) {
        super(listener);
        this.listener = listener;
        emptyView = createNoDataView("没有数据");
    }

    /**
     * Only stores the values and fetches nothing; the next loadData copies them into the request
     * as they are, nulls included.
     */
    public void setFilter(String shopGroupId, String storeId) {
        this.shopGroupId = shopGroupId;
        this.storeId = storeId;
    }

    public void loadData(final boolean refresh) {

        // The request is built once; each load copies the current filter into it, so a setFilter
        // after the first load changes what is fetched.
        if (request == null) {
            request = new GetLeaderSimpleListRequest();
        }
        request.setShopGroupId(shopGroupId);
        request.setStoreId(storeId);
        // On refresh, paging restarts at page 1 and the spinner is shown. A load-more call keeps
        // the current page and leaves the spinner alone.
        if (refresh) {
            request.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getBrokerAction().getLeaderSimpleList(request).enqueue(new BaseSwipeRefreshApiCallBack() {

            @Override
            public void getDataSuccess(BaseNetResponse response) {
                onBrokersLoaded((SimpleBrokerListResponse) response);
            }

            @Override
            public SwipeRefreshLayout getSwipeRefreshLayout() {
                return mSwipeRefreshLayout;
            }

            @Override
            public BaseRecyclerRefreshAdapter getAdapter() {
                return getBaseRecyclerRefreshAdapter();
            }

            @Override
            public void showContentView() {

            }

            @Override
            public void showErrorView(String message) {
                // Shows the error text as the adapter's empty view, using a fresh view so the
                // shared emptyView is left for later successful loads.
                getAdapter().setEmptyView(createNoDataView(message));
            }

            public void onBrokersLoaded(SimpleBrokerListResponse response) {

                // Passes the page, the refresh flag captured from this loadData call, the reusable
                // empty view and the server total to the base class.
                setListToAdapter((ArrayList) response.getBrokers(), refresh, emptyView,
                        response.getTotalCount());
                // Advances only after success, so a failed load asks for the same page again.
                // Example: a refresh sets pi to 1, succeeds, and pi becomes 2 for the next
                // load-more.
                request.setPi(request.getPi() + 1);
                // Called after every successful page, not only the first, so the listener always
                // holds the latest total.
                listener.onTotalCountChanged(response.getTotalCount());
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new BrokerAdapter();
    }

    class BrokerAdapter extends BaseRecyclerRefreshAdapter {

        public BrokerAdapter() {
            super(R.layout.fragment_team_performance_item, new ArrayList<SimpleBrokerListResponse.BrokersBean>());
        }

        @Override
        public void sendGetDataService(boolean isRefresh) {
            loadData(isRefresh);
        }

        @Override
        public void getView(View parent, BaseViewHolder helper, Object item) {
            bindItem(parent, helper, (SimpleBrokerListResponse.BrokersBean) item);
        }

        public void bindItem(View parent, BaseViewHolder helper,
                                SimpleBrokerListResponse.BrokersBean item) {
            String photo = item.getPhoto();
            FrescoUtils.loadImg(helper.<SimpleDraweeView>getView(R.id.sdv_photo), photo);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_post, item.getBrokerTitle());
            helper.setText(R.id.tv_tel, item.getTel());
            helper.setText(R.id.tv_publish_house_count, String.format("发盘 %1$S　跟盘 %2$S", item.getHouseCount(), item.getHouseFollowCount()));
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return mSwipeRefreshLayout;
        }

        @Override
        public RecyclerView getRecyclerView() {
            return mRecyclerView;
        }
    }

    /**
     * Contract the host implements: the base presenter events, plus the broker total after each
     * successful page.
     */
    public interface BrokerListEvent extends IBasePresenterEvent {
        void onTotalCountChanged(int count);
    }
}
