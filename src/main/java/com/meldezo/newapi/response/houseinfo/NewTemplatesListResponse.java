/*
 * Carries one page of templates of a type T chosen by the caller, plus inherited paging data.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

/**
 * 获取房源描述模板列表
 */
public class NewTemplatesListResponse<T> extends BaseNetPageResponse {

    /**
     * Erasure means T is not checked at run time; an element of the wrong type fails only when it
     * is read as T.
     */
    private  ArrayList<T> Templates;


    public ArrayList<T> getTemplates() {
        return Templates;
    }

    public void setTemplates(ArrayList<T> templates) {
        Templates = templates;
    }
}
