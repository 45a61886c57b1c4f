/*
 * Pairs a tag name with an Integer value; either may be null, and nothing enforces that names are
 * unique.
 */
package com.meldezo.model.house;

public class HouseTag {
    public String Name;
    public Integer Value;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public Integer getValue() {
        return Value;
    }

    public void setValue(Integer value) {
        this.Value = value;
    }
}
