package com.meldezo.utils.calculator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A calculator result map that travels between screens in a Bundle.
 */
public class BaseHashMap implements Serializable {

    private HashMap<String, Object> map = new HashMap<>();

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, ?> map) {
        this.map = map == null ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
    }
}
