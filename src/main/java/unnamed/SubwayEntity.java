/*
 * Subway row whose name and code have getters only, so the three-argument constructor fixes them
 * and only the id can change later.
 */
package unnamed;

/**
 * 地铁数据表
 */
public class SubwayEntity {
    /*本地表id*/
    private Long id;

    /*地铁名称*/
    private String name;

    /*地铁代码*/
    private String code;

    public SubwayEntity(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public SubwayEntity() {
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
