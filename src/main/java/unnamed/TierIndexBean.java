/*
 * Holds a single mutable int index with a plain getter and setter.
 */
package unnamed;

public class TierIndexBean {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
