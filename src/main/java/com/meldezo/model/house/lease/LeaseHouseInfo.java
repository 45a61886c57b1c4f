/*
 * Extends the shared list-record base with rental list fields: orientation, deck name, rent mode,
 * price unit and four yes-no flags, all stored as given.
 */
package com.meldezo.model.house.lease;

import com.meldezo.model.house.BaseHouseInfo;

public class LeaseHouseInfo extends BaseHouseInfo {


    private String Direct;

    /**
     * These flags are primitive and start false even when never set.
     */
    private boolean IsBagCheck;

    private boolean IsSeeAnytime;

    private boolean IsAppliancesComplete;

    private String DeckName;

    /**
     * Rent mode is held as free text, and no fixed set of values is enforced.
     */
    private String RentWay;

    private boolean IsUrgentRent;

    private String PriceUnit;

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String Direct) {
        this.Direct = Direct;
    }

    /**
     * The getter and setter use Boolean while the field is primitive. The getter never returns
     * null, and passing null to the setter throws NullPointerException on unboxing. The same holds
     * for the other three flags.
     */
    public Boolean getIsBagCheck() {
        return IsBagCheck;
    }

    public void setIsBagCheck(Boolean IsBagCheck) {
        this.IsBagCheck = IsBagCheck;
    }

    public Boolean getIsSeeAnytime() {
        return IsSeeAnytime;
    }

    public void setIsSeeAnytime(Boolean IsSeeAnytime) {
        this.IsSeeAnytime = IsSeeAnytime;
    }

    public Boolean getIsAppliancesComplete() {
        return IsAppliancesComplete;
    }

    public void setIsAppliancesComplete(Boolean IsAppliancesComplete) {
        this.IsAppliancesComplete = IsAppliancesComplete;
    }

    public String getDeckName() {
        return DeckName;
    }

    public void setDeckName(String DeckName) {
        this.DeckName = DeckName;
    }

    public String getRentWay() {
        return RentWay;
    }

    public void setRentWay(String RentWay) {
        this.RentWay = RentWay;
    }

    public Boolean getIsUrgentRent() {
        return IsUrgentRent;
    }

    public void setIsUrgentRent(Boolean IsUrgentRent) {
        this.IsUrgentRent = IsUrgentRent;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String PriceUnit) {
        this.PriceUnit = PriceUnit;
    }
}
