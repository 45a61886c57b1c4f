package com.welvilia.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import android.databinding.BaseObservable;

/**
 * Search input fields. Each setter stores the value before calling notifyPropertyChanged, so a
 * listener that reads the getter sees the new value.
 */
public class SearchBean extends BaseObservable implements Parcelable {
    private String buildingName;
    private String roomNo;
    private String unitName;
    private String keyword;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
        // Each setter passes its own fixed id, so a new field needs an id of its own.
        notifyPropertyChanged(6);
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
        notifyPropertyChanged(49);
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
        notifyPropertyChanged(62);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyPropertyChanged(30);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in SearchBean(Parcel). Only these four Strings
        // cross the parcel.
        dest.writeString(this.buildingName);
        dest.writeString(this.roomNo);
        dest.writeString(this.unitName);
        dest.writeString(this.keyword);
    }

    public SearchBean() {
    }

    protected SearchBean(Parcel in) {
        this.buildingName = in.readString();
        this.roomNo = in.readString();
        this.unitName = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
