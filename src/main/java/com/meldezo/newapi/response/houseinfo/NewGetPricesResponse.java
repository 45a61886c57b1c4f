/*
 * Carries a list of PriceSection entries alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.PriceSection;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * 获取价格区间
 */
public class NewGetPricesResponse extends BaseNetResponse {
    /**
     * Package-private, unlike the private list fields of its siblings, so other classes in this
     * package can read it directly; null until set.
     */
    ArrayList<PriceSection> PricesSection;

    public ArrayList<PriceSection> getPricesSection() {
        return PricesSection;
    }

    public void setPricesSection(ArrayList<PriceSection> pricesSection) {
        PricesSection = pricesSection;
    }
}
