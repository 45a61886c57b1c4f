/*
 * Response wrapping a list of PriceSection entries under PricesSection.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.PriceSection;

import java.util.ArrayList;

public class GetPricesResponse extends BaseResponse {
	/**
	 * Package-private, so code in the same package can read it without the getter; null until set.
	 */
	ArrayList<PriceSection> PricesSection;

	public ArrayList<PriceSection> getPricesSection() {
		return PricesSection;
	}

	public void setPricesSection(ArrayList<PriceSection> pricesSection) {
		PricesSection = pricesSection;
	}
}
