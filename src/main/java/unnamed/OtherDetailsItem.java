/*
 * Wraps one house details object as the item type that OtherDetailsAdapter binds to its
 * other-details row.
 */
package unnamed;

import com.welvilia.data.bean.HouseDetailsBean;

/**
 * 功能：其他信息数据项
 */
public class OtherDetailsItem {

    private HouseDetailsBean.HouseDetails houseDetails;

    public HouseDetailsBean.HouseDetails getHouseDetails() {
        return houseDetails;
    }

    public OtherDetailsItem(HouseDetailsBean.HouseDetails houseDetails) {
        this.houseDetails = houseDetails;
    }

}
