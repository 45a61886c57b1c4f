/*
 * Holds one subway entry with a nullable id, a name, a sort position and an optional coordinate
 * pair. DaoSession registers it with SubwayDao, so the session routes Subway objects to that DAO.
 */
package unnamed;

public class Subway {

    private Long id;

    private String name;

    /**
     * This is a primitive long, unlike the other fields, so it is never null and is 0 after the
     * no-argument constructor.
     */
    private long sortIndex;

    /**
     * Latitude and longitude are boxed Doubles, and each may be null.
     */
    private Double latitude;

    private Double longitude;

    public Subway(Long id, String name, long sortIndex, Double latitude, Double longitude) {
        this.id = id;
        this.name = name;
        this.sortIndex = sortIndex;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Subway() {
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

    public long getSortIndex() {
        return this.sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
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
