/*
 * Wraps an ArrayList of Deck objects in a BaseNetResponse; the list is null until setDecks runs
 * and is returned as stored.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.Deck;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

public class NewDecksResponse extends BaseNetResponse {


    private ArrayList<Deck> Decks;

    public ArrayList<Deck> getDecks() {
        return Decks;
    }

    public void setDecks(ArrayList<Deck> decks) {
        Decks = decks;
    }

}
