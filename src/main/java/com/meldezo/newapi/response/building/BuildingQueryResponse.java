/*
 * Extends the paged base response with a Buildings list of ServiceBuilding records. The getter
 * returns the stored reference, which stays null until setBuildings runs.
 */
package com.meldezo.newapi.response.building;

import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

/**
 * 楼盘查询response
 */

public class BuildingQueryResponse extends BaseNetPageResponse {


    private List<ServiceBuilding> Buildings;

    public List<ServiceBuilding> getBuildings() {
        return Buildings;
    }

    public void setBuildings(List<ServiceBuilding> Buildings) {
        this.Buildings = Buildings;
    }

}
