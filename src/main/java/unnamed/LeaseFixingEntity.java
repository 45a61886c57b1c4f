/*
 * A plain record of one option: a Long id that may be null, a code and a name, each with a getter
 * and a setter.
 */
package unnamed;

/**
 * 装修数据表: one option of the list, its code and its name.
 */
public class LeaseFixingEntity {

    private Long id;
    private String code;
    private String name;

    public LeaseFixingEntity(Long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    /**
     * The no-argument form leaves all three fields null until the setters fill them.
     */
    public LeaseFixingEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
