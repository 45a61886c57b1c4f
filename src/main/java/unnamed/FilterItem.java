/*
 * Plain holder for one filter entry; level may be null.
 */
package unnamed;

public class FilterItem {
    public int type;
    public String name;
    public String hint;
    public Integer level;
}
