/*
 * Customer list query on top of BaseNetPageRequest with a broker id, three sort options, a level
 * and keywords, plus an overridden nextPage.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class GetCustomerListRequest extends BaseNetPageRequest {
    private String BrokerId;
    /**
     * Every filter and sort field is a boxed Integer or a String, so any field left unset stays
     * null, which stays distinct from an explicit 0.
     */
    private Integer CreateTimeSort;
    private Integer CurrentCallSort;
    private Integer CustomerLevel;
    private Integer CustomerLevelSort;
    /**
     * Stored verbatim; no trimming or case change happens here.
     */
    private String Keywords;

    /**
     * Advances by incrementing Pi exactly once per call, the same override as in
     * CustomerListReqBean; calling it twice from 1 leaves 3.
     */
    @Override
    public void nextPage() {
        this.Pi++;
    }

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String BrokerId) {
        this.BrokerId = BrokerId;
    }

    public Integer getCreateTimeSort() {
        return CreateTimeSort;
    }

    public void setCreateTimeSort(Integer CreateTimeSort) {
        this.CreateTimeSort = CreateTimeSort;
    }

    public Integer getCurrentCallSort() {
        return CurrentCallSort;
    }

    public void setCurrentCallSort(Integer CurrentCallSort) {
        this.CurrentCallSort = CurrentCallSort;
    }

    public Integer getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(Integer CustomerLevel) {
        this.CustomerLevel = CustomerLevel;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public Integer getCustomerLevelSort() {
        return CustomerLevelSort;
    }

    public void setCustomerLevelSort(Integer customerLevelSort) {
        CustomerLevelSort = customerLevelSort;
    }
}
