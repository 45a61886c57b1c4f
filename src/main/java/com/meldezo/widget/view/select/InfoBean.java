package com.meldezo.widget.view.select;

import java.util.ArrayList;

/**
 * One entry of a filter pick list: a code sent to the server, the name shown, and for a board its
 * position. A group of the "more" filter holds its entries in subList (empty by default); id is null
 * when unknown.
 */
public class InfoBean {
    private String code;
    private String name;
    private double lngitude;
    private double latitude;
    private Integer id;
    private ArrayList<InfoBean> subList = new ArrayList<InfoBean>();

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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<InfoBean> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<InfoBean> subList) {
        this.subList = subList;
    }
}
