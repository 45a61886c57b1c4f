/*
 * A plain data holder with a full constructor, an empty one and a getter and setter for each
 * field; no method checks or converts any value.
 */
package unnamed;

/**
 * A house card shown in a chat dialog (DialogInfoDao, table DIALOG_INFO): the other side's avatar, the dialog type and the house's title, rooms, area, price, region and picture.
 */
public class DialogInfoEntity {

    /**
     * Boxed, so it stays null until set, as the no-argument constructor leaves it.
     */
    private Long dialogId;
    private String otherHeaderImagePath;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int dialogType;
    private String title;
    /**
     * Room and hall counts are boxed Integers, so an unknown count stays null rather than 0.
     */
    private Integer roomCount;
    private Integer hollCount;
    /**
     * Area and price are kept as text, with the price's unit held apart in priceUnit; nothing here
     * parses or computes with them.
     */
    private String area;
    private String price;
    private String priceUnit;
    private String region;
    private String houseImg;

    /**
     * Arguments are taken by position in field order; area, price, priceUnit, region and houseImg
     * are all Strings, so swapping two of them still compiles.
     */
    public DialogInfoEntity(Long dialogId, String otherHeaderImagePath, int dialogType, String title, Integer roomCount, Integer hollCount, String area, String price, String priceUnit, String region, String houseImg) {
        this.dialogId = dialogId;
        this.otherHeaderImagePath = otherHeaderImagePath;
        this.dialogType = dialogType;
        this.title = title;
        this.roomCount = roomCount;
        this.hollCount = hollCount;
        this.area = area;
        this.price = price;
        this.priceUnit = priceUnit;
        this.region = region;
        this.houseImg = houseImg;
    }

    /**
     * Leaves every reference field null and dialogType 0.
     */
    public DialogInfoEntity() {
    }

    public Long getDialogId() {
        return dialogId;
    }

    public void setDialogId(Long dialogId) {
        this.dialogId = dialogId;
    }

    public String getOtherHeaderImagePath() {
        return otherHeaderImagePath;
    }

    public void setOtherHeaderImagePath(String otherHeaderImagePath) {
        this.otherHeaderImagePath = otherHeaderImagePath;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public Integer getHollCount() {
        return hollCount;
    }

    public void setHollCount(Integer hollCount) {
        this.hollCount = hollCount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getHouseImg() {
        return houseImg;
    }

    public void setHouseImg(String houseImg) {
        this.houseImg = houseImg;
    }
}
