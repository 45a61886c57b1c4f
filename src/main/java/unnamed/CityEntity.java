/*
 * City row that DataVersionManager.saveCities fills from the server's city list, with name, code,
 * region code and coordinates. The short constructor sets only id, name and code; the long one
 * chains to it and adds the rest.
 */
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

    public CityEntity(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public CityEntity() {
    }

    /**
     * Set only by the six-argument constructor or the setters, and null after the three-argument
     * one.
     */
    private String regionCode;
    /**
     * Boxed, so callers must handle null before unboxing either coordinate.
     */
    private Double gisLat;
    private Double gisLng;

    /**
     * The row CityDao keeps; code is the city's domain.
     */
    public CityEntity(Long id, String name, String code, String regionCode, Double gisLat, Double gisLng) {
        this(id, name, code);
        this.regionCode = regionCode;
        this.gisLat = gisLat;
        this.gisLng = gisLng;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Double getGisLat() {
        return gisLat;
    }

    public void setGisLat(Double gisLat) {
        this.gisLat = gisLat;
    }

    public Double getGisLng() {
        return gisLng;
    }

    public void setGisLng(Double gisLng) {
        this.gisLng = gisLng;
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
