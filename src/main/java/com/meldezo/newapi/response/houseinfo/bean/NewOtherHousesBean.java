/*
 * Summarises another house by integer id, name, area, price and a price unit string. Area and
 * Price are doubles with no rounding or range checks. PriceUnit is stored separately from Price,
 * so showing a price means pairing the two values.
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

public class NewOtherHousesBean implements Serializable {
    private int Id;
    private String Name;
    private double Area;
    private double Price;
    private String PriceUnit;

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

    public double getArea() {
        return Area;
    }

    public void setArea(double area) {
        Area = area;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }
}
