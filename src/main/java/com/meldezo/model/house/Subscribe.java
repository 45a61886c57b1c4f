/*
 * Holds one subscription entry as a nullable numeric id and a refresh time kept as text, with
 * plain accessors.
 */
package com.meldezo.model.house;

public class Subscribe {

    private Integer Id;
    private String RefTime;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getRefTime() {
        return RefTime;
    }

    public void setRefTime(String RefTime) {
        this.RefTime = RefTime;
    }
}
