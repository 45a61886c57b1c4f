/*
 * Holds one criterion record (Type, RoomCount, low and high area and price values, a region and a
 * board) and lets Android pass it between components through a Parcel. writeToParcel flattens the
 * fields in a fixed order, and CREATOR rebuilds an object through the private Parcel constructor,
 * which reads them back in that same order. Constructors and setters assign fields directly, so
 * nothing checks that a low value stays below its high value.
 */
package com.meldezo.message.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 求购出租类
 *
 */
public class BuyRent implements Parcelable {
	private int Type;
	private int RoomCount;
	private double LowArea;
	private double HighArea;
	private double LowPrice;
	private double HighPrice;
	private String RegionCode;
	private String RegionName;
	private long BoardId;
	private String BoardName;

	/**
	 * Leaves the numbers at zero and the three strings null until setters run; writeString and
	 * readString carry those nulls through a parcel.
	 */
	public BuyRent() {

	}

	public BuyRent(int type, int roomCount, double lowArea, double highArea,
			double lowPrice, double highPrice, String regionCode,
			String regionName, long boardId, String boardName) {
		super();
		Type = type;
		RoomCount = roomCount;
		LowArea = lowArea;
		HighArea = highArea;
		LowPrice = lowPrice;
		HighPrice = highPrice;
		RegionCode = regionCode;
		RegionName = regionName;
		BoardId = boardId;
		BoardName = boardName;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}

	public double getLowArea() {
		return LowArea;
	}

	public void setLowArea(double lowArea) {
		LowArea = lowArea;
	}

	public double getHighArea() {
		return HighArea;
	}

	public void setHighArea(double highArea) {
		HighArea = highArea;
	}

	public double getLowPrice() {
		return LowPrice;
	}

	public void setLowPrice(double lowPrice) {
		LowPrice = lowPrice;
	}

	public double getHighPrice() {
		return HighPrice;
	}

	public void setHighPrice(double highPrice) {
		HighPrice = highPrice;
	}

	public String getRegionCode() {
		return RegionCode;
	}

	public void setRegionCode(String regionCode) {
		RegionCode = regionCode;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	public long getBoardId() {
		return BoardId;
	}

	public void setBoardId(long boardId) {
		BoardId = boardId;
	}

	public String getBoardName() {
		return BoardName;
	}

	public void setBoardName(String boardName) {
		BoardName = boardName;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order is a contract with the private Parcel constructor: int, int, four doubles, two
	 * strings, a long, then a string. Adding, removing or reordering a field on only one side
	 * makes every later read pick up the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getType());
		dest.writeInt(getRoomCount());
		dest.writeDouble(getLowArea());
		dest.writeDouble(getHighArea());
		dest.writeDouble(getLowPrice());
		dest.writeDouble(getHighPrice());
		dest.writeString(getRegionCode());
		dest.writeString(getRegionName());
		dest.writeLong(getBoardId());
		dest.writeString(getBoardName());
	}

	/**
	 * Android looks up this static field by the name CREATOR when unparcelling, so the name and
	 * the public static final modifiers must stay.
	 */
	public static final Parcelable.Creator<BuyRent> CREATOR = new Creator<BuyRent>() {

		@Override
		public BuyRent createFromParcel(Parcel source) {
			return new BuyRent(source);
		}

		@Override
		public BuyRent[] newArray(int size) {
			return new BuyRent[size];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel wrote. For example, RoomCount is the second int, so
	 * swapping the first two readInt calls would put the Type value into RoomCount.
	 */
	private BuyRent(Parcel parcel) {
		Type = parcel.readInt();
		RoomCount = parcel.readInt();
		LowArea = parcel.readDouble();
		HighArea = parcel.readDouble();
		LowPrice = parcel.readDouble();
		HighPrice = parcel.readDouble();
		RegionCode = parcel.readString();
		RegionName = parcel.readString();
		BoardId = parcel.readLong();
		BoardName = parcel.readString();
	}
}
