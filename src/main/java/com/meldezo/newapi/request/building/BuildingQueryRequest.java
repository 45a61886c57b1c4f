/*
 * Carries the same four query parameters as BuildingQueryModel, again extending
 * BaseNetPageRequest, but with boxed types; it only stores and returns what callers set.
 */
package com.meldezo.newapi.request.building;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class BuildingQueryRequest extends BaseNetPageRequest {

    /**
     * Keyword : 美加
     * BoostField : 0
     * IsGetAddress : true
     * IsGetGis : true
     */

    private String Keyword;
    /**
     * Boxed types default to null, so a caller can leave BoostField and both flags unset, which
     * stays distinct from 0 or false.
     */
    private Integer BoostField;
    private Boolean IsGetAddress;
    private Boolean IsGetGis;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Integer getBoostField() {
        return BoostField;
    }

    public void setBoostField(Integer boostField) {
        BoostField = boostField;
    }

    public Boolean getIsGetAddress() {
        return IsGetAddress;
    }

    public void setIsGetAddress(Boolean isGetAddress) {
        IsGetAddress = isGetAddress;
    }

    public Boolean getIsGetGis() {
        return IsGetGis;
    }

    public void setIsGetGis(Boolean isGetGis) {
        IsGetGis = isGetGis;
    }
}
