/*
 * Carries a list of Building objects on top of BaseNetRequest; the getter returns null until a
 * list is set.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.common.Building;
import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

/**
 * 报备楼盘
 */
public class NewSetBuildingRequest extends BaseNetRequest {

    private List<Building> Buildings;


    public List<Building> getBuildings() {
        return Buildings;
    }

    public void setBuildings(List<Building> buildings) {
        Buildings = buildings;
    }

}
