/*
 * Plain bean with three String fields, each read and written by its own getter and setter with no
 * checks. All three stay null until they are set.
 */
package com.welvilia.data.bean;

/**
 * 一条跟进常用语（common/getFollowPhraseList）：分类、内容，以及请求时所用的跟进类型。
 */
public class FollowContentBean {

    private String category;
    private String contents;
    private String followType;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }
}
