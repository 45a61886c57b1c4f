/*
 * Carries a list of NewHouseInfo entries, on top of the fields of NewBaseHouseListResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.newhouse.NewHouseInfo;

import java.util.List;

/**
 * 获取新房源列表
 */


public class NewNewHouseListResponse extends NewBaseHouseListResponse {

    /**
     * Null until setNews runs.
     */
    private List<NewHouseInfo> News;

    public List<NewHouseInfo> getNews() {
        return News;
    }

    public void setNews(List<NewHouseInfo> news) {
        News = news;
    }
}
