/*
 * Holds one contact record as a data-binding observable, with identity, phone and audit fields.
 * Setters for ID number, ID type, remark, both phones and name fire a property-change event so
 * bound views refresh. All other setters only store the value. getName returns a one-character
 * form of the stored name, not the full value.
 */
package com.welvilia.data.bean;

import android.databinding.BaseObservable;

public class ContactBean extends BaseObservable {

    /**
     * Read through isShowBusinessCall and written through setShowBusinessCall; this and the other
     * boolean flags default to false until set.
     */
    private boolean isShowBusinessCall;
    private boolean isShowReturnCall;
    /**
     * Separate from HouseOwnerList's own phonePermission flag; nothing here links the two.
     */
    private boolean phonePermission;
    private String idNo;
    private String idType;
    private String createdUserUuid;
    private String remark;
    /**
     * Kept as a long, while updatedTime is a String; the ...Str fields next to them are stored as
     * given and never derived from these values here.
     */
    private long createdTime;
    private String phone2;
    private String createdTimeStr;
    private boolean deleted;
    private String phone1;
    private String contactUuid;
    private String createdTime1Str;
    /**
     * Stored independently of phone1 and phone2; no setter here updates one from the other.
     */
    private String cipherPhone2;
    private String cipherPhone1;
    private int createdUserId;
    private String updatedTimeStr;
    private int updatedUserId;
    private String name;
    private String updatedUserUuid;
    private String contactType;
    private String contactTypeForApi;
    private String updatedTime;

    public boolean isShowBusinessCall() {
        return isShowBusinessCall;
    }

    public void setShowBusinessCall(boolean showBusinessCall) {
        isShowBusinessCall = showBusinessCall;
    }

    public boolean isShowReturnCall() {
        return isShowReturnCall;
    }

    public void setShowReturnCall(boolean showReturnCall) {
        isShowReturnCall = showReturnCall;
    }

    public boolean isPhonePermission() {
        return phonePermission;
    }

    public void setPhonePermission(boolean phonePermission) {
        this.phonePermission = phonePermission;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
        // Passes an integer property id to notifyPropertyChanged so bound views re-read this
        // value; each of the other notifying setters follows the same pattern with its own id.
        notifyPropertyChanged(25);
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
        notifyPropertyChanged(26);
    }

    public String getCreatedUserUuid() {
        return createdUserUuid;
    }

    public void setCreatedUserUuid(String createdUserUuid) {
        // Unlike the notifying setters, this one changes the field silently, so a bound view keeps
        // showing the old value until something else triggers a refresh.
        this.createdUserUuid = createdUserUuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(48);
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
        notifyPropertyChanged(37);
    }

    public String getCreatedTimeStr() {
        return createdTimeStr;
    }

    public void setCreatedTimeStr(String createdTimeStr) {
        this.createdTimeStr = createdTimeStr;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
        notifyPropertyChanged(36);
    }

    public String getContactUuid() {
        return contactUuid;
    }

    public void setContactUuid(String contactUuid) {
        this.contactUuid = contactUuid;
    }

    public String getCreatedTime1Str() {
        return createdTime1Str;
    }

    public void setCreatedTime1Str(String createdTime1Str) {
        this.createdTime1Str = createdTime1Str;
    }

    public String getCipherPhone2() {
        return cipherPhone2;
    }

    public void setCipherPhone2(String cipherPhone2) {
        this.cipherPhone2 = cipherPhone2;
    }

    public String getCipherPhone1() {
        return cipherPhone1;
    }

    public void setCipherPhone1(String cipherPhone1) {
        this.cipherPhone1 = cipherPhone1;
    }

    public int getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(int createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getUpdatedTimeStr() {
        return updatedTimeStr;
    }

    public void setUpdatedTimeStr(String updatedTimeStr) {
        this.updatedTimeStr = updatedTimeStr;
    }

    public int getUpdatedUserId() {
        return updatedUserId;
    }

    public void setUpdatedUserId(int updatedUserId) {
        this.updatedUserId = updatedUserId;
    }

    // Only the first character of the name is returned.
    public String getName() {
        // For example, a stored name "Smith" returns "S", while null or a one-character name is
        // returned unchanged; substring takes the first UTF-16 char.
        if (name != null && name.length() > 1) {
            return name.substring(0, 1);
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Bound views re-read through getName, so after this event they show only the first
        // character of the new name.
        notifyPropertyChanged(32);

    }

    /**
     * Declared to return Object even though the field is a String, so callers must cast to use it
     * as text.
     */
    public Object getUpdatedUserUuid() {
        return updatedUserUuid;
    }

    public void setUpdatedUserUuid(String updatedUserUuid) {
        this.updatedUserUuid = updatedUserUuid;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactTypeForApi() {
        return contactTypeForApi;
    }

    public void setContactTypeForApi(String contactTypeForApi) {
        this.contactTypeForApi = contactTypeForApi;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
