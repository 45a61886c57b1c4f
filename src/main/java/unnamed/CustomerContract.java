package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;

import java.util.List;

/**
 * Links the customer list screen with its presenter.
 */
public interface CustomerContract {

    /**
     * What the presenter shows: the loading, empty and error states, the rows and the paging state.
     */
    interface View {
        void setPresenter(Object presenter);

        void showLoading();

        /** Adds a further page below the rows shown. */
        void appendCustomers(List<GetCustomerListResponse.CustomerListBean> result);

        /** Replaces the rows shown with a first page. */
        void showCustomers(List<GetCustomerListResponse.CustomerListBean> result);

        BaseQuickAdapter getAdapter();

        void showEmpty();

        void showNetworkError();

        /** The number of all the broker's customers, shown on the follow-level selector. */
        void updateAllCustomerCount(int count);

        /** No page is left to load. */
        void onLoadMoreEnd();

        void onLoadMoreFail();

        void stopLoading();
    }

    /**
     * The setters of the filters load the list again from the first page when their first argument
     * is true.
     */
    interface Presenter {
        /** Whose customers: the signed-in broker's, or for a leader the broker brokerId's. */
        void init(boolean isBrokerView, int brokerId);

        void loadData();

        /** true: from the first page; false: the next page. */
        void loadCustomers(boolean refresh);

        void search(boolean refresh, String keyword);

        /** label of SortOptions: "0" newest first, "1" by star level, "2" by latest call. */
        void sortCustomers(boolean refresh, String label);

        /** label of FollowLevelOptions: the star level 0 to 3, or null/"" for all levels. */
        void filterByFollowLevel(boolean refresh, String label);

        void onCustomerItemInfoChange(CustomerUpdateEvent event);
    }
}
