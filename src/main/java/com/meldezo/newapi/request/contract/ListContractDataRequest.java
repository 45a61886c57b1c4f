/*
 * Carries a contract date and a store id on top of BaseJavaPageRequest; unlike the Net requests,
 * its field names are camelCase.
 */
package com.meldezo.newapi.request.contract;

import com.meldezo.newapi.base.BaseJavaPageRequest;

public class ListContractDataRequest extends BaseJavaPageRequest {
    /**
     * Kept as a raw String; no format is parsed or checked here.
     */
    private String contractDate; //当前日期
    private String storeId; // 查询的门店

    public String getContractDate() {
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
