/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's calls of the customer,
 * grab-customer, call-history, store and broker screens (api/customer, api/housereq, api/org,
 * api/broker/getsimplelist and brokerquerytips).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class CustStoreRoutes {

    static void register(BackendServer backend) {
        // ---- customers: rows of "customers" belong to the broker in BrokerId
        backend.route("api/customer/getcustomerlist", call -> {
            String keyword = call.str("Keywords");
            String level = call.str("CustomerLevel");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : rows(backend, "customers")) {
                if (!c.getString("BrokerId").equals(call.str("BrokerId"))) {
                    continue;
                }
                if (keyword != null && !keyword.isEmpty() && !c.getString("RemarkName").contains(keyword)
                        && !c.getString("RemarkTel").contains(keyword)) {
                    continue;
                }
                if (level != null && !level.equals(c.getString("CustomerLevel"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"CustomerId", "CustomerLevel", "RemarkInfo", "RemarkName"}) {
                    row.put(key, c.get(key));
                }
                row.put("RelationshipId", c.get("Id"));
                row.put("Tel", c.get("RemarkTel"));
                row.put("CurrentCallStartTime", latestCall(backend, c.getIntValue("CustomerId")));
                rows.add(row);
            }
            if ("1".equals(call.str("CustomerLevelSort"))) {
                rows.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("CustomerLevel")).reversed());
            } else if ("1".equals(call.str("CurrentCallSort"))) {
                rows.sort(Comparator.comparing((JSONObject r) -> r.getString("CurrentCallStartTime") == null ? "" : r.getString("CurrentCallStartTime")).reversed());
            } else {
                rows.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("CustomerId")).reversed());
            }
            return page(call, rows, "CustomerList");
        });
        backend.route("api/customer/getcustomerdetail", call -> {
            JSONObject c = findCustomer(backend, call.str("CustomerId"), call.str("BrokerId"));
            if (c == null) {
                return Envelopes.netError(2, "客户不存在");
            }
            JSONObject detail = (JSONObject) c.clone();
            detail.remove("BrokerId");
            int customerId = c.getIntValue("CustomerId");
            JSONArray reqs = new JSONArray();
            for (JSONObject grab : rows(backend, "grabbedReqs")) {
                JSONObject req = findById(backend, "houseReqs", "Id", grab.getString("ReqId"));
                if (!grab.getBooleanValue("Hidden") && grab.getString("BrokerId").equals(call.str("BrokerId"))
                        && req != null && req.getIntValue("UserId") == customerId) {
                    JSONObject row = (JSONObject) req.clone();
                    row.put("ReqCustId", grab.get("ReqCustId"));
                    reqs.add(row);
                }
            }
            detail.put("HouseReqList", reqs);
            // The customer's own listings that this broker grabbed (the grab-house calls' "publishGrabs").
            JSONArray publishes = new JSONArray();
            for (JSONObject grab : rows(backend, "publishGrabs")) {
                JSONObject publish = findById(backend, "publishes", "Id", grab.getString("PublishId"));
                if (!grab.getBooleanValue("Hidden") && grab.getString("CustId").equals(call.str("BrokerId"))
                        && publish != null && publish.getIntValue("UserId") == customerId) {
                    JSONObject row = (JSONObject) publish.clone();
                    row.put("PublishCustId", grab.get("PublishCustId"));
                    publishes.add(row);
                }
            }
            detail.put("PublishList", publishes);
            JSONArray calls = new JSONArray();
            for (JSONObject log : rows(backend, "callLogs")) {
                if (log.getIntValue("CustomerId") == customerId) {
                    calls.add(log);
                }
            }
            detail.put("CallLogList", calls);
            return Envelopes.net(detail);
        });
        backend.route("api/customer/savecustomer", call -> {
            String error = checkCustomer(call);
            if (error != null) {
                return Envelopes.netError(2, error);
            }
            JSONArray customers = backend.table("customers");
            int customerId = nextId(customers, "CustomerId");
            JSONObject c = new JSONObject(true);
            c.put("Id", nextId(customers, "Id"));
            c.put("CustomerId", customerId);
            c.put("BrokerId", call.str("BrokerId"));
            copyCustomer(netBody(call), c);
            JSONArray requirements = new JSONArray();
            JSONArray sent = netBody(call).getJSONArray("CustomerRequirementList");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject r = (JSONObject) sent.getJSONObject(i).clone();
                r.put("CustomerRequirementId", customerId * 10 + i + 1);
                requirements.add(r);
            }
            c.put("CustomerRequirementList", requirements);
            customers.add(c);
            JSONObject reply = new JSONObject();
            reply.put("CustomerId", customerId);
            return Envelopes.net(reply);
        });
        backend.route("api/customer/editcustomer", call -> {
            JSONObject c = findCustomer(backend, call.str("CustomerId"), call.str("BrokerId"));
            if (c == null) {
                return Envelopes.netError(2, "客户不存在");
            }
            String error = checkCustomer(call);
            if (error != null) {
                return Envelopes.netError(2, error);
            }
            copyCustomer(netBody(call), c);
            // A requirement row with CustomerRequirementId -1 is new; the others replace the row of that id.
            JSONArray requirements = c.getJSONArray("CustomerRequirementList");
            JSONArray sent = netBody(call).getJSONArray("CustomerRequirementList");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject r = sent.getJSONObject(i);
                int id = r.getIntValue("CustomerRequirementId");
                boolean replaced = false;
                for (int j = 0; j < requirements.size(); j++) {
                    if (requirements.getJSONObject(j).getIntValue("CustomerRequirementId") == id) {
                        requirements.set(j, r);
                        replaced = true;
                    }
                }
                if (!replaced) {
                    r.put("CustomerRequirementId", c.getIntValue("CustomerId") * 10 + requirements.size() + 1);
                    requirements.add(r);
                }
            }
            return Envelopes.net(null);
        });
        backend.route("api/customer/addcustomerfollow", call -> {
            String text = call.str("Description");
            if (text == null || text.trim().isEmpty()) {
                return Envelopes.netError(2, "请填写跟进内容");
            }
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", call.str("BrokerId"));
            JSONArray follows = backend.table("customerFollows");
            JSONObject follow = new JSONObject(true);
            follow.put("Id", nextId(follows, "Id"));
            follow.put("CustomerId", netBody(call).getIntValue("CustomerId"));
            follow.put("BrokerId", call.str("BrokerId"));
            follow.put("Description", text);
            follow.put("CreateTime", now());
            follow.put("BrokerName", account == null ? null : account.get("CustName"));
            follow.put("StoreName", account == null ? null : account.get("StoreName"));
            follows.add(follow);
            return Envelopes.net(null);
        });
        backend.route("api/customer/getcustomerfollowlist", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : rows(backend, "customerFollows")) {
                if (f.getString("CustomerId").equals(call.str("CustomerId"))
                        && (call.str("BrokerId") == null || f.getString("BrokerId").equals(call.str("BrokerId")))) {
                    rows.add(f);
                }
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("CreateTime")).reversed());
            return page(call, rows, "CustFollows");
        });
        backend.route("api/customer/getcallloglist", call -> {
            String customerId = call.str("CustomerId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject log : rows(backend, "callLogs")) {
                if (log.getString("BrokerId").equals(call.str("BrokerId"))
                        && (customerId == null || "0".equals(customerId) || log.getString("CustomerId").equals(customerId))) {
                    rows.add(log);
                }
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("StartTime")).reversed());
            return page(call, rows, "CallLogList");
        });

        // ---- grab customers: "houseReqs" are the requests; "grabbedReqs" who grabbed which
        backend.route("api/housereq/robuserlist", call -> {
            String broker = CommonRoutes.caller(backend, call);
            if (broker == null) {
                return Envelopes.netError(401, "未登录");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject req : rows(backend, "houseReqs")) {
                if (req.getString("Type").equals(call.str("ReqType"))) {
                    JSONObject row = (JSONObject) req.clone();
                    row.put("canGrab", grabOf(backend, req.getString("Id"), broker) == null);
                    rows.add(row);
                }
            }
            return page(call, rows, "List");
        });
        backend.route("api/housereq/robuser", call -> {
            String broker = CommonRoutes.caller(backend, call);
            if (broker == null) {
                return Envelopes.netError(401, "未登录");
            }
            if (findById(backend, "houseReqs", "Id", call.str("ReqId")) == null) {
                return Envelopes.netError(2, "该客户需求不存在");
            }
            if (grabOf(backend, call.str("ReqId"), broker) != null) {
                return Envelopes.netError(2, "请勿重复抢客户");
            }
            JSONArray grabs = backend.table("grabbedReqs");
            JSONObject grab = new JSONObject(true);
            grab.put("ReqCustId", nextId(grabs, "ReqCustId"));
            grab.put("ReqId", netBody(call).getIntValue("ReqId"));
            grab.put("BrokerId", broker);
            grab.put("Hidden", false);
            grabs.add(grab);
            return Envelopes.net(null);
        });
        backend.route("api/housereq/reqroblist", call -> {
            String broker = CommonRoutes.caller(backend, call);
            if (broker == null) {
                return Envelopes.netError(401, "未登录");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject grab : rows(backend, "grabbedReqs")) {
                JSONObject req = findById(backend, "houseReqs", "Id", grab.getString("ReqId"));
                if (grab.getString("BrokerId").equals(broker) && !grab.getBooleanValue("Hidden") && req != null
                        && req.getString("Type").equals(call.str("ReqType"))) {
                    JSONObject row = (JSONObject) req.clone();
                    row.put("ReqCustId", grab.get("ReqCustId"));
                    row.put("canGrab", false);
                    rows.add(row);
                }
            }
            return page(call, rows, "List");
        });
        backend.route("api/housereq/brokerhiddenreq", call -> {
            JSONArray ids = netBody(call).getJSONArray("HouseReqCustIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject grab = findById(backend, "grabbedReqs", "ReqCustId", ids.getString(i));
                if (grab != null) {
                    grab.put("Hidden", true);
                }
            }
            return Envelopes.net(null);
        });

        // ---- brokers and stores: brokers are the accounts, stores the rows of "orgStores"
        backend.route("api/broker/getsimplelist", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object a : backend.table("accounts")) {
                JSONObject account = (JSONObject) a;
                JSONObject store = findById(backend, "orgStores", "StoreId", account.getString("StoreId"));
                if (!matches(call.str("StoreId"), account.getString("StoreId"))
                        || !matches(call.str("BrokerId"), account.getString("CustId"))
                        || !matches(call.str("RegionCode"), store == null ? null : store.getString("RegionCode"))
                        || !matches(call.str("BoardId"), store == null ? null : store.getString("BoardId"))
                        || (call.str("BuildingId") != null && (store == null || !store.getJSONArray("BuildingIds").contains(netBody(call).getInteger("BuildingId"))))
                        || (call.str("Keyword") != null && !account.getString("CustName").contains(call.str("Keyword")))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("Id", account.get("CustId"));
                row.put("Name", account.get("CustName"));
                row.put("Tel", account.get("Tel"));
                row.put("Photo", account.get("Photo"));
                row.put("BrokerTitle", account.get("ObjectName"));
                row.put("StoreName", account.get("StoreName"));
                row.put("StoreBoardName", store == null ? null : store.get("BoardName"));
                int[] houses = houseCounts(backend, account.getString("CustId"));
                row.put("HouseCount", houses[0]);
                row.put("HouseFollowCount", houses[1]);
                rows.add(row);
            }
            return page(call, rows, "Brokers");
        });
        // A broker's counts for the leader: the broker's own houses listed online (ListTypes 0) and
        // followed (4), resale and lease together, and the broker's customers
        backend.route("api/broker/brokersummary", call -> {
            String brokerId = call.str("Id");
            int[] houses = houseCounts(backend, brokerId);
            int customers = 0;
            for (JSONObject c : rows(backend, "customers")) {
                customers += c.getString("BrokerId").equals(brokerId) ? 1 : 0;
            }
            JSONObject reply = new JSONObject(true);
            reply.put("TotalHouseCount", houses[0]);
            reply.put("HouseFollowCount", houses[1]);
            reply.put("TotalCustomerCount", customers);
            return Envelopes.net(reply);
        });
        backend.route("api/broker/brokerquerytips", call -> {
            String keyword = call.str("Keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (Object a : backend.table("accounts")) {
                JSONObject account = (JSONObject) a;
                if (keyword != null && !account.getString("CustName").contains(keyword)
                        && !account.getString("StoreName").contains(keyword)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("BrokerId", account.get("CustId"));
                row.put("BrokerName", account.get("CustName"));
                row.put("StoreName", account.get("StoreName"));
                rows.add(row);
            }
            return page(call, rows, "BrokersAndStoreNameList");
        });
        backend.route("api/org/storequerytips", call -> {
            String keyword = call.str("Keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject store : rows(backend, "orgStores")) {
                if (keyword == null || store.getString("StoreName").contains(keyword)) {
                    rows.add(store);
                }
            }
            return page(call, rows, "TipsList");
        });
        backend.route("api/org/getstorelist", call -> {
            String keyword = call.str("Keyword");
            Double lat = netBody(call).getDouble("Lat");
            Double lng = netBody(call).getDouble("Lng");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject store : rows(backend, "orgStores")) {
                if (!matches(call.str("StoreId"), store.getString("StoreId"))
                        || !matches(call.str("RegionCode"), store.getString("RegionCode"))
                        || !matches(call.str("BoardId"), store.getString("BoardId"))
                        || (call.str("BuildingId") != null && !store.getJSONArray("BuildingIds").contains(netBody(call).getInteger("BuildingId")))
                        || (keyword != null && !store.getString("StoreName").contains(keyword) && !store.getString("Address").contains(keyword))) {
                    continue;
                }
                JSONObject row = (JSONObject) store.clone();
                if (lat != null && lng != null && (lat != 0 || lng != 0)) {
                    row.put("dist", (int) Math.round(metres(lat, lng, store.getDoubleValue("BLat"), store.getDoubleValue("BLng"))));
                }
                rows.add(row);
            }
            if (lat != null && lng != null && (lat != 0 || lng != 0)) {
                rows.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("dist")));
            }
            return page(call, rows, "StoreList");
        });
        // The stores inside the box of two corners (S and E, in either order).
        backend.route("api/org/getstorelistmap", call -> {
            JSONObject q = netBody(call);
            double latLow = Math.min(q.getDoubleValue("SLat"), q.getDoubleValue("ELat"));
            double latHigh = Math.max(q.getDoubleValue("SLat"), q.getDoubleValue("ELat"));
            double lngLow = Math.min(q.getDoubleValue("SLng"), q.getDoubleValue("ELng"));
            double lngHigh = Math.max(q.getDoubleValue("SLng"), q.getDoubleValue("ELng"));
            String keyword = call.str("Keyword");
            JSONArray list = new JSONArray();
            for (JSONObject store : rows(backend, "orgStores")) {
                double lat = store.getDoubleValue("BLat");
                double lng = store.getDoubleValue("BLng");
                if (lat >= latLow && lat <= latHigh && lng >= lngLow && lng <= lngHigh
                        && matches(call.str("RegionCode"), store.getString("RegionCode"))
                        && (keyword == null || store.getString("StoreName").contains(keyword))) {
                    list.add(store);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("StoreList", list);
            reply.put("TotalCount", list.size());
            reply.put("TotalPage", 1);
            return Envelopes.net(reply);
        });
    }

    /** One page (Pi from 1, Ps rows) of the rows under key, with TotalCount and TotalPage. */
    static JSONObject page(BackendServer.Call call, List<JSONObject> rows, String key) {
        JSONObject q = netBody(call);
        int ps = q.getInteger("Ps") != null && q.getIntValue("Ps") > 0 ? q.getIntValue("Ps") : 20;
        int pi = q.getInteger("Pi") != null && q.getIntValue("Pi") > 0 ? q.getIntValue("Pi") : 1;
        JSONArray list = new JSONArray();
        for (int i = (pi - 1) * ps; i < rows.size() && i < pi * ps; i++) {
            list.add(rows.get(i));
        }
        JSONObject reply = new JSONObject(true);
        reply.put(key, list);
        reply.put("TotalCount", rows.size());
        reply.put("TotalPage", (rows.size() + ps - 1) / ps);
        return Envelopes.net(reply);
    }

    /**
     * The body with its keys as the .NET back end names them, nested rows too: the app's JSON
     * bodies start each key in lower case ("pi", "reqId"), and ASP.NET binds them without regard
     * to case.
     */
    static JSONObject netBody(BackendServer.Call call) {
        return (JSONObject) netKeys(call.json);
    }

    private static Object netKeys(Object value) {
        if (value instanceof JSONObject) {
            JSONObject out = new JSONObject(true);
            for (java.util.Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                // Only the first character is raised to upper case, so a key sent as "reqid"
                // becomes "Reqid" and still misses a lookup such as getIntValue("ReqId"). ASP.NET
                // binding, by contrast, ignores case across the whole name.
                String key = e.getKey().isEmpty() ? "" : Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                out.put(key, netKeys(e.getValue()));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object item : (JSONArray) value) {
                out.add(netKeys(item));
            }
            return out;
        }
        return value;
    }

    /** The broker's own houses listed online (ListTypes 0) and followed (4), resale and lease together. */
    private static int[] houseCounts(BackendServer backend, String brokerId) {
        int[] counts = new int[2];
        for (String table : new String[]{"tradeHouses", "leaseHouses"}) {
            for (JSONObject house : rows(backend, table)) {
                JSONArray listTypes = house.getJSONArray("ListTypes");
                if (brokerId == null || !brokerId.equals(house.getString("CustId"))) {
                    continue;
                }
                counts[0] += listTypes == null || listTypes.contains(0) ? 1 : 0;
                counts[1] += listTypes == null || listTypes.contains(4) ? 1 : 0;
            }
        }
        return counts;
    }

    private static List<JSONObject> rows(BackendServer backend, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : backend.table(table)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    private static JSONObject findById(BackendServer backend, String table, String field, String value) {
        for (JSONObject row : rows(backend, table)) {
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject findCustomer(BackendServer backend, String customerId, String brokerId) {
        JSONObject c = findById(backend, "customers", "CustomerId", customerId);
        return c != null && c.getString("BrokerId").equals(brokerId) ? c : null;
    }

    private static JSONObject grabOf(BackendServer backend, String reqId, String broker) {
        for (JSONObject grab : rows(backend, "grabbedReqs")) {
            if (grab.getString("ReqId").equals(reqId) && grab.getString("BrokerId").equals(broker)) {
                return grab;
            }
        }
        return null;
    }

    /** An empty filter matches everything; "-1" and "0" are the apps' "no filter" too. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || "-1".equals(filter) || "0".equals(filter) || filter.equals(value);
    }

    private static String checkCustomer(BackendServer.Call call) {
        String name = call.str("RemarkName");
        String tel = call.str("RemarkTel");
        if (name == null || name.trim().isEmpty()) {
            return "客户名不能为空";
        }
        if (tel == null || tel.length() != 11) {
            return "手机号码长度不正确";
        }
        return null;
    }

    private static void copyCustomer(JSONObject from, JSONObject to) {
        for (String key : new String[]{"RemarkName", "RemarkTel", "RemarkInfo", "Gender", "CustomerLevel"}) {
            to.put(key, from.get(key));
        }
    }

    private static String latestCall(BackendServer backend, int customerId) {
        String latest = null;
        for (JSONObject log : rows(backend, "callLogs")) {
            if (log.getIntValue("CustomerId") == customerId
                    && (latest == null || log.getString("StartTime").compareTo(latest) > 0)) {
                latest = log.getString("StartTime");
            }
        }
        return latest;
    }

    private static int nextId(JSONArray rows, String field) {
        int max = 0;
        for (Object row : rows) {
            max = Math.max(max, ((JSONObject) row).getIntValue(field));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
