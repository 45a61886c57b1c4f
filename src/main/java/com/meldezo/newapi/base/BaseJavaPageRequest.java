package com.meldezo.newapi.base;

/**
 * Paged request of the Java platform: pageNum counts from 1, pageSize defaults to 20.
 */
public class BaseJavaPageRequest extends BaseJavaRequest {

    private Integer pageNum = 1;
    private Integer pageSize = 20;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
