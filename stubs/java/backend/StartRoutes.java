/*
 * Part of the back-end stand-in (see BackendServer): the calls of the start-up, account and home
 * screens (registration, password reset, feedback, the broker's own profile and phone, the ERP
 * gate, the home banner and the Mine tab's task count).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

class StartRoutes {

    static void register(BackendServer backend) {
        // Op 0 is the code the registration screen asks for.
        backend.route("api/common/reg", call -> {
            String phone = call.str("Phone");
            if (!takeCode(backend, phone, "0", call.str("Code"))) {
                return Envelopes.netError(2, "验证码错误");
            }
            if (CommonRoutes.findAccount(backend, "Name", phone) != null || CommonRoutes.findAccount(backend, "Tel", phone) != null) {
                return Envelopes.netError(2, "该手机号已注册");
            }
            int custId = 1000;
            for (Object row : backend.table("accounts")) {
                custId = Math.max(custId, ((JSONObject) row).getIntValue("CustId"));
            }
            String city = call.str("City") != null ? call.str("City") : "shanghai";
            JSONObject account = new JSONObject(true);
            account.put("Name", phone);
            account.put("Pwd", call.str("Password"));
            account.put("CustId", custId + 1);
            account.put("CustType", call.str("Type") != null ? Integer.parseInt(call.str("Type")) : 2);
            account.put("CustName", call.str("CustName"));
            account.put("ObjectName", "经纪人");
            account.put("Photo", "");
            account.put("CityDomain", city);
            account.put("CityName", cityName(backend, city));
            account.put("Tel", phone);
            account.put("IsLeader", false);
            account.put("StoreId", "");
            account.put("StoreName", "");
            account.put("ShopGroupId", "");
            backend.table("accounts").add(account);
            return Envelopes.net(null);
        });
        // The account's phone must be the one the code went to (whatever screen asked for it).
        backend.route("api/common/findpwd", call -> {
            JSONObject account = CommonRoutes.findAccount(backend, "Name", call.str("Account"));
            if (account == null || !account.getString("Tel").equals(call.str("Mobile"))) {
                return Envelopes.netError(2, "账号与手机号码不符");
            }
            if (!takeCode(backend, call.str("Mobile"), null, call.str("Code"))) {
                return Envelopes.netError(2, "验证码错误");
            }
            account.put("Pwd", call.str("Password"));
            return Envelopes.net(null);
        });
        backend.route("api/common/savefeedback", call -> {
            if (call.str("Content") == null || call.str("Content").trim().isEmpty()) {
                return Envelopes.netError(2, "请输入反馈内容");
            }
            JSONObject feedback = new JSONObject(true);
            for (String key : new String[]{"CustId", "Content", "Person", "Link", "IsPublic", "City"}) {
                feedback.put(key, call.str(key));
            }
            backend.table("feedback").add(feedback);
            return Envelopes.net(null);
        });
        // No broker id in the body: the U-Id header names the broker.
        backend.route("api/broker/getsimpleinfo", call -> {
            JSONObject account = caller(backend, call);
            if (account == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject profile = profile(backend, account);
            JSONObject reply = new JSONObject(true);
            reply.put("CustName", account.get("CustName"));
            reply.put("Tel", account.get("Tel"));
            reply.put("Photo", account.get("Photo"));
            reply.put("StoreName", account.get("StoreName"));
            reply.put("CustType", account.get("CustType"));
            for (String key : new String[]{"CompanyName", "BrokerTitle", "ServiceName", "ExpireDate", "Level",
                    "AvatarStatus", "ServiceBoards", "ServiceBuildings"}) {
                reply.put(key, profile.get(key));
            }
            return Envelopes.net(reply);
        });
        backend.route("api/broker/getbroker", call -> {
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", call.str("Id"));
            if (account == null) {
                return Envelopes.netError(2, "经纪人不存在");
            }
            JSONObject profile = profile(backend, account);
            JSONObject broker = new JSONObject(true);
            broker.put("Id", account.get("CustId"));
            broker.put("Name", account.get("CustName"));
            broker.put("Photo", account.get("Photo"));
            broker.put("Tel", account.get("Tel"));
            broker.put("StoreName", account.get("StoreName"));
            for (String key : new String[]{"Level", "CompanyName", "StoreRegionName",
                    "StoreBoardName", "BrokerTitle", "WorkTime", "exCount", "ServiceBoards", "ServiceBuildings"}) {
                broker.put(key, profile.get(key));
            }
            broker.put("TradeCount", houseCount(backend, "tradeHouses", account.getString("CustId")));
            broker.put("LeaseCount", houseCount(backend, "leaseHouses", account.getString("CustId")));
            JSONObject reply = new JSONObject();
            reply.put("broker", broker);
            return Envelopes.net(reply);
        });
        backend.route("api/broker/editmobile", call -> {
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", call.str("BrokerId"));
            String mobile = call.str("Mobile");
            if (account == null) {
                return Envelopes.netError(2, "经纪人不存在");
            }
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Envelopes.netError(2, "手机号码有误");
            }
            account.put("Tel", mobile);
            return Envelopes.net(null);
        });
        // The home's grab counts: the customer requests the broker has not grabbed yet, and the
        // listings he has not grabbed that still have a place left.
        backend.route("api/broker/getreqpublishcount", call -> {
            JSONObject account = caller(backend, call);
            if (account == null) {
                return Envelopes.netError(401, "未登录");
            }
            String custId = account.getString("CustId");
            int reqs = 0;
            for (Object row : backend.table("houseReqs")) {
                String reqId = ((JSONObject) row).getString("Id");
                reqs += count(backend, "grabbedReqs", "ReqId", reqId, "BrokerId", custId) == 0 ? 1 : 0;
            }
            int publishes = 0;
            for (Object row : backend.table("publishes")) {
                JSONObject publish = (JSONObject) row;
                String id = publish.getString("Id");
                publishes += count(backend, "publishGrabs", "PublishId", id, "CustId", custId) == 0
                        && count(backend, "publishGrabs", "PublishId", id, null, null) < publish.getIntValue("MaxGrab") ? 1 : 0;
            }
            JSONObject reply = new JSONObject(true);
            reply.put("ReqCount", reqs);
            reply.put("PublishCount", publishes);
            return Envelopes.net(reply);
        });
        // Code 2: not (yet) allowed into the assistant.
        backend.route("api/broker/iserploginauthorization", call -> {
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", call.str("BrokerId"));
            if (account == null || !profile(backend, account).getBooleanValue("ErpAuthorized")) {
                return Envelopes.netError(2, "暂无权限");
            }
            JSONObject reply = new JSONObject();
            reply.put("IsAuthorization", true);
            return Envelopes.net(reply);
        });
        // The home banner: the activities shown on the home page, paged.
        backend.route("activity/listactivity", call -> {
            int pageNum = Math.max(1, intOf(call.str("pageNum"), 1));
            int pageSize = Math.max(1, intOf(call.str("pageSize"), 20));
            JSONArray shown = new JSONArray();
            for (Object row : backend.table("activities")) {
                JSONObject activity = (JSONObject) row;
                if (matches(activity, call, "activitySuit") && matches(activity, call, "homePageDisplay")
                        && matches(activity, call, "homeScreenDisplay")) {
                    shown.add(activity);
                }
            }
            JSONObject reply = new JSONObject(true);
            int from = Math.min(shown.size(), (pageNum - 1) * pageSize);
            reply.put("list", new JSONArray(shown.subList(from, Math.min(shown.size(), from + pageSize))));
            reply.put("total", shown.size());
            return Envelopes.java(reply);
        });
        // The installer that the version reply names: the stand-in has no build of the app, so the
        // file is a few bytes naming the version.
        backend.route(URI.create(backend.store.getJSONObject("appVersion").getString("Url")).getPath().substring(1), call ->
                ("apk " + backend.store.getJSONObject("appVersion").getString("Version")).getBytes(StandardCharsets.UTF_8));
        // The building-dictionary sub-tasks handed to the broker and not yet submitted.
        backend.route("broker/querysubtasklistcount", call -> {
            int count = 0;
            for (Object row : backend.table("subTasks")) {
                JSONObject task = (JSONObject) row;
                if (String.valueOf(task.get("userId")).equals(call.str("userId")) && task.getIntValue("subTaskStatus") == 0) {
                    count++;
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("subTaskCount", count);
            return Envelopes.java(reply);
        });
    }

    /** Checks and uses up the code sent to the phone (for the op, or for any op when op is null). */
    private static boolean takeCode(BackendServer backend, String phone, String op, String code) {
        Iterator<Map.Entry<String, Object>> codes = backend.store.getJSONObject("smsCodes").entrySet().iterator();
        while (codes.hasNext()) {
            Map.Entry<String, Object> sent = codes.next();
            boolean sameKey = op != null ? sent.getKey().equals(phone + "/" + op) : sent.getKey().startsWith(phone + "/");
            if (sameKey && String.valueOf(sent.getValue()).equals(code)) {
                codes.remove();
                return true;
            }
        }
        return false;
    }

    /** The rows of the table whose key holds the id (and, where a broker key is named, whose broker it is). */
    private static int count(BackendServer backend, String table, String key, String id, String brokerKey, String broker) {
        int count = 0;
        for (Object row : backend.table(table)) {
            JSONObject grab = (JSONObject) row;
            count += grab.getString(key).equals(id) && (brokerKey == null || grab.getString(brokerKey).equals(broker)) ? 1 : 0;
        }
        return count;
    }

    /** The account of the broker who sends the call (see CommonRoutes.caller), or null. */
    private static JSONObject caller(BackendServer backend, BackendServer.Call call) {
        return CommonRoutes.findAccount(backend, "CustId", CommonRoutes.caller(backend, call));
    }

    /** The broker's profile beyond the login data; an empty one for a broker who has none yet. */
    static JSONObject profile(BackendServer backend, JSONObject account) {
        for (Object row : backend.table("brokerProfiles")) {
            JSONObject profile = (JSONObject) row;
            if (profile.getString("CustId").equals(account.getString("CustId"))) {
                return profile;
            }
        }
        JSONObject profile = new JSONObject(true);
        profile.put("CustId", account.get("CustId"));
        profile.put("Level", 1);
        profile.put("AvatarStatus", 0);
        profile.put("ServiceBoards", new JSONArray());
        profile.put("ServiceBuildings", new JSONArray());
        backend.table("brokerProfiles").add(profile);
        return profile;
    }

    /** The broker's houses in the table that his 我的房源 list shows (ListTypes 0): his own and those he co-brokers. */
    private static int houseCount(BackendServer backend, String table, String custId) {
        int count = 0;
        for (Object row : backend.table(table)) {
            JSONObject house = (JSONObject) row;
            JSONArray listTypes = house.getJSONArray("ListTypes");
            count += (listTypes == null || listTypes.contains(0))
                    && (custId.equals(house.getString("CustId")) || HousesRoutes.isCoBroker(house, custId)) ? 1 : 0;
        }
        return count;
    }

    private static String cityName(BackendServer backend, String domain) {
        for (Object row : backend.table("cities")) {
            JSONObject city = (JSONObject) row;
            if (domain.equals(city.getString("CityDomain"))) {
                return city.getString("CityName");
            }
        }
        return "";
    }

    /** A filter the request sets matches the row's value; an unset one matches every row. */
    private static boolean matches(JSONObject row, BackendServer.Call call, String key) {
        String wanted = call.str(key);
        return wanted == null || wanted.equals(row.getString(key));
    }

    private static int intOf(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
