/*
 * Holds two mutable strings, tire and roomNumber, with a toString that prints both, for example
 * RoomAddBean{tire='3', roomNumber='301'}.
 */
package unnamed;

public class RoomAddBean {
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

    @Override
    public String toString() {
        return "RoomAddBean{" +
                "tire='" + tire + '\'' +
                ", roomNumber='" + roomNumber + '\'' +
                '}';
    }
}
