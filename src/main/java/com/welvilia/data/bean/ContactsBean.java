/*
 * Holder of one property's owners and contacts. The outer class only scopes Item, and each Item
 * carries a contact's data as strings plus flags kept beside them. Every field has a getter and a
 * setter that read or write only that field, with no checks, so null and empty values pass through
 * unchanged.
 */
package com.welvilia.data.bean;

/**
 * 房源的业主/联系人数据（GetPropertyAll.contactsData）；每位联系人是一个 Item。
 */
public class ContactsBean {

    /**
     * 一位业主/联系人。isPhone1、isPhone2、isRemark 记录界面上对应输入是否有效；
     * partialModificationOwner 为 true 时可编辑（新加的联系人可编辑）。
     */
    public static class Item {
        private String index;
        private String contactUuid;
        private String contactType;
        private String name;
        private String phone1;
        private String phone2;
        private String idType;
        private String idNo;
        private String remark;
        private String tipsMessage1;
        private String tipsMessage2;
        /**
         * Starts true, so an Item built with the no-argument constructor is editable until
         * something sets it false.
         */
        private boolean partialModificationOwner = true;
        private boolean deleted;
        /**
         * The three boolean flags start false. Their setters overload setPhone1, setPhone2 and
         * setRemark with a boolean parameter, so the argument's type alone decides whether the
         * text or the flag is written.
         */
        private boolean isPhone1;
        private boolean isPhone2;
        private boolean isRemark;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getContactUuid() {
            return contactUuid;
        }

        public void setContactUuid(String contactUuid) {
            this.contactUuid = contactUuid;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTipsMessage1() {
            return tipsMessage1;
        }

        public void setTipsMessage1(String tipsMessage1) {
            this.tipsMessage1 = tipsMessage1;
        }

        public String getTipsMessage2() {
            return tipsMessage2;
        }

        public void setTipsMessage2(String tipsMessage2) {
            this.tipsMessage2 = tipsMessage2;
        }

        /**
         * Uses a get prefix, unlike isDeleted and the other boolean getters, and returns the
         * editability flag.
         */
        public boolean getPartialModificationOwner() {
            return partialModificationOwner;
        }

        public void setPartialModificationOwner(boolean partialModificationOwner) {
            this.partialModificationOwner = partialModificationOwner;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns the flag; getPhone1 returns the number text.
         */
        public boolean isPhone1() {
            return isPhone1;
        }

        /**
         * setPhone1(true) writes this flag and setPhone1("…") writes phone1. A null argument can
         * only match the String overload, so setPhone1(null) clears the number and leaves the flag
         * as it was.
         */
        public void setPhone1(boolean phone1) {
            isPhone1 = phone1;
        }

        public boolean isPhone2() {
            return isPhone2;
        }

        /**
         * Same pattern as setPhone1(boolean): a boolean reaches the isPhone2 flag, while a String
         * or null reaches phone2.
         */
        public void setPhone2(boolean phone2) {
            isPhone2 = phone2;
        }

        public boolean isRemark() {
            return isRemark;
        }

        /**
         * Same pattern again: setRemark(false) clears the isRemark flag, while setRemark("")
         * empties the remark text.
         */
        public void setRemark(boolean remark) {
            isRemark = remark;
        }
    }
}
