/*
 * A Serializable Id and Name pair for a building a broker is expert in; both fields start as null.
 */
package com.meldezo.model.common;

import java.io.Serializable;

/**
 * <pre>
 *     desc   :擅长楼盘
 * </pre>
 */

public class ExpertBuilding implements Serializable {
    private Integer Id;
    private String Name;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
