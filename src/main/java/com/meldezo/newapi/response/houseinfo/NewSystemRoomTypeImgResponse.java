/*
 * Carries one page of system room-type images as HouseImage entries, with paging data inherited
 * from BaseNetPageResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.HouseImage;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class NewSystemRoomTypeImgResponse extends BaseNetPageResponse {

    /**
     * Imgs 系统房型图
     */
    private ArrayList<HouseImage> Imgs;

    /**
     * Returns the stored list itself, or null before setImgs runs.
     */
    public ArrayList<HouseImage> getImgs() {
        return Imgs;
    }

    public void setImgs(ArrayList<HouseImage> imgs) {
        Imgs = imgs;
    }
}
