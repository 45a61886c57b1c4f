/*
 * Extends BaseJavaResponse with one ArrayList of ImgListKU items; the getter returns the stored
 * list itself, or null if it was never set.
 */
package com.meldezo.newapi.response.leader;

import com.meldezo.model.leader.ImgListKU;
import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.ArrayList;

public class QueryImgListResponse extends BaseJavaResponse {
    private ArrayList<ImgListKU> list;

    public ArrayList<ImgListKU> getList() {
        return list;
    }

    public void setList(ArrayList<ImgListKU> list) {
        this.list = list;
    }
}
