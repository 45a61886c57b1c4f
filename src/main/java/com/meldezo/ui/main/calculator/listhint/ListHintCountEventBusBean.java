package com.meldezo.ui.main.calculator.listhint;

/**
 * Posted by ListHintJavaActivity when a row of the house count (HouseCountEnum) list is picked: the row's label and value.
 */
public class ListHintCountEventBusBean {
    private final String name;
    private final String value;

    public ListHintCountEventBusBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
