/*
 * Keeps one lease request and one trade request in step as the user picks filters, and loads pages
 * of houses into HouseListContract.View2. pageType picks which option loader runs and which
 * request loadHouseList sends: 1 is lease, 2 is trade, and any other value does nothing. houseType
 * becomes the type of both requests. Each filter setter writes the parsed option label into both
 * requests and resets the page to 1, so the next loadHouseList starts a new list. A page 1 reply
 * replaces the shown data and sets the empty view. A later page appends or ends load-more, and
 * only a usable page moves the request on to the next page.
 */
package unnamed;

import com.meldezo.newapi.common.enums.SortEnum;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.widget.view.load.LoadHintView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HouseListPresenter3 implements HouseListContract.Presenter {

    private HouseListContract.View2 view;
    private FilterCallbacks repository;
    /**
     * Sends the house list requests; repository only supplies option lists.
     */
    private HouseListService requester;
    /**
     * Defaults to trade. The response callbacks check it again, so a reply for the other kind is
     * dropped if the page type changed in the meantime.
     */
    private int pageType = 2;
    /**
     * Written as the type of both requests. The value 1 also stops the customer id from being sent
     * and hides the total count.
     */
    private int houseType = 0;
    /**
     * Replaced by resetRequests and setHouseType. Every setter writes into the current objects, so
     * a replacement loses all filters.
     */
    private NewLeaseHouseListRequest leaseRequest;
    private NewTradeHouseListRequest tradeRequest;
    /**
     * Copied into the request at send time, so a new keyword takes effect on the next
     * loadHouseList.
     */
    private String keyword;
    /**
     * Read only by loadHouseList, and only when houseType is not 1.
     */
    private boolean shopGroupEnabled;
    private String shopGroupId;

    public HouseListPresenter3(HouseListContract.View2 view, FilterCallbacks repository, HouseListService requester) {
        this.view = view;
        this.repository = repository;
        this.requester = requester;
        // Must run here because every setter and loadHouseList dereference both requests;
        // houseType is still 0 at this point.
        resetRequests();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Nothing is held that needs releasing; late responses are dropped through isViewDestroyed.
    }


    @Override
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public int getHouseType() {
        return houseType;
    }

    @Override
    public void loadFilterOptions() {

        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showFilterOptions(options);
            }
            // Error codes are dropped, so the view keeps whatever options it already had.
            @Override
            public void onCodeReceived(int code) {

            }
        };
        // Options load only for pageType 1 or 2; any other value sends no request and the view
        // gets nothing. The other option loaders below follow the same rule.
        if (pageType == 1) {
            repository.loadLeasePriceOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradePriceOptions(callback);
        }
    }

    @Override
    public void loadRoomTypeOptions() {
        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showRoomTypeOptions(options);
            }
            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseRoomTypeOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeRoomTypeOptions(callback);
        }
    }

    @Override
    public void loadAgeOptions() {
        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showAgeOptions(options);
            }
            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseAgeOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeAgeOptions(callback);
        }

    }

    @Override
    public void loadAreaOptions() {
        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showAreaOptions(options);
            }
            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseAreaOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeAreaOptions(callback);
        }
    }

    @Override
    public void loadDeckOptions() {

        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showDeckOptions(options);
            }

            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseDeckOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeDeckOptions(callback);
        }
    }

    @Override
    public void loadTagOptions() {

        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showTagOptions(options);
            }

            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseTagOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeTagOptions(callback);
        }
    }

    @Override
    public void loadSortOptions() {
        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showSortOptions(options);
            }

            @Override
            public void onCodeReceived(int code) {

            }
        };
        if (pageType == 1) {
            repository.loadLeaseSortOptions(callback);
        } else
        if (pageType == 2) {
            repository.loadTradeSortOptions(callback);
        }
    }

    @Override
    public void loadRentWayOptions() {
        FilterCallbacks.OptionCallback callback = new FilterCallbacks.OptionCallback() {
            @Override
            public void onOptionsReceived(List<SelectOption> options) {
                view.showRentWayOptions(options);
            }
            @Override
            public void onCodeReceived(int code) {
            }
        };
        // Rent way options come from one source whatever the pageType.
        repository.loadRentWayOptions(callback);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword=keyword;
    }

    @Override
    public void setHouseType(int houseType) {
        // resetRequests builds new requests with the old houseType, and the type is overwritten
        // for every value at the end.
        resetRequests();
        // For 0 or 2 the requests are built again with page 1 and size 20, and only the lease
        // request also gets the keyword. For any other value, such as 1, the requests from
        // resetRequests stay.
        if (2 == houseType ||  houseType == 0) {
            tradeRequest = new NewTradeHouseListRequest();
            leaseRequest = new NewLeaseHouseListRequest();
            if (houseType == 0 || houseType == 2) {
                leaseRequest.setPi(1);
                leaseRequest.setPs(20);
                leaseRequest.setKeyword(keyword);
                tradeRequest.setPi(1);
                tradeRequest.setPs(20);
            }

        }
        // For example, setHouseType(1) leaves page 1, size 20 and type 1 in both requests.
        tradeRequest.setType(houseType);
        leaseRequest.setType(houseType);
        this.houseType = houseType;
    }

    @Override
    public void setLocation(SelectOption type, SelectOption first, SelectOption second) {
        resetPage();

        // All six location fields are cleared first, so switching from subway to region sends no
        // old subway ids.
        leaseRequest.setBoard(null);
        tradeRequest.setBoard(null);

        leaseRequest.setRegionCode(null);
        tradeRequest.setRegionCode(null);

        leaseRequest.setLat(null);
        tradeRequest.setLat(null);

        leaseRequest.setLng(null);
        tradeRequest.setLng(null);

        leaseRequest.setSubwayId(null);
        tradeRequest.setSubwayId(null);

        leaseRequest.setSubwayStaionId(null);
        tradeRequest.setSubwayStaionId(null);

        // The kind comes from type.getName() and the values from the labels. For "区域", the first
        // label is parsed into board and the second label is used as the region code.
        if ("区域".equals(type.getName())) {
            try{
                // A null option, or a label that parseInt rejects, leaves board null because it
                // was cleared above; the exception is only printed.
                leaseRequest.setBoard(Integer.parseInt(first.getLabel()));
                tradeRequest.setBoard(Integer.parseInt(first.getLabel()));
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                // The region code is the second label as it is, with no parsing.
                leaseRequest.setRegionCode(second.getLabel());
                tradeRequest.setRegionCode(second.getLabel());
            }catch (Exception e){
                e.printStackTrace();
            }

        } else

        if ("地铁".equals(type.getName())) {
            try {
                // For "地铁" the second label is the subway id and the first is the station id, the
                // reverse of the order used for "区域".
                leaseRequest.setSubwayId(Integer.parseInt(second.getLabel()));
                tradeRequest.setSubwayId(Integer.parseInt(second.getLabel()));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                leaseRequest.setSubwayStaionId(Integer.parseInt(first.getLabel()));
                tradeRequest.setSubwayStaionId(Integer.parseInt(first.getLabel()));
            } catch (Exception e){
                e.printStackTrace();
            }

        } else

        if ("附近".equals(type.getName())) {
            // Lat comes from the first label and lng from the second. All four calls share one
            // try, so first "31.2" with second "x" leaves lat set in both requests and lng null.
            try {
                leaseRequest.setLat(new BigDecimal(first.getLabel()));
                tradeRequest.setLat(new BigDecimal(first.getLabel()));
                leaseRequest.setLng(new BigDecimal(second.getLabel()));
                tradeRequest.setLng(new BigDecimal(second.getLabel()));
            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    @Override
    public void setPrice(SelectOption price) {
        resetPage();
        // The label is passed in as a string with no parsing.
        leaseRequest.setPrice(price.label);
        tradeRequest.setPrice(price.label);

    }

    @Override
    public void setRoomType(SelectOption roomType) {
        resetPage();
        try {
            // A label that parseInt rejects clears room type in both requests instead of keeping
            // the value before it.
            leaseRequest.setRoomType(Integer.parseInt(roomType.label));
            tradeRequest.setRoomType(Integer.parseInt(roomType.label));
        } catch (Exception e) {
            leaseRequest.setRoomType(null);
            tradeRequest.setRoomType(null);
        }
    }

    @Override
    public void setSort(SelectOption  sort) {
        resetPage();
        // parseInt is outside any try, so a label that is not a number throws out of setSort after
        // the page reset and before the sorts are cleared.
        int sortKey =  Integer.parseInt(sort.label);
        // All three sort fields are cleared in both requests so at most one sort is set.
        leaseRequest.setPriceSort(null);
        leaseRequest.setCreateTimeSort(null);
        leaseRequest.setAreaSort(null);

        tradeRequest.setAreaSort(null);
        tradeRequest.setCreateTimeSort(null);
        tradeRequest.setPriceSort(null);

        // Odd keys sort descending and even keys ascending: 1 and 2 are price, 3 and 4 are area, 5
        // and 6 are create time. Any other key, such as 0, leaves every sort null.
        switch (sortKey) {
            case 1:
                leaseRequest.setPriceSort(SortEnum.DESC.getCode());
                tradeRequest.setPriceSort(SortEnum.DESC.getCode());
                break;
            case 2:
                leaseRequest.setPriceSort(SortEnum.ASC.getCode());
                tradeRequest.setPriceSort( SortEnum.ASC.getCode());
                break;
            case 3:
                leaseRequest.setAreaSort( SortEnum.DESC.getCode());
                tradeRequest.setAreaSort(SortEnum.DESC.getCode());
                break;
            case 4:
                leaseRequest.setAreaSort(SortEnum.ASC.getCode());
                tradeRequest.setAreaSort(SortEnum.ASC.getCode());
                break;
            case 5:
                leaseRequest.setCreateTimeSort(SortEnum.DESC.getCode());
                tradeRequest.setCreateTimeSort(SortEnum.DESC.getCode());
                break;
            case 6:
                leaseRequest.setCreateTimeSort(SortEnum.ASC.getCode());
                tradeRequest.setCreateTimeSort(SortEnum.ASC.getCode());
                break;
        }
    }

    @Override
    public void setDeck(SelectOption deck) {
        resetPage();
        try {
            // A label that parseInt rejects clears the deck in both requests.
            leaseRequest.setDeck(Integer.parseInt(deck.label));
            tradeRequest.setDeck(Integer.parseInt(deck.label));

        } catch (Exception e) {
            tradeRequest.setDeck(null);
            leaseRequest.setDeck(null);

        }
    }

    @Override
    public void setTag(SelectOption tag) {
        resetPage();
        try {
            // Lease and trade store the same parsed label through different tag setters.
            leaseRequest.setLeaseTag(Integer.parseInt(tag.label));
            tradeRequest.setTradeTag(Integer.parseInt(tag.label));
        } catch (Exception e) {
            leaseRequest.setLeaseTag(null);
            tradeRequest.setTradeTag(null);
        }
    }

    @Override
    public void setArea(SelectOption area) {
        resetPage();
        try {
            // There is no parsing here, so a null area is the plain way into the catch, and it
            // clears the area in both requests.
            leaseRequest.setArea(area.label);
            tradeRequest.setArea(area.label);
        } catch (Exception e) {
            e.printStackTrace();
            leaseRequest.setArea(null);
            tradeRequest.setArea(null);
        }
    }

    @Override
    public void setAge(SelectOption age) {
        resetPage();
        try {
            // Passed as the raw label; a null age lands in the catch and clears age in both
            // requests.
            leaseRequest.setAge(age.label);
            tradeRequest.setAge(age.label);
        } catch (Exception e) {
            tradeRequest.setAge(null);
            leaseRequest.setAge(null);
        }
    }

    @Override
    public void resetPage() {
        // Only the page index changes. Filters, sort and keyword stay, so the next loadHouseList
        // fetches page 1 of the same query.
        leaseRequest.setPi(1);
        tradeRequest.setPi(1);
    }

    @Override
    public void resetRequests() {
        // Page 1 with 20 houses per page, typed with the current houseType; every other filter is
        // left unset.
        leaseRequest = new NewLeaseHouseListRequest();
        leaseRequest.setPi(1);
        leaseRequest.setPs(20);
        leaseRequest.setType(houseType);
        tradeRequest = new NewTradeHouseListRequest();
        tradeRequest.setPi(1);
        tradeRequest.setPs(20);
        tradeRequest.setType(houseType);

    }

    @Override
    public void setRentWay(SelectOption rentWay) {
        // Only the lease request has a rent way. Like the others, this setter resets the page.
        resetPage();
        try{
            leaseRequest.setRentWay(Integer.parseInt(rentWay.label));
        }catch (Exception e){
            leaseRequest.setRentWay(null);
            e.printStackTrace();
        }
    }

    @Override
    public void setShopGroup(boolean isShopGroup, String shopGroupId) {
        // Only stored; it takes effect on the next loadHouseList.
        this.shopGroupEnabled=isShopGroup;
        this.shopGroupId=shopGroupId;
    }


    @Override
    public void loadHouseList() {
        // When houseType is not 1, both requests carry the logged-in customer id. If the shop
        // group is enabled, that id is swapped for the shop group id. When houseType is 1, no
        // customer id is sent.
        if(houseType != 1) {
            leaseRequest.setCustId(LoginPrefs.getCustId());
            tradeRequest.setCustId(LoginPrefs.getCustId());

            if(this.shopGroupEnabled){
                tradeRequest.setShopGroupId(this.shopGroupId);
                tradeRequest.setCustId(null);
                leaseRequest.setShopGroupId(this.shopGroupId);
                leaseRequest.setCustId(null);
            }

        }else{
            tradeRequest.setCustId(null);
            leaseRequest.setCustId(null);
        }


        // Only the request for the current pageType is sent; a pageType other than 1 or 2 sends
        // nothing.
        if (pageType == 1) {
            // Only page 1 puts a loading hint in the empty view; later pages leave the shown list
            // as it is.
            if (leaseRequest.getPi()==1){
                view.getLeaseAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_LOADING));
            }
            leaseRequest.setKeyword(keyword);
            requester.fetchLeaseHouses(leaseRequest, new BaseCallBack<NewLeaseHouseListResponse>() {
                @Override
                public void onFail(int errorCode, String desc, NewLeaseHouseListResponse leaseHouseListResponse) {
                    // By the time the reply arrives, the screen may be gone or switched to the
                    // other page type, and in either case the reply is dropped.
                    if (view.isViewDestroyed()) {
                        return;
                    }
                    if (pageType != 1) {
                        return;
                    }
                    view.hideLoading();
                    view.getRefreshLayout().setRefreshing(false);
                    // nextPage runs only on success, so Pi is still the requested page here. A
                    // page 1 failure clears the list and shows a fail hint, and a later page marks
                    // load-more as failed.
                    if (leaseRequest.getPi() == 1){
                        view.getLeaseAdapter().setNewData(new ArrayList());
                        view.getLeaseAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_FAIL));
                    }else{
                        view.getLeaseAdapter().loadMoreFail();
                    }
                }

                @Override
                public void onSuccess(NewLeaseHouseListResponse leaseHouseListResponse) {
                    if (view.isViewDestroyed()) {
                        return;
                    }
                    if (pageType != 1) {
                        return;
                    }
                    view.hideLoading();
                    if (leaseRequest.getPi()==1){
                        // Error code 1 or a null list means no results. On page 1 the view then
                        // gets the response's list as it is, plus a no-data hint. Otherwise the
                        // page moves on and the list replaces the shown data.
                        if(leaseHouseListResponse.getErrorCode() == 1 || leaseHouseListResponse.getList() == null ){
                            view.setLeaseHouses(leaseHouseListResponse.getList());
                            view.getLeaseAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_NO_SEARCH_DATA));
                        }else{
                            // Because nextPage runs only after a usable page, the request still
                            // holds the same page after a failure.
                            leaseRequest.nextPage();
                            view.getLeaseAdapter().loadMoreComplete();
                            view.setLeaseHouses(leaseHouseListResponse.getList());                         }
                        // The total count is shown for page 1 only, and never when houseType is 1.
                        if(houseType != 1) {
                            view.showTotalCount(leaseHouseListResponse.getTotalCount());
                        }

                    }else{
                        // On later pages, code 1 or a null list calls loadMoreEnd instead of
                        // appending anything.
                        if(leaseHouseListResponse.getErrorCode() == 1 || leaseHouseListResponse.getList() == null ){
                            view.getLeaseAdapter().loadMoreEnd();
                        }else{
                            leaseRequest.nextPage();
                            view.getLeaseAdapter().loadMoreComplete();
                            view.addLeaseHouses(leaseHouseListResponse.getList());
                        }
                    }

                }
            });
        } else
        if (pageType == 2) {
            // The trade branch follows the lease branch, using the trade adapter and trade
            // request.
            if (tradeRequest.getPi()==1){
                view.getTradeAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_LOADING));
            }
            tradeRequest.setKeyword(keyword);
            requester.fetchTradeHouses(tradeRequest, new BaseCallBack<NewTradeHouseListResponse>() {
                @Override
                public void onFail(int errorCode, String desc, NewTradeHouseListResponse tradeHouseListResponse) {
                    if (view.isViewDestroyed()) {
                        return;
                    }
                    if (pageType != 2) {
                        return;
                    }
                    view.hideLoading();
                    // Unlike the lease branch, a trade page 1 failure neither clears the list nor
                    // stops the refresh layout; it only swaps in the fail hint.
                    if (tradeRequest.getPi()==1){
                        view.getTradeAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_FAIL));
                    }else{
                        view.getTradeAdapter().loadMoreFail();
                    }

                }

                @Override
                public void onSuccess(NewTradeHouseListResponse tradeHouseListResponse) {
                    if (view.isViewDestroyed()) {
                        return;
                    }
                    if (pageType != 2) {
                        return;
                    }
                    view.hideLoading();
                    if (tradeRequest.getPi()==1){
                        if(tradeHouseListResponse.getErrorCode() == 1 || tradeHouseListResponse.getList() == null ){
                            view.getTradeAdapter().setEmptyView(new LoadHintView(view.getActivity(),LoadHintView.TYPE_NO_SEARCH_DATA));
                            // Trade page 1 with no results shows a new empty list, not the
                            // response's list.
                            view.setTradeHouses(new ArrayList<>());
                        }else{
                            tradeRequest.nextPage();
                            view.getTradeAdapter().loadMoreComplete();
                            view.setTradeHouses(tradeHouseListResponse.getList());
                        }

                        // As with lease, the total count appears for page 1 only, and not when
                        // houseType is 1.
                        if(houseType != 1) {
                            view.showTotalCount(tradeHouseListResponse.getTotalCount());
                        }

                    }else{
                        // On later trade pages, code 1 or a null list calls loadMoreEnd; a usable
                        // list is appended and the page moves on.
                        if(tradeHouseListResponse.getErrorCode() == 1 || tradeHouseListResponse.getList() == null ){
                            view.getTradeAdapter().loadMoreEnd();
                        }else{
                            tradeRequest.nextPage();
                            view.getTradeAdapter().loadMoreComplete();
                            view.addTradeHouses(tradeHouseListResponse.getList());
                        }

                    }

                }
            });
        }



    }

}
