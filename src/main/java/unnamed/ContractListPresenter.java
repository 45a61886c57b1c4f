/*
 * Drives a paged list of contract records for one store, filtered by one date chosen from a list
 * of dates sent by the server. Setting the store fetches the dates. A successful fetch selects the
 * first date, shows it through the view and starts a refreshed page load. nextDate and
 * previousDate move an index through the date list and reload the list for the new date. The inner
 * adapter asks for further pages through loadContractList, and one shared request object carries
 * the store, date and page number from call to call.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.contract.ListContractDataItem;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.contract.ListContractDataRequest;
import com.meldezo.newapi.request.contract.ListDateRequest;
import com.meldezo.newapi.response.contract.ListDateResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshJavaApiCallBack;

import java.util.ArrayList;
import java.util.List;

public  class ContractListPresenter extends BaseRecylerRefreshPresenter {
    /**
     * Kept so selectDate can call showSelectedDate, the one hook the presenter adds for this view.
     */
    private ContractListView view;

    private String storeId;

    private View noDataView;


    /**
     * Built on first use and then reused, so its page number lasts across calls; store and date
     * are written into it again on every load.
     */
    private ListContractDataRequest contractRequest;
    private String selectedDate;
    private List<String> contractDates;
    /**
     * Position of selectedDate in contractDates, changed only by nextDate and previousDate.
     */
    private int dateIndex;

    public ContractListPresenter(ContractListView view) {
        super(view);
        this.view = view;
        // The empty view for a successful but empty load is built once here; failures build a new
        // one that carries the server message instead.
        noDataView = createNoDataView("没有成交数据");
    }

    /**
     * Each call starts a new date fetch, and a successful fetch then reloads the list.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
        loadContractDates();
    }

    private void loadContractDates(){
        ListDateRequest request = new ListDateRequest();
        request.setStoreId(storeId);
        ApiCache.getContractAction().listDate(request).enqueue(new BaseJavaCallBack<ListDateResponse>() {
            @Override
            public void onSuccess(ListDateResponse entries) {
                contractDates = entries.getLists();
                selectDate(0);
            }

            @Override
            public void onFail(int errorCode, String msg, ListDateResponse entries) {
                // On failure no date is selected and no list load starts, so the list only shows
                // the message as its empty view.
                getBaseRecyclerRefreshAdapter().setEmptyView(createNoDataView(msg));
            }
        });
    }

    public void nextDate(){
        if (contractDates != null && !contractDates.isEmpty()){
            // Stops at the last entry: with three dates the indexes are 0 to 2, and at index 2
            // further calls do nothing.
            if (dateIndex < contractDates.size() - 1){
                dateIndex++;
                selectDate(dateIndex);
            }
        }
    }

    public void previousDate(){
        // At index 0 the call is ignored. Only nextDate raises the index, and it checks the list
        // first, so a positive index means dates are loaded.
        if (dateIndex > 0){
            dateIndex--;
            selectDate(dateIndex);
        }
    }

    private void selectDate(int index){
        // With no dates nothing is shown or loaded, and the list stays as it was.
        if (contractDates != null && !contractDates.isEmpty()){
            selectedDate = contractDates.get(index);
            view.showSelectedDate(selectedDate);
            loadContractList(true);
        }
    }

    public void loadContractList(final boolean refresh) {
        if (contractRequest == null) {
            contractRequest = new ListContractDataRequest();
        }
        // A refresh starts again at page 1 and shows the spinner; a load-more keeps the page
        // number left by the last success.
        if (refresh) {
            contractRequest.setPageNum(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }
        contractRequest.setStoreId(storeId);
        contractRequest.setContractDate(selectedDate);
        ApiCache.getContractAction().listContractData(contractRequest).enqueue(new BaseSwipeRefreshJavaApiCallBack() {
            @Override
            public void getDataSuccess(BaseJavaResponse info) {
                handleSuccess((BaseJavaPageResponse<ListContractDataItem>)info);
            }

            public void handleSuccess(BaseJavaPageResponse<ListContractDataItem> response) {
                setListToAdapter(response.getList(),refresh,noDataView, response.getTotal());
                // Advanced only after a success, so a failed load-more asks for the same page
                // again. Example: a refresh fetches page 1 and leaves 2, then the next load-more
                // fetches page 2 and leaves 3.
                contractRequest.setPageNum(contractRequest.getPageNum()+1);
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
            public void showErrorView(String msg) {
                // Failures replace the empty view with one that shows the server message.
                getAdapter().setEmptyView(createNoDataView(msg));
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new ContractListAdapter();
    }


    class ContractListAdapter extends BaseRecyclerRefreshAdapter<ListContractDataItem, BaseViewHolder> {

        public ContractListAdapter() {
            super(R.layout.activity_deal_list_item, new ArrayList<ListContractDataItem>());
        }

        @Override
        public void sendGetDataService(boolean refresh) {
            loadContractList(refresh);
        }

        @Override
        public void getView(View itemView, BaseViewHolder helper, ListContractDataItem item) {
            bindContractItem(itemView, helper, item);
        }


        public void bindContractItem(View view, BaseViewHolder helper, ListContractDataItem item) {
            // The box is checked only when the status is exactly 1; any other value leaves it
            // unchecked.
            helper.setChecked(R.id.cb_over, item.getStoreFinishStatus() == 1);
            helper.setText(R.id.tv_estate_name,item.getEstateName());
            helper.setText(R.id.tv_address,item.getAddress());
            helper.setText(R.id.tv_company_name,item.getContractCompany());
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

    public interface ContractListView extends IBasePresenterEvent {
        void showSelectedDate(String date);
    }


}
