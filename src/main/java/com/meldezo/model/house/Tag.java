/*
 * Translates a Chinese listing-tag label into its integer code, 1 to 11, through two lookup
 * tables, one for sales and one for rentals. Both tables are filled with the same eleven
 * label-to-code pairs when the class loads, so the two lookups agree at present. Changing one
 * table does not change the other.
 */
package com.meldezo.model.house;

import java.util.HashMap;
import java.util.Map;

public class Tag {
    public static final int FullFive = 1;//满五年
    public static final int Only = 2;//唯一住房
    public static final int Exclusive = 3;//VIP房源
    public static final int HasKey = 4;//有钥匙
    public static final int SchoolHouse = 5;//学区房
    public static final int SubwayHouse = 6;//地铁房
    public static final int Carport = 7;//车位
    public static final int HouseOwnership = 8;//房屋产权
    public static final int BagCheck = 9;//拎包入住
    public static final int AppliancesComplete = 10;//家电齐全
    public static final int SeeAnyTime = 11;//随时看房
    /**
     * Created in its declaration, which runs before the static block below; the rental table is
     * instead created inside that block before it is filled.
     */
    private static Map<String, Integer> mTradeParams = new HashMap<>();
    private static Map<String, Integer> mLeaseParams;

    static {
        mTradeParams.put("满五年", FullFive);
        mTradeParams.put("唯一住房", Only);
        mTradeParams.put("VIP房源", Exclusive);
        mTradeParams.put("有钥匙", HasKey);
        mTradeParams.put("学区房", SchoolHouse);
        mTradeParams.put("地铁房", SubwayHouse);
        mTradeParams.put("车位", Carport);
        mTradeParams.put("房屋产权", HouseOwnership);
        mTradeParams.put("拎包入住", BagCheck);
        mTradeParams.put("家电齐全", AppliancesComplete);
        mTradeParams.put("随时看房", SeeAnyTime);
        mLeaseParams = new HashMap<>();
        mLeaseParams.put("满五年", FullFive);
        mLeaseParams.put("唯一住房", Only);
        mLeaseParams.put("VIP房源", Exclusive);
        mLeaseParams.put("有钥匙", HasKey);
        mLeaseParams.put("学区房", SchoolHouse);
        mLeaseParams.put("地铁房", SubwayHouse);
        mLeaseParams.put("车位", Carport);
        mLeaseParams.put("房屋产权", HouseOwnership);
        mLeaseParams.put("拎包入住", BagCheck);
        mLeaseParams.put("家电齐全", AppliancesComplete);
        mLeaseParams.put("随时看房", SeeAnyTime);

    }

    /**
     * Exact-match lookup, e.g. "车位" gives 7. An unknown label or null yields null, so the result
     * needs a null check before it is unboxed to int.
     */
    public static Integer getTradeValue(String key) {
        return mTradeParams.get(key);
    }

    public static Integer getLeaseValue(String key) {
        return mLeaseParams.get(key);
    }
}
