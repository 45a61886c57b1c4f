package com.meldezo.ui.main.calculator.listhint;

/**
 * Posted by ListHintJavaActivity when a row of the holding time (HouseAgeEnum) list is picked: the row's label and value.
 */
public class ListHintAgeEventBusBean {
    private final String name;
    private final String value;

    public ListHintAgeEventBusBean(String name, String value) {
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
