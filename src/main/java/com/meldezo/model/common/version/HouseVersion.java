/*
 * Groups numeric values for one house record: four Float fields held directly, plus three nested
 * objects (TradeVersion, LeaseVersion, NewVersion), each with its own Float fields. It is a plain
 * holder with paired getters and setters and no logic, so callers fill it through the setters and
 * read it back the same way.
 */
package com.meldezo.model.common.version;

public class HouseVersion {
    private int id;
    private Float HouseType;
    private Float Deck;
    private Float Direct;
    private Float RoomType;
    /**
     * The three nested objects start null and are filled only by their setters, so a reader must
     * check each one before calling its getters.
     */
    private TradeVersion Trade;
    private LeaseVersion Lease;
    private NewVersion New;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Float getHouseType() {
        return HouseType;
    }

    public void setHouseType(Float houseType) {
        HouseType = houseType;
    }

    public Float getDeck() {
        return Deck;
    }

    public void setDeck(Float deck) {
        Deck = deck;
    }

    public Float getDirect() {
        return Direct;
    }

    public void setDirect(Float direct) {
        Direct = direct;
    }

    public Float getRoomType() {
        return RoomType;
    }

    public void setRoomType(Float roomType) {
        RoomType = roomType;
    }

    public TradeVersion getTrade() {
        return Trade;
    }

    public void setTrade(TradeVersion trade) {
        Trade = trade;
    }

    public LeaseVersion getLease() {
        return Lease;
    }

    public void setLease(LeaseVersion lease) {
        Lease = lease;
    }

    public NewVersion getNew() {
        return New;
    }

    public void setNew(NewVersion aNew) {
        New = aNew;
    }
}
