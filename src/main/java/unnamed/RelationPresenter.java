/*
 * Loads records for the relation screen and routes them to the view by load type. loadRecords
 * fetches department-level tourists or houses. refreshRecords and loadRecordsWithCallback go
 * through fetchRecords, while loadRecordsWithProgress and refreshRecordsWithCallback go through
 * fetchRecordsChecked, which uses BindCallback callbacks built with the view. Those two paths
 * report the start, then the result or the error, and then an optional completion callback. Every
 * request replaces the inherited subscription handle, so only the latest request is kept there.
 */
package unnamed;

import com.welvilia.data.bean.DepartmentHouseList;
import com.welvilia.data.bean.DepartmentTourists;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.RelationSubmitParams;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.List;

/**
 * Presenter for relation interface.
 */
public class RelationPresenter extends PresenterHolder<RelationContract.RelationView> implements RelationContract.RelationActions {

    private DetailMembers relationModel;
    private ManagementDataLoader employeeModel;

    /**
     * Complete callback.
     */
    public interface OnCompleteCallback {
        void onComplete();
    }

    public RelationPresenter(RelationContract.RelationView view) {
        super(view);
        this.relationModel = new DetailMembers();
        this.employeeModel = new ManagementDataLoader();
    }

    @Override
    public void refreshRecords(RelationSubmitParams params) {
        // A null callback means nothing is notified when the load ends.
        loadRecordsWithCallback(params, null);
    }

    @Override
    public void loadRecordsWithCallback(RelationSubmitParams params, OnCompleteCallback callback) {
        fetchRecords(params, callback);
    }

    @Override
    public void loadRecordsWithProgress(RelationSubmitParams params) {
        // Despite its name, this goes to fetchRecordsChecked with no callback, the same path as
        // refreshRecordsWithCallback(params, null).
        refreshRecordsWithCallback(params, null);
    }

    public void refreshRecordsWithCallback(RelationSubmitParams params, OnCompleteCallback callback) {
        fetchRecordsChecked(params, callback);
    }

    @Override
    public void loadEmployees(String deptId, int position) {
        fetchEmployees(deptId);
    }

    @Override
    public void loadRecords(RelationSubmitParams params) {
        // Here any loadType other than 1, not just 2, loads department houses. This path makes no
        // onLoadStart or onLoadError call and runs no completion callback.
        if (1 == params.getLoadType()) {
            // 客户
            subscription = relationModel.loadDepartmentTourists(params, new BindCallback<Presenter, DepartmentTourists>(view) {
                @Override
                public void onSuccess(DepartmentTourists data) {
                    // The callback reads isRefresh when the result arrives, not when the request
                    // starts.
                    view.showDepartmentTourists(data, params.isRefresh());
                }
            });
        } else {
            // 房源
            subscription = relationModel.loadDepartmentHouses(params, new BindCallback<Presenter, DepartmentHouseList>(view) {
                @Override
                public void onSuccess(DepartmentHouseList data) {
                    view.showDepartmentHouses(data, params.isRefresh());
                }
            });
        }
    }

    private void fetchRecords(RelationSubmitParams params, OnCompleteCallback callback) {
        // onLoadStart is sent for every loadType, including unknown ones that then get only an
        // error message.
        view.onLoadStart(params.getLoadType(), params.isRefresh());
        // The type is read from params on each call; for example, type 2 requests relevant houses
        // and passes them to showRelevantHouses.
        if (1 == params.getLoadType()) {
            // 客户
            subscription = relationModel.loadTourists(params, new StatusDataProvider<List<TouristsBeanList>>() {
                @Override
                public void onSuccess(List<TouristsBeanList> data) {
                    view.showTourists(data, params.isRefresh());
                    // The callback runs after the view shows the data, so the list is already
                    // updated when it fires.
                    notifyComplete(callback);
                }

                @Override
                public void onError(ErrorInfo error) {
                    // On failure the message is shown first. onLoadError then reports which type
                    // and mode failed, and the callback still runs.
                    view.showError(error.getMessage());
                    view.onLoadError(params.getLoadType(), params.isRefresh());
                    notifyComplete(callback);
                }
            });
        } else if (2 == params.getLoadType()) {
            // 房源
            subscription = relationModel.loadRelevantHouses(params, new StatusDataProvider<List<RelevantHouseList>>() {
                @Override
                public void onSuccess(List<RelevantHouseList> data) {
                    view.showRelevantHouses(data, params.isRefresh());
                    notifyComplete(callback);
                }

                @Override
                public void onError(ErrorInfo error) {
                    view.showError(error.getMessage());
                    view.onLoadError(params.getLoadType(), params.isRefresh());
                    notifyComplete(callback);
                }
            });
        } else {
            // An unknown loadType shows a generic load-error text; onLoadError and the completion
            // callback are not called.
            view.showError(AppUtils.appContext.getString(R.string.load_error_message));
        }
    }

    /**
     * Same flow as fetchRecords, but the results go through a BindCallback built with the
     * view.
     */
    private void fetchRecordsChecked(RelationSubmitParams params, OnCompleteCallback callback) {
        // This differs from fetchRecords only in the callback type, so a change to the flow
        // usually belongs in both.
        view.onLoadStart(params.getLoadType(), params.isRefresh());
        if (1 == params.getLoadType()) {
            // 客户
            subscription = relationModel.loadTourists(params, new BindCallback<Presenter, List<TouristsBeanList>>(view) {
                @Override
                public void onSuccess(List<TouristsBeanList> data) {
                    view.showTourists(data, params.isRefresh());
                    notifyComplete(callback);
                }

                @Override
                public void onError(ErrorInfo error) {
                    view.showError(error.getMessage());
                    view.onLoadError(params.getLoadType(), params.isRefresh());
                    notifyComplete(callback);
                }
            });
        } else if (2 == params.getLoadType()) {
            // 房源
            subscription = relationModel.loadRelevantHouses(params, new BindCallback<Presenter, List<RelevantHouseList>>(view) {
                @Override
                public void onSuccess(List<RelevantHouseList> data) {
                    view.showRelevantHouses(data, params.isRefresh());
                    notifyComplete(callback);
                }

                @Override
                public void onError(ErrorInfo error) {
                    view.showError(error.getMessage());
                    view.onLoadError(params.getLoadType(), params.isRefresh());
                    notifyComplete(callback);
                }
            });
        } else {
            view.showError(AppUtils.appContext.getString(R.string.load_error_message));
        }
    }

    private void fetchEmployees(String departmentId) {
        subscription = employeeModel.getEmployeeList(departmentId, new StatusDataProvider<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> data) {
                view.showEmployees(data);
            }
        });
    }

    private void notifyComplete(OnCompleteCallback callback) {
        // A null callback is allowed and skipped.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
