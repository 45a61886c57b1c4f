/*
 * Part of the back-end stand-in (see BackendServer): the assistant's house calls under
 * assistant/v1/wxauth (the person, districts and areas, the property list, keywords, the daily add
 * check) and the unbinding of a device. Every wxauth call answers a device that is not bound with
 * the binding refusal of WelviliaRoutes. Properties are the store's assistantProperties.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class WelviliaHouseRoutes {

    private static final String W = "assistant/v1/wxauth/";

    static void register(BackendServer backend) {
        bound(backend, W + "common/getMgtOption", call ->
                Envelopes.welvilia(backend.store.getJSONObject("managementOption").getString(call.str("managementOption"))));
        bound(backend, W + "common/getAllPermission", call ->
                Envelopes.welvilia(backend.store.getJSONObject("assistantPermissions").getJSONObject(call.str("category"))));
        bound(backend, W + "common/getAllDistrict", call -> {
            JSONArray districts = new JSONArray();
            for (Object row : backend.table("assistantDistricts")) {
                JSONObject district = (JSONObject) ((JSONObject) row).clone();
                district.remove("areas");
                districts.add(district);
            }
            return Envelopes.welvilia(districts);
        });
        bound(backend, W + "common/getArea", call -> {
            for (Object row : backend.table("assistantDistricts")) {
                if (((JSONObject) row).getString("districtId").equals(call.str("districtId"))) {
                    return Envelopes.welvilia(((JSONObject) row).getJSONArray("areas"));
                }
            }
            return Envelopes.welviliaError("-1", "区域不存在");
        });
        bound(backend, W + "property/list", call -> Envelopes.welvilia(listProperties(backend, call)));
        // Estate names that hold the typed text
        bound(backend, W + "common/keyword", call -> {
            JSONArray names = new JSONArray();
            String query = call.str("query");
            for (Object row : backend.table("assistantProperties")) {
                String estate = ((JSONObject) row).getString("estateName");
                if (query != null && !query.isEmpty() && estate.contains(query) && !names.contains(estate)) {
                    names.add(estate);
                }
            }
            return Envelopes.welvilia(names);
        });
        // Today's new properties of this employee against the limit of management option CheckCount
        bound(backend, W + "property/checkNewAddedPropertyPerDay", call -> {
            JSONObject me = AssistantFieldRoutes.find(backend.table("assistantEmployees"), "openId",
                    call.headers.get("x-auth-openid"));
            String today = java.time.LocalDate.now().toString();
            int added = 0;
            for (Object row : backend.table("assistantProperties")) {
                JSONObject property = (JSONObject) row;
                added += me != null && me.getString("employeeId").equals(property.getString("employeeId1"))
                        && String.valueOf(property.getString("delegateTimeString")).startsWith(today) ? 1 : 0;
            }
            int limit = backend.store.getJSONObject("managementOption").getIntValue("CheckCount");
            return added < limit ? Envelopes.welvilia(null)
                    : Envelopes.welviliaError("-1", "每日房源新增条数已达上限");
        });
        // The device gives up its binding (or its application)
        backend.route("assistant/v1/unBindApp", call -> {
            JSONObject device = WelviliaRoutes.findDevice(backend, call.headers.get("x-auth-openid"));
            if (device == null) {
                return Envelopes.welviliaError("qfassistantbff022", "设备未申请绑定");
            }
            backend.table("assistantDevices").remove(device);
            return Envelopes.welvilia(null);
        });
    }

    /** A route that only a bound device passes. */
    static void bound(BackendServer backend, String path, BackendServer.Handler handler) {
        backend.route(path, call -> {
            JSONObject refusal = WelviliaRoutes.bindingRefusal(backend, call);
            return refusal != null ? refusal : handler.handle(call);
        });
    }

    /** One page of the properties that pass the body's filters, in its order. */
    private static JSONArray listProperties(BackendServer backend, BackendServer.Call call) {
        String trade = call.str("trade");
        String status = call.str("tradeStatus");
        String keyword = call.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : backend.table("assistantProperties")) {
            JSONObject p = (JSONObject) row;
            boolean pass = (trade == null || "不限".equals(trade) || trade.equals(p.getString("tradeType")))
                    && (status == null || status.equals(p.getString("tradeStatus")))
                    && matches(call.str("districtId"), p.getString("districtId"))
                    && matches(call.str("areaId"), p.getString("areaId"))
                    && matches(call.str("buildingName"), p.getString("buildingName"))
                    && matches(call.str("unitName"), p.getString("unitName"))
                    && matches(call.str("roomNo"), p.getString("roomNo"))
                    && (keyword == null || keyword.isEmpty() || p.getString("estateName").contains(keyword)
                        || String.valueOf(p.get("propertyId")).equals(keyword));
            if (pass) {
                rows.add(p);
            }
        }
        String sortBy = call.str("sortBy");
        if (sortBy != null) {
            Comparator<JSONObject> order = Comparator.comparing(p -> p.getString(sortBy),
                    Comparator.nullsFirst(Comparator.comparing(v -> v.matches("[0-9.]+") ? String.format("%20.4f", Double.parseDouble(v)) : v)));
            rows.sort("desc".equals(call.str("desc")) ? order.reversed() : order);
        }
        int size = call.str("pageSize") == null ? 20 : Integer.parseInt(call.str("pageSize"));
        int page = call.str("pageNum") == null ? 1 : Integer.parseInt(call.str("pageNum"));
        JSONArray out = new JSONArray();
        out.addAll(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }
}
