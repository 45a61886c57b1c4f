/*
 * Holds one row of per-dictionary version numbers, all boxed Float, which
 * DataVersionManager.buildVersion fills from the server's version reply. syncVersions keeps a
 * single stored row by giving the new one the stored row's id. It compares eight of the versions
 * with the stored ones to decide which local tables to empty; the other fields are stored but not
 * compared.
 */
package unnamed;

/**
 *存储数据的版本号
 */
public class DataVersionEntity {
    /**
     * 本地表id
     */
    private Long id;

    /**
     * 城市版本
     */
    private Float cities;

    /**
     * 区域版本
     */
    private Float region;

    /**
     * 板块版本
     */
    private Float board;

    /**
     * 地铁线版本
     */
    private Float subway;

    /**
     * 利率版本
     */
    private Float rate;

    /**
     * 房产类型版本
     */
    private Float houseType;

    /**
     * 厅室版本
     */
    private Float deck;

    /**
     * 朝向版本
     */
    private Float direct;

    /**
     * 房屋类型版本
     */
    private Float roomType;

    /**
     * 二手房价格
     */
    private Float tradePrice;

    /**
     * 二手房面积
     */
    private Float tradeArea;

    /**
     * 二手房房龄
     */
    private Float tradeAge;

    /**
     * 学校级别
     */
    private Float schoolLevel;

    /**
     * 学校类别
     */
    private Float schoolType;

    /**
     * 出租价格
     */
    private Float leasePrice;

    /**
     * 出租面积
     */
    private Float leaseArea;

    /**
     * 出租方式
     */
    private Float rentWay;

    /**
     * 预计交房
     */
    private Float newDeliveryDate;

    /**
     * 在售状态
     */
    private Float newStatus;

    /**
     * 楼盘房产类型
     */
    private Float buildingHouseType;

    /**
     * 新房均价
     */
    private Float newPrice;

    /**
     * 新房面积
     */
    private Float newArea;

    /**
     * 楼盘均价
     */
    private Float buildingPrice;

    /**
     * Takes id and then the 23 versions in field order; because they are all Float, swapped
     * arguments still compile. DataVersionManager uses the no-argument constructor and setters
     * instead.
     */
    public DataVersionEntity(Long id, Float cities, Float region, Float board, Float subway, Float rate, Float houseType, Float deck, Float direct, Float roomType, Float tradePrice, Float tradeArea, Float tradeAge, Float schoolLevel, Float schoolType, Float leasePrice, Float leaseArea, Float rentWay, Float newDeliveryDate, Float newStatus, Float buildingHouseType, Float newPrice, Float newArea, Float buildingPrice) {
        this.id = id;
        this.cities = cities;
        this.region = region;
        this.board = board;
        this.subway = subway;
        this.rate = rate;
        this.houseType = houseType;
        this.deck = deck;
        this.direct = direct;
        this.roomType = roomType;
        this.tradePrice = tradePrice;
        this.tradeArea = tradeArea;
        this.tradeAge = tradeAge;
        this.schoolLevel = schoolLevel;
        this.schoolType = schoolType;
        this.leasePrice = leasePrice;
        this.leaseArea = leaseArea;
        this.rentWay = rentWay;
        this.newDeliveryDate = newDeliveryDate;
        this.newStatus = newStatus;
        this.buildingHouseType = buildingHouseType;
        this.newPrice = newPrice;
        this.newArea = newArea;
        this.buildingPrice = buildingPrice;
    }

    /**
     * buildVersion starts here and sets all 23 versions. id stays null until syncVersions copies
     * in the stored row's id, and it stays null on the first sync, when no row is stored yet.
     */
    public DataVersionEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * syncVersions compares this with >, and a greater server value empties the city table. A null
     * here or in the stored row throws NullPointerException on unboxing.
     */
    public Float getCities() {
        return cities;
    }

    public void setCities(Float cities) {
        this.cities = cities;
    }

    /**
     * A greater server value empties the region table. refreshTables then refetches the regions
     * and, once they are saved, the boards if that table is empty.
     */
    public Float getRegion() {
        return region;
    }

    public void setRegion(Float region) {
        this.region = region;
    }

    /**
     * A greater server value empties the board table, which refreshBoards refills region by
     * region.
     */
    public Float getBoard() {
        return board;
    }

    public void setBoard(Float board) {
        this.board = board;
    }

    /**
     * A greater server value empties the subway line table; the station table is rewritten by
     * saveSubwayLines instead.
     */
    public Float getSubway() {
        return subway;
    }

    public void setSubway(Float subway) {
        this.subway = subway;
    }

    /**
     * A greater server value empties the rate table, which saveBorrowRates refills.
     */
    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    /**
     * Comes from the house part of the reply. A greater value empties the house type table, as
     * deck and roomType do for their own tables.
     */
    public Float getHouseType() {
        return houseType;
    }

    public void setHouseType(Float houseType) {
        this.houseType = houseType;
    }

    public Float getDeck() {
        return deck;
    }

    public void setDeck(Float deck) {
        this.deck = deck;
    }

    /**
     * Also comes from the house part, but syncVersions does not compare it.
     */
    public Float getDirect() {
        return direct;
    }

    public void setDirect(Float direct) {
        this.direct = direct;
    }

    public Float getRoomType() {
        return roomType;
    }

    public void setRoomType(Float roomType) {
        this.roomType = roomType;
    }

    /**
     * Comes from the trade block of the house part, as do tradeArea and tradeAge; none of the
     * three is compared.
     */
    public Float getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(Float tradePrice) {
        this.tradePrice = tradePrice;
    }

    public Float getTradeArea() {
        return tradeArea;
    }

    public void setTradeArea(Float tradeArea) {
        this.tradeArea = tradeArea;
    }

    public Float getTradeAge() {
        return tradeAge;
    }

    public void setTradeAge(Float tradeAge) {
        this.tradeAge = tradeAge;
    }

    /**
     * Comes from the school part of the reply, as does schoolType; neither is compared.
     */
    public Float getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(Float schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public Float getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(Float schoolType) {
        this.schoolType = schoolType;
    }

    /**
     * Comes from the lease block of the house part, along with leaseArea and rentWay.
     */
    public Float getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(Float leasePrice) {
        this.leasePrice = leasePrice;
    }

    public Float getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(Float leaseArea) {
        this.leaseArea = leaseArea;
    }

    public Float getRentWay() {
        return rentWay;
    }

    public void setRentWay(Float rentWay) {
        this.rentWay = rentWay;
    }

    /**
     * Comes from the new block of the house part, along with newPrice, newArea and newStatus.
     */
    public Float getNewDeliveryDate() {
        return newDeliveryDate;
    }

    public void setNewDeliveryDate(Float newDeliveryDate) {
        this.newDeliveryDate = newDeliveryDate;
    }

    public Float getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Float newStatus) {
        this.newStatus = newStatus;
    }

    /**
     * Comes from the building part of the reply, as does buildingPrice; it is a separate value
     * from houseType.
     */
    public Float getBuildingHouseType() {
        return buildingHouseType;
    }

    public void setBuildingHouseType(Float buildingHouseType) {
        this.buildingHouseType = buildingHouseType;
    }

    public Float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(Float newPrice) {
        this.newPrice = newPrice;
    }

    public Float getNewArea() {
        return newArea;
    }

    public void setNewArea(Float newArea) {
        this.newArea = newArea;
    }

    public Float getBuildingPrice() {
        return buildingPrice;
    }

    public void setBuildingPrice(Float buildingPrice) {
        this.buildingPrice = buildingPrice;
    }
}
