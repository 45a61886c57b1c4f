/*
 * Immutable holder for one int count fixed at construction.
 */
package unnamed;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
