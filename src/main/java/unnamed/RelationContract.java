/*
 * Pairs the relation screen with its presenter: the actions side starts record and employee loads,
 * and the view side receives the results together with the load type and refresh flag of the
 * request.
 */
package unnamed;

import com.welvilia.data.bean.DepartmentHouseList;
import com.welvilia.data.bean.DepartmentTourists;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.RelationSubmitParams;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;

import java.util.List;

/**
 * Contract for relation interface.
 */
public class RelationContract {

    public interface RelationView extends Presenter<RelationActions> {
        void showEmployees(List<EmployeeBean> data);

        void showError(String errorInfo);

        /**
         * In RelationPresenter, loadType 1 means tourists and 2 means relevant houses. onLoadStart
         * comes before each such load and onLoadError after a failed one.
         */
        void onLoadStart(final int loadType, boolean refresh);

        void onLoadError(final int loadType, boolean refresh);

        void showTourists(List<TouristsBeanList> beans, boolean refresh);

        void showRelevantHouses(List<RelevantHouseList> beans, boolean refresh);

        void showDepartmentTourists(DepartmentTourists tourists, boolean refresh);

        void showDepartmentHouses(DepartmentHouseList houses, boolean refresh);
    }

    public interface RelationActions extends ViewLifecycle {

        void loadRecords(RelationSubmitParams params);

        void loadRecordsWithProgress(RelationSubmitParams params);

        void refreshRecords(RelationSubmitParams params);

        /**
         * The callback runs when a tourist or house load ends, whether it succeeded or failed, and
         * it may be null.
         */
        void loadRecordsWithCallback(RelationSubmitParams params, RelationPresenter.OnCompleteCallback callback);

        void loadEmployees(String departmentId, int page);
    }
}
