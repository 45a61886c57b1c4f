/*
 * School row with name, code and sortOrder. Only the id has a setter, so the other three are fixed
 * by the four-argument constructor and stay null after the no-argument one.
 */
package unnamed;

public class SchoolEntity {
    /*本地表id*/
    private Long id;

    /*学校名称*/
    private String name;

    /*学校代码*/
    private String code;

    /*排序码*/
    private Integer sortOrder;

    public SchoolEntity(Long id, String name, String code, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.sortOrder = sortOrder;
    }

    public SchoolEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
