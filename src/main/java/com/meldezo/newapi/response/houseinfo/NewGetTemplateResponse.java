/*
 * Holds the title and the content text of one house template, alongside the fields BaseNetResponse
 * carries.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;

/**
 * 房源模板内容
 */
public class NewGetTemplateResponse extends BaseNetResponse {

    /**
     * Title	标题
     */
    private String Title;
    /**
     * Content	模板内容
     */
    private String Content;

    /**
     * Both strings stay null until their setters run, so any caller that shows them must handle
     * null.
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
