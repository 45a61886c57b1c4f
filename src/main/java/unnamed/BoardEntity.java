/*
 * Board row with two independent field sets, one per constructor: name, code and sortOrder, or
 * regionCode, boardId and boardName. The set a constructor does not assign stays null, or 0 for
 * boardId. DataVersionManager.saveBoards uses the regionCode form, and getBoards filters on
 * regionCode.
 */
package unnamed;

public class BoardEntity {
    /*本地表id*/
    private Long id;

    /*板块名称*/
    private String name;

    /*板块代码*/
    private String code;

    /*排序码*/
    private Integer sortOrder;

    /**
     * Sets only name, code and sortOrder. These three have getters but no setters, so this
     * constructor is the only way to assign them.
     */
    public BoardEntity(Long id, String name, String code, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.sortOrder = sortOrder;
    }

    public BoardEntity() {
    }

    /*区域代码*/
    private String regionCode;
    /*板块id*/
    private int boardId;
    private String boardName;

    /**
     * The row BoardDao keeps: a board of the region with this code.
     */
    public BoardEntity(Long id, String regionCode, int boardId, String boardName) {
        this.id = id;
        this.regionCode = regionCode;
        this.boardId = boardId;
        this.boardName = boardName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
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
