/*
 * A chat location value: all four fields can be set only through the constructor, and after that
 * they are only read.
 */
package com.meldezo.message.model;

/**
 * 聊天中发送的位置：名称、地址与经纬度（bd09ll），以 JSON 存为位置消息的内容
 */
public class Location {
	private String Name;
	private String Address;
	private double Lng;
	private double Lat;

	public Location() {
	}

	/**
	 * Takes longitude before latitude, so swapped arguments still compile but give the wrong
	 * point.
	 */
	public Location(String name, String address, double lng, double lat) {
		Name = name;
		Address = address;
		Lng = lng;
		Lat = lat;
	}

	public String getName() {
		return Name;
	}

	public String getAddress() {
		return Address;
	}

	public double getLng() {
		return Lng;
	}

	public double getLat() {
		return Lat;
	}
}
