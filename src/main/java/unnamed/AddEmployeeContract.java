package unnamed;

import com.welvilia.data.bean.AddSubmitBean;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;

import java.util.List;

/**
 * Pairs the add-employee screen with its presenter: the view side shows results, the actions side
 * starts loads and adds, and reads a management option.
 */
public class AddEmployeeContract {
    public interface AddEmployeeView extends Presenter<AddEmployeeActions> {
        void showDepartments(List<DepartmentBean> data);

        void showEmployees(List<EmployeeBean> data);

        void showAddSuccess(String data);

        void showManagementOption(String data);
    }

    public interface AddEmployeeActions extends ViewLifecycle {
        /**
         * 加载员工
         */
        void loadEmployees(String id, int page);

        void submitAdd(AddSubmitBean bean);

        void loadDepartments();

        void loadManagementOption(String id);
    }
}
