/*
 * One station with a Long id, a name and a single GisPosition; setCoord stores the given object
 * itself, so the caller and the station share later changes to it.
 */
package com.meldezo.model.subway;

public class SubwayStation {

    public Long Id;
    public String Name;
    public GisPosition Coord;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public GisPosition getCoord() {
        return Coord;
    }

    public void setCoord(GisPosition coord) {
        Coord = coord;
    }
}
