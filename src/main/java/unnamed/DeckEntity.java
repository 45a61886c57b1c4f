/*
 * Deck row with a name, code and sortOrder, all settable, unlike SchoolEntity and SubwayEntity,
 * whose name and code have only getters.
 */
package unnamed;

public class DeckEntity {
    /*本地表id*/
    private Long id;

    /*厅室名称*/
    private String name;

    /*厅室代码*/
    private String code;

    /**
     * Boxed, so a row built with the no-argument constructor has a null sortOrder until
     * setSortOrder is called.
     */
    private Integer sortOrder;

    public DeckEntity(Long id, String name, String code, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.sortOrder = sortOrder;
    }

    public DeckEntity() {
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

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
