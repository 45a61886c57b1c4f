/*
 * Carries a list of AgeSection entries alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.AgeSection;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * 获取房龄年限
 */
public class NewGetHouseAgeResponse extends BaseNetResponse {
    /**
     * Null until setAgesSection is called; the setter stores the reference it is given, not a
     * copy.
     */
    private ArrayList<AgeSection> AgesSection;

    public ArrayList<AgeSection> getAgesSection() {
        return AgesSection;
    }

    public void setAgesSection(ArrayList<AgeSection> agesSection) {
        AgesSection = agesSection;
    }
}
