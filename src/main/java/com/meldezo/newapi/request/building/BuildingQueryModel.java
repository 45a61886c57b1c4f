/*
 * Holds the parameters of a building keyword query on top of the inherited state of
 * BaseNetPageRequest, exposing each one as a plain getter and setter pair with no validation.
 */
package com.meldezo.newapi.request.building;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class BuildingQueryModel extends BaseNetPageRequest {

    /**
     * Keyword : 美加
     * BoostField : 0
     * IsGetAddress : true
     * IsGetGis : true
     */

    private String Keyword;
    /**
     * Primitive fields, unlike those of BuildingQueryRequest, can never be null: an unset
     * BoostField reads 0 and both flags read false.
     */
    private int BoostField;
    private boolean IsGetAddress;
    private boolean IsGetGis;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public int getBoostField() {
        return BoostField;
    }

    public void setBoostField(int BoostField) {
        this.BoostField = BoostField;
    }

    public boolean isIsGetAddress() {
        return IsGetAddress;
    }

    public void setIsGetAddress(boolean IsGetAddress) {
        this.IsGetAddress = IsGetAddress;
    }

    public boolean isIsGetGis() {
        return IsGetGis;
    }

    public void setIsGetGis(boolean IsGetGis) {
        this.IsGetGis = IsGetGis;
    }
}
