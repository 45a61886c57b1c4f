/*
 * Holds per-category version numbers: five boxed Float figures, three nested version objects and a
 * numeric id. Every member is a plain getter or setter with no logic.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.model.common.version.BuildingVersion;
import com.meldezo.model.common.version.HouseVersion;
import com.meldezo.model.common.version.SchoolVersion;
import com.meldezo.newapi.base.BaseNetResponse;

/**
 * 版本管理response
 */

public class DataVersionResponse extends BaseNetResponse {


    /**
     * id : 1
     * Cities : 2.75
     * Region : 1.37
     * Board : 1.37
     * Subway : 1.37
     * Rate : 1.37
     * House : {"Rooms":1.37}
     * School : {"Schools":1.37}
     * Building : {"Buildings":1.37}
     */

    private int id;
    /**
     * Boxed Float, so each of these five fields can be null, and unboxing a null (for example
     * float c = getCities()) throws a NullPointerException. Sample values such as 2.75 and 1.37
     * are not exact in binary floating point, so compare them with a tolerance.
     */
    private Float Cities;
    private Float Region;
    private Float Board;
    private Float Subway;
    private Float Rate;
    /**
     * These nested objects stay null until set; their own fields are defined in their own classes.
     */
    private HouseVersion House;
    private SchoolVersion School;
    private BuildingVersion Building;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Float getCities() {
        return Cities;
    }

    public void setCities(Float Cities) {
        this.Cities = Cities;
    }

    public Float getRegion() {
        return Region;
    }

    public void setRegion(Float Region) {
        this.Region = Region;
    }

    public Float getBoard() {
        return Board;
    }

    public void setBoard(Float Board) {
        this.Board = Board;
    }

    public Float getSubway() {
        return Subway;
    }

    public void setSubway(Float Subway) {
        this.Subway = Subway;
    }

    public Float getRate() {
        return Rate;
    }

    public void setRate(Float Rate) {
        this.Rate = Rate;
    }

    public HouseVersion getHouse() {
        return House;
    }

    public void setHouse(HouseVersion House) {
        this.House = House;
    }

    public SchoolVersion getSchool() {
        return School;
    }

    public void setSchool(SchoolVersion School) {
        this.School = School;
    }

    public BuildingVersion getBuilding() {
        return Building;
    }

    public void setBuilding(BuildingVersion Building) {
        this.Building = Building;
    }
}
