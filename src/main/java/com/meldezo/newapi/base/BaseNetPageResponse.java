/*
 * Adds a total item count and a total page count to the base response; both read 1, not 0, until
 * set.
 */
package com.meldezo.newapi.base;

public class BaseNetPageResponse extends BaseNetResponse {
    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public Integer getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(Integer totalPage) {
        TotalPage = totalPage;
    }

    private Integer TotalCount = 1;
    private Integer TotalPage = 1;
}
