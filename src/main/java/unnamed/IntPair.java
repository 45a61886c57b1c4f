/*
 * Mutable pair of two public int fields, both zero until assigned.
 */
package unnamed;

public class IntPair {
    public int first, second;
}
