/*
 * Plain holder pairing a label with an integer count.
 */
package unnamed;

public class LabelCount {
    public String label;
    public int count;
}
