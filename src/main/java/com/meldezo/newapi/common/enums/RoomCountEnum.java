/*
 * Room-count filter values from no limit through more than five; toValues turns a code string into
 * a separated label list.
 */
package com.meldezo.newapi.common.enums;

import com.meldezo.utils.StringUtils;

/**
 * 房源实体 室数量
 */
public enum RoomCountEnum {

    ROOM_NO_LIMIT(0,"不限"),
    ROOM_1(1,"一室"),
    ROOM_2(2,"两室"),
    ROOM_3(3,"三室"),
    ROOM_4(4,"四室"),
    ROOM_5(5,"五室"),
    /**
     * Code 6 stands for more than five rooms, not exactly six.
     */
    ROOM_MORE(6,"五室以上");

    private int code;

    private String value;

    RoomCountEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getCodeStr() {return String.valueOf(code);}

    public static RoomCountEnum find(int code){
        for (RoomCountEnum rce : RoomCountEnum.values()){
            if(rce.getCode() == code){
                return rce;
            }
        }
        return null;
    }

    /**
     * @return java.lang.CharSequence
     * @Param [str, separator]
     * @Description: String -转换 CharSequence 例如："0,1,4" -> "不限,一室,四室" 中间符号可以自定义
     */
    public static CharSequence toValues(String str, String separator) {
        // Labels come out in enum order: "3,1" with "," gives "一室,三室".
        StringBuilder buffer = new StringBuilder();
        if (!StringUtils.isEmpty(str)) {
            for (RoomCountEnum rce : RoomCountEnum.values()) {
                // Substring match on single digits, so "12" selects both ROOM_1 and ROOM_2.
                if (str.contains(rce.getCodeStr())) {
                    buffer.append(rce.getValue());
                    buffer.append(separator);
                }
            }
            // Trims the trailing separator, or keeps length 0 when nothing matched, so an empty
            // builder is returned.
            buffer.setLength(buffer.length() > 0 ? buffer.length() - separator.length() : 0);
        }
        return buffer;
    }
}
