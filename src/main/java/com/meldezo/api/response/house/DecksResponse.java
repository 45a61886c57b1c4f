/*
 * Response wrapping the list of Deck entries under the Decks field.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.Deck;

import java.util.ArrayList;

//户型响应
public class DecksResponse extends BaseResponse {

	/**
	 * A fixed serial version keeps serialized instances compatible when this class is recompiled.
	 */
	private static final long serialVersionUID = 5899523695934798957L;
	ArrayList<Deck> Decks;

	public ArrayList<Deck> getDecks() {
		return Decks;
	}

	public void setDecks(ArrayList<Deck> decks) {
		Decks = decks;
	}
}
