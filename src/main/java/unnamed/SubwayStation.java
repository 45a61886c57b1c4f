/*
 * Holds one subway station with a nullable id, its name, the name of its line and an optional
 * coordinate pair. DaoSession registers it with SubwayStationDao, so the session routes
 * SubwayStation objects there.
 */
package unnamed;

// 地理位置-地铁站
public class SubwayStation {

    private Long id;

    private String name;

    /**
     * The line is kept as a plain name string, not as a reference to a Subway object.
     */
    private String lineName;

    private Double latitude;

    private Double longitude;

    public SubwayStation(Long id, String name, String lineName, Double latitude, Double longitude) {
        this.id = id;
        this.name = name;
        this.lineName = lineName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public SubwayStation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLineName() {
        return this.lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }


}
