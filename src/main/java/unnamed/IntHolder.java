/*
 * Holds one mutable int, which is 0 until setValue replaces it.
 */
package unnamed;

/**
 * int 包装类
 */
public class IntHolder {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
