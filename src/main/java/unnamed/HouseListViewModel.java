/*
 * Drives a house list screen. It holds an observable title and a static stateCode, and relays
 * loads from HouseListPresenter to the HouseListView. loadHouses uses loadType to choose three
 * things: the loading indicator, whether results replace or append, and how a failure shows.
 * stateCode is static, so every instance and every observer share one value, written by both
 * loadHouses and loadPersonInfo.
 */
package unnamed;

import android.databinding.ObservableField;

import com.welvilia.data.bean.CityAreaBean;
import com.welvilia.data.bean.HouseItem;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.ApiStatus;
import com.welvilia.data.params.ErrorInfo;
import com.welvilia.data.params.HouseListAllParams;

import java.util.List;

public class HouseListViewModel {
    public ObservableField<String> title;

    public HouseListPresenter houseRepository;
    public HouseListView view;

    /**
     * Static, so a value set by one screen instance is seen by all; 769 is also the value set for
     * a non-empty list and when the single option is not "1".
     */
    public static ObservableField<Integer> stateCode = new ObservableField<>(769);

    public HouseListViewModel(HouseListView view) {
        // The default title is replaced once loadHouses receives the manage option.
        this.title = new ObservableField<>("速销房");
        this.view = view;
        this.houseRepository = new HouseListPresenter();
    }

    public void loadCityAreas() {
        houseRepository.loadCityAreas(new StatusDataProvider<List<CityAreaBean>>() {
            @Override
            public void onSuccess(List<CityAreaBean> data) {
                view.onCityAreasLoaded(data);
            }
        });
    }

    // loadType: 1 refresh, 2 load more, 3 first load
    public void loadHouses(HouseListAllParams houseListAllParams, final int loadType) {
        // Runs alongside the house list request, so the title may change before or after the list
        // arrives.
        AppUtils.loadManageOption(new ManageOptionListener() {
            @Override
            public void onManageOptionLoaded(ManageOptionBean manageOption) {

                title.set(manageOption.getFapidSales());
                manageOption.getWeChat_Close_Property();
            }
        });

        houseRepository.loadHouseList(houseListAllParams, new BindCallback<HouseListView, List<HouseItem>>(view) {
            @Override
            public void onStart() {
                switch (loadType) {
                    case 3:
                        // Only the first load uses the callback's default start handling; a
                        // refresh shows nothing here and load more shows the footer indicator.
                        super.onStart();
                        break;
                    case 1:
                        break;
                    case 2:
                        view.showLoadingMore();
                        break;
                }
            }

            @Override
            public void onSuccess(List<HouseItem> result) {
                // The presenter's weChatClosed flag takes priority: stateCode becomes 243 and the
                // result is not shown for any loadType.
                if (houseRepository.weChatClosed) {
                    stateCode.set(243);
                } else {
                    switch (loadType) {
                        case 1:
                        case 3:
                            // Refresh and first load replace the list. An empty result sets 217
                            // and a non-empty one sets 769, and the list is shown in both cases.
                            if (result.size() == 0) {
                                stateCode.set(217);
                            } else {
                                stateCode.set(769);
                            }
                            view.showHouseList(result);
                            break;
                        case 2:
                            // Load more appends and leaves stateCode unchanged.
                            view.appendHouseList(result);
                            break;
                    }
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Base error handling runs first; the load type then picks the state. A refresh
                // also hides the loading indicator, and load more only reports the failure.
                super.onError(errorInfo);

                switch (loadType) {
                    case 1:
                        stateCode.set(253);
                        view.hideLoading();
                        break;
                    case 2:
                        view.onLoadMoreFailed();
                        break;
                    case 3:
                        stateCode.set(253);
                        break;
                }
            }
        });
    }

    public void loadServiceStatus() {
        // Only the empty case acts, by opening the edit-house screen; a successful response is
        // ignored.
        houseRepository.loadBusinessAreas(new BindCallback<Presenter, Object>(view) {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onEmpty(String errorInfo) {
                super.onEmpty(errorInfo);
                view.openEditHouse();
            }
        });
    }

    public void loadPersonInfo() {
        houseRepository.loadPerson(new BindCallback<Presenter, PersonBean>(view) {
            @Override
            public void onSuccess(PersonBean result) {
                // Stores the fetched person, notifies the view, and then fetches the single
                // option; "1" sets stateCode to 243 and anything else sets 769.
                PersonHolder holder = new PersonHolder();
                holder.updatePerson(result);
                view.onUserStatusChanged();
                new ManagementDataLoader().getSingleOption("weChat_Close_Property", new StatusDataProvider<String>() {
                    @Override
                    public void onSuccess(String data) {

                        stateCode.set("1".equals(data) ? 243 : 769);
                    }
                });

            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
                // On a network error the stored person's status is set to -1; the view is notified
                // after every error.
                if (ApiStatus.TYPE.getNET_ERROR().equals(errorInfo.getCode())) {
                    new PersonHolder().getPerson().setStatus(-1);
                }
                view.onUserStatusChanged();
            }
        });
    }
}
