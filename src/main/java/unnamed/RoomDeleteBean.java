/*
 * Groups a list of RoomDeleteModel rows under a single tire string, with getters, setters and a
 * toString that prints both fields, the list through each element's own toString.
 */
package unnamed;

import java.util.List;

public class RoomDeleteBean {


    private String tire;

    private List<RoomDeleteModel> roomDeleteModelList;

    public String getTire() {
        return tire;
    }

    public void setTire(String tire) {
        this.tire = tire;
    }

    public List<RoomDeleteModel> getRoomDeleteModelList() {
        return roomDeleteModelList;
    }

    public void setRoomDeleteModelList(List<RoomDeleteModel> roomDeleteModelList) {
        this.roomDeleteModelList = roomDeleteModelList;
    }

    @Override
    public String toString() {
        return "RoomDeleteBean{" +
                "tire='" + tire + '\'' +
                ", roomDeleteModelList=" + roomDeleteModelList +
                '}';
    }
}
