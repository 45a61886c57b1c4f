/*
 * Paged response that adds a typed item list to the inherited totals.
 */
package com.meldezo.newapi.base;

import java.util.ArrayList;

/**
 * 带分页列表抽象
 */
public class PageNetResponse<T> extends BaseNetPageResponse {
    private ArrayList<T> List;

    public ArrayList<T> getList() {
        return List;
    }

    public void setList(ArrayList<T> list) {
        List = list;
    }
}
