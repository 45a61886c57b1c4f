package unnamed;

/**
 * 城市数据表
 */
public class CityEntity {
    /*本地表id*/
    private Long id;

    /*城市名称*/
    private String name;

    /*城市代码*/
    private String code;

    /**
     * Only id can change after construction. name and code come from the constructor.
     */
    public CityEntity(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public CityEntity() {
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
}
