/*
 * Upload categories that each resolve to a storage group path; all four pass code 1 and "group1",
 * and only the path is stored.
 */
package com.meldezo.newapi.common.enums;

public enum UploadTypeEnum {

    ORIGINAL(1, "group1", "原始图"),
    HOUSE_IMAGE(1, "group1", "房源"),
    BUILDING_IMAGE(1, "group1", "楼栋"),
    ESTATE_IMAGE(1, "group1", "小区");

    private String parentPath;

    UploadTypeEnum(int code, String parentPath, String name) {
        this.parentPath = parentPath;
    }

    public String getParentPath() {
        return parentPath;
    }

    /**
     * Setting the path on one constant changes it for every caller that uses that constant.
     */
    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }
}
