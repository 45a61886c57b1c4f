/*
 * Plain data holder for one lease-mode option: a nullable numeric id paired with its display name,
 * as in the sample payload.
 */
package com.meldezo.model.house.lease;

public class LeaseWay {

    /**
     * Id : 1
     * Name : 单间
     */

    private Integer Id;
    private String Name;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
