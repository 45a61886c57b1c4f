/*
 * Declares the presenter and view pair for the house list screen. The presenter holds filter state
 * that the set methods write, and it fetches option lists and pages of houses. The view receives
 * these through its show, set and add methods. It also exposes its adapters and refresh layout,
 * which lets the presenter drive the loading, empty and load-more states. isViewDestroyed lets the
 * presenter drop a reply that arrives after the screen is gone.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.model.house.trade.TradeHouseInfo;

import java.util.List;

public interface HouseListContract {

    interface Presenter extends BasePresenter2 {

        void start();

        void setPageType(int pageType);

        int getPageType();

        int getHouseType();

        void loadFilterOptions();

        void loadRoomTypeOptions();

        void loadAgeOptions();

        void loadAreaOptions();

        void loadDeckOptions();

        void loadTagOptions();

        void loadSortOptions();

        void loadRentWayOptions();

        void setKeyword(String keyword);

        void setHouseType(int houseType);

        /**
         * The first option names the location kind and the other two carry its values, as
         * HouseListPresenter3 reads them.
         */
        void setLocation(SelectOption selectedPosition, SelectOption secondPosition, SelectOption thirdPosition);

        void setPrice(SelectOption price);

        void setRoomType(SelectOption roomType);

        void setSort(SelectOption sort);

        void setDeck(SelectOption deck);

        void setTag(SelectOption tag);

        void setArea(SelectOption area);

        void setAge(SelectOption age);

        void setRentWay(SelectOption rentWay);

        /**
         * Rebuilds both requests from scratch, which drops every filter.
         */
        void resetRequests();

        /**
         * Moves back to page 1 and keeps the filters.
         */
        void resetPage();

        void loadHouseList();

        void setShopGroup(boolean isShopGroup, String shopGroupId);
    }

    interface View2 extends BaseView<Presenter> {

        void showFilterOptions(List<SelectOption> options);

        void showRoomTypeOptions(List<SelectOption> options);

        void showAgeOptions(List<SelectOption> options);

        void showAreaOptions(List<SelectOption> options);

        void showDeckOptions(List<SelectOption> options);

        void showTagOptions(List<SelectOption> options);

        void showSortOptions(List<SelectOption> options);

        void showRentWayOptions(List<SelectOption> options);

        /**
         * Used for page 1 to replace the shown houses; addTradeHouses appends later pages.
         */
        void setTradeHouses(List<TradeHouseInfo> houseList);

        void showTotalCount(int totalCount);

        LeaseFilterResultAdapter getLeaseAdapter();

        TradeFilterResultAdapter getTradeAdapter();

        void addTradeHouses(List<TradeHouseInfo> houseList);

        void setLeaseHouses(List<LeaseHouseInfo> houseList);

        void addLeaseHouses(List<LeaseHouseInfo> houseList);

        void hideLoading();

        /**
         * Checked first in each response callback, so nothing is drawn once the screen is gone.
         */
        boolean isViewDestroyed();

        SwipeRefreshLayout getRefreshLayout();

    }

}
