/*
 * Plain data holder for one new-home sales-status option: a nullable numeric id and its display
 * name.
 */
package com.meldezo.model.house.newhouse;

public class NewStatus {

    /**
     * Id : 1
     * Name : 在售
     */

    private Integer Id;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}
