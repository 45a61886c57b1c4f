/*
 * Carries a list of HouseTag entries alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.HouseTag;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * 获取房源标签列表
 */
public class NewGetHouseTagsResponse extends BaseNetResponse {
    private ArrayList<HouseTag> TagList;

    public ArrayList<HouseTag> getTagList() {
        return TagList;
    }

    /**
     * Stores the given list itself, so a change made through either reference shows up through the
     * other.
     */
    public void setTagList(ArrayList<HouseTag> tagList) {
        TagList = tagList;
    }
}
