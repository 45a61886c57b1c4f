/*
 * Holds one int in a public field that callers can change.
 */
package unnamed;

public class IntHolder2 {
    public int value;

    public IntHolder2(int value) {
        this.value = value;
    }
}
