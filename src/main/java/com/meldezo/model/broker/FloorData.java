/*
 * Describes one floor as its number and its rooms, each room reduced to a room number string; both
 * classes are Serializable.
 */
package com.meldezo.model.broker;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼层数据
 */

public class FloorData implements Serializable {
    private int floorNumber;
    private ArrayList<RoomData> roomList;

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public ArrayList<RoomData> getRoomList() {
        // Gives a new empty list when none was set, so iteration needs no null check, but items
        // added to that list are lost because it is never stored.
        return roomList == null ? new ArrayList<>() : roomList;
    }

    public void setRoomList(ArrayList<RoomData> roomList) {
        this.roomList = roomList;
    }

    public static class RoomData implements Serializable {
        private String roomNo;

        public String getRoomNo() {
            // Never returns null: an unset room number reads as an empty string.
            return roomNo == null ? "" : roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }
    }
}
