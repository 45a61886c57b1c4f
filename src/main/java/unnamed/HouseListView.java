package unnamed;

import com.welvilia.data.bean.CityAreaBean;
import com.welvilia.data.bean.HouseItem;

import java.util.List;

/**
 * The house list screen as HouseListViewModel drives it. It is a Presenter, so the model's
 * BindCallbacks show and hide its progress dialog; the host's results arrive through
 * HouseListCallback.
 */
public interface HouseListView extends Presenter, HouseListCallback {
    /** The first page (a new query or a refresh). */
    void showHouseList(List<HouseItem> list);

    /** A further page, appended after the shown ones. */
    void appendHouseList(List<HouseItem> list);

    /** Ends the pull-to-refresh spinner, e.g. after a failed refresh. */
    void hideLoading();

    /** Shows the loading footer while the next page is requested. */
    void showLoadingMore();

    void onLoadMoreFailed();

    void onCityAreasLoaded(List<CityAreaBean> areas);

    /** The add check passed: opens the add-house screen. */
    void openEditHouse();

    /** The person (and so the binding status) has been loaded or failed to load. */
    void onUserStatusChanged();
}
