/*
 * Gson model holding a list of per-store order entries. Each entry carries cart ids, a coupon, an
 * address id, a note, an online/offline flag, a pay type and the store. Each SerializedName maps
 * its field to the JSON key of the same name.
 */
package com.fenrazo.weibo.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayBean {
    @SerializedName("omsOrderModelList")
    @Expose
    private List<OmsOrderModelList> omsOrderModelList = null;

    public List<OmsOrderModelList> getOmsOrderModelList() {
        return omsOrderModelList;
    }

    public void setOmsOrderModelList(List<OmsOrderModelList> omsOrderModelList) {
        this.omsOrderModelList = omsOrderModelList;
    }

    /**
     * One order entry; every field is a String except payType, and all start null until Gson or a
     * setter fills them.
     */
    public static class OmsOrderModelList {

        @SerializedName("cartIds")
        @Expose
        private String cartIds;
        @SerializedName("couponId")
        @Expose
        private String couponId;
        @SerializedName("mallUserAddressId")
        @Expose
        private String mallUserAddressId;
        @SerializedName("note")
        @Expose
        private String note;
        @SerializedName("onlineOffline")
        @Expose
        private String onlineOffline;
        /**
         * Integer rather than int, so a payType missing from the JSON stays null, and unboxing it
         * into an int would throw.
         */
        @SerializedName("payType")
        @Expose
        private Integer payType;
        @SerializedName("storeId")
        @Expose
        private String storeId;
        @SerializedName("storeName")
        @Expose
        private String storeName;

        public String getCartIds() {
            return cartIds;
        }

        public void setCartIds(String cartIds) {
            this.cartIds = cartIds;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getMallUserAddressId() {
            return mallUserAddressId;
        }

        public void setMallUserAddressId(String mallUserAddressId) {
            this.mallUserAddressId = mallUserAddressId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOnlineOffline() {
            return onlineOffline;
        }

        public void setOnlineOffline(String onlineOffline) {
            this.onlineOffline = onlineOffline;
        }

        public Integer getPayType() {
            return payType;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

    }


}
