package unnamed;

import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;

/**
 * Links the store list screen (找门店) with its presenter.
 */
public interface SearchStoreContract {

    interface View {
        void setPresenter(Object presenter);

        /** The list holds no store. */
        void showEmpty();

        /** The refresh layout, adapter and list that the paging helper drives. */
        RecyclerReqAllTrust.IVSetInterface getRecyclerReqAllTrust();
    }

    /**
     * Each load starts again at the first page with the filter it names; clearData drops the filters
     * and the rows.
     */
    interface Presenter {
        void loadData();

        void clearData();

        void loadStoreInfo(String storeId);

        void loadStoresByBuilding(Integer buildingId);

        void loadStoresByKeyword(String keyword);

        void setRefreshing(boolean refreshing);
    }
}
