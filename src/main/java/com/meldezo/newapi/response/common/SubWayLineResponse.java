/*
 * Models a list of subway lines, each a LinesBean with a name, an id, path coordinates and
 * stations, and each station with one coordinate. It mirrors the tree of SingleSubwayLineResponse
 * but uses its own nested types, so values cannot move between the two without copying field by
 * field. Nothing runs beyond storing and returning values, and each level is null until its setter
 * is called.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

/**
 * 查询地铁线及车站
 */

public class SubWayLineResponse extends BaseNetResponse {

    /**
     * Null until setLines runs; getLines hands back this reference, not a copy.
     */
    private List<LinesBean> Lines;

    public List<LinesBean> getLines() {
        return Lines;
    }

    public void setLines(List<LinesBean> Lines) {
        this.Lines = Lines;
    }

    /**
     * In the sample, one line carries a single path point and two stations whose coordinates equal
     * that point. Station and path positions may therefore coincide, and nothing here checks for
     * or removes duplicates.
     */
    public static class LinesBean {
        /**
         * Name : 1号线
         * Id : 23
         * Coords : [{"Lat":22.647567360138004,"Lng":114.0297303957303,"BLat":22.6429196967,"BLng":114.035832754}]
         * Stations : [{"Id":165,"Name":"机场东","Coord":{"Lat":22.647567360138004,"Lng":114.0297303957303,"BLat":22.6429196967,"BLng":114.035832754}},{"Id":166,"Name":"岗厦北","Coord":{"Lat":22.647567360138004,"Lng":114.0297303957303,"BLat":22.6429196967,"BLng":114.035832754}}]
         */

        private String Name;
        private int Id;
        private List<CoordsBean> Coords;
        /**
         * Coords and Stations are separate lists with no link between them and no required
         * relation in length.
         */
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

        public List<StationsBean> getStations() {
            return Stations;
        }

        public void setStations(List<StationsBean> Stations) {
            this.Stations = Stations;
        }

        public List<CoordsBean> getCoords() {
            return Coords;
        }

        public void setCoords(List<CoordsBean> Coords) {
            this.Coords = Coords;
        }

        /**
         * Holds two independent coordinate pairs. The sample point has Lat 22.647567360138004 and
         * BLat 22.6429196967, about 0.0046 apart, so the pairs must not be swapped.
         */
        public static class CoordsBean {
            /**
             * Lat : 22.647567360138004
             * Lng : 114.0297303957303
             * BLat : 22.6429196967
             * BLng : 114.035832754
             */

            private double Lat;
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
         * A station with an id, a name and one CoordBean, which is null until setCoord runs.
         */
        public static class StationsBean {
            /**
             * Id : 165
             * Name : 机场东
             * Coord : {"Lat":22.647567360138004,"Lng":114.0297303957303,"BLat":22.6429196967,"BLng":114.035832754}
             */

            private int Id;
            private String Name;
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

            /**
             * Stores the reference, so a CoordBean set on two stations is shared and a change to
             * it shows up in both.
             */
            public void setCoord(CoordBean Coord) {
                this.Coord = Coord;
            }

            /**
             * Has the same fields as CoordsBean but is a distinct type; its values default to 0.0
             * and are returned unchanged.
             */
            public static class CoordBean {
                /**
                 * Lat : 22.647567360138004
                 * Lng : 114.0297303957303
                 * BLat : 22.6429196967
                 * BLng : 114.035832754
                 */

                private double Lat;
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

                public double getBLat() {
                    return BLat;
                }

                public void setBLat(double BLat) {
                    this.BLat = BLat;
                }

                /**
                 * In the sample, BLng is 114.035832754 against a Lng of 114.0297303957303, about
                 * 0.0061 apart; no conversion between them happens here.
                 */
                public double getBLng() {
                    return BLng;
                }

                public void setBLng(double BLng) {
                    this.BLng = BLng;
                }
            }
        }
    }
}
