/*
 * Extends the shared list-record base with a new-home urgent-sale flag and a type label.
 */
package com.meldezo.model.house.newhouse;

import com.meldezo.model.house.BaseHouseInfo;

public class NewHouseInfo extends BaseHouseInfo {

    /**
     * Boxed Boolean, so it stays null until set, and callers must treat null apart from false.
     */
    private Boolean IsUrgentSale;//急售

    private String NewHouseType;//新房类型-每个标签

    public Boolean getIsUrgentSale() {
        return IsUrgentSale;
    }

    public void setIsUrgentSale(Boolean IsUrgentSale) {
        this.IsUrgentSale = IsUrgentSale;
    }

    public String getNewHouseType() {
        return NewHouseType;
    }

    public void setNewHouseType(String NewHouseType) {
        this.NewHouseType = NewHouseType;
    }
}
