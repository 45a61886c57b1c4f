/*
 * Drives the add-employee screen: each action method starts one request on a DetailMembers or
 * ManagementDataLoader instance, and its callback hands the result to the matching view method.
 * Loading departments also starts the employee load for the first department, so one call fills
 * both lists. Every request stores its handle in the inherited subscription field and replaces the
 * previous one, so only the latest request is held there.
 */
package unnamed;

import com.welvilia.data.bean.AddSubmitBean;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;

import java.util.List;

public class AddEmployeePresenter extends PresenterHolder<AddEmployeeContract.AddEmployeeView> implements AddEmployeeContract.AddEmployeeActions {

    private DetailMembers submitModel;
    private ManagementDataLoader queryModel;

    public AddEmployeePresenter(AddEmployeeContract.AddEmployeeView view) {
        super(view);
        submitModel = new DetailMembers();
        queryModel = new ManagementDataLoader();
    }

    @Override
    public void loadEmployees(String id, int page) {
        fetchEmployees(id);
    }

    @Override
    public void submitAdd(AddSubmitBean bean) {
        sendAddRequest(bean);
    }

    @Override
    public void loadManagementOption(String id) {
        requestManagementOption(id);
    }

    @Override
    public void loadDepartments() {
        // Employees for the first department are requested before the departments are shown. A
        // null or empty list skips that request but is still passed to showDepartments. The id
        // becomes text by concatenation, so 12 becomes "12".
        subscription = queryModel.getDepartmentList(new BindCallback<Presenter, List<DepartmentBean>>(view) {
            @Override
            public void onSuccess(List<DepartmentBean> departments) {
                if (departments != null && departments.size() > 0) {
                    fetchEmployees(departments.get(0).getDeptId() + "");
                }
                view.showDepartments(departments);
            }
        });
    }

    private void fetchEmployees(String id) {
        subscription = queryModel.getEmployeeList(id, new StatusDataProvider<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> data) {
                view.showEmployees(data);
            }
        });
    }

    private void sendAddRequest(AddSubmitBean bean) {
        subscription = submitModel.addInspection(bean, new BindCallback<Presenter, String>(view) {
            @Override
            public void onSuccess(String data) {
                view.showAddSuccess(data);
            }
        });
    }

    private void requestManagementOption(String id) {
        subscription = submitModel.getManagementOptionText(id, new StatusDataProvider<String>() {
            @Override
            public void onSuccess(String data) {
                view.showManagementOption(data);
            }
        });
    }
}
