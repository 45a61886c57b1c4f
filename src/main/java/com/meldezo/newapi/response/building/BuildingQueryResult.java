/*
 * Carries one page of building search results as a list of nested BuildingsBean entries, each with
 * an id, a name, address text and two coordinate pairs. BuildingQueryResponse maps the same
 * Buildings key to a shared model type, but these entry types are local to this class. Nothing
 * runs beyond storing and returning values, and the paging keys in the sample have no fields in
 * this class.
 */
package com.meldezo.newapi.response.building;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

public class BuildingQueryResult extends BaseNetPageResponse {

    /**
     * Buildings : [{"Id":983,"Name":"东品地苑","Address":"华南/宝安区/南山谭罗公路窖时","GisLat":22.633871331252946,"GisLng":113.83336597204562,"BLat":22.633871331252946,"BLng":113.83336597204562},{"Id":984,"Name":"华海怡","Address":"华南/宝安区/南山罗屋田","GisLat":22.634271370980104,"GisLng":113.9801330129008,"BLat":22.634271370980104,"BLng":113.9801330129008},{"Id":985,"Name":"海滨苑","Address":"华南/宝安区/南山罗屋田罗坳北路104号","GisLat":22.634562716050743,"GisLng":113.98983048779324,"BLat":22.634562716050743,"BLng":113.98983048779324},{"Id":986,"Name":"显河苑","Address":"华南/宝安区/南山石公家","GisLat":22.6349243557021,"GisLng":113.92917282438878,"BLat":22.6349243557021,"BLng":113.92917282438878},{"Id":987,"Name":"河堤苑","Address":"华南/宝安区/南山百石凹","GisLat":22.634964360237445,"GisLng":113.94257256754342,"BLat":22.634964360237445,"BLng":113.94257256754342},{"Id":988,"Name":"莲华南苑","Address":"华南/宝安区/南山罗塘","GisLat":22.635300392119276,"GisLng":113.86773655182938,"BLat":22.635300392119276,"BLng":113.86773655182938},{"Id":989,"Name":"祥安苑","Address":"华南/宝安区/南山沙井松岗新城市中心区红树林祥安苑","GisLat":22.635346566774876,"GisLng":113.83710322399227,"BLat":22.635346566774876,"BLng":113.83710322399227},{"Id":990,"Name":"祥雅花园二期","Address":"华南/宝安区/南山松岗","GisLat":22.635385513351565,"GisLng":113.83558287407613,"BLat":22.635385513351565,"BLng":113.83558287407613},{"Id":991,"Name":"万丰苑","Address":"华南/宝安区/南山松岗","GisLat":22.63586749698578,"GisLng":113.93813104999519,"BLat":22.63586749698578,"BLng":113.93813104999519},{"Id":992,"Name":"诚涛苑","Address":"华南/宝安区/南山松岗松岗育新南北路52巷","GisLat":22.636640079549938,"GisLng":113.93657944032609,"BLat":22.636640079549938,"BLng":113.93657944032609},{"Id":993,"Name":"丝路逸景华庭","Address":"华南/宝安区/南山松岗松罗路","GisLat":22.638273192472628,"GisLng":113.98898959765601,"BLat":22.638273192472628,"BLng":113.98898959765601},{"Id":994,"Name":"松苑","Address":"华南/宝安区/南山石公家","GisLat":22.638399587805607,"GisLng":113.9279406439976,"BLat":22.638399587805607,"BLng":113.9279406439976},{"Id":995,"Name":"荣超达名苑","Address":"华南/宝安区/南山共和","GisLat":22.638612986712488,"GisLng":113.91495001361068,"BLat":22.638612986712488,"BLng":113.91495001361068},{"Id":996,"Name":"东怡尚城邦","Address":"华南/宝安区/南山百石凹良田购物广场","GisLat":22.639589537591158,"GisLng":113.92033729151,"BLat":22.639589537591158,"BLng":113.92033729151},{"Id":997,"Name":"恩溢","Address":"华南/宝安区/南山石湖","GisLat":22.64001757759944,"GisLng":114.0125384629092,"BLat":22.64001757759944,"BLng":114.0125384629092},{"Id":998,"Name":"银阳花园三期","Address":"华南/宝安区/南山求富","GisLat":22.640266136479956,"GisLng":113.8600986727421,"BLat":22.640266136479956,"BLng":113.8600986727421},{"Id":999,"Name":"富华花园","Address":"华南/宝安区/南山共和富源新湖高尔夫区东8巷8号","GisLat":22.640342801707735,"GisLng":113.89431038249293,"BLat":22.640342801707735,"BLng":113.89431038249293},{"Id":1000,"Name":"明和园","Address":"华南/宝安区/南山福永","GisLat":22.640707326654593,"GisLng":113.83764358040279,"BLat":22.640707326654593,"BLng":113.83764358040279},{"Id":1001,"Name":"华景名园","Address":"华南/宝安区/南山福永","GisLat":22.640718114734543,"GisLng":113.8131919146456,"BLat":22.640718114734543,"BLng":113.8131919146456},{"Id":1002,"Name":"阳光空间","Address":"华南/宝安区/南山爱联观通力创意产业园12栋一楼","GisLat":22.645743400030228,"GisLng":114.07290607078928,"BLat":22.645743400030228,"BLng":114.07290607078928},{"Id":1003,"Name":"南苹果园","Address":"华南/宝安区/南山南山路","GisLat":22.641148241978247,"GisLng":113.9307958232,"BLat":22.641148241978247,"BLng":113.9307958232},{"Id":1004,"Name":"中心花园","Address":"华南/宝安区/南山福永广兴路132号","GisLat":22.641183955469877,"GisLng":113.80501770375129,"BLat":22.641183955469877,"BLng":113.80501770375129},{"Id":1005,"Name":"凯润花园","Address":"华南/宝安区/南山福永广兴路","GisLat":22.641358812929385,"GisLng":113.80542954630748,"BLat":22.641358812929385,"BLng":113.80542954630748}]
     * Total : 1059
     * PageNum : 1
     * PageSize : 30
     */

    private List<BuildingsBean> Buildings;



    /**
     * Returns the stored list reference, which is null until set. The sample's first page holds 23
     * entries against a PageSize of 30, so the list length need not equal the page size.
     */
    public List<BuildingsBean> getBuildings() {
        return Buildings;
    }

    /**
     * Accepts any list, including null or an empty one, without checks.
     */
    public void setBuildings(List<BuildingsBean> Buildings) {
        this.Buildings = Buildings;
    }

    /**
     * The strings have no initializer, so Name and Address read null when unset. The four doubles
     * read 0.0, which places an unset building at latitude 0, longitude 0.
     */
    public static class BuildingsBean {
        /**
         * Id : 983
         * Name : 东品地苑
         * Address : 华南/宝安区/南山谭罗公路窖时
         * GisLat : 22.633871331252946
         * GisLng : 113.83336597204562
         * BLat : 22.633871331252946
         * BLng : 113.83336597204562
         */

        private int Id;
        private String Name;
        /**
         * Stored as one string; the sample joins segments with slashes, but nothing here splits or
         * parses them.
         */
        private String Address;
        /**
         * GisLat/GisLng form one coordinate pair and BLat/BLng another. In every sample entry the
         * two pairs are equal (Id 983 has 22.633871331252946 for both latitudes), yet the class
         * keeps them apart, so setting one pair leaves the other unchanged.
         */
        private double GisLat;
        private double GisLng;
        private double BLat;
        private double BLng;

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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        /**
         * Returns the raw double with no rounding; sample values carry up to 15 decimal places.
         */
        public double getGisLat() {
            return GisLat;
        }

        public void setGisLat(double GisLat) {
            this.GisLat = GisLat;
        }

        public double getGisLng() {
            return GisLng;
        }

        public void setGisLng(double GisLng) {
            this.GisLng = GisLng;
        }

        /**
         * Independent of getGisLat; no conversion between the two pairs happens here.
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
}
