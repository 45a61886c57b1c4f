/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's house calls (the lease and
 * trade lists and details, price sections, refresh records, the tax sheet of a trade house), the
 * owners' listings that brokers grab (api/publish), the building search, and the Java platform's
 * marketing-activity calls (activity/getAuthority, activity/uploadActivityHouse). Houses live in
 * the seed's "leaseHouses" and "tradeHouses" as their detail replies, with the list filters'
 * fields beside them (ListTypes, DeckId, LeaseWay, Tags, SubwayId, SubwayStationIds, ShopGroupId).
 * Their photos (Imgs) are served from placeholder files beside the seed, at their addresses' paths.
 */
package backend;

import static backend.BackendServer.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class HousesRoutes {

    /** Houses within this many metres of a point count as nearby. */
    private static final double NEARBY_METRES = 3000;

    static void register(BackendServer backend) {
        backend.route("api/lease/getlistfortaiwujjr", call -> houseList(backend, call, "leaseHouses", false));
        backend.route("api/trade/getlistfortaiwujjr", call -> houseList(backend, call, "tradeHouses", true));
        backend.route("api/lease/getdetailforjjr", call -> houseDetail(backend, call, "leaseHouses"));
        backend.route("api/trade/getdetailforjjr", call -> houseDetail(backend, call, "tradeHouses"));
        // The houses' photos: the placeholder file beside the seed at each address's path
        for (String table : new String[]{"leaseHouses", "tradeHouses"}) {
            for (Object house : backend.table(table)) {
                for (Object img : ((JSONObject) house).getJSONArray("Imgs")) {
                    backend.serveFile(((JSONObject) img).getString("Path"));
                }
            }
        }
        backend.route("api/lease/getpricessection", call -> priceSections(backend, "lease"));
        backend.route("api/trade/getpricessection", call -> priceSections(backend, "trade"));
        backend.route("api/lease/getrefreshrecord", call -> refreshRecords(backend, call, "lease"));
        backend.route("api/trade/getrefreshrecord", call -> refreshRecords(backend, call, "trade"));
        backend.route("api/new/getrefreshrecord", call -> refreshRecords(backend, call, "new"));
        backend.route("api/trade/gettradehoursetax", call -> {
            JSONObject sheet = findTaxSheet(backend, call.str("HouseId"), call.str("BrokerId"));
            JSONObject reply = new JSONObject(true);
            reply.put("HouseId", call.str("HouseId"));
            reply.put("BuildingId", sheet == null ? null : sheet.get("BuildingId"));
            reply.put("ResultTaxFee", sheet == null ? null : sheet.get("TaxFeeModel"));
            reply.put("ResultLoan", sheet == null ? null : sheet.get("LoanModel"));
            reply.put("ResultServiceIntroduction", sheet == null ? null : sheet.get("ServiceIntroductionModel"));
            return sheet == null ? Envelopes.netError(1, "暂无数据") : Envelopes.net(reply);
        });
        backend.route("api/trade/savetradehoursetax", call -> {
            String brokerId = CommonRoutes.caller(backend, call);
            if (brokerId == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject sheet = findTaxSheet(backend, call.str("HouseId"), brokerId);
            if (sheet == null) {
                sheet = new JSONObject(true);
                sheet.put("HouseId", call.str("HouseId"));
                sheet.put("BrokerId", brokerId);
                backend.table("houseTaxSheets").add(sheet);
            }
            sheet.put("BuildingId", call.str("BuildingId"));
            sheet.put("TaxFeeModel", value(call.json, "TaxFeeModel"));
            sheet.put("LoanModel", value(call.json, "LoanModel"));
            sheet.put("ServiceIntroductionModel", value(call.json, "ServiceIntroductionModel"));
            return Envelopes.net(null);
        });

        backend.route("api/publish/robhouselist", call -> {
            String custId = CommonRoutes.caller(backend, call);
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : backend.table("publishes")) {
                JSONObject publish = (JSONObject) row;
                if (publish.getIntValue("Type") == intOf(call.str("PublishType"), 0)) {
                    JSONObject item = (JSONObject) publish.clone();
                    item.put("canGrab", findGrab(backend, publish.getIntValue("Id"), custId) == null
                            && grabCount(backend, publish.getIntValue("Id")) < publish.getIntValue("MaxGrab"));
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparing((JSONObject p) -> p.getString("CreateTime")).reversed());
            return page(call, rows, "List");
        });
        backend.route("api/publish/robhouse", call -> {
            String custId = CommonRoutes.caller(backend, call);
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject publish = find(backend.table("publishes"), "Id", call.str("PublishId"));
            if (publish == null) {
                return Envelopes.netError(2, "该房源不存在");
            }
            if (findGrab(backend, publish.getIntValue("Id"), custId) != null) {
                return Envelopes.netError(2, "请勿重复抢房源");
            }
            if (grabCount(backend, publish.getIntValue("Id")) >= publish.getIntValue("MaxGrab")) {
                return Envelopes.netError(2, "来晚了，该房源已被抢完");
            }
            JSONArray grabs = backend.table("publishGrabs");
            int id = 1;
            for (Object row : grabs) {
                id = Math.max(id, ((JSONObject) row).getIntValue("PublishCustId") + 1);
            }
            JSONObject grab = new JSONObject(true);
            grab.put("PublishCustId", id);
            grab.put("PublishId", publish.getIntValue("Id"));
            grab.put("CustId", custId);
            grab.put("CreateTime", now());
            grab.put("Hidden", false);
            grabs.add(grab);
            return Envelopes.net(null);
        });
        backend.route("api/publish/publishroblist", call -> {
            String custId = CommonRoutes.caller(backend, call);
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : backend.table("publishGrabs")) {
                JSONObject grab = (JSONObject) row;
                JSONObject publish = find(backend.table("publishes"), "Id", grab.getString("PublishId"));
                if (publish != null && grab.getString("CustId").equals(custId) && !grab.getBooleanValue("Hidden")
                        && publish.getIntValue("Type") == intOf(call.str("PublishType"), 0)) {
                    JSONObject item = (JSONObject) publish.clone();
                    item.put("PublishCustId", grab.get("PublishCustId"));
                    item.put("CreateTime", grab.get("CreateTime"));
                    item.put("canGrab", false);
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparing((JSONObject p) -> p.getString("CreateTime")).reversed());
            return page(call, rows, "List");
        });
        backend.route("api/publish/brokerhiddenpublish", call -> {
            String custId = CommonRoutes.caller(backend, call);
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONArray ids = (JSONArray) value(call.json, "HousePublishCustIds");
            int hidden = 0;
            for (Object row : backend.table("publishGrabs")) {
                JSONObject grab = (JSONObject) row;
                if (ids != null && ids.contains(grab.getInteger("PublishCustId")) && grab.getString("CustId").equals(custId)) {
                    grab.put("Hidden", true);
                    hidden++;
                }
            }
            return hidden == 0 ? Envelopes.netError(2, "该房源不存在") : Envelopes.net(null);
        });

        backend.route("api/building/query", call -> {
            String keyword = call.str("Keyword") == null ? "" : call.str("Keyword").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : backend.table("buildings")) {
                JSONObject building = (JSONObject) row;
                if (keyword.isEmpty() || contains(building, "Name", keyword) || contains(building, "Address", keyword)) {
                    rows.add(building);
                }
            }
            return page(call, rows, "Buildings");
        });

        // Java platform: a store may enter the houses of the plates it has been given for the
        // activity; a house is entered once.
        backend.route("activity/getauthority", call -> {
            JSONObject reply = new JSONObject(true);
            reply.put("isHaveAuth", activityPlateAllowed(backend, call.str("storeId"), call.str("plateId")) ? 1 : 0);
            reply.put("isHaveHouse", find(backend.table("activityHouses"), "houseId", call.str("houseId")) != null ? 1 : 0);
            return Envelopes.java(reply);
        });
        backend.route("activity/uploadactivityhouse", call -> {
            if (call.str("houseId") == null || call.str("brokerId") == null) {
                return Envelopes.javaError(2, "参数错误");
            }
            if (find(backend.table("activityHouses"), "houseId", call.str("houseId")) != null) {
                return Envelopes.javaError(2, "该房源已申请");
            }
            JSONObject house = new JSONObject(true);
            for (String key : new String[]{"area", "brokerId", "brokerMobilePhone", "brokerName", "estateName", "houseCode", "houseId", "storeName"}) {
                house.put(key, call.str(key));
            }
            house.put("createTime", now());
            backend.table("activityHouses").add(house);
            return Envelopes.java(null);
        });
    }

    private static JSONObject houseList(BackendServer backend, BackendServer.Call call, String table, boolean trade) {
        int type = intOf(call.str("Type"), 0);
        String custId = call.str("CustId");
        BigDecimal lat = decimal(call.str("Lat"));
        BigDecimal lng = decimal(call.str("Lng"));
        Integer tag = trade ? integer(call.str("TradeTag")) : integer(call.str("LeaseTag"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : backend.table(table)) {
            JSONObject house = (JSONObject) row;
            JSONArray listTypes = house.getJSONArray("ListTypes");
            if (listTypes != null && !listTypes.contains(type)
                    || custId != null && !custId.equals(house.getString("CustId")) && !isCoBroker(house, custId)
                    || !matches(call.str("ShopGroupId"), house.getString("ShopGroupId"))
                    || !matches(call.str("RegionCode"), house.getString("RegionCode"))
                    || !matches(call.str("Board"), house.getString("BoardId"))
                    || !matches(call.str("SubwayId"), house.getString("SubwayId"))
                    || call.str("SubwayStaionId") != null && (house.getJSONArray("SubwayStationIds") == null
                        || !house.getJSONArray("SubwayStationIds").contains(intOf(call.str("SubwayStaionId"), -1)))
                    || lat != null && lng != null && metres(lat.doubleValue(), lng.doubleValue(), house.getDoubleValue("BLat"), house.getDoubleValue("BLng")) > NEARBY_METRES
                    || !inRange(call.str("Price"), house.getBigDecimal("RefPrice"))
                    || !inRange(call.str("Area"), house.getBigDecimal("BldgArea"))
                    || !inRange(call.str("Age"), age(house.getString("BirthYear")))
                    || !roomTypeMatches(integer(call.str("RoomType")), house.getIntValue("RoomCount"))
                    || !matches(call.str("Deck"), house.getString("DeckId"))
                    || !trade && !matches(call.str("RentWay"), house.getString("LeaseWay"))
                    || tag != null && (house.getJSONArray("Tags") == null || !house.getJSONArray("Tags").contains(tag))
                    || !keywordMatches(call.str("Keyword"), house)) {
                continue;
            }
            rows.add(house);
        }
        Comparator<JSONObject> order = sortOrder(call, "PriceSort", "RefPrice");
        if (order == null) {
            order = sortOrder(call, "AreaSort", "BldgArea");
        }
        if (order == null) {
            order = sortOrder(call, "CreateTimeSort", "CreateTime");
        }
        if (order == null) {
            order = Comparator.comparing((JSONObject h) -> h.getString("CreateTime")).reversed();
        }
        // Sorted on the stored houses: the list rows carry no CreateTime.
        rows.sort(order);
        rows.replaceAll(house -> listItem(house, trade));
        return page(call, rows, "List");
    }

    /** The list row of a house: BaseHouseInfo and its lease or trade fields. */
    private static JSONObject listItem(JSONObject house, boolean trade) {
        JSONObject item = new JSONObject(true);
        item.put("id", house.get("Id"));
        for (String key : new String[]{"BuildingName", "RegionName", "BoardName", "HouseCommend", "RoomCount", "HollCount",
                "BldgArea", "RefPrice", "Pics", "IsHot", "IsExpert", "LastModifyTime", "Floor", "FloorCount", "IsSchoolHouse",
                "HasSubway", "SeeCount", "PriceUnit"}) {
            item.put(key, house.get(key));
        }
        // 跟盘: the brokers who follow the house
        JSONObject brokers = house.getJSONObject("houseBrokers");
        item.put("HouseFollowCount", brokers == null || brokers.getJSONArray("HouseBrokers") == null ? 0 : brokers.getJSONArray("HouseBrokers").size());
        JSONArray imgs = house.getJSONArray("Imgs");
        item.put("Pic", imgs == null || imgs.isEmpty() ? null : imgs.getJSONObject(0).getString("Path"));
        JSONObject des = house.getJSONObject("HouseDes");
        if (des != null) {
            item.put("SellReason", des.get("SellReason"));
            item.put("SchoolDescription", des.get("SchoolDescription"));
            item.put("FeeDescription", des.get("FeeDescription"));
            item.put("RoomDescription", des.get("RoomDescription"));
        }
        String[] own = trade
                ? new String[]{"IsFullFive", "IsOnly", "HasKey", "HasParking", "IsExclusive", "IsTaxless", "IsUrgentSale"}
                : new String[]{"Direct", "IsBagCheck", "IsSeeAnytime", "IsAppliancesComplete", "IsUrgentRent"};
        for (String key : own) {
            item.put(key, house.get(key));
        }
        if (!trade) {
            item.put("DeckName", house.get("Deck"));
            item.put("RentWay", house.get("LeaseWayName"));
        }
        return item;
    }

    private static JSONObject houseDetail(BackendServer backend, BackendServer.Call call, String table) {
        JSONObject house = find(backend.table(table), "Id", call.str("Id"));
        return house == null ? Envelopes.netError(2, "房源不存在") : Envelopes.net(house);
    }

    private static JSONObject priceSections(BackendServer backend, String kind) {
        JSONObject all = backend.store.getJSONObject("housePriceSections");
        JSONArray sections = all == null ? null : all.getJSONArray(kind);
        JSONObject reply = new JSONObject(true);
        reply.put("PricesSection", sections == null ? new JSONArray() : sections);
        return Envelopes.net(reply);
    }

    private static JSONObject refreshRecords(BackendServer backend, BackendServer.Call call, String kind) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : backend.table("refreshRecords")) {
            JSONObject record = (JSONObject) row;
            if (kind.equals(record.getString("Kind")) && record.getString("HouId").equals(call.str("HouId"))) {
                JSONObject item = new JSONObject(true);
                item.put("HouId", record.get("HouId"));
                item.put("CreateTime", record.get("CreateTime"));
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("CreateTime")).reversed());
        return page(call, rows, "Records");
    }

    /** One page (Pi from 1, Ps rows) of the rows under key, with TotalCount and TotalPage; none at all is ErrorCode 1. */
    private static JSONObject page(BackendServer.Call call, List<JSONObject> rows, String key) {
        int size = Math.max(1, intOf(call.str("Ps"), 20));
        int index = Math.max(1, intOf(call.str("Pi"), 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        JSONObject reply = new JSONObject(true);
        reply.put(key, new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))));
        reply.put("TotalCount", rows.size());
        reply.put("TotalPage", (rows.size() + size - 1) / size);
        if (from >= rows.size()) {
            JSONObject empty = Envelopes.netError(1, "暂无数据");
            empty.putAll(reply);
            empty.put(key, null);
            return empty;
        }
        return Envelopes.net(reply);
    }

    static boolean isCoBroker(JSONObject house, String custId) {
        JSONObject brokers = house.getJSONObject("houseBrokers");
        JSONArray list = brokers == null ? null : brokers.getJSONArray("HouseBrokers");
        if (list != null) {
            for (Object row : list) {
                if (custId.equals(((JSONObject) row).getString("CustId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean keywordMatches(String keyword, JSONObject house) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        keyword = keyword.trim();
        return contains(house, "BuildingName", keyword) || contains(house, "Address", keyword)
                || contains(house, "HouseCommend", keyword) || contains(house, "Code", keyword);
    }

    /** Room type n is n rooms; the last type (4) is four or more. */
    private static boolean roomTypeMatches(Integer roomType, int rooms) {
        return roomType == null || (roomType >= 4 ? rooms >= 4 : rooms == roomType);
    }

    /** A range "min-max" (either end may be empty); an unset range or one that does not parse matches all. */
    private static boolean inRange(String range, BigDecimal value) {
        if (range == null || !range.contains("-")) {
            return true;
        }
        String[] ends = range.split("-", -1);
        BigDecimal min = decimal(ends[0]);
        BigDecimal max = decimal(ends[1]);
        if (value == null) {
            return min == null && max == null;
        }
        return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    private static BigDecimal age(String birthYear) {
        Integer year = integer(birthYear == null ? null : birthYear.replaceAll("\\D.*$", ""));
        return year == null ? null : BigDecimal.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    /** SortEnum: 1 descending, 2 ascending. */
    private static Comparator<JSONObject> sortOrder(BackendServer.Call call, String param, String field) {
        Integer sort = integer(call.str(param));
        if (sort == null || sort != 1 && sort != 2) {
            return null;
        }
        Comparator<JSONObject> up = Comparator.comparing((JSONObject h) -> h.getString(field) == null ? "" : h.getString(field),
                field.equals("CreateTime") ? Comparator.<String>naturalOrder()
                        : Comparator.comparing((String s) -> s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s)));
        return sort == 1 ? up.reversed() : up;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JSONObject findTaxSheet(BackendServer backend, String houseId, String brokerId) {
        for (Object row : backend.table("houseTaxSheets")) {
            JSONObject sheet = (JSONObject) row;
            if (sheet.getString("HouseId").equals(houseId) && (brokerId == null || sheet.getString("BrokerId").equals(brokerId))) {
                return sheet;
            }
        }
        return null;
    }

    private static JSONObject findGrab(BackendServer backend, int publishId, String custId) {
        for (Object row : backend.table("publishGrabs")) {
            JSONObject grab = (JSONObject) row;
            if (grab.getIntValue("PublishId") == publishId && grab.getString("CustId").equals(custId)) {
                return grab;
            }
        }
        return null;
    }

    private static int grabCount(BackendServer backend, int publishId) {
        int count = 0;
        for (Object row : backend.table("publishGrabs")) {
            if (((JSONObject) row).getIntValue("PublishId") == publishId) {
                count++;
            }
        }
        return count;
    }

    private static boolean activityPlateAllowed(BackendServer backend, String storeId, String plateId) {
        for (Object row : backend.table("activityStores")) {
            JSONObject store = (JSONObject) row;
            if (store.getString("storeId").equals(storeId) && store.getJSONArray("plateIds").contains(plateId)) {
                return true;
            }
        }
        return false;
    }

    /** The body's value of a key, matched without regard to case. */
    private static Object value(JSONObject json, String key) {
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return json.get(k);
            }
        }
        return null;
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || wanted.equals(actual);
    }

    private static boolean contains(JSONObject row, String field, String text) {
        String value = row.getString(field);
        return value != null && value.contains(text);
    }

    private static int intOf(String text, int otherwise) {
        Integer value = integer(text);
        return value == null ? otherwise : value;
    }

    private static Integer integer(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
