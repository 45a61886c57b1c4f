/*
 * Loads paged house listings for one customer into a swipe-refresh list: trade listings when the
 * type is 2, lease listings otherwise, from a data source fixed at construction. Each kind has its
 * own lazily built request, page index and empty view. loadHouses records the type. The adapter's
 * load-more and its row binding both read that stored type to choose the matching loader and
 * binder. Call setCustId before the first load of each kind, because the customer id, keyword and
 * source code are copied into a request only when it is built. Rows show photo, title, layout,
 * estate, counts, price and last-modified date.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.model.house.BaseHouseInfo;
import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.HouseDataSourceTypeEnum;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.utils.FrescoUtils;
import com.meldezo.widget.recyclerrefresh.BaseRecyclerRefreshAdapter;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;
import com.meldezo.widget.recyclerrefresh.BaseSwipeRefreshApiCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HouseListPresenter2 extends BaseRecylerRefreshPresenter {
    private NewTradeHouseListRequest tradeRequest;
    private NewLeaseHouseListRequest leaseRequest;
    /**
     * Read only when a request is first created; a later setCustId does not reach a request that
     * already exists.
     */
    private int custId;
    /**
     * The type from the last loadHouses call. For loading, 2 means trade and any other value means
     * lease. bindItem fills rows only when it is 2 or 1.
     */
    private int type;

    private HouseDataSourceTypeEnum  sourceType;

    /**
     * Trade and lease keep separate placeholder views, so each kind shows its own empty view.
     */
    private View tradeEmptyView;
    private View leaseEmptyView;

    private HouseListEvent listener;


    public HouseListPresenter2(HouseListEvent listener,HouseDataSourceTypeEnum dataType) {
        super(listener);
        this.listener = listener;
        tradeEmptyView = createNoDataView("没有数据");
        leaseEmptyView = createNoDataView("没有数据");
        sourceType = dataType;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    /**
     * Stores the type before dispatching, because later load-more calls from the adapter and row
     * binding both depend on it.
     */
    public void loadHouses(int houseType, boolean refresh) {
        this.type = houseType;
        if (houseType == 2) {
            loadTradeHouses(refresh);
        } else {
            loadLeaseHouses(refresh);
        }
    }

    private void loadTradeHouses(final boolean refresh) {

        // Built once. Customer id, an empty keyword and the source code are fixed at creation;
        // only the page index changes afterwards.
        if (tradeRequest == null) {
            tradeRequest = new NewTradeHouseListRequest();
            tradeRequest.setCustId(String.valueOf(custId));
            tradeRequest.setKeyword("");
            tradeRequest.setType(sourceType.getCode());
        }
        // A refresh restarts at page 1 and shows the spinner; a load-more continues from the
        // stored page.
        if (refresh) {
            tradeRequest.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ApiCache.getTradeAction().getListforJJR(tradeRequest).enqueue(new BaseSwipeRefreshApiCallBack() {

            @Override
            public void getDataSuccess(BaseNetResponse response) {
                        onTradeLoaded((NewTradeHouseListResponse) response);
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
                getAdapter().setEmptyView(createNoDataView(message));
            }

            public void onTradeLoaded(NewTradeHouseListResponse response) {

                // Hands the page, the refresh flag, the trade empty view and the server total to
                // the base class.
                setListToAdapter(response.getList(), refresh, tradeEmptyView,
                        response.getTotalCount());
                // Moves to the next page only after success. Example: a refresh sets the page to
                // 1; once it succeeds the page is 2, and the next load-more asks for page 2.
                tradeRequest.setPi(tradeRequest.getPi() + 1);
            }
        });
    }

    private void loadLeaseHouses(final boolean refresh) {
        if (leaseRequest == null) {
            leaseRequest = new NewLeaseHouseListRequest();
            leaseRequest.setCustId(String.valueOf(custId));
            leaseRequest.setKeyword("");
            leaseRequest.setType(sourceType.getCode());
        }
        if (refresh) {
            leaseRequest.setPi(1);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(true);
        }

        // Same flow as the trade load, but with the lease request, the lease action and the lease
        // empty view.
        ApiCache.getLeaseAction().getListForJJR(leaseRequest).enqueue(new BaseSwipeRefreshApiCallBack() {

            @Override
            public void getDataSuccess(BaseNetResponse response) {
                onLeaseLoaded((NewLeaseHouseListResponse) response);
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
                getAdapter().setEmptyView(createNoDataView(message));
            }

            public void onLeaseLoaded(NewLeaseHouseListResponse response) {

                setListToAdapter(response.getList(), refresh, leaseEmptyView,
                        response.getTotalCount());
                // The lease page index advances independently of the trade one, so switching kinds
                // keeps each position.
                leaseRequest.setPi(leaseRequest.getPi() + 1);
            }
        });
    }

    @Override
    public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
        return new HouseAdapter();
    }

    class HouseAdapter extends BaseRecyclerRefreshAdapter {

        private HouseAdapter() {
            super(R.layout.activity_broker_house_item,new ArrayList<BaseHouseInfo>());
        }

        @Override
        public void sendGetDataService(boolean isRefresh) {
           // Uses the stored type, so a load-more continues whichever kind loadHouses last
           // requested.
           if(type == 2)
               loadTradeHouses(isRefresh);
           else
               loadLeaseHouses(isRefresh);
        }

        @Override
        public void getView(View parent, BaseViewHolder helper, Object item) {
            bindItem(parent, helper, (BaseHouseInfo) item);
        }

        public void bindItem(View parent, BaseViewHolder helper,
                                BaseHouseInfo item) {
            // The stored type and the item's class must both match. Otherwise nothing is set and
            // the row keeps whatever its view holder already showed.
            if (type == 2 && item instanceof TradeHouseInfo) {
                // The binders are private methods of the outer presenter and are called from this
                // inner adapter.
                HouseListPresenter2.this.bindTradeHouse(helper, (TradeHouseInfo) item);
            } else if (type == 1 && item instanceof LeaseHouseInfo) {
                bindLeaseHouse(helper, (LeaseHouseInfo) item);
            }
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

    private void bindTradeHouse(BaseViewHolder helper, TradeHouseInfo tradeHouseInfo) {

        String photo = tradeHouseInfo.getPic();
        FrescoUtils.loadImg(helper.<SimpleDraweeView>getView(R.id.sdv_photo), photo);

        helper.setText(R.id.tv_house_name, tradeHouseInfo.getHouseCommend());
        // The values are placed by position: rooms, halls, building area. For example, 3, 2 and 89
        // give "3室2厅 89m²".
        helper.setText(R.id.tv_house_detail, String.format("%1$s室%2$s厅 %3$sm²", tradeHouseInfo.getRoomCount(), tradeHouseInfo.getHollCount(), tradeHouseInfo.getBldgArea()));
        helper.setText(R.id.tv_house_estate, tradeHouseInfo.getBuildingName());
        helper.setText(R.id.tv_house_visit, String.format("访问量 %1$s　跟盘 %2$S", tradeHouseInfo.getSeeCount(),tradeHouseInfo.getHouseFollowCount()));

        // Trade prices get the 万 suffix; the lease binder uses 元/月 for the same field.
        helper.setText(R.id.tv_house_price, String.format("%1$s万", tradeHouseInfo.getRefPrice()));

        Date date=tradeHouseInfo.getLastModifyTime();
        // Formats a four-digit year with two-digit month and day, joined by hyphens. When the date
        // is null the view is not touched, so a recycled row can keep an earlier row's date.
        if (date!=null) helper.setText(R.id.tv_house_date, String.format(Locale.CHINA,"%1$tY-%1$tm-%1$td",date));


    }

    private void bindLeaseHouse(BaseViewHolder helper, LeaseHouseInfo leaseHouseInfo) {
        String photo = leaseHouseInfo.getPic();
        FrescoUtils.loadImg(helper.<SimpleDraweeView>getView(R.id.sdv_photo), photo);

        helper.setText(R.id.tv_house_name, leaseHouseInfo.getHouseCommend());
        helper.setText(R.id.tv_house_detail, String.format("%1$s室%2$s厅 %3$sm²", leaseHouseInfo.getRoomCount(), leaseHouseInfo.getHollCount(), leaseHouseInfo.getBldgArea()));
        helper.setText(R.id.tv_house_estate, leaseHouseInfo.getBuildingName());
        helper.setText(R.id.tv_house_visit, String.format("访问量 %1$s　跟盘 %2$S", leaseHouseInfo.getSeeCount(), leaseHouseInfo.getHouseFollowCount()));

        // Only the price unit differs from the trade binder; every other field is bound the same
        // way.
        helper.setText(R.id.tv_house_price, String.format("%1$s元/月", leaseHouseInfo.getRefPrice()));
        Date date=leaseHouseInfo.getLastModifyTime();
        if (date!=null) helper.setText(R.id.tv_house_date, String.format(Locale.CHINA,"%1$tY-%1$tm-%1$td",date));
    }

    /**
     * Adds nothing to the base presenter events.
     */
    public interface HouseListEvent extends IBasePresenterEvent {

    }
}
