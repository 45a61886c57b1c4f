/*
 * Maps a floor number and the building height to a low (低层), middle (中层) or high (高层) label.
 * Buildings of four to nine floors use fixed tables, and taller ones use a one-third ratio.
 */
package unnamed;

public class FloorUtils2 {
    public static String getFloorLevel(int floor, int allFloors) {
        String level;
        // Under four floors, every floor is labelled low whatever its number.
        if (allFloors < 4) {
            level = "低层";
        } else {
            switch (allFloors) {
                case 4:
                    level = floor == 1 ? "低层" : floor == 4 ? "高层" : "中层";
                    break;
                case 5:
                    level = floor == 5 ? "高层" : floor < 3 ? "低层" : "中层";
                    break;
                case 6:
                    level = floor > 4 ? "高层" : floor < 3 ? "低层" : "中层";
                    break;
                case 7:
                    level = floor > 5 ? "高层" : floor < 3 ? "低层" : "中层";
                    break;
                case 8:
                    level = floor > 5 ? "高层" : floor < 3 ? "低层" : "中层";
                    break;
                case 9:
                    level = floor > 6 ? "高层" : floor < 4 ? "低层" : "中层";
                    break;
                default:
                    // Example with 20 floors: 20/3.3 ≈ 6.06 and 20 − 6.06 ≈ 13.94, so floors 1–6
                    // are low, 7–13 are middle and 14 and up are high.
                    level = floor < allFloors / 3.3 ? "低层" : floor < allFloors - allFloors / 3.3 ? "中层" : "高层";
                    break;
            }
        }

        return level;
    }
}
