/*
 * Pairs the presenter and view interfaces for the house basic info form. The view starts queries
 * on Presenter, and HouseInfoPresenter answers each one through the matching View2 method. The
 * index and edit text arguments given to a query come back unchanged with its result, so the view
 * can tell which call a result belongs to.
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

/**
* 房源基本信息
*
*/
public class HouseInfoContract {
    public interface Presenter extends ViewLifecycle {
        void queryDepartments(String key, int index);

        void queryEmployees(String query, int index);

        void queryEstate(String query);

        void queryBuildingNames(String estateId, int index);

        void queryTotalFloor(String estateID, String assistantId);

        void checkNextStep(String infoId, String estateId, String area,
                           String layout, String decoration, String greenRate,
                           String building, String floor, String totalFloor, String vestibuleCodes);

        void queryRoomCodes(String buildingName, String estateId, String unit, int index);

        void queryBlackList(int globalType, String phone, int index, AppCompatEditText editText);
    }

    /**
     * Inside this class the simple name Presenter means the nested interface, so the top-level
     * unnamed.Presenter type has to be written fully qualified here.
     */
    public interface View2 extends unnamed.Presenter<Presenter> {
        void showDepartments(List<DepartmentBean> departments, int index);

        void showEmployees(List<EmployeeBean> employeeBeans, int index);

        void showEstate(EstateBean estateBean);

        void onBuildingNamesLoaded(ArrayList<String> buildingNames, int index);

        void showTotalFloor(TotalFloorBean totalFloorBean);

        void showNextStepCheck(NextStepCheck stepCheck);

        void onRoomCodesLoaded(ArrayList<String> roomCodes, int index);

        void showBlackListCheck(int globalType, CheckBlackList blackList, int index, AppCompatEditText editText);
        }
    }
