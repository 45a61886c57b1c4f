/*
 * Loads a broker's customers page by page into a swipe-refresh list. The inner adapter's
 * sendGetDataService calls loadCustomers, which sends one shared request. On success, the callback
 * passes the rows, the refresh flag, the empty-data view and the total count to setListToAdapter,
 * then advances the page number. A refresh first resets the page to 1 and turns the spinner on.
 * setBrokerId must run before the first load, because the request is built once and keeps the
 * broker id it had at that moment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.GetCustomerListRequest;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshApiCallBack;

import java.util.ArrayList;

public class CustomerListPresenter extends BaseRecylerRefreshPresenter {

    /**
     * Built once in the constructor and passed on every load as the view to show when the list has
     * no rows.
     */
    private View noDataView;

    /**
     * Created on the first load and then reused, so its page number carries over from one call to
     * the next.
     */
    private GetCustomerListRequest request;

    private String brokerId;

    public CustomerListPresenter(CustomerListView IeventActivity) {
        super(IeventActivity);
        noDataView = createNoDataView("没有数据");
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void loadCustomers(final boolean isRefresh) {
        if (request == null) {
            request = new GetCustomerListRequest();
            request.setCreateTimeSort(1);
            request.setCurrentCallSort(1);
            request.setBrokerId(brokerId);
        }

        // Example: after pages 1 and 2 have loaded, pi is 3; a refresh sends pi 1 again, and the
        // next success leaves pi at 2.
        if (isRefresh) {
            request.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getCustomerAction().getCustomerList(request).enqueue(new BaseSwipeRefreshApiCallBack() {

            @Override
            public void getDataSuccess(BaseNetResponse entity) {
                onCustomerListLoaded((GetCustomerListResponse)entity);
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
            public void showErrorView(String strMsg) {

            }

            @Override
            public void showContentView() {

            }

            public void onCustomerListLoaded(GetCustomerListResponse response) {
                setListToAdapter(response.getCustomerList(), isRefresh, noDataView, response.getTotalCount());
                // The page number moves forward only when a response reaches this success
                // callback, so another load after a failed call asks for the same page.
                request.setPi(request.getPi() + 1);
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new CustomerListAdapter();
    }

    public interface CustomerListView extends IBasePresenterEvent{

    }

    /**
     * Binds each customer row and sends every load request back to the enclosing presenter's
     * loadCustomers, using that presenter's refresh layout and recycler view.
     */
    class CustomerListAdapter extends BaseRecyclerRefreshAdapter<GetCustomerListResponse.CustomerListBean, BaseViewHolder>{

        public CustomerListAdapter() {
            super(R.layout.activity_share_house_item, new ArrayList<GetCustomerListResponse.CustomerListBean>());
        }

        @Override
        public void getView(View view, BaseViewHolder baseViewHolder, GetCustomerListResponse.CustomerListBean customerListBean) {
            bindCustomer(view, baseViewHolder, customerListBean);
        }

        @Override
        public void sendGetDataService(boolean isRefresh) {
            loadCustomers(isRefresh);
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return mSwipeRefreshLayout;
        }

        @Override
        public RecyclerView getRecyclerView() {
            return mRecyclerView;
        }

        /**
         * Fills one row with the remark name, a star rating taken from the customer level, and the
         * remark text.
         */
        public void bindCustomer(View view, BaseViewHolder holder, GetCustomerListResponse.CustomerListBean customerListBean) {
            holder.setText(R.id.tv_name, customerListBean.getRemarkName());
            holder.setRating(R.id.rb_star, customerListBean.getCustomerLevel());
            holder.setText(R.id.tv_remark, customerListBean.getRemarkInfo());
        }
    }
}
