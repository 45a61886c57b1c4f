/*
 * Wraps one house details object as the item type that EmployeeAdapter binds to the employee row.
 */
package unnamed;

import com.welvilia.data.bean.HouseDetailsBean;

public class EmployeeItem {
    private HouseDetailsBean.HouseDetails houseDetails;

    public HouseDetailsBean.HouseDetails getHouseDetails() {
        return houseDetails;
    }

    public EmployeeItem(HouseDetailsBean.HouseDetails houseDetails) {
        this.houseDetails = houseDetails;
    }

}
