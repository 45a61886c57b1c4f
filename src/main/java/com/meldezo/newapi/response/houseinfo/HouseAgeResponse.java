/*
 * Carries a list of AgesSectionBean entries with the BaseNetResponse fields; the list is null
 * until setAgesSection stores one, and the getter returns that same list.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.response.houseinfo.bean.AgesSectionBean;

import java.util.List;

public class HouseAgeResponse extends BaseNetResponse {


    private List<AgesSectionBean> AgesSection;

    public List<AgesSectionBean> getAgesSection() {
        return AgesSection;
    }

    public void setAgesSection(List<AgesSectionBean> agesSection) {
        AgesSection = agesSection;
    }

}
