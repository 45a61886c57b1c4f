/*
 * Pairs a room-type name with a String id, unlike the numeric ids in Deck and Direct.
 */
package com.meldezo.model.house;

public class RoomType {
    public String Name;
    public String Id;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
