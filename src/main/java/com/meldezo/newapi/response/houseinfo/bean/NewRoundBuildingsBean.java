/*
 * Describes a building entry with an integer id, a photo string, a region name, a name, an average
 * price and a rate. All values are stored and returned unchanged. PriceAvg and Rate are doubles
 * with no rounding or bounds. Unset numbers read as 0 and unset strings read as null.
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

public class NewRoundBuildingsBean implements Serializable {
    private int Id;
    private String Photo;
    private String RegionName;
    private String Name;
    private double PriceAvg;
    private double Rate;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getPriceAvg() {
        return PriceAvg;
    }

    public void setPriceAvg(double priceAvg) {
        PriceAvg = priceAvg;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }
}
