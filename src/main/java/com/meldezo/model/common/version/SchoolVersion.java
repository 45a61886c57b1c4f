package com.meldezo.model.common.version;

/**
 * Level and SchoolType are boxed Floats, null until set.
 */
public class SchoolVersion {

    private Float Level;// 学校等级
    private Float SchoolType;// 学校类型

    public Float getLevel() {
        return Level;
    }

    public void setLevel(Float level) {
        Level = level;
    }

    public Float getSchoolType() {
        return SchoolType;
    }

    public void setSchoolType(Float schoolType) {
        SchoolType = schoolType;
    }
}
