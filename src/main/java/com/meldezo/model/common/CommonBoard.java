/*
 * A board with an Id and Name plus two coordinate pairs, GisLat/GisLng and BLat/BLng, each value
 * settable on its own.
 */
package com.meldezo.model.common;

/**
 * <pre>
 *     desc   :板块(小区)
 * </pre>
 */

public class CommonBoard {
    private Integer Id;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    /**
     * All four coordinates are boxed Doubles that stay null until set; one pair may be filled
     * while the other stays null, since each setter touches only its own value.
     */
    private Double GisLat;
    private Double GisLng;
    private Double BLat;
    private Double BLng;

    public Double getGisLat() {
        return GisLat;
    }

    public void setGisLat(Double gisLat) {
        this.GisLat = gisLat;
    }

    public Double getGisLng() {
        return GisLng;
    }

    public void setGisLng(Double gisLng) {
        this.GisLng = gisLng;
    }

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
}
