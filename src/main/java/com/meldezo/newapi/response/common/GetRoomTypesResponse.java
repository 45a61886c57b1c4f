/*
 * Holds room-type records in a package-access ArrayList field, so the setter accepts only an
 * ArrayList, not other List types.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.model.house.RoomType;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

// 获取户型定义
public class GetRoomTypesResponse extends BaseNetResponse {

    ArrayList<RoomType> RoomTypes;

    public ArrayList<RoomType> getRoomTypes() {
        return RoomTypes;
    }

    public void setRoomTypes(ArrayList<RoomType> roomTypes) {
        RoomTypes = roomTypes;
    }
}
