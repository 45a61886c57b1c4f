/*
 * A plain bean with two string fields. Either one stays null when the list item leaves it out, so
 * check for null before loading the image or opening the page.
 */
package com.meldezo.model.activity;

/**
 * 活动（activity/listActivity 列表中的一项）：首页轮播显示 imageUrl 的图片，点击后在 WebActivity
 * 中打开 activityUrl。
 */
public class ListActivity {
    private String imageUrl;
    private String activityUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
