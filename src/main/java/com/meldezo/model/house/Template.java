/*
 * Plain data holder for a template's nullable numeric id and its title, shaped like the sample
 * payload above the fields.
 */
package com.meldezo.model.house;

public class Template {
    /**
     * Id : 1
     * Title : 户型模板
     */

    private Integer Id;
    private String Title;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

}
