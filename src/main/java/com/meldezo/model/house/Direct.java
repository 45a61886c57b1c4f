/*
 * Pairs a display name with a Long id, a wider id type than Deck's Integer.
 */
package com.meldezo.model.house;

public class Direct {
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
