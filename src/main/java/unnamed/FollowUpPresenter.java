/*
 * Loads one customer's follow-ups, page by page, into a refreshable list built by the base
 * presenter. loadFollows sets up the request that refresh then sends, so it has to run before the
 * first refresh. The adapter's sendGetDataService routes page requests back to refresh, and the
 * callback hands each page to setListToAdapter before advancing the page number. The swipe layout
 * and recycler view used here come from the base class.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CustomerFollow;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.GetCustomerFollowListRequest;
import com.meldezo.newapi.response.customer.GetCustomerFollowListResponse;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshApiCallBack;

import java.util.ArrayList;

/**
 * 跟进记录MVP P: the follow-ups of one customer, page by page (api/customer/getcustomerfollowlist).
 */
public class FollowUpPresenter extends BaseRecylerRefreshPresenter {
    private GetCustomerFollowListRequest followRequest;
    private android.view.View noDataView;

    public FollowUpPresenter(View iBasePresenterEvent) {
        super(iBasePresenterEvent);
        // Made once and reused each time setListToAdapter is handed an empty first page.
        noDataView = createNoDataView("暂无跟进记录");
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new FollowAdapter();
    }

    /**
     * Whose follow-ups the next loads ask for.
     */
    public void loadFollows(int customerId, String brokerId) {
        // A new request on each call, so the page number of a previously shown customer is not
        // carried over.
        followRequest = new GetCustomerFollowListRequest();
        followRequest.setCustomerId(customerId);
        followRequest.setBrokerId(brokerId);
    }

    /**
     * true: from the first page, with the spinner; false: the next page.
     */
    public void refresh(final boolean isFirstPage) {
        // The first page resets pi to 1 and turns the spinner on; a later page sends the pi left
        // by the last success.
        if (isFirstPage) {
            followRequest.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getCustomerAction().getCustomerFollowList(followRequest).enqueue(new BaseSwipeRefreshApiCallBack() {

            @Override
            public SwipeRefreshLayout getSwipeRefreshLayout() {
                return mSwipeRefreshLayout;
            }

            @Override
            public BaseRecyclerRefreshAdapter getAdapter() {
                return getBaseRecyclerRefreshAdapter();
            }

            @Override
            public void getDataSuccess(BaseNetResponse baseNetResponse) {
                GetCustomerFollowListResponse response = (GetCustomerFollowListResponse) baseNetResponse;
                setListToAdapter(response.getCustFollows(), isFirstPage, noDataView, response.getTotalCount());
                // Advanced only after a success, so a failed later page is asked for again next
                // time; after page 1 loads, pi becomes 2.
                followRequest.setPi(followRequest.getPi() + 1);
            }

            // Left empty, so this presenter switches no content or error view.
            @Override
            public void showContentView() {
            }

            @Override
            public void showErrorView(String s) {
            }
        });
    }

    class FollowAdapter extends BaseRecyclerRefreshAdapter<CustomerFollow, BaseViewHolder> {

        public FollowAdapter() {
            super(R.layout.item_follow_up, new ArrayList<CustomerFollow>());
        }

        @Override
        public void getView(android.view.View itemView, BaseViewHolder viewHolder, CustomerFollow item) {
            viewHolder.setText(R.id.tv_follow_content, item.getDescription());
            // With a store name, the line reads the store name, a space, then the broker name;
            // without one, the broker name alone, and a null result shows as empty text.
            String broker = StringUtils.isEmpty(item.getStoreName()) ? item.getBrokerName()
                    : item.getStoreName() + " " + item.getBrokerName();
            viewHolder.setText(R.id.tv_broker_name, broker == null ? "" : broker);
            viewHolder.setText(R.id.tv_date, item.formatCreateTime());
        }

        @Override
        public void sendGetDataService(boolean isFirstPage) {
            // Both pull-to-refresh and load-more from the adapter end up in refresh.
            refresh(isFirstPage);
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
     * The follow-up screen.
     */
    public interface View extends IBasePresenterEvent {
    }
}
