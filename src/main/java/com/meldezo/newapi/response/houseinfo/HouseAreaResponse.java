/*
 * Same shape as HouseAgeResponse but for AreasSectionBean entries: one list, null until
 * setAreasSection runs, stored and returned by reference with no copy.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.response.houseinfo.bean.AreasSectionBean;

import java.util.List;

public class HouseAreaResponse extends BaseNetResponse {


    private List<AreasSectionBean> AreasSection;

    public List<AreasSectionBean> getAreasSection() {
        return AreasSection;
    }

    public void setAreasSection(List<AreasSectionBean> areasSection) {
        AreasSection = areasSection;
    }


}
