package com.meldezo.widget.view.select;

/**
 * One entry of a filter pick list: a code sent to the server, the name shown, and for a board its
 * position.
 */
public class InfoBean {
    private String code;
    private String name;
    private double lngitude;
    private double latitude;

    public InfoBean() {
    }

    public InfoBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLngitude() {
        return lngitude;
    }

    public void setLngitude(double lngitude) {
        this.lngitude = lngitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
