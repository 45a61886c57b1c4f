/*
 * Holds a keyword and a parent id on the paged base request; both are reference types and stay
 * null until set.
 */
package com.meldezo.newapi.request.org;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class StoreQueryTipsModel extends BaseNetPageRequest {
    private String Keyword;
    private Integer ParentId;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Integer getParentId() {
        return ParentId;
    }

    public void setParentId(Integer parentId) {
        ParentId = parentId;
    }
}
