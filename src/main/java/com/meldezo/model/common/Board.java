/*
 * A board with a nullable Id and a display Value, whose toString writes both in a JSON-like form.
 */
package com.meldezo.model.common;

/**
 * <pre>
 *     desc   :板块(小区)
 * </pre>
 */

public class Board {
    private Integer Id;
    private String Value;
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        // For Id 5 and Value A this gives {"Id":5, "Value":"A"}; a null Id prints as null.
        return "{" +
                "\"Id\":" + Id +
                ", \"Value\":\"" + Value + '\"' +
                '}';
    }
}
