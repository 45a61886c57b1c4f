/*
 * Adds one page of items and a total record count to the base response, for the paged endpoints of
 * the action interfaces.
 */
package com.meldezo.newapi.base;

import java.util.ArrayList;

public class BaseJavaPageResponse<T> extends BaseJavaResponse {

    /**
     * 当前页列表
     */
    private ArrayList<T> list;
    /**
     * 共多少条
     */
    private Integer total;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    /**
     * A missing total reads as 0, so callers can compare it without a null check; toString still
     * prints the raw field, which may be null.
     */
    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "BaseJavaPageResponse{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }
}
