/*
 * A building a broker serves, with Id, Name, Address and two coordinate pairs, GisLat/GisLng and
 * BLat/BLng; it is Serializable.
 */
package com.meldezo.model.common;

import java.io.Serializable;

public class ServiceBuilding implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized data readable after compatible field
     * changes; changing the number makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3244741735667823529L;
    private Integer Id;
    private String Name;
    private String Address;
    /**
     * The coordinates are boxed Doubles that are null until set, and each setter changes only its
     * own value.
     */
    private Double GisLat;
    private Double GisLng;
    private Double BLat;
    private Double BLng;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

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
