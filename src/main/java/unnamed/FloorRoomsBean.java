/*
 * Holds one floor's number in two forms, an int and a display string, together with its list of
 * room numbers. The constructor and setFloorNumber keep the two forms in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FloorRoomsBean {
    private int floor;
    private String floorNumber;
    private List<String> roomNumbers;

    /**
     * Floors 0 to 9 get a leading zero, others do not: 5 gives "05", 12 gives "12" and -1 gives
     * "-1".
     */
    public FloorRoomsBean(int floor) {
        this.floor = floor;
        if(floor>=0 && floor<10){
            floorNumber="0"+floor;
        }else{
            floorNumber=floor+"";
        }
    }

    public int getFloor() {
        return floor;
    }


    public String getFloorNumber() {
        return floorNumber;
    }

    /**
     * The int is parsed back from the text, so "05" sets floor 5 but keeps "05", and non-numeric
     * text throws NumberFormatException.
     */
    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
        this.floor=Integer.parseInt(floorNumber);
    }

    public List<String> getRoomNumbers() {
        // The list is created on first read, so this getter never returns null even when none was
        // set.
        if(roomNumbers==null){
            roomNumbers=new ArrayList<>();
        }
        return roomNumbers;
    }

    public void setRoomNumbers(List<String> roomNumbers) {
        this.roomNumbers = roomNumbers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloorRoomsBean that = (FloorRoomsBean) o;

        if (floor != that.floor) return false;
        if (floorNumber != null ? !floorNumber.equals(that.floorNumber) : that.floorNumber != null)
            return false;
        return roomNumbers != null ? roomNumbers.equals(that.roomNumbers) : that.roomNumbers == null;

    }

    @Override
    public int hashCode() {
        int result = floor;
        result = 31 * result + (floorNumber != null ? floorNumber.hashCode() : 0);
        result = 31 * result + (roomNumbers != null ? roomNumbers.hashCode() : 0);
        return result;
    }
}
