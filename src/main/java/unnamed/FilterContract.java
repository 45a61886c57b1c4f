package unnamed;

import android.app.Activity;

import com.meldezo.widget.view.select.InfoBean;

import java.util.List;

/**
 * Links the three-column place picker (DistrictView) with FilterPresenter: the first column holds
 * the kinds (区域, 地铁, 附近), the second the regions or subway lines, the third the boards or
 * stations of the chosen entry.
 */
public interface FilterContract {

    interface View {
        void setPresenter(Presenter presenter);

        Activity getActivity();

        void showLoading();

        /** The first column: the kinds. */
        void showKindOptions(List<InfoBean> list);

        /** The second column: the regions or the subway lines. */
        void showInfoOptions(List<InfoBean> list);

        /** The third column: the boards of a region or the stations of a line. */
        void showFilterOptions(List<InfoBean> list);
    }

    interface Presenter {
        /** Loads the first column. */
        void start();

        void loadSubways();

        /** Loads the regions into the second column. */
        void loadRegions();

        /** key is the kind (区域 or 地铁), value the code of the chosen entry. */
        void applyFilter(String key, String value);
    }
}
