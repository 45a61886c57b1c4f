/*
 * Pairs an int Type with a list of House objects. The constructor, getter and setter share the
 * caller's list without copying it.
 */
package com.meldezo.message.model;

import java.util.List;

public class HouseList {
	private int Type;
	private List<House> Houses;

	public HouseList() {
	}

	public HouseList(int type, List<House> houses) {
		super();
		Type = type;
		Houses = houses;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public List<House> getHouses() {
		return Houses;
	}

	public void setHouses(List<House> houses) {
		Houses = houses;
	}
}
