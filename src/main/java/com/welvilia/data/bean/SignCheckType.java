/*
 * Two-field bean with plain accessors. attendTypeId is a boxed Long, so it reads null, not 0,
 * until a value is set.
 */
package com.welvilia.data.bean;

/**
 * 考勤类型（kq/getAttendanceTypeList 的一项），如 "上班"、"带看"。
 */
public class SignCheckType {

    private Long attendTypeId;
    private String typeName;

    public Long getAttendTypeId() {
        return attendTypeId;
    }

    public void setAttendTypeId(Long attendTypeId) {
        this.attendTypeId = attendTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
