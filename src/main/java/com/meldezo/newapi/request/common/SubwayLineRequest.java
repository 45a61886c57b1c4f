/*
 * Names one line by Id and carries two flags on top of BaseNetRequest; the getters and setters
 * pass values through unchanged.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class SubwayLineRequest extends BaseNetRequest { //NO_UCD
    /**
     * Id : 1
     * IsWithStaions : true
     * IsWithCoord : true
     */

    private Integer Id;
    /**
     * Both flags are primitive booleans, so leaving them unset reads false, while Id, being an
     * Integer, stays null.
     */
    private boolean IsWithStaions;
    private boolean IsWithCoord;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public boolean isIsWithStaions() {
        return IsWithStaions;
    }

    public void setIsWithStaions(boolean IsWithStaions) {
        this.IsWithStaions = IsWithStaions;
    }

    public boolean isIsWithCoord() {
        return IsWithCoord;
    }

    public void setIsWithCoord(boolean IsWithCoord) {
        this.IsWithCoord = IsWithCoord;
    }
}
