/*
 * Holds the same two mutable strings as RoomAddBean, tire and roomNumber, but without a toString
 * override.
 */
package unnamed;

public class RoomBean {
   private String tire;
   private String roomNumber;

    public String getTire() {
        return tire;
    }

    public void setTire(String tire) {
        this.tire = tire;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
