/*
 * Holds one room type with a nullable id, a name and a description. DaoSession registers it with
 * RoomTypeDao, so the session routes RoomType2 objects to that DAO.
 */
package unnamed;

// 户型
public class RoomType2 {

    private Long id;

    private String name;

    private String description;

    public RoomType2(Long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    /**
     * Leaves all three fields null.
     */
    public RoomType2() {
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

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
