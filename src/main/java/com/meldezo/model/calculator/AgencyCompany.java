/*
 * Pairs one agency company's commission title with its Fee items; the fields are public, so the
 * accessors are not the only way in.
 */
package com.meldezo.model.calculator;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  :中介公司的佣金标准
 * </pre>
 */

public class AgencyCompany {
    public String Title;
    public ArrayList<Fee> Items;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<Fee> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Fee> items) {
        Items = items;
    }
}
