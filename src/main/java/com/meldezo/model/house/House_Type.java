/*
 * Pairs a house-type name with a Long id, the same shape as Direct.
 */
package com.meldezo.model.house;

public class House_Type {
    public String Name;
    public Long Id;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long value) {
        this.Id = value;
    }
}
