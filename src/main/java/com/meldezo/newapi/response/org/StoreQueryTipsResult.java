/*
 * Carries one page of store search tips as TipsListBean entries on top of the BaseNetPageResponse
 * paging fields. Each tip holds only a store id, a store name and a coordinate pair, which is a
 * smaller view than StoreListResult.StoreBean.
 */
package com.meldezo.newapi.response.org;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

public class StoreQueryTipsResult extends BaseNetPageResponse{

    private List<TipsListBean> TipsList;

    public List<TipsListBean> getTipsList() {
        return TipsList;
    }

    public void setTipsList(List<TipsListBean> TipsList) {
        this.TipsList = TipsList;
    }

    /**
     * Unlike StoreBean, this class neither overrides equals and hashCode nor implements
     * Serializable, so two tips compare by identity.
     */
    public static class TipsListBean {

        private String StoreId;
        private String StoreName;
        /**
         * The coordinates are primitive doubles, so an unset coordinate reads 0.0.
         */
        private double BLat;
        private double BLng;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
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
}
