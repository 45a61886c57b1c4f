/*
 * Holds a label string and a section string, each stored and returned unchanged through plain
 * accessors with no checks.
 */
package com.meldezo.newapi.response.houseinfo.bean;

public class AgesSectionBean {
    private String Label;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    private String Section;
}
