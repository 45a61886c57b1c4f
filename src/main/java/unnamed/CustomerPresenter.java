/*
 * Drives a customer list view from one mutable GetCustomerListRequest that every filter method
 * edits and every load sends. loadCustomers passes it to the service, and the success callback
 * hands the response to showPage. showPage shows or appends the rows, then either advances the
 * request's page or tells the view that no further page exists. search, sortCustomers and
 * filterByFollowLevel only change the request unless refresh is true, so several of them can be
 * set before one reload.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.GetCustomerListRequest;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;
import com.meldezo.utils.StringUtils;

import java.util.List;

/**
 * Loads the customer list page by page through a CustomerListService. One request holds the broker,
 * the keyword, the sort and the follow-level filter; each change of them starts again at page 1.
 */
public class CustomerPresenter implements CustomerContract.Presenter {

    private final CustomerContract.View view;
    private final CustomerListService service;
    /**
     * Shared state of all methods: besides the filters it holds the page number pi, which a
     * refresh sets to 1 and showPage advances after each page that has more behind it.
     */
    private final GetCustomerListRequest request = new GetCustomerListRequest();

    public CustomerPresenter(CustomerContract.View view, CustomerListService service) {
        this.view = view;
        this.service = service;
        // Newest customers first until another sort is chosen.
        request.setCreateTimeSort(1);
        view.setPresenter(this);
    }

    @Override
    public void init(boolean isBrokerView, int brokerId) {
        // In broker view the chosen broker's id is sent; otherwise the id from
        // LoginPrefs.getCustId.
        request.setBrokerId(isBrokerView ? String.valueOf(brokerId) : LoginPrefs.getCustId());
    }

    @Override
    public void loadData() {
        loadCustomers(true);
    }

    @Override
    public void loadCustomers(final boolean refresh) {
        // A load-more call skips this block and asks for whatever page showPage advanced to last
        // time.
        if (refresh) {
            request.setPi(1);
            view.showLoading();
        }
        service.fetchCustomerList(request, new ResponseCallback2<GetCustomerListResponse>() {
            @Override
            public void onSuccess(GetCustomerListResponse resp) {
                showPage(refresh, resp);
            }

            @Override
            public void onFail(int errCode, String desc, BaseNetResponse resp) {
                view.stopLoading();
                // A failed first page replaces the list with the network error; a failed later
                // page only marks load-more as failed, so the rows already shown stay.
                if (refresh) {
                    view.showNetworkError();
                } else {
                    view.onLoadMoreFail();
                }
            }
        });
    }

    private void showPage(boolean refresh, GetCustomerListResponse resp) {
        List<GetCustomerListResponse.CustomerListBean> list = resp.getCustomerList();
        view.stopLoading();
        // The total is reported only when neither a level filter nor a keyword is set, so it
        // counts the whole list and not a filtered part; the sort has no effect on it.
        if (request.getCustomerLevel() == null && StringUtils.isEmpty(request.getKeywords())
                && resp.getTotalCount() != null) {
            view.updateAllCustomerCount(resp.getTotalCount());
        }
        if (refresh) {
            // An empty first page returns here, before the page check, so the page is neither
            // advanced nor marked as ended.
            if (list == null || list.isEmpty()) {
                view.showEmpty();
                return;
            }
            view.showCustomers(list);
        } else if (list != null) {
            view.appendCustomers(list);
        }
        Integer totalPage = resp.getTotalPage();
        // Example: with totalPage 3, pi 3 ends load-more, while pi 1 calls nextPage so the next
        // load asks for page 2; a missing total or an empty page also ends it.
        if (totalPage == null || request.getPi() >= totalPage || list == null || list.isEmpty()) {
            view.onLoadMoreEnd();
        } else {
            request.nextPage();
        }
    }

    @Override
    public void search(boolean refresh, String keyword) {
        // An empty keyword is stored as null, which showPage's total-count check treats as no
        // keyword.
        request.setKeywords(StringUtils.isEmpty(keyword) ? null : keyword);
        if (refresh) {
            loadCustomers(true);
        }
    }

    @Override
    public void sortCustomers(boolean refresh, String label) {
        // All three sorts are cleared first so only one is sent: "1" sorts by level, "2" by
        // current call, and any other label, null included, falls back to create time as in the
        // constructor.
        request.setCreateTimeSort(null);
        request.setCustomerLevelSort(null);
        request.setCurrentCallSort(null);
        if ("1".equals(label)) {
            request.setCustomerLevelSort(1);
        } else if ("2".equals(label)) {
            request.setCurrentCallSort(1);
        } else {
            request.setCreateTimeSort(1);
        }
        if (refresh) {
            loadCustomers(true);
        }
    }

    @Override
    public void filterByFollowLevel(boolean refresh, String label) {
        // An empty label clears the level filter; a label that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        request.setCustomerLevel(StringUtils.isEmpty(label) ? null : Integer.valueOf(label));
        if (refresh) {
            loadCustomers(true);
        }
    }

    /**
     * A customer on the list gets the saved values on its row; a customer not on it (just added)
     * brings the list in again from the first page.
     */
    @Override
    public void onCustomerItemInfoChange(CustomerUpdateEvent event) {
        BaseQuickAdapter adapter = view.getAdapter();
        List data = adapter.getData();
        // Linear search of the adapter's rows by customer id, stopping at the first match; the
        // notified position adds the header count because adapter positions include header views.
        for (int i = 0; i < data.size(); i++) {
            GetCustomerListResponse.CustomerListBean bean = (GetCustomerListResponse.CustomerListBean) data.get(i);
            if (bean.getCustomerId() == event.customerId) {
                bean.setRemarkName(event.remarkName);
                bean.setRemarkInfo(event.remarkInfo);
                bean.setTel(event.remarkTel);
                bean.setCustomerLevel(event.customerLevel);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                return;
            }
        }
        // No row matched, so the list is loaded again from page 1.
        loadCustomers(true);
    }
}
