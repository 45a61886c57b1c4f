package com.meldezo.ui.main.calculator.listhint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of ListHintJavaActivity: a label and its value (a picker's code, or a result's amount).
 * Parcelable, since the rows travel to the list in the Intent.
 */
public class ListHintBean implements Parcelable {
    private String name;
    private String value;

    public ListHintBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected ListHintBean(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListHintBean> CREATOR = new Creator<ListHintBean>() {
        @Override
        public ListHintBean createFromParcel(Parcel in) {
            return new ListHintBean(in);
        }

        @Override
        public ListHintBean[] newArray(int size) {
            return new ListHintBean[size];
        }
    };
}
