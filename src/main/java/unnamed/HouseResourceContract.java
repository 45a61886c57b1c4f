/*
 * Presenter and view interfaces for the house resource flow. The presenter loads property options
 * and adds or saves a house, and the view receives the loaded options, errors, the add result and
 * a save notice.
 */
package unnamed;

import com.welvilia.data.bean.AddHouse;
import com.welvilia.data.bean.GetPropertyAll;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.params.ErrorInfo;

public class HouseResourceContract {
    public interface Presenter extends ViewLifecycle {
        void loadPropertyAll(boolean refresh, String keyword);
        void addHouse(HouseResourceDetails resourceDetails);
        void saveHouse(HouseResourceDetails resourceDetails);
    }

    public interface View2 extends unnamed.Presenter<Presenter> {
        void showPropertyAll(GetPropertyAll list);
        void showError(ErrorInfo error);
        void showAddHouse(AddHouse addHouse);
        void onSaveSuccess();
    }
}
