/*
 * A city with its Name, Domain and RegionCode strings and a GisLat/GisLng coordinate pair.
 */
package com.meldezo.model.common;

public class City {

    private String Name;
    private String Domain;
    private String RegionCode;

    /**
     * The coordinates are boxed Doubles, so a city without a position keeps them null rather than
     * 0.0, which would mark a real point.
     */
    private Double GisLat;
    private Double GisLng;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public Double getGisLat() {
        return GisLat;
    }

    public void setGisLat(Double gisLng) {
        this.GisLat = gisLng;
    }

    public Double getGisLng() {
        return GisLng;
    }

    public void setGisLng(Double gisLng) {
        this.GisLng = gisLng;
    }
}
