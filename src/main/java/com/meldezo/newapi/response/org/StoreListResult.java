/*
 * Carries one page of stores as StoreBean entries on top of the BaseNetPageResponse paging fields.
 * Each StoreBean holds an id, name, phone, address, region code, board id, a coordinate pair, an
 * optional distance and two untyped values. StoreBean is Serializable and bases equality and
 * hashing on StoreId alone, so two entries with the same id are equal even when every other field
 * differs, which lets sets and maps drop duplicate stores.
 */
package com.meldezo.newapi.response.org;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.io.Serializable;
import java.util.List;

public class StoreListResult extends BaseNetPageResponse {

    private List<StoreBean> StoreList;

    public List<StoreBean> getStoreList() {
        return StoreList;
    }

    public void setStoreList(List<StoreBean> storeList) {
        StoreList = storeList;
    }

    public static class StoreBean implements Serializable {

        private String StoreId;
        private String StoreName;
        private String Tel;
        private String Address;
        private String RegionCode;
        private int BoardId;
        private double BLat;
        private double BLng;
        private int dist;//传入经纬度时返回门店距离
        /**
         * Platform and Sign are typed as Object, so whatever value is set is held with no fixed
         * type, and callers must check its type before casting.
         */
        private Object Platform;
        private Object Sign;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String regionCode) {
            RegionCode = regionCode;
        }

        public int getBoardId() {
            return BoardId;
        }

        public void setBoardId(int boardId) {
            BoardId = boardId;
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

        /**
         * The distance is a primitive int, so it reads 0 when no distance was set.
         */
        public int getDist() {
            return dist;
        }

        public void setDist(int dist) {
            this.dist = dist;
        }

        public Object getPlatform() {
            return Platform;
        }

        public void setPlatform(Object platform) {
            Platform = platform;
        }

        public Object getSign() {
            return Sign;
        }

        public void setSign(Object sign) {
            Sign = sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain StoreBean.
            if (o == null || getClass() != o.getClass()) return false;

            StoreBean storeBean = (StoreBean) o;

            // This comparison handles null: two null ids count as equal, but a null id and a
            // non-null id do not.
            return StoreId != null ? StoreId.equals(storeBean.StoreId) : storeBean.StoreId == null;

        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only StoreId and using 0 for a null id, so equal beans
            // always share a hash code.
            return StoreId != null ? StoreId.hashCode() : 0;
        }
    }
}
