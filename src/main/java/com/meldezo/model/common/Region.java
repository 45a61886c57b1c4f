/*
 * A region with its Code and Name and two optional coordinate pairs, GisLat/GisLng and BLat/BLng.
 */
package com.meldezo.model.common;

/**
 * <pre>
 *     desc   :区域
 * </pre>
 */

public class Region {

    private String Code;
    private String Name;

    private Double GisLat;
    private Double GisLng;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    private Double BLat;
    private Double BLng;

    public Double getBLat() {
        return BLat;
    }

    public void setBLat(Double BLat) {
        this.BLat = BLat;
    }

    public Double getBLng() {
        return BLng;
    }

    public void setBLng(Double BLng) {
        this.BLng = BLng;
    }

    /**
     * Sets only Name and Code; all four coordinates stay null until their setters run.
     */
    public Region(String name, String code) {
        Name = name;
        Code = code;
    }

    /**
     * Leaves every field null, so Code and Name must be set afterwards; declaring the two-argument
     * constructor removes Java's implicit no-argument one, so this one has to be written out.
     */
    public Region() {
    }
}
