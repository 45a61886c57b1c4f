/*
 * Holds the DirectSection list of Direct objects alongside the BaseNetResponse fields; it is null
 * until setDirectSection runs, and the getter returns that same list.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.Direct;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

public class NewDirectResponse extends BaseNetResponse {


    private ArrayList<Direct> DirectSection;

    public ArrayList<Direct> getDirectSection() {
        return DirectSection;
    }

    public void setDirectSection(ArrayList<Direct> directSection) {
        DirectSection = directSection;
    }

}
