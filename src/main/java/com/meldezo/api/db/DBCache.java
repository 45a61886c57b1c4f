/*
 * Caches reference data in a local SQLite database opened through a DatabaseHelper built from a
 * context and a city domain. The data covers a key/value table, cities, regions, boards, subway
 * lines, house filter lists, one row of data-version numbers, and mortgage-calculator fees and
 * rates. Lists are written in two ways: the add*s methods clear a table and then write each item
 * through a per-item add method, most of which upsert by id; the record* methods append rows, some
 * tagged with a type, that the delete* methods remove. Most methods lock on the helper, open the
 * database, and close the cursor and database before leaving the lock. Exceptions are printed and
 * swallowed, so callers get an empty or partial list, 0, false or null instead.
 */
package com.meldezo.api.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldezo.model.calculator.AgencyCompany;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.calculator.Fee;
import com.meldezo.model.calculator.Rate;
import com.meldezo.model.common.City;
import com.meldezo.model.common.CommonBoard;
import com.meldezo.model.common.Region;
import com.meldezo.model.common.version.BuildingVersion;
import com.meldezo.model.common.version.HouseVersion;
import com.meldezo.model.common.version.LeaseVersion;
import com.meldezo.model.common.version.NewVersion;
import com.meldezo.model.common.version.SchoolVersion;
import com.meldezo.model.common.version.TradeVersion;
import com.meldezo.model.house.AgeSection;
import com.meldezo.model.house.AreaSection;
import com.meldezo.model.house.CustomInfo;
import com.meldezo.model.house.Deck;
import com.meldezo.model.house.Direct;
import com.meldezo.model.house.HouseTag;
import com.meldezo.model.house.House_Type;
import com.meldezo.model.house.PriceSection;
import com.meldezo.model.house.RoomType;
import com.meldezo.model.house.lease.HouseFixing;
import com.meldezo.model.house.lease.LeaseWay;
import com.meldezo.model.house.newhouse.NewStatus;
import com.meldezo.model.subway.GisPosition;
import com.meldezo.model.subway.SubwayLine;
import com.meldezo.newapi.response.common.DataVersionResponse;
import com.meldezo.utils.MyMath;

import java.util.ArrayList;
import java.util.List;

public class DBCache {
	public static final String TAG = "com.milevik.comm.DBCache";
	/**
	 * Built once per instance and used both to open the database and as the monitor for every
	 * synchronized block, so those locks only order calls made on this same DBCache instance.
	 */
	private final DatabaseHelper helper;

	public DBCache(Context context, String CityDomain) {
		helper = new DatabaseHelper(context, CityDomain);
	}

	// ---------------------sys_temp----------------------
	/**
	 * 根据key参数获取存入的数据
	 */
	public String getValue(String key) {
		// Takes no helper lock. Returns the first matching row's value, or null when the key is
		// absent; a key stored with a null value also reads back as null, so the two cases look
		// the same to the caller.
		String value = null;
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor c = db.query("sys_temp", new String[] { "value" }, "key = ?",
				new String[] { key }, null, null, null);

		if (c.moveToNext()) {
			value = c.getString(0);
			c.close();
		} else {
			c.close();
		}
		return value;
	}

	/**
	 * 存数据
	 */
	public void putValue(String key, String value) {
		// 查询之前是否有这个key
		Cursor c = helper.getReadableDatabase().query("sys_temp",
				new String[] { "value" }, " key = ? ", new String[] { key }, null,
				null, null);
		// When the key already exists, all its rows are deleted before the insert below, so a key
		// keeps a single row: putValue("k", "a") followed by putValue("k", "b") leaves one row
		// holding "b".
		if (c.getCount() > 0) {
			c.close();
			helper.getReadableDatabase().delete("sys_temp", " key = ? ",
					new String[] { key });
		}
		c.close();
		// 存入数据
		ContentValues cv = new ContentValues();
		cv.put("key", key);
		cv.put("value", value);
		helper.getWritableDatabase().insert("sys_temp", "id", cv);
	}

	/**
	 * Removes every row stored under the key; when the query finds none, no delete is issued and
	 * the table is unchanged.
	 */
	public void deleteValue(String key) {
		Cursor c = helper.getReadableDatabase().query("sys_temp",
				new String[] { "value" }, " key = ? ", new String[] { key }, null,
				null, null);
		if (c.getCount() > 0) {
			c.close();
			helper.getReadableDatabase().delete("sys_temp", " key = ? ",
					new String[] { key });
		}
		c.close();
	}

	// ------------------city---------------------
	public long addCity(City city) {
		// Upserts one city keyed on region_code. The result is the new row id from insert (-1 if
		// SQLite rejects the row), the number of rows changed by update, or 0 if an exception was
		// caught. For example, the first call for code 42 inserts and returns a row id such as 5;
		// a second call with code 42 rewrites that row and returns 1.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				// Selection arguments must be strings, so the code is concatenated into one; the
				// same array serves both the lookup and the update.
				String regionCode = "" + city.getRegionCode();
				String[] params = new String[] { regionCode };
				ContentValues cv = new ContentValues();
				cv.put("name", city.getName());
				cv.put("domain", city.getDomain());
				cv.put("region_code", city.getRegionCode());
				cv.put("gis_lat", city.getGisLat());
				cv.put("gis_lng", city.getGisLng());
				Cursor c = db.query("city", new String[] { "_id" },
						"region_code = ?", params, null, null, null);
				// The _id lookup only chooses between insert and update; the values written are
				// the same either way.
				if (!c.moveToNext()) {
					returnFlag = db.insert("city", "_id", cv);
				} else {
					returnFlag = db.update("city", cv, "region_code = ?", params);
				}
				c.close();
				// The database is closed inside the lock on every call, so the next call asks the
				// helper for it again.
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Replaces the whole city table. A null or empty list leaves the table untouched, and a failed
	 * clear writes nothing. Otherwise every row is deleted and each city is upserted. The clear
	 * and each upsert take the lock separately, so another call on this instance can see the table
	 * partly filled.
	 */
	public void addCitys(List<City> citys) {
		if (citys != null && citys.size() > 0) {
			boolean flag = clearTable("city");
			if (flag) {
				for (City city : citys) {
					addCity(city);
				}
			}
		}
	}

	/**
	 * Builds one City per row of the city table, in cursor order. Because the list is filled row
	 * by row, an exception part-way still returns the cities read so far; the other list readers
	 * below behave the same.
	 */
	public List<City> getCities() {
		List<City> citys = new ArrayList<City>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("city", new String[] { "*" }, null, null, null,
						null, null);
				while (c.moveToNext()) {
					String name = c.getString(c.getColumnIndex("name"));
					String domain = c.getString(c.getColumnIndex("domain"));
					String regionCode = c.getString(c.getColumnIndex("region_code"));
					Double gisLat = c.getDouble(c.getColumnIndex("gis_lat"));
					Double gisLng = c.getDouble(c.getColumnIndex("gis_lng"));
					City city = new City();
					city.setName(name);
					city.setDomain(domain);
					city.setRegionCode(regionCode);
					city.setGisLat(gisLat);
					city.setGisLng(gisLng);
					citys.add(city);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return citys;
	}

	// ---------------------region-----------------------
	public long addRegion(String cityDomain, Region region) {
		// Upsert keyed on the region code alone. The city domain is stored but not matched, so the
		// same code sent under another domain updates the existing row and moves it to that
		// domain.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String regionCode = "" + region.getCode();
				String[] params = new String[] { regionCode };
				ContentValues cv = new ContentValues();
				cv.put("city_domain", cityDomain);
				cv.put("name", region.getName());
				cv.put("code", region.getCode());
				cv.put("gis_lat", region.getGisLat());
				cv.put("gis_lng", region.getGisLng());
				Cursor c = db.query("region", new String[] { "_id" }, "code = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("region", "_id", cv);
				} else {
					returnFlag = db.update("region", cv, "code = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Clears region rows for every domain, not only this one, before writing this domain's list. A
	 * null or empty list changes nothing.
	 */
	public void addRegions(String cityDomain, List<Region> regions) {
		if (regions != null && regions.size() > 0) {
			boolean flag = clearTable("region");
			if (flag) {
				for (Region region : regions) {
					addRegion(cityDomain, region);
				}
			}
		}
	}

	public List<Region> getRegions(String cityDomain) {
		List<Region> regions = new ArrayList<Region>();
		try {
			synchronized (helper) {
				// String concatenation turns a null domain into the text "null", so the query then
				// matches only rows stored with that literal text.
				String[] params = new String[] { cityDomain + "" };
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("region", new String[] { "*" },
						"city_domain = ?", params, null, null, null);
				while (c.moveToNext()) {
					String name = c.getString(c.getColumnIndex("name"));
					String code = c.getString(c.getColumnIndex("code"));
					Double gisLat = c.getDouble(c.getColumnIndex("gis_lat"));
					Double gisLng = c.getDouble(c.getColumnIndex("gis_lng"));
					Region region = new Region();
					region.setName(name);
					region.setCode(code);
					region.setGisLat(gisLat);
					region.setGisLng(gisLng);
					regions.add(region);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return regions;
	}

	// ---------------------region-----------------------
	public void recordRegion(ArrayList<Region> regions) {
		// Appends one row per region and removes nothing first, so calling it twice with the same
		// list doubles the rows unless deleteRgion runs in between.
		if (regions == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < regions.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Name", regions.get(i).getName());
					values.put("Code", regions.get(i).getCode());
					// The coordinates come from the region's BLat and BLng values, passed through
					// MyMath.getDoubleVal before being stored in the GisLat and GisLng columns.
					values.put("GisLat", MyMath.getDoubleVal(regions.get(i).getBLat()));
					values.put("GisLng", MyMath.getDoubleVal(regions.get(i).getBLng()));
					db.insert("region", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads all region rows with no domain filter. It fills the BLat and BLng fields, where
	 * getRegions(String) fills the GisLat and GisLng setters instead.
	 */
	public ArrayList<Region> getRegions() {
		ArrayList<Region> regions = new ArrayList<Region>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("region", new String[] { "Name", "Code", "GisLat",
						"GisLng" }, null, null, null, null, null, null);
				while (c.moveToNext()) {
					Region region = new Region();
					region.setCode(c.getString(c.getColumnIndex("Code")));
					region.setName(c.getString(c.getColumnIndex("Name")));
					region.setBLat(c.getDouble(c.getColumnIndex("GisLat")));
					region.setBLng(c.getDouble(c.getColumnIndex("GisLng")));
					regions.add(region);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return regions;
	}

	/**
	 * Deletes all region rows. Returns false only when opening the database or the delete threw.
	 */
	public boolean deleteRgion() {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("region", null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------Room-Type-----------------------
	public void recordRoom(ArrayList<RoomType> roomtypes) {
		// Appends room types with their id in the Code column. Old rows stay until deleteRoomType
		// clears the table.
		if (roomtypes == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < roomtypes.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Name", roomtypes.get(i).getName());
					values.put("Code", roomtypes.get(i).getId());
					db.insert("room_type", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Code is read back as a string into the id, the same form recordRoom wrote from getId.
	 */
	public ArrayList<RoomType> getRooms() {
		ArrayList<RoomType> roomTypes = new ArrayList<RoomType>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("room_type", new String[] { "Name", "Code" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					RoomType roomType = new RoomType();
					roomType.setId(c.getString(c.getColumnIndex("Code")));
					roomType.setName(c.getString(c.getColumnIndex("Name")));
					roomTypes.add(roomType);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return roomTypes;
	}

	public boolean deleteRoomType() {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("room_type", null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------price-----------------------
	public void recordPrice(ArrayList<PriceSection> PriceSections, int type) {
		if (PriceSections == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < PriceSections.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("type", type);
					values.put("Name", PriceSections.get(i).getLabel());
					values.put("Code", PriceSections.get(i).getSection());
					db.insert("price", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns only rows whose type matches the argument, mapping Code back to the section and Name
	 * back to the label.
	 */
	public ArrayList<PriceSection> getPrice(int type) {
		ArrayList<PriceSection> priceSections = new ArrayList<PriceSection>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("price", new String[] { "Name", "Code" },
						" type = ? ", new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					PriceSection priceSection = new PriceSection();
					priceSection.setSection(c.getString(c.getColumnIndex("Code")));
					priceSection.setLabel(c.getString(c.getColumnIndex("Name")));
					priceSections.add(priceSection);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return priceSections;
	}

	/**
	 * Removes only the rows of the given type, leaving other price lists in place. Returns false
	 * only on an exception.
	 */
	public boolean deletePrice(int type) {
		String[] params = { type + "" };
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("price", " type = ? ", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------area-----------------------
	public void recordArea(ArrayList<AreaSection> areas, int type) {
		// Uses the same tagged layout as recordPrice, but in the area table. Rows are appended;
		// deleteArea with the same type removes them.
		if (areas == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < areas.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Name", areas.get(i).getLabel());
					values.put("Code", areas.get(i).getSection());
					values.put("type", type);
					db.insert("area", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the area rows tagged with this type, with Code mapped to the section and Name mapped
	 * to the label.
	 */
	public ArrayList<AreaSection> getArea(int type) {
		ArrayList<AreaSection> areas = new ArrayList<AreaSection>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("area", new String[] { "Name", "Code" },
						" type = ? ", new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					AreaSection area = new AreaSection();
					area.setSection(c.getString(c.getColumnIndex("Code")));
					area.setLabel(c.getString(c.getColumnIndex("Name")));
					areas.add(area);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areas;
	}

	/**
	 * Removes only the area rows of the given type. Returns false only on an exception.
	 */
	public boolean deleteArea(int type) {
		String[] params = { type + "" };
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("area", " type = ? ", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------age-----------------------
	public void recordAge(ArrayList<AgeSection> ages, int type) {
		// Uses the same tagged layout as recordPrice, in the age table. Rows are appended until
		// deleteAge runs for the same type.
		if (ages == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < ages.size(); i++) {
					ContentValues Values = new ContentValues();
					Values.put("type", type);
					Values.put("Name", ages.get(i).getLabel());
					Values.put("Code", ages.get(i).getSection());
					db.insert("age", "Code", Values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the age rows tagged with this type, with Code mapped to the section and Name mapped
	 * to the label.
	 */
	public ArrayList<AgeSection> getAge(int type) {
		ArrayList<AgeSection> ages = new ArrayList<AgeSection>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("age", new String[] { "Name", "Code" }, " type = ? ",
						new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					AgeSection age = new AgeSection();
					age.setSection(c.getString(c.getColumnIndex("Code")));
					age.setLabel(c.getString(c.getColumnIndex("Name")));
					ages.add(age);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ages;
	}

	public boolean deleteAge(int type) {
		String[] params = { type + "" };
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("age", " type = ? ", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------deck-----------------------
	public void recordDeck(ArrayList<Deck> decks, int type) {
		// Stores each deck's id in Code under the given type tag. Rows are appended until
		// deleteDeck runs for the same type.
		if (decks == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < decks.size(); i++) {
					ContentValues Values = new ContentValues();
					Values.put("type", type);
					Values.put("Name", decks.get(i).getName());
					Values.put("Code", decks.get(i).getId());
					db.insert("deck", "Code", Values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Code is read as an int, matching the numeric deck id that recordDeck stored.
	 */
	public ArrayList<Deck> getDeck(int type) {
		ArrayList<Deck> decks = new ArrayList<Deck>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("deck", new String[] { "Name", "Code" },
						" type = ? ", new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					Deck deck = new Deck();
					deck.setId(c.getInt(c.getColumnIndex("Code")));
					deck.setName(c.getString(c.getColumnIndex("Name")));
					decks.add(deck);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decks;
	}

	public boolean deleteDeck(int type) {
		String[] params = { type + "" };
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("deck", " type = ? ", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------Lease-Way-----------------------
	public void recordLeaseWay(ArrayList<LeaseWay> Leaseways) {
		// Appends lease ways with their id in Code. Old rows stay until deleteLeaseWay clears the
		// table.
		if (Leaseways == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < Leaseways.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Name", Leaseways.get(i).getName());
					values.put("Code", Leaseways.get(i).getId());
					db.insert("lease_way", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads every lease_way row, with Code read as an int id and Name read as the name.
	 */
	public ArrayList<LeaseWay> getLeaseWay() {
		ArrayList<LeaseWay> leaseways = new ArrayList<LeaseWay>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("lease_way", new String[] { "Name", "Code" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					LeaseWay leaseway = new LeaseWay();
					leaseway.setId(c.getInt(c.getColumnIndex("Code")));
					leaseway.setName(c.getString(c.getColumnIndex("Name")));
					leaseways.add(leaseway);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return leaseways;
	}

	public boolean deleteLeaseWay() {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("lease_way", null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// ---------------------Sort-----------------------
	public void recordSort(ArrayList<CustomInfo> Sorts) {
		// Appends sort options. No delete method here targets this table, so repeated calls add
		// more rows unless clearTable("sort") runs first.
		if (Sorts == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < Sorts.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Name", Sorts.get(i).getName());
					values.put("Code", Sorts.get(i).getCode());
					db.insert("sort", "Code", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one CustomInfo per sort row, with Code read as an int.
	 */
	public ArrayList<CustomInfo> getSort() {
		ArrayList<CustomInfo> sorts = new ArrayList<CustomInfo>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("sort", new String[] { "Name", "Code" }, null, null,
						null, null, null, null);
				while (c.moveToNext()) {
					CustomInfo sort = new CustomInfo();
					sort.setCode(c.getInt(c.getColumnIndex("Code")));
					sort.setName(c.getString(c.getColumnIndex("Name")));
					sorts.add(sort);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sorts;
	}

	// ---------------------HouseType-----------------------
	public void recordHouseType(ArrayList<HouseTag> houseTypes, int type) {
		if (houseTypes == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < houseTypes.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("tag", type);
					values.put("Name", houseTypes.get(i).getName());
					values.put("Value", houseTypes.get(i).getValue());
					db.insert("houseTag", "Value", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the house tags stored under this tag value, with Value read as an int.
	 */
	public ArrayList<HouseTag> getHouseTag(int tag) {
		ArrayList<HouseTag> houseTypes = new ArrayList<HouseTag>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("houseTag", new String[] { "Name", "Value" },
						" tag = ? ", new String[] { tag + "" }, null, null, null, null);
				while (c.moveToNext()) {
					HouseTag houseType = new HouseTag();
					houseType.setValue(c.getInt(c.getColumnIndex("Value")));
					houseType.setName(c.getString(c.getColumnIndex("Name")));
					houseTypes.add(houseType);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return houseTypes;
	}

	/**
	 * Returns true on every path, including when the delete throws.
	 */
	public boolean deleteHouseType(int tag) {
		String[] params = { tag + "" };
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("houseTag", " tag = ? ", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	// ---------------------board-----------------------
	public long addBoard(String regionCode, CommonBoard board) {
		// Upsert keyed on the pair of region code and board id, so the same board id can exist
		// once per region. Returns the insert row id, the updated row count, or 0 on an exception.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String boardId = "" + board.getId();
				String[] params = new String[] { "" + regionCode, boardId };
				ContentValues cv = new ContentValues();
				cv.put("region_code", regionCode);
				cv.put("board_id", board.getId());
				cv.put("board_name", board.getName());
				Cursor c = db.query("board", new String[] { "_id" },
						"region_code = ? and board_id = ?", params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("board", "_id", cv);
				} else {
					returnFlag = db.update("board", cv,
							"region_code = ? and board_id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Unlike the other bulk writers, this clears only the given region's boards, so cached boards
	 * of other regions survive.
	 */
	public void addBoards(String regionCode, List<CommonBoard> boards) {
		if (boards != null && boards.size() > 0) {
			boolean flag = clearBoardTable(regionCode);
			if (flag) {
				for (CommonBoard board : boards) {
					addBoard(regionCode, board);
				}
			}
		}
	}

	/**
	 * Deletes rows for one region code only. Returns false only if an exception was caught.
	 */
	public boolean clearBoardTable(String regionCode) {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String[] params = new String[] { regionCode + "" };
				db.delete("board", "region_code = ?", params);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns the boards cached for one region, mapping board_id to the id and board_name to the
	 * name.
	 */
	public List<CommonBoard> getBoards(String regionCode) {
		List<CommonBoard> boards = new ArrayList<CommonBoard>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("board", new String[] { "board_name", "board_id" },
						" region_code = ? ", new String[] { regionCode + "" }, null, null,
						null, null);
				while (c.moveToNext()) {
					CommonBoard board = new CommonBoard();
					board.setId(c.getInt(c.getColumnIndex("board_id")));
					board.setName(c.getString(c.getColumnIndex("board_name")));
					boards.add(board);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return boards;
	}

	/**
	 * Returns the region code if boards are cached for it, otherwise an empty string.
	 */
	public String getGetRegionCode(String regionCode) {
		String code = "";
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();

				Cursor c = db.query("board", new String[] { "region_code" },
						" region_code = ? ", new String[] { regionCode + "" }, null, null,
						null, null);

				// Each matching row writes the same code, so the result only tells whether any row
				// matched. For code "A" with three board rows the result is "A"; with none, it
				// stays the initial empty string.
				while (c.moveToNext()) {
					code = c.getString(c.getColumnIndex("region_code"));
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	// --------------------sub_way-----------------
	public long addSubWayLine(SubwayLine subwayLine) {
		// Upsert keyed on the line id. With coordinates (1, 2) then (3, 4), the row gets gis_lat 3
		// and gis_lng 4. With a null or empty list neither column is put, so an update keeps the
		// old coordinates and an insert leaves them unset.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + subwayLine.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("name", subwayLine.getName());
				cv.put("id", subwayLine.getId());
				// each coordinate overwrites the previous one, so only the last is stored
				if (subwayLine.getCoords() != null && subwayLine.getCoords().size() > 0) {
					for (GisPosition gisPosition : subwayLine.getCoords()) {
						cv.put("gis_lat", gisPosition.getLat());
						cv.put("gis_lng", gisPosition.getLng());
					}
				}
				Cursor c = db.query("subway", new String[] { "_id" }, "id = ?", params,
						null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("subway", "_id", cv);
				} else {
					returnFlag = db.update("subway", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Replaces the subway table the same way addCitys replaces cities: it skips a null or empty
	 * list, and writes nothing if the clear fails.
	 */
	public void addSubWayLines(List<SubwayLine> subwayLines) {
		if (subwayLines != null && subwayLines.size() > 0) {
			boolean flag = clearTable("subway");
			if (flag) {
				for (SubwayLine subwayLine : subwayLines) {
					addSubWayLine(subwayLine);
				}
			}
		}
	}

	public List<SubwayLine> getSubWayLines() {
		return new ArrayList<SubwayLine>();
	}

	// ---------------------House Type-----------------------
	private long addHouseType(int type, House_Type houseType) {
		// Upsert keyed on id only, so an existing row's type is overwritten by the type given in
		// the latest call.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + houseType.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("type", type);
				cv.put("name", houseType.getName());
				cv.put("id", houseType.getId());
				Cursor c = db.query("house_type", new String[] { "_id" }, "id = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("house_type", "_id", cv);
				} else {
					returnFlag = db.update("house_type", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Clears house_type for every type before writing this list with a single type. After
	 * addHouseTypes(1, a) and then addHouseTypes(2, b), only b remains, tagged 2.
	 */
	public void addHouseTypes(int type, ArrayList<House_Type> houseTypes) {
		if (houseTypes != null && houseTypes.size() > 0) {
			boolean flag = clearTable("house_type");
			if (flag) {
				for (House_Type houseType : houseTypes) {
					addHouseType(type, houseType);
				}
			}
		}
	}

	/**
	 * Builds one House_Type per row from name and id, with the id read as a long.
	 */
	public ArrayList<House_Type> getHouseTypes(int type) {
		ArrayList<House_Type> houseTypes = new ArrayList<House_Type>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("house_type", new String[] { "name", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					House_Type houseType = new House_Type();
					houseType.setId(c.getLong(c.getColumnIndex("id")));
					houseType.setName(c.getString(c.getColumnIndex("name")));
					houseTypes.add(houseType);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return houseTypes;
	}

	/**
	 * Starts at 2 and overwrites it with each matching row's type, which equals the argument
	 * because of the filter. So getHouse_Type_Type(1) returns 1 when any house_type row has type
	 * 1, and returns 2 when none does or when an exception is caught.
	 */
	public int getHouse_Type_Type(int type) {
		int results = 2;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("house_type", new String[] { "type" }, " type = ? ",
						new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					results = c.getInt(c.getColumnIndex("type"));
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	// ---------------------Price-----------------------
	public void addPrice(int type, PriceSection priceSection) {
		// Plain insert with no lookup, writing the label and section under the given type. A null
		// entry is skipped.
		if (priceSection != null) {
			try {
				synchronized (helper) {
					SQLiteDatabase db = helper.getWritableDatabase();
					ContentValues cv = new ContentValues();
					cv.put("type", type);
					cv.put("label", priceSection.getLabel());
					cv.put("section", priceSection.getSection());
					db.insert("price", "section", cv);
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clears the entire price table, rows of every type included, then inserts each entry with
	 * this type.
	 */
	public void addPrices(int type, List<PriceSection> prices) {
		if (prices != null && prices.size() > 0) {
			boolean flag = clearTable("price");
			if (flag) {
				for (PriceSection priceSection : prices) {
					addPrice(type, priceSection);
				}
			}
		}
	}

	/**
	 * Reads the label and section columns that addPrice writes, filtered by type.
	 */
	public List<PriceSection> getPriceSections(int type) {
		List<PriceSection> prices = new ArrayList<PriceSection>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("price", new String[] { "label", "section" },
						" type = ? ", new String[] { type + "" }, null, null, null, null);
				while (c.moveToNext()) {
					PriceSection price = new PriceSection();
					price.setSection(c.getString(c.getColumnIndex("section")));
					price.setLabel(c.getString(c.getColumnIndex("label")));
					prices.add(price);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return prices;
	}

	// ---------------------RoomType-----------------------
	public long addRoomType(RoomType roomType) {
		// Upsert keyed on the id column of room_type. Returns the row id, the updated row count,
		// or 0 on an exception.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + roomType.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("name", roomType.getName());
				cv.put("id", roomType.getId());
				Cursor c = db.query("room_type", new String[] { "_id" }, "id = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("room_type", "_id", cv);
				} else {
					returnFlag = db.update("room_type", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Replaces all room_type rows with this list; a null or empty list or a failed clear leaves
	 * the table as it was.
	 */
	public void addRoomTypes(List<RoomType> roomTypes) {
		if (roomTypes != null && roomTypes.size() > 0) {
			boolean flag = clearTable("room_type");
			if (flag) {
				for (RoomType roomType : roomTypes) {
					addRoomType(roomType);
				}
			}
		}
	}

	/**
	 * Reads every room_type row, with the id read as a string.
	 */
	public List<RoomType> getRoomTypes() {
		List<RoomType> roomTypes = new ArrayList<RoomType>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("room_type", new String[] { "name", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					RoomType roomType = new RoomType();
					roomType.setId(c.getString(c.getColumnIndex("id")));
					roomType.setName(c.getString(c.getColumnIndex("name")));
					roomTypes.add(roomType);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return roomTypes;
	}

	// ---------------------Direct-----------------------
	private long addDirect(int type, Direct direct) {
		// Upsert keyed on id only, so an existing direction's type is replaced by the type of the
		// latest call.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + direct.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("type", type);
				cv.put("name", direct.getName());
				cv.put("id", direct.getId());
				Cursor c = db.query("direct", new String[] { "_id" }, "id = ?", params,
						null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("direct", "_id", cv);
				} else {
					returnFlag = db.update("direct", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Clears direct rows of every type before writing this list under one type; a null or empty
	 * list changes nothing.
	 */
	public void addDirects(int type, List<Direct> directs) {
		if (directs != null && directs.size() > 0) {
			boolean flag = clearTable("direct");
			if (flag) {
				for (Direct direct : directs) {
					addDirect(type, direct);
				}
			}
		}
	}

	/**
	 * Builds one Direct per row, with the id read as a long.
	 */
	public ArrayList<Direct> getDirects(int type) {
		ArrayList<Direct> directs = new ArrayList<Direct>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("direct", new String[] { "name", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					Direct direct = new Direct();
					direct.setId(c.getLong(c.getColumnIndex("id")));
					direct.setName(c.getString(c.getColumnIndex("name")));
					directs.add(direct);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return directs;
	}

	// ---------------------Deck-----------------------
	private long addDeck(int type, Deck deck) {
		// Upsert into deck keyed on id, storing the type with the row.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + deck.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("type", type);
				cv.put("name", deck.getName());
				cv.put("id", deck.getId());
				Cursor c = db.query("deck", new String[] { "_id" }, "id = ?", params,
						null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("deck", "_id", cv);
				} else {
					returnFlag = db.update("deck", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Clears the whole deck table, whatever the type, then upserts each deck with the given type.
	 */
	public void addDecks(int type, List<Deck> decks) {
		if (decks != null && decks.size() > 0) {
			boolean flag = clearTable("deck");
			if (flag) {
				for (Deck deck : decks) {
					addDeck(type, deck);
				}
			}
		}
	}

	/**
	 * Reads the name and id columns of every deck row, with the id read as an int.
	 */
	public ArrayList<Deck> getDecks(int type) {
		ArrayList<Deck> decks = new ArrayList<Deck>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("deck", new String[] { "name", "id" }, null, null,
						null, null, null, null);
				while (c.moveToNext()) {
					Deck deck = new Deck();
					deck.setId(c.getInt(c.getColumnIndex("id")));
					deck.setName(c.getString(c.getColumnIndex("name")));
					decks.add(deck);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decks;
	}

	// ---------------------New_Status-----------------------
	private long addNewStatus(NewStatus details) {
		// Upsert into new_status keyed on id. The public list overload below shares this name and
		// is chosen by its ArrayList argument.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + details.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("name", details.getName());
				cv.put("id", details.getId());
				Cursor c = db.query("new_status", new String[] { "_id" }, "id = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("new_status", "_id", cv);
				} else {
					returnFlag = db.update("new_status", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Replaces new_status with the list; a null or empty list or a failed clear leaves the table
	 * as it was.
	 */
	public void addNewStatus(ArrayList<NewStatus> newStatusArray) {
		if (newStatusArray != null && newStatusArray.size() > 0) {
			boolean flag = clearTable("new_status");
			if (flag) {
				for (NewStatus details : newStatusArray) {
					addNewStatus(details);
				}
			}
		}
	}

	/**
	 * Builds one NewStatus per row, with the id read as an int.
	 */
	public ArrayList<NewStatus> getNewStatus() {
		ArrayList<NewStatus> newStatusArray = new ArrayList<NewStatus>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("new_status", new String[] { "name", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					NewStatus newStatus = new NewStatus();
					newStatus.setId(c.getInt(c.getColumnIndex("id")));
					newStatus.setName(c.getString(c.getColumnIndex("name")));
					newStatusArray.add(newStatus);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newStatusArray;
	}

	// ---------------------Lease Way-----------------------
	private long addLeaseWay(LeaseWay leaseWay) {
		// Upsert into lease_way keyed on the lowercase id column. Returns the row id, the updated
		// row count, or 0.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + leaseWay.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("name", leaseWay.getName());
				cv.put("id", leaseWay.getId());
				Cursor c = db.query("lease_way", new String[] { "_id" }, "id = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("lease_way", "_id", cv);
				} else {
					returnFlag = db.update("lease_way", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Clears lease_way and then upserts each entry; a null or empty list skips both steps.
	 */
	public void addLeaseWays(ArrayList<LeaseWay> leaseWayArray) {
		if (leaseWayArray != null && leaseWayArray.size() > 0) {
			boolean flag = clearTable("lease_way");
			if (flag) {
				for (LeaseWay leaseWay : leaseWayArray) {
					addLeaseWay(leaseWay);
				}
			}
		}
	}

	/**
	 * Reads the name and id columns of lease_way, with the id read as an int.
	 */
	public ArrayList<LeaseWay> getLeaseWays() {
		ArrayList<LeaseWay> results = new ArrayList<LeaseWay>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("lease_way", new String[] { "name", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					LeaseWay leaseWay = new LeaseWay();
					leaseWay.setId(c.getInt(c.getColumnIndex("id")));
					leaseWay.setName(c.getString(c.getColumnIndex("name")));
					results.add(leaseWay);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	private long addHouseFixing(HouseFixing fixing) {
		// Upsert into lease_fixing keyed on id, storing the title.
		long returnFlag = 0;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				String id = "" + fixing.getId();
				String[] params = new String[] { id };
				ContentValues cv = new ContentValues();
				cv.put("title", fixing.getTitle());
				cv.put("id", fixing.getId());
				Cursor c = db.query("lease_fixing", new String[] { "_id" }, "id = ?",
						params, null, null, null);
				if (!c.moveToNext()) {
					returnFlag = db.insert("lease_fixing", "_id", cv);
				} else {
					returnFlag = db.update("lease_fixing", cv, "id = ?", params);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnFlag;
	}

	/**
	 * Replaces lease_fixing with the list, under the same null, empty and failed-clear rules as
	 * the other bulk writers.
	 */
	public void addHouseFixings(ArrayList<HouseFixing> houseFixingArray) {
		if (houseFixingArray != null && houseFixingArray.size() > 0) {
			boolean flag = clearTable("lease_fixing");
			if (flag) {
				for (HouseFixing fixing : houseFixingArray) {
					addHouseFixing(fixing);
				}
			}
		}
	}

	/**
	 * Builds one HouseFixing per row, reading the id as an int and the title as a string.
	 */
	public ArrayList<HouseFixing> getHouseFixings() {
		ArrayList<HouseFixing> results = new ArrayList<HouseFixing>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor c = db.query("lease_fixing", new String[] { "title", "id" }, null,
						null, null, null, null, null);
				while (c.moveToNext()) {
					HouseFixing houseFixing = new HouseFixing();
					houseFixing.setId(c.getInt(c.getColumnIndex("id")));
					houseFixing.setTitle(c.getString(c.getColumnIndex("title")));
					results.add(houseFixing);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	// =============拿到当前参数版本情况===========================
	public void saveDataVersion(DataVersionResponse versions) {
		// Keeps the version numbers as one row. A null response changes nothing; otherwise the
		// table is cleared and a single row is written, with each version number in its own
		// column.
		if (versions == null)
			return;
		// The clear runs before the nested getters are read. If the house, trade, lease, new,
		// school or building part is null, the insert throws after the table is already empty; the
		// exception is caught, and getDataVersion then returns null.
		boolean flag = clearTable("data_version");
		if (flag) {
			try {
				synchronized (helper) {
					SQLiteDatabase db = helper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("Cities", versions.getCities());
					values.put("Region", versions.getRegion());
					values.put("Board", versions.getBoard());
					values.put("Subway", versions.getSubway());
					values.put("Rate", versions.getRate());
					values.put("HouseType", versions.getHouse().getHouseType());
					values.put("Deck", versions.getHouse().getDeck());
					values.put("Direct", versions.getHouse().getDirect());
					values.put("RoomType", versions.getHouse().getRoomType());
					values.put("TradePrice", versions.getHouse().getTrade().getPrice());
					values.put("TradeArea", versions.getHouse().getTrade().getArea());
					values.put("TradeAge", versions.getHouse().getTrade().getAge());
					values.put("SchoolLevel", versions.getSchool().getLevel());
					values.put("SchoolType", versions.getSchool().getSchoolType());
					values.put("LeasePrice", versions.getHouse().getLease().getPrice());
					values.put("LeaseArea", versions.getHouse().getLease().getArea());
					values.put("LeaseRentway", versions.getHouse().getLease().getRentway());
					values.put("NewDeliveryDate", versions.getHouse().getNew()
							.getDeliveryDate());
					values.put("NewStatus", versions.getHouse().getNew().getNewStatus());
					values.put("BuildHouseType", versions.getBuilding().getHouseType());
					values.put("BuildPrice", versions.getBuilding().getPrice());
					values.put("NewPrice", versions.getHouse().getNew().getPrice());
					values.put("NewArea", versions.getHouse().getNew().getArea());
					db.insert("data_version", "Code", values);
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public DataVersionResponse getDataVersion() {
		// Returns null when the table has no row or when an exception is caught. Otherwise only
		// the first row is read and rebuilt into the nested version objects.
		DataVersionResponse versions = null;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query(
						"data_version",
						new String[] { "Cities", "Region", "Board", "Subway", "Rate",
								"HouseType", "Deck", "Direct", "RoomType", "TradePrice",
								"TradeArea", "TradeAge", "SchoolLevel", "SchoolType",
								"LeasePrice", "LeaseArea", "LeaseRentway",
								"NewDeliveryDate", "NewStatus", "BuildHouseType",
								"NewPrice", "NewArea", "BuildPrice" },
						null, null, null, null, null, null);
				// The response is created before the row check so that the filled case can return
				// it; the empty case returns null from inside the lock, after closing the cursor
				// and database.
				versions = new DataVersionResponse();
				if (c.moveToNext()) {
					versions.setCities(c.getFloat(c.getColumnIndex("Cities")));
					versions.setRegion(c.getFloat(c.getColumnIndex("Region")));
					versions.setBoard(c.getFloat(c.getColumnIndex("Board")));
					versions.setSubway(c.getFloat(c.getColumnIndex("Subway")));
					versions.setRate(c.getFloat(c.getColumnIndex("Rate")));

					HouseVersion houseVersion = new HouseVersion();
					houseVersion
							.setHouseType(c.getFloat(c.getColumnIndex("HouseType")));
					houseVersion.setDeck(c.getFloat(c.getColumnIndex("Deck")));
					houseVersion.setDirect(c.getFloat(c.getColumnIndex("Direct")));
					houseVersion.setRoomType(c.getFloat(c.getColumnIndex("RoomType")));

					TradeVersion tradeVersion = new TradeVersion();
					tradeVersion.setPrice(c.getFloat(c.getColumnIndex("TradePrice")));
					tradeVersion.setArea(c.getFloat(c.getColumnIndex("TradeArea")));
					tradeVersion.setAge(c.getFloat(c.getColumnIndex("TradeAge")));

					LeaseVersion leaseVersion = new LeaseVersion();
					leaseVersion.setPrice(c.getFloat(c.getColumnIndex("LeasePrice")));
					leaseVersion.setArea(c.getFloat(c.getColumnIndex("LeaseArea")));
					leaseVersion
							.setRentway(c.getFloat(c.getColumnIndex("LeaseRentway")));

					NewVersion newVersion = new NewVersion();
					newVersion.setDeliveryDate(c.getFloat(c
							.getColumnIndex("NewDeliveryDate")));
					newVersion.setNewStatus(c.getFloat(c.getColumnIndex("NewStatus")));
					newVersion.setPrice(c.getFloat(c.getColumnIndex("NewPrice")));
					newVersion.setArea(c.getFloat(c.getColumnIndex("NewArea")));

					// The trade, lease and new versions are attached to the house version only
					// after all three are filled; the school and building versions are attached to
					// the response directly.
					houseVersion.setTrade(tradeVersion);
					houseVersion.setLease(leaseVersion);
					houseVersion.setNew(newVersion);
					versions.setHouse(houseVersion);

					SchoolVersion schoolVersion = new SchoolVersion();
					schoolVersion.setLevel(c.getFloat(c.getColumnIndex("SchoolLevel")));
					schoolVersion.setSchoolType(c.getFloat(c
							.getColumnIndex("SchoolType")));
					versions.setSchool(schoolVersion);

					BuildingVersion buildingVersion = new BuildingVersion();
					buildingVersion.setHouseType(c.getFloat(c
							.getColumnIndex("BuildHouseType")));
					buildingVersion.setPrice(c.getFloat(c.getColumnIndex("BuildPrice")));
					versions.setBuilding(buildingVersion);

					c.close();
					db.close();
				} else {
					c.close();
					db.close();
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			versions = null;
		}
		return versions;
	}

	/**
	 * Deletes every row of the named table. The name goes into the SQL as given, because SQLite
	 * cannot bind table names as arguments. Returns false only when an exception was caught, and
	 * in that case the bulk add methods write nothing.
	 */
	public boolean clearTable(String table_name) {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete(table_name, null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** ************************** 以下为房贷计算器相关数据库操作 ************************** */
	public ArrayList<String> getCompanyTitles() {
		// Grouping by Title yields one row per distinct company: rows titled A, A and B give the
		// list [A, B].
		ArrayList<String> titles = new ArrayList<String>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("getagencyfee", new String[] { "Title" }, null,
						null, "Title", null, null, null);
				while (c.moveToNext()) {
					titles.add(c.getString(c.getColumnIndex("Title")));
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return titles;
	}

	/**
	 * Returns true on every path, even when the delete throws.
	 */
	public boolean deleteCompanys() {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("getagencyfee", null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public ArrayList<AgencyCompany> getCompanys() {
		// For each distinct title from the grouped query, a second query on the same table loads
		// every fee row with that title. Buyer maps to the fee's from value and Seller maps to its
		// to value. The inner cursor is closed after each title, while the outer one stays open
		// until the end.
		ArrayList<AgencyCompany> agencyCompanys = new ArrayList<AgencyCompany>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("getagencyfee", new String[] { "Title" }, null,
						null, "Title", null, null, null);
				while (c.moveToNext()) {
					AgencyCompany company = new AgencyCompany();
					company.setTitle(c.getString(c.getColumnIndex("Title")));
					String title = c.getString(c.getColumnIndex("Title"));
					ArrayList<Fee> items = new ArrayList<Fee>();
					// The second handle comes from the same helper while the lock is still held,
					// so no other call on this instance runs between the two queries.
					SQLiteDatabase db2 = helper.getReadableDatabase();
					Cursor c2 = db2.query("getagencyfee", new String[] { "Title", "Min",
							"Max", "Text", "Buyer", "Seller" }, " Title = ? ",
							new String[] { title + "" }, null, null, null, null);
					while (c2.moveToNext()) {
						Fee fee = new Fee();
						fee.setMin(c2.getFloat(c2.getColumnIndex("Min")));
						fee.setMax(c2.getFloat(c2.getColumnIndex("Max")));
						fee.setText(c2.getString(c2.getColumnIndex("Text")));
						fee.setFrom(c2.getFloat(c2.getColumnIndex("Buyer")));
						fee.setTo(c2.getFloat(c2.getColumnIndex("Seller")));
						items.add(fee);
					}
					company.setItems(items);
					c2.close();
					agencyCompanys.add(company);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return agencyCompanys;
	}

	public AgencyCompany getSingleCompany(String title) {
		// Returns a new company and never null. The title and fee items are set only after the
		// database opens, so an exception at that point leaves both unset, and an exception during
		// the read leaves the items unset.
		AgencyCompany company = new AgencyCompany();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				company.setTitle(title);
				ArrayList<Fee> items = new ArrayList<Fee>();
				Cursor c = db.query("getagencyfee", new String[] { "Title", "Min", "Max",
						"Text", "Buyer", "Seller" }, " Title = ? ",
						new String[] { title + "" }, null, null, null, null);
				while (c.moveToNext()) {
					Fee fee = new Fee();
					fee.setMin(c.getFloat(c.getColumnIndex("Min")));
					fee.setMax(c.getFloat(c.getColumnIndex("Max")));
					fee.setText(c.getString(c.getColumnIndex("Text")));
					fee.setFrom(c.getFloat(c.getColumnIndex("Buyer")));
					fee.setTo(c.getFloat(c.getColumnIndex("Seller")));
					items.add(fee);
				}
				company.setItems(items);
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return company;
	}

	public void recordFee(ArrayList<AgencyCompany> agencyCompanys) {
		// Writes one row per fee item, repeating the company title in each. A company with null or
		// no items produces no row, so its title will not appear in getCompanyTitles. Rows are
		// appended until deleteCompanys clears the table.
		if (agencyCompanys == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				for (int i = 0; i < agencyCompanys.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Title", agencyCompanys.get(i).getTitle());
					if (agencyCompanys.get(i).getItems() != null) {
						// One ContentValues is reused for each company, and every item overwrites
						// Min through Seller before its own insert, so no values carry over from
						// the previous item.
						for (int j = 0; j < agencyCompanys.get(i).getItems().size(); j++) {
							values.put("Min", agencyCompanys.get(i).getItems().get(j)
									.getMin());
							values.put("Max", agencyCompanys.get(i).getItems().get(j)
									.getMax());
							values.put("Text", agencyCompanys.get(i).getItems().get(j)
									.getText());
							values.put("Buyer", agencyCompanys.get(i).getItems().get(j)
									.getFrom());
							values.put("Seller", agencyCompanys.get(i).getItems().get(j)
									.getTo());
							db.insert("getagencyfee", null, values);
						}
					}
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes all rate rows. Returns false only when an exception was caught.
	 */
	public boolean deleteRate() {
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.delete("rate", null, null);
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public ArrayList<BorrowRate> getRate() {
		// Each row becomes its own BorrowRate holding a one-element rate list, so a title saved by
		// recordRate comes back with one Rate instead of its original list.
		ArrayList<BorrowRate> rates = new ArrayList<BorrowRate>();
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor c = db.query("rate", new String[] { "Title", "ProvidentRate",
						"BizRate" }, null, null, null, null, null, null);
				while (c.moveToNext()) {
					BorrowRate borrowRate = new BorrowRate();
					borrowRate.setTitle(c.getString(c.getColumnIndex("Title")));
					ArrayList<Rate> items = new ArrayList<Rate>();
					Rate rate = new Rate();
					rate.setBizRate(c.getFloat(c.getColumnIndex("BizRate")));
					rate.setProvidentRate(c.getFloat(c.getColumnIndex("ProvidentRate")));
					items.add(rate);
					borrowRate.setRates(items);
					rates.add(borrowRate);
				}
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rates;
	}

	public void recordRate(ArrayList<BorrowRate> rates) {
		if (rates == null)
			return;
		try {
			synchronized (helper) {
				SQLiteDatabase db = helper.getWritableDatabase();
				// A title whose rate list has fewer than three entries, or is null, throws when
				// index 2 is read. The catch then ends the loop, and the rows already inserted for
				// earlier titles are kept.
				for (int i = 0; i < rates.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("Title", rates.get(i).getTitle());
					// only the third rate entry of each title is stored
					values.put("ProvidentRate", rates.get(i).getRates().get(2)
							.getProvidentRate());
					values.put("BizRate", rates.get(i).getRates().get(2).getBizRate());
					db.insert("rate", "Title", values);
				}
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
