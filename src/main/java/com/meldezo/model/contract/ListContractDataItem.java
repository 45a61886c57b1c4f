/*
 * Carries one row of a contract list: an id, a store-finish status code, an address, an estate
 * name and a contracting company. Each value has a plain getter and setter pair and nothing more.
 */
package com.meldezo.model.contract;

public class ListContractDataItem {

    /**
     * The id is a boxed Integer, so an unset id reads null; storeFinishStatus below is a primitive
     * and reads 0 until set.
     */
    private Integer id;
    private int storeFinishStatus;
    private String address;
    private String estateName;
    private String contractCompany;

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

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getStoreFinishStatus() {
        return storeFinishStatus;
    }

    public void setStoreFinishStatus(int storeFinishStatus) {
        this.storeFinishStatus = storeFinishStatus;
    }
}
