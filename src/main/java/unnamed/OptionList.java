/*
 * Base for fixed option lists: subclasses fill the list in their constructors, and lookups scan it
 * in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 *所有参数选项基类
 */
public abstract class OptionList {
    private List<SelectOption> options = new ArrayList<>();

    public void addOption(SelectOption option) { options.add(option); }

    public void addOptionPair(String name, String label) {
        options.add(new SelectOption(name, label));
    }

    public String getLabelByValue(String value) {
        for (SelectOption option : options) {
            // Matches the value against each option's name and returns that option's label, or ""
            // when nothing matches; a null value throws NullPointerException. Example: with
            // SortOptions, "按星级排序" gives "1".
            if (value.equals(option.getName())) {
                return option.label;
            }
        }
        return "";
    }

    /**
     * Returns the backing list itself, so callers' changes show up in later lookups.
     */
    public List<SelectOption> getOptions() {
        return options;
    }

}
