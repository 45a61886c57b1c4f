/*
 * Holds one mutable floor name string with plain accessors.
 */
package unnamed;

public class FloorNameBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
