package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

/**
 * A nearby estate with its distance from the house (RoundBuildingsDist of the detail reply).
 */
public class NewRoundBuildingsDistBean implements Serializable {
    private int Id;
    private String Name;
    private double Dist;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getDist() {
        return Dist;
    }

    public void setDist(double dist) {
        Dist = dist;
    }
}
