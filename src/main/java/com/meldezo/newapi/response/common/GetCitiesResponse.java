/*
 * Adds one list of City records to the base response; getCities returns the stored reference,
 * which is null until set.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.model.common.City;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

// 获取城市列表record类
public class GetCitiesResponse extends BaseNetResponse {

    private List<City> Cities;

    public List<City> getCities() {
        return Cities;
    }

    public void setCities(List<City> Cities) {
        this.Cities = Cities;
    }


}
