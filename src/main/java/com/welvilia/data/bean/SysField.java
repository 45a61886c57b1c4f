/*
 * Carries one field entry: name, code, status and id, the related employee and department, a
 * relevance type and an optional permission flag. It can be passed between components as a Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.welvilia.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SysField  implements Parcelable {

//关联部门资源时
    private Boolean relevantPermission;

    /**
     * Defaults to 0 when unset, as do fieldId, empId and deptId.
     */
    private int RelevantType;
    private String fieldName;
    private String fieldCode;
    private String statusCode;
    private int fieldId;
    private long empId;

    private String empName;
    private String deptName;
    private long deptId;

    public Boolean getRelevantPermission() {
        return relevantPermission;
    }

    public void setRelevantPermission(Boolean relevantPermission) {
        this.relevantPermission = relevantPermission;
    }

    public int getRelevantType() {
        return RelevantType;
    }

    public void setRelevantType(int RelevantType) {
        this.RelevantType = RelevantType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public long getEmpId() {
        return empId;
    }

    public void setEmpId(long empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.RelevantType);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldCode);
        dest.writeString(this.statusCode);
        dest.writeInt(this.fieldId);
        dest.writeLong(this.empId);
        dest.writeString(this.empName);
        dest.writeString(this.deptName);
        dest.writeLong(this.deptId);
        // Written last with writeValue, which records the value's type so that null survives the
        // round trip. The matching readValue must stay last in the constructor.
        dest.writeValue(this.relevantPermission);
    }

    public SysField() {
    }

    protected SysField(Parcel in) {
        // Mirrors writeToParcel field for field: an int, three Strings, an int, a long, two
        // Strings, a long and a nullable Boolean value.
        this.RelevantType = in.readInt();
        this.fieldName = in.readString();
        this.fieldCode = in.readString();
        this.statusCode = in.readString();
        this.fieldId = in.readInt();
        this.empId = in.readLong();
        this.empName = in.readString();
        this.deptName = in.readString();
        this.deptId = in.readLong();
        // readValue returns Object, hence the cast; a null written above comes back as null.
        this.relevantPermission = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SysField> CREATOR = new Parcelable.Creator<SysField>() {
        @Override
        public SysField createFromParcel(Parcel source) {
            return new SysField(source);
        }

        // Returns an array of nulls of the requested size for the Parcel machinery to fill.
        @Override
        public SysField[] newArray(int size) {
            return new SysField[size];
        }
    };
}
