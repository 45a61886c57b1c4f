/*
 * Flat reply for one deal: the estate, its address, the company on the contract and the deal date,
 * all strings beside the inherited response fields.
 */
package com.meldezo.newapi.response.contract;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 成交详情（contract/detailContractData）
 */
public class DetailContractDataResponse extends BaseJavaResponse {
    private String estateName;
    private String address;
    private String contractCompany;
    /**
     * Kept as the raw string the server sends; it is not parsed into a date type here, so
     * comparing or sorting needs parsing by the caller.
     */
    private String contractDate;

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContractCompany() {
        return contractCompany;
    }

    public void setContractCompany(String contractCompany) {
        this.contractCompany = contractCompany;
    }

    public String getContractDate() {
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }
}
