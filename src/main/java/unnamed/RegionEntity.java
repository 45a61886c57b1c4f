/*
 * Region row that DataVersionManager.saveRegions writes with a null id. Its code is sent in each
 * board request and stored as the regionCode of that region's boards.
 */
package unnamed;

/**
 * 区域数据表
 */
public class RegionEntity {
    /*本地表id*/
    private Long id;

    /*区域名称*/
    private String name;

    /*区域代码*/
    private String code;

    public RegionEntity(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public RegionEntity() {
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
}
