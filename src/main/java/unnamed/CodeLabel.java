/*
 * Plain holder pairing an optional numeric code with its display label.
 */
package unnamed;

public class CodeLabel {
    public Integer code;
    public String label;
}
