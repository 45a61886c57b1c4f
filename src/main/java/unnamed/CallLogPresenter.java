/*
 * Runs a paged, pull-to-refresh list of call records for one broker. The adapter's
 * sendGetDataService calls loadCallLogs. That method reuses one request object across pages and
 * sends it through the customer API. Each page goes to the base class's setListToAdapter along
 * with the total count and the shared empty-state view. A first-page load resets the page index,
 * and each successful page advances it.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CallLog;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.GetCallLogListRequest;
import com.meldezo.newapi.response.customer.CallLogListResponse;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshApiCallBack;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 通话记录MVP P
 */

public class CallLogPresenter extends BaseRecylerRefreshPresenter {
    private String brokerId;
    private GetCallLogListRequest callLogRequest;
    private View noDataView;

    public CallLogPresenter(CallLogPresenterEvent iBasePresenterEvent) {
        super(iBasePresenterEvent);
        // Built once here and reused for every empty result.
        noDataView = createNoDataView("没有通话记录");
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new CallLogAdapter();
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void loadCallLogs(final boolean isFirstPage) {
        // The request is created on the first call only, and brokerId is copied into it then.
        // setBrokerId must therefore come first, and a later call does not change the existing
        // request.
        if (null == callLogRequest) {
            callLogRequest = new GetCallLogListRequest();
            callLogRequest.setBrokerId(brokerId);
        }

        if (isFirstPage) {
            // A first-page load goes back to page 1 and shows the refresh spinner. The base
            // callback gets the same layout through getSwipeRefreshLayout.
            callLogRequest.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getCustomerAction().getCallLogList(callLogRequest).enqueue(new BaseSwipeRefreshApiCallBack() {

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
                handleCallLogs((CallLogListResponse) baseNetResponse);
            }

            @Override
            public void showContentView() {
            }

            @Override
            public void showErrorView(String s) {
            }

            public void handleCallLogs(CallLogListResponse callLogListResponse) {
                setListToAdapter(callLogListResponse.getCallLogList(), isFirstPage, noDataView, callLogListResponse.getTotalCount());
                // pi advances only on success, so after a failed load the same page is requested
                // again. Example: a refresh sets pi to 1 and success makes it 2; a load-more then
                // sends 2 and leaves 3.
                callLogRequest.setPi(callLogRequest.getPi() + 1);
            }
        });
    }

    class CallLogAdapter extends BaseRecyclerRefreshAdapter {

        public CallLogAdapter() {
            super(R.layout.activity_call_history_item, new ArrayList<CallLog>());
        }

        @Override
        public void getView(View itemView, BaseViewHolder viewHolder, Object item) {
            bindItem(itemView, viewHolder, (CallLog) item);
        }

        public void bindItem(View itemView, final BaseViewHolder viewHolder, CallLog currentItem) {
            String customerName = currentItem.getCustomer();
            // An empty customer name is shown as 未登录用户 instead.
            viewHolder.setText(R.id.tv_name, String.format("%1$s", StringUtils.isEmpty(customerName) ? "未登录用户" : customerName));
            // Formats the start time as year-month-day hour:minute. The %t conversions need
            // getStartTime to return a Date, Calendar or long; otherwise String.format throws.
            viewHolder.setText(R.id.tv_date, String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td %1$tH:%1$tM", currentItem.getStartTime()));
            viewHolder.setText(R.id.tv_phone_number, currentItem.getPhone());
        }

        @Override
        public void sendGetDataService(boolean isFirstPage) {
            // Paging requests from the base adapter go through loadCallLogs, which keeps the
            // shared request and its page counter in step.
            loadCallLogs(isFirstPage);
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

    public interface CallLogPresenterEvent extends IBasePresenterEvent {
    }
}
