/*
 * Extends BaseJavaResponse with one ArrayList of FloorData items; the getter returns the stored
 * list itself, or null if it was never set.
 */
package com.meldezo.newapi.response.leader;

import com.meldezo.model.broker.FloorData;
import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.ArrayList;

public class QueryRoomsResponse extends BaseJavaResponse {
    private ArrayList<FloorData> list;

    public ArrayList<FloorData> getList() {
        return list;
    }

    public void setList(ArrayList<FloorData> list) {
        this.list = list;
    }
}
