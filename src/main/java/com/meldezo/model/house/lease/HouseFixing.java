/*
 * Plain data holder for one decoration-level option: a nullable numeric id with its display title,
 * as in the sample payload.
 */
package com.meldezo.model.house.lease;

public class HouseFixing {

    /**
     * Id : 2
     * Title : 中装
     */

    private Integer Id;
    private String Title;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
