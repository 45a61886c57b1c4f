/*
 * Response holding a list of FloorData entries on top of BaseJavaResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.model.broker.FloorData;
import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.List;

public class QueryRoomsResponse extends BaseJavaResponse {

    private List<FloorData> list;

    /**
     * Null until set; returns the stored list itself.
     */
    public List<FloorData> getList() {
        return list;
    }

    public void setList(List<FloorData> list) {
        this.list = list;
    }
}
