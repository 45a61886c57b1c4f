/*
 * Latitude and longitude as public primitive doubles with matching accessors; unset coordinates
 * read as 0.0, never null.
 */
package com.meldezo.model.subway;

public class GisPosition {

    public double Lat;
    public double Lng;

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }
}
