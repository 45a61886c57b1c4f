/*
 * Adds three activity filters to the paging fields of BaseJavaPageRequest.
 */
package com.meldezo.newapi.request.activity;

import com.meldezo.newapi.base.BaseJavaPageRequest;

/**
 * 活动列表请求Bean
 */
public class ListActivityRequest extends BaseJavaPageRequest {
    /**
     * These are boxed Integers, so each filter stays null until set instead of defaulting to 0 as
     * an int would; no setter checks the values.
     */
    private Integer activitySuit;
    private Integer homePageDisplay;
    private Integer homeScreenDisplay;

    public Integer getActivitySuit() {
        return activitySuit;
    }

    public void setActivitySuit(Integer activitySuit) {
        this.activitySuit = activitySuit;
    }

    public Integer getHomePageDisplay() {
        return homePageDisplay;
    }

    public void setHomePageDisplay(Integer homePageDisplay) {
        this.homePageDisplay = homePageDisplay;
    }

    public Integer getHomeScreenDisplay() {
        return homeScreenDisplay;
    }

    public void setHomeScreenDisplay(Integer homeScreenDisplay) {
        this.homeScreenDisplay = homeScreenDisplay;
    }

}
