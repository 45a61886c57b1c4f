/*
 * Implements the house info presenter by forwarding each query to a HouseResourcePresenter or
 * ManagementDataLoader call and relaying the loaded data to the view. Each query except
 * queryEmployees goes to estateModel. Every query stores the call's return value in the inherited
 * subscription field, replacing the previous one, so that field holds only the latest request.
 * Values the view needs back, such as index, are captured as final locals by the anonymous
 * callbacks.
 */
package unnamed;

import android.support.v7.widget.AppCompatEditText;

import com.welvilia.data.bean.CheckBlackList;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.EstateBean;
import com.welvilia.data.bean.NextStepCheck;
import com.welvilia.data.bean.TotalFloorBean;

import java.util.ArrayList;
import java.util.List;

/*
* 房源基本信息
*
*/
public class HouseInfoPresenter extends PresenterHolder<HouseInfoContract.View2> implements HouseInfoContract.Presenter {
    private HouseResourcePresenter estateModel = new HouseResourcePresenter();
    ManagementDataLoader employeeModel = new ManagementDataLoader();

    public HouseInfoPresenter(HouseInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void queryDepartments(String key, final int index) {
        // index is not sent to the loader. The callback hands it back to showDepartments so the
        // view can match the result to its request.
        subscription = estateModel.loadDepartments(key, new BindCallback<Presenter, List<DepartmentBean>>(view) {
            @Override
            public void onSuccess(List<DepartmentBean> departmentBeans) {
                view.showDepartments(departmentBeans, index);
            }
        });
    }

    @Override
    public void queryEmployees(String query, final int index) {
        subscription = employeeModel.getEmployeeList(query, new BindCallback<Presenter, List<EmployeeBean>>(view) {
            @Override
            public void onSuccess(List<EmployeeBean> employeeBeans) {
                view.showEmployees(employeeBeans, index);
            }
        });
    }

    @Override
    public void queryEstate(String query) {
        // Unlike the BindCallback calls, this callback is not bound to the view; onSuccess
        // reaches the view through the enclosing view field.
        subscription = estateModel.loadEstate(query, new StatusDataProvider<EstateBean>() {
            @Override
            public void onSuccess(EstateBean estateBean) {
                view.showEstate(estateBean);
            }
        });
    }

    @Override
    public void queryBuildingNames(String estateId, final int index) {
        subscription = estateModel.loadStringList(estateId, new BindCallback<Presenter, ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                view.onBuildingNamesLoaded(strings, index);
            }
        });
    }

    @Override
    public void queryTotalFloor(String unitId, String corridorId) {
        subscription = estateModel.loadTotalFloors(unitId, corridorId, new StatusDataProvider<TotalFloorBean>() {
            @Override
            public void onSuccess(TotalFloorBean totalFloorBean) {
                view.showTotalFloor(totalFloorBean);
            }
        });
    }

    @Override
    public void queryRoomCodes(String buildingName, String estateId, String unit, final int index) {
        // Room codes are looked up by building name, estate id and unit, and the index is returned
        // with them.
        subscription = estateModel.loadAreaNames(buildingName, estateId, unit, new BindCallback<Presenter, ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                view.onRoomCodesLoaded(strings, index);
            }
        });
    }

    @Override
    public void queryBlackList(final int globalType, String phoneNumber, final int index, final AppCompatEditText editText) {
        // Only the phone number is sent to the check. globalType, index and editText are captured
        // and handed back with the result.
        subscription = estateModel.checkBlackList(phoneNumber, new StatusDataProvider<CheckBlackList>() {
            @Override
            public void onSuccess(CheckBlackList bean) {
                view.showBlackListCheck(globalType, bean, index, editText);
            }
        });
    }

    @Override
    public void checkNextStep(String estateName,String estateId,String houseBuilt,
                              String decorate ,String houseTotal,
                              String batch, String unitId,String floor,String totalFloor,String comTypeId) {
        // All ten form values are forwarded by position to checkNextStep, so their order must
        // match that method's parameter list.
        subscription = estateModel.checkNextStep(estateName, estateId, houseBuilt, decorate, houseTotal, batch, unitId, floor, totalFloor, comTypeId, new BindCallback<Presenter, NextStepCheck>(view) {
            @Override
            public void onSuccess(NextStepCheck nextStepCheck) {
                view.showNextStepCheck(nextStepCheck);
            }
        });
    }
}
