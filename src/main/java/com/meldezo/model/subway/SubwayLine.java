/*
 * Describes one subway line: a name, a Long id, its stations and a list of GisPosition points.
 * Fields are public and also have accessors. The setters store the passed list itself, and the
 * getters return that same list, so changes made through either are seen by every holder.
 */
package com.meldezo.model.subway;

import java.util.ArrayList;

public class SubwayLine {

    public String Name;
    public Long Id;
    public ArrayList<SubwayStation> Stations;
    public ArrayList<GisPosition> Coords;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public ArrayList<SubwayStation> getStations() {
        return Stations;
    }

    public void setStations(ArrayList<SubwayStation> Stations) {
        this.Stations = Stations;
    }

    public ArrayList<GisPosition> getCoords() {
        return Coords;
    }

    public void setCoords(ArrayList<GisPosition> Coords) {
        this.Coords = Coords;
    }


}
