/*
 * Holds one age range as a display label and a section value, both plain public strings that
 * accessors also read and write.
 */
package com.meldezo.model.house;

public class AgeSection {
    public String Label;
    public String Section;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String value) {
        this.Label = value;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String value) {
        this.Section = value;
    }
}
