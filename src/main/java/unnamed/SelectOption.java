/*
 * One option in an OptionList. The constructor stores the matched text in the inherited name field
 * and the returned text in label, while value and selected are separate state set only through
 * their setters.
 */
package unnamed;

import com.meldezo.ui.customer.ListItemView;

public class SelectOption extends ListItemView.ItemData {
    public String label;
    private String value;
    private boolean selected;

    public SelectOption(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
