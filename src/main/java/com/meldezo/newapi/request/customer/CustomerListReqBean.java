/*
 * Customer list query that adds a level, a sort choice and a name filter to BaseNetPageRequest and
 * overrides nextPage.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetPageRequest;

/**
 * 客源分页查询实体
 */
public class CustomerListReqBean extends BaseNetPageRequest {
    private int customerLevel;
    private int customerSort;
    private String name;

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public int getCustomerSort() {
        return customerSort;
    }

    /**
     * 0 修改时间格式 1 下次跟进排序
     */
    public void setCustomerSort(int customerSort) {
        this.customerSort = customerSort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the inherited nextPage with a plain one-step increment of Pi, so two calls starting
     * from 1 leave it at 3.
     */
    @Override
    public void nextPage() {
        this.Pi++;
    }
}
