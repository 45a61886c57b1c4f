/*
 * Floor positions for a listing; lookups go from a code or an exact label to a constant, and
 * toValues renders a code string as a separated label list.
 */
package com.meldezo.newapi.common.enums;

import com.meldezo.utils.StringUtils;

/**
 * 房源实体 所在楼层
 */
public enum FloorEnum {

    /**
     * 不限
     */
    NO_LIMIT(0,"不限"),

    /**
     * 低层
     */
    LOW(1,"低层"),

    /**
     * 中层
     */
    MIDDLE(2,"中层"),

    /**
     * 高层
     */
    HIGH(3,"高层"),

    /**
     * 一楼
     */
    FIRST(4,"一楼"),

    /**
     * 顶楼
     */
    TOP(5,"顶楼");

    private int code;

    private String value;

    FloorEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    /**
     * Single-digit string form of the code, the unit toValues searches for.
     */
    public String getCodeStr() {return String.valueOf(code);}

    public String getValue() {
        return value;
    }

    public static FloorEnum find(int code){
        for (FloorEnum fe : FloorEnum.values()){
            if(fe.getCode() == code){
                return fe;
            }
        }
        return null;
    }

    /**
     * Compares each label with String.equals, so only an exact label matches; a null or unknown
     * label returns null.
     */
    public static FloorEnum find(String value) {
        for (FloorEnum fe : FloorEnum.values() ) {
            if(fe.getValue().equals(value)) {
                return fe;
            }
        }
        return null;
    }

    /**
     * @return java.lang.CharSequence
     * @Param [str, separator]
     * @Description: String -转换 CharSequence 例如："0,1,4" -> "不限,低层,一楼" 中间符号可以自定义
     */
    public static CharSequence toValues(String str, String separator) {
        // Output follows enum order, not input order: "5,1" with "/" gives "低层/顶楼".
        StringBuilder buffer = new StringBuilder();
        if (!StringUtils.isEmpty(str)) {
            for (FloorEnum item : FloorEnum.values()) {
                // Substring test on single-digit codes, so "15" selects both LOW and TOP.
                if (str.contains(item.getCodeStr())) {
                    buffer.append(item.getValue());
                    buffer.append(separator);
                }
            }
            if (buffer.length() > 0) {
                // Removes the last separator; an input with no matching digit leaves the builder
                // empty and skips this trim.
                buffer.setLength(buffer.length() - String.valueOf(separator).length());
            }
        }
        return buffer;
    }
}
