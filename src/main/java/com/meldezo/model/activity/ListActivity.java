package com.meldezo.model.activity;

import java.io.Serializable;

/**
 * One activity of the home banner (activity/listActivity): its picture and the page it opens.
 */
public class ListActivity implements Serializable {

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
