/*
 * Models one subway line as a tree. The response holds a LineBean with the line's name and id, a
 * list of path coordinates and a list of stations, and each station holds its own single
 * coordinate. Every coordinate carries two latitude/longitude pairs, Lat/Lng and BLat/BLng, stored
 * independently. The classes are plain holders, and callers walk from getLine down through
 * getStations or getCoords, where any level may be null if its setter was never called.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

/**
 * 查询单条地铁线
 */

public class SingleSubwayLineResponse extends BaseNetResponse {

    /**
     * Line : {"Name":"1号线","Id":23,"Coords":[{"Lat":22.64948186189064,"Lng":114.02360384680064,"BLat":22.6450340935,"BLng":114.0297048306},{"Lat":22.629708302462603,"Lng":114.12911361576497,"BLat":22.6250606583,"BLng":114.135980041},{"Lat":22.58578478804585,"Lng":114.10808606812412,"BLat":22.5813370029,"BLng":114.11439729}],"Stations":[{"Id":165,"Name":"机场东","Coord":{"Lat":22.65180956626209,"Lng":114.02645397143516,"BLat":22.6471618633,"BLng":114.03255486160001}},{"Id":166,"Name":"岗厦北","Coord":{"Lat":22.650003076653438,"Lng":114.02442289458546,"BLat":22.6452554019,"BLng":114.03052379770001}},{"Id":167,"Name":"岗厦","Coord":{"Lat":22.64948186189064,"Lng":114.02360384639711,"BLat":22.6447340987,"BLng":114.02970473}},{"Id":168,"Name":"香梅","Coord":{"Lat":22.649199047680497,"Lng":114.02933348519727,"BLat":22.6444512696,"BLng":114.0354343694}},{"Id":169,"Name":"莲花西","Coord":{"Lat":22.633978364372435,"Lng":114.03703001968732,"BLat":22.6292305439,"BLng":114.04313092447662}},{"Id":170,"Name":"福田","Coord":{"Lat":22.629023484406843,"Lng":114.0537587974046,"BLat":22.6242756229,"BLng":114.05985970052028}},{"Id":171,"Name":"市民中心","Coord":{"Lat":22.629708302462603,"Lng":114.12911361693314,"BLat":22.6250606584,"BLng":114.13598003557311}},{"Id":172,"Name":"广场","Coord":{"Lat":22.622271884329064,"Lng":114.07993766024927,"BLat":22.6175236723,"BLng":114.08625205285105}},{"Id":173,"Name":"少年宫","Coord":{"Lat":22.611861582568595,"Lng":114.06802758542926,"BLat":22.6071091186,"BLng":114.07435394115249}},{"Id":174,"Name":"科学馆","Coord":{"Lat":22.606196321015026,"Lng":114.04096930925628,"BLat":22.6015438321,"BLng":114.04730916497264}},{"Id":175,"Name":"华强路","Coord":{"Lat":22.586963785221653,"Lng":114.09427956412619,"BLat":22.5825161262,"BLng":114.1005930692}},{"Id":176,"Name":"大剧院","Coord":{"Lat":22.57582283420818,"Lng":114.08539016765535,"BLat":22.57131205,"BLng":114.09169771412}},{"Id":177,"Name":"大新","Coord":{"Lat":22.568473040983894,"Lng":114.07050791758178,"BLat":22.5639220067,"BLng":114.07682052925}},{"Id":178,"Name":"老街","Coord":{"Lat":22.55794614275158,"Lng":114.08121869868126,"BLat":22.5534363293,"BLng":114.08753131034}},{"Id":179,"Name":"晒布","Coord":{"Lat":22.565969193483632,"Lng":114.09110854136473,"BLat":22.5614595175,"BLng":114.09742116320001}},{"Id":180,"Name":"黄贝岭","Coord":{"Lat":22.564419773507544,"Lng":114.1203505439015,"BLat":22.559907988,"BLng":114.12666316615}},{"Id":181,"Name":"白沙岭","Coord":{"Lat":22.56758387677212,"Lng":114.13943194242307,"BLat":22.56307208,"BLng":114.14574456493412}},{"Id":182,"Name":"深圳北","Coord":{"Lat":22.5775698983977,"Lng":114.13400136601023,"BLat":22.5730582152,"BLng":114.14031398805212}},{"Id":183,"Name":"前海湾","Coord":{"Lat":22.585775951405508,"Lng":114.11009232816747,"BLat":22.58129805,"BLng":114.1164063502}}]}
     * code : 0
     * message : Success
     */


    private LineBean Line;

    /**
     * Null until setLine runs, so check it before calling getStations or getCoords on the result.
     */
    public LineBean getLine() {
        return Line;
    }

    /**
     * Stores the reference; the nested lists are not copied.
     */
    public void setLine(LineBean Line) {
        this.Line = Line;
    }

    /**
     * In the sample, Coords has 3 points while Stations has 19 entries with ids 165 through 183.
     * The two lists are independent in length and order, and nothing here links a station to a
     * path point.
     */
    public static class LineBean {
        /**
         * Name : 1号线
         * Id : 23
         * Coords : [{"Lat":22.64948186189064,"Lng":114.02360384680064,"BLat":22.6450340935,"BLng":114.0297048306},{"Lat":22.629708302462603,"Lng":114.12911361576497,"BLat":22.6250606583,"BLng":114.135980041},{"Lat":22.58578478804585,"Lng":114.10808606812412,"BLat":22.5813370029,"BLng":114.11439729}]
         * Stations : [{"Id":165,"Name":"机场东","Coord":{"Lat":22.65180956626209,"Lng":114.02645397143516,"BLat":22.6471618633,"BLng":114.03255486160001}},{"Id":166,"Name":"岗厦北","Coord":{"Lat":22.650003076653438,"Lng":114.02442289458546,"BLat":22.6452554019,"BLng":114.03052379770001}},{"Id":167,"Name":"岗厦","Coord":{"Lat":22.64948186189064,"Lng":114.02360384639711,"BLat":22.6447340987,"BLng":114.02970473}},{"Id":168,"Name":"香梅","Coord":{"Lat":22.649199047680497,"Lng":114.02933348519727,"BLat":22.6444512696,"BLng":114.0354343694}},{"Id":169,"Name":"莲花西","Coord":{"Lat":22.633978364372435,"Lng":114.03703001968732,"BLat":22.6292305439,"BLng":114.04313092447662}},{"Id":170,"Name":"福田","Coord":{"Lat":22.629023484406843,"Lng":114.0537587974046,"BLat":22.6242756229,"BLng":114.05985970052028}},{"Id":171,"Name":"市民中心","Coord":{"Lat":22.629708302462603,"Lng":114.12911361693314,"BLat":22.6250606584,"BLng":114.13598003557311}},{"Id":172,"Name":"广场","Coord":{"Lat":22.622271884329064,"Lng":114.07993766024927,"BLat":22.6175236723,"BLng":114.08625205285105}},{"Id":173,"Name":"少年宫","Coord":{"Lat":22.611861582568595,"Lng":114.06802758542926,"BLat":22.6071091186,"BLng":114.07435394115249}},{"Id":174,"Name":"科学馆","Coord":{"Lat":22.606196321015026,"Lng":114.04096930925628,"BLat":22.6015438321,"BLng":114.04730916497264}},{"Id":175,"Name":"华强路","Coord":{"Lat":22.586963785221653,"Lng":114.09427956412619,"BLat":22.5825161262,"BLng":114.1005930692}},{"Id":176,"Name":"大剧院","Coord":{"Lat":22.57582283420818,"Lng":114.08539016765535,"BLat":22.57131205,"BLng":114.09169771412}},{"Id":177,"Name":"大新","Coord":{"Lat":22.568473040983894,"Lng":114.07050791758178,"BLat":22.5639220067,"BLng":114.07682052925}},{"Id":178,"Name":"老街","Coord":{"Lat":22.55794614275158,"Lng":114.08121869868126,"BLat":22.5534363293,"BLng":114.08753131034}},{"Id":179,"Name":"晒布","Coord":{"Lat":22.565969193483632,"Lng":114.09110854136473,"BLat":22.5614595175,"BLng":114.09742116320001}},{"Id":180,"Name":"黄贝岭","Coord":{"Lat":22.564419773507544,"Lng":114.1203505439015,"BLat":22.559907988,"BLng":114.12666316615}},{"Id":181,"Name":"白沙岭","Coord":{"Lat":22.56758387677212,"Lng":114.13943194242307,"BLat":22.56307208,"BLng":114.14574456493412}},{"Id":182,"Name":"深圳北","Coord":{"Lat":22.5775698983977,"Lng":114.13400136601023,"BLat":22.5730582152,"BLng":114.14031398805212}},{"Id":183,"Name":"前海湾","Coord":{"Lat":22.585775951405508,"Lng":114.11009232816747,"BLat":22.58129805,"BLng":114.1164063502}}]
         */

        private String Name;
        /**
         * Numeric line id (23 in the sample); the station ids in Stations are a separate sequence.
         */
        private int Id;
        /**
         * Both lists stay null until set, so an empty list and a missing one are different states.
         */
        private List<CoordsBean> Coords;
        private List<StationsBean> Stations;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Returns the stored list reference, so removing a station through it changes this object.
         */
        public List<StationsBean> getStations() {
            return Stations;
        }

        public void setStations(List<StationsBean> Stations) {
            this.Stations = Stations;
        }

        /**
         * Returns the path points in stored order; nothing here sorts them.
         */
        public List<CoordsBean> getCoords() {
            return Coords;
        }

        public void setCoords(List<CoordsBean> Coords) {
            this.Coords = Coords;
        }

        /**
         * A path point with two coordinate pairs. In the first sample point Lat is
         * 22.64948186189064 and BLat is 22.6450340935, about 0.0044 apart, and the longitudes
         * differ by about 0.0061. The pairs are therefore not interchangeable, and using one where
         * the other is expected shifts the point.
         */
        public static class CoordsBean {
            /**
             * Lat : 22.64948186189064
             * Lng : 114.02360384680064
             * BLat : 22.6450340935
             * BLng : 114.0297048306
             */

            private double Lat;
            /**
             * Doubles default to 0.0, so an unset point reads as latitude 0, longitude 0 rather
             * than failing.
             */
            private double Lng;
            private double BLat;
            private double BLng;

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public double getLng() {
                return Lng;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            /**
             * Returns BLat unchanged; no conversion from Lat is done.
             */
            public double getBLat() {
                return BLat;
            }

            public void setBLat(double BLat) {
                this.BLat = BLat;
            }

            public double getBLng() {
                return BLng;
            }

            public void setBLng(double BLng) {
                this.BLng = BLng;
            }
        }

        /**
         * A station entry with an id, a name and one CoordBean. The sample's station ids run from
         * 165 to 183 in list order, but the class enforces neither order nor uniqueness.
         */
        public static class StationsBean {
            /**
             * Id : 165
             * Name : 机场东
             * Coord : {"Lat":22.65180956626209,"Lng":114.02645397143516,"BLat":22.6471618633,"BLng":114.03255486160001}
             */

            private int Id;
            private String Name;
            /**
             * Null until setCoord runs, so getCoord().getLat() throws a NullPointerException for a
             * station without a coordinate.
             */
            private CoordBean Coord;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public CoordBean getCoord() {
                return Coord;
            }

            public void setCoord(CoordBean Coord) {
                this.Coord = Coord;
            }

            /**
             * Has the same four fields as CoordsBean but is a separate type, so a station
             * coordinate cannot go into the Coords list without copying its values.
             */
            public static class CoordBean {
                /**
                 * Lat : 22.65180956626209
                 * Lng : 114.02645397143516
                 * BLat : 22.6471618633
                 * BLng : 114.03255486160001
                 */

                private double Lat;
                /**
                 * As in CoordsBean, each value defaults to 0.0 and the two pairs are independent;
                 * station 165 in the sample has Lat 22.65180956626209 and BLat 22.6471618633.
                 */
                private double Lng;
                private double BLat;
                private double BLng;

                /**
                 * Returns the raw value with no rounding or conversion.
                 */
                public double getLat() {
                    return Lat;
                }

                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public double getLng() {
                    return Lng;
                }

                public void setLng(double Lng) {
                    this.Lng = Lng;
                }

                public double getBLat() {
                    return BLat;
                }

                public void setBLat(double BLat) {
                    this.BLat = BLat;
                }

                /**
                 * For station 165 in the sample, BLng is 114.03255486160001, about 0.0061 above
                 * its Lng of 114.02645397143516; neither value is derived from the other here.
                 */
                public double getBLng() {
                    return BLng;
                }

                /**
                 * Stores any double, including NaN or out-of-range values, without checks.
                 */
                public void setBLng(double BLng) {
                    this.BLng = BLng;
                }
            }
        }
    }
}
