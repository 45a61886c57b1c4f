/*
 * A building entry with a nullable Id and a Value, which toString formats the same way as Board.
 */
package com.meldezo.model.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *     desc   :楼盘
 * </pre>
 */

public class Building {
    private Integer Id;
    private String Value;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    /**
     * fastjson reads and writes this property under the lowercase JSON key value, through both the
     * getter and the setter.
     */
    @JSONField(name = "value")
    public String getValue() {
        return Value;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        return "{" +
                "\"Id\":" + Id +
                ", \"Value\":\"" + Value + '\"' +
                '}';
    }
}
