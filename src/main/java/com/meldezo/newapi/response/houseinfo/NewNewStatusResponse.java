/*
 * Carries the list of NewStatus entries for the new-home sale-status dropdown, alongside the
 * fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.newhouse.NewStatus;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * 获取新房销售状态下拉列表
 */
public class NewNewStatusResponse extends BaseNetResponse {

    /**
     * Null until set; the setter keeps the given list, not a copy.
     */
    private ArrayList<NewStatus> NewStatusList;

    public ArrayList<NewStatus> getNewStatusList() {
        return NewStatusList;
    }

    public void setNewStatusList(ArrayList<NewStatus> newStatusList) {
        NewStatusList = newStatusList;
    }
}
