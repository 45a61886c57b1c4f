/*
 * Presenter for loading property options and adding or saving a house. It hands each request to a
 * HouseResourcePresenter and passes results to the view through BindCallback instances built with
 * the view.
 */
package unnamed;

import com.welvilia.data.bean.AddHouse;
import com.welvilia.data.bean.GetPropertyAll;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.params.ErrorInfo;

public class HouseResourcePresenter2 extends PresenterHolder<HouseResourceContract.View2> implements HouseResourceContract.Presenter {
    private HouseResourcePresenter houseModel = new HouseResourcePresenter();

    public HouseResourcePresenter2(HouseResourceContract.View2 view) {
        super(view);
    }

    @Override
    public void addHouse(HouseResourceDetails resourceDetails) {
        houseModel.addHouse(resourceDetails, new BindCallback<Presenter, AddHouse>(view) {
            @Override
            public void onSuccess(AddHouse addHouse) {
                view.showAddHouse(addHouse);
            }
        });
    }

    @Override
    public void saveHouse(HouseResourceDetails resourceDetails) {
        // A successful save arrives through onEmpty, not onSuccess. onSaveSuccess is fired there
        // after the base handling, and onSuccess does nothing.
        subscription = houseModel.submitHouseResource(resourceDetails, new BindCallback<Presenter, Object>(view) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onEmpty(String msg) {
                super.onEmpty(msg);
                view.onSaveSuccess();
            }
        });
    }

    @Override
    public void loadPropertyAll(boolean cache, String assignType) {
        subscription = houseModel.loadPropertyAll(cache, assignType, new BindCallback<Presenter, GetPropertyAll>(view) {
            @Override
            public void onSuccess(GetPropertyAll list) {
                view.showPropertyAll(list);
            }

            @Override
            public void onError(ErrorInfo error) {
                // The base error handling runs first, and then the view also gets the error so it
                // can react to a failed load.
                super.onError(error);
                view.showError(error);
            }
        });
    }
}
