/*
 * Pairs a display name with an Integer id; both are public and settable directly or through
 * accessors.
 */
package com.meldezo.model.house;

public class Deck {
    public String Name;
    public Integer Id;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer value) {
        this.Id = value;
    }
}
