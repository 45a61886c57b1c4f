/*
 * Decoration levels for a listing, each a code with a label; toValues turns a code string into a
 * separated label list.
 */
package com.meldezo.newapi.common.enums;

import com.meldezo.utils.StringUtils;

/**
 * 房源实体 装修水平
 */
public enum DeckEnum {

    /**
     * 不限
     */
    NO_LIMIT(0,"不限"),

    /**
     * 毛坯
     */
    BLANK(1,"毛坯"),

    /**
     * 简装
     */
    SIMPLE(2,"简装"),

    /**
     * 精装
     */
    HARDBACK(3,"精装"),

    /**
     * 豪装
     */
    RICH(4,"豪装");

    private int code;

    private String value;

    DeckEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    /**
     * String form of the code, used by toValues for substring matching.
     */
    public String getCodeStr() {return String.valueOf(code);}

    public String getValue() {
        return value;
    }

    public static DeckEnum find(int code){
        for (DeckEnum de : DeckEnum.values()){
            if(de.getCode() == code){
                return de;
            }
        }
        return null;
    }
    /**
     * @return java.lang.CharSequence
     * @Param [str, separator]
     * @Description: String -转换 CharSequence 例如："0,1,4" -> "不限,毛坯,豪装" 中间符号可以自定义
     */
    public static CharSequence toValues(String str, String separator) {
        // Labels are appended in enum order, not input order: "4,0" with "," gives "不限,豪装".
        StringBuilder buffer = new StringBuilder();
        if (!StringUtils.isEmpty(str)) {
            for (DeckEnum item : DeckEnum.values()) {
                // contains is a substring test, so a digit anywhere counts; "14" matches both
                // BLANK and RICH.
                if (str.contains(item.getCodeStr())) {
                    buffer.append(item.getValue());
                    buffer.append(separator);
                }
            }
            if (buffer.length() > 0) {
                // Drops the trailing separator; skipped when nothing matched, so no match returns
                // an empty builder.
                buffer.setLength(buffer.length() - String.valueOf(separator).length());
            }
        }
        return buffer;
    }
}
