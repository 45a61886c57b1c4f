/*
 * Part of the back-end stand-in (see BackendServer): the assistant's house calls under
 * assistant/v1/wxauth (the person, districts and areas, the property list and its filters'
 * departments, employees, usages and albums, keywords, the daily add check, a property's detail,
 * VR, photos, albums and edit check, the photo types and the photo upload) and the unbinding of a
 * device. Every wxauth call answers a device that is not bound with the binding refusal of
 * WelviliaRoutes. Properties are the store's assistantProperties, their photos
 * assistantPropertyPhotos, a device's albums assistantFavorites. The add/edit wizard's calls are
 * in registerWizard.
 */
package backend;

import static backend.BackendServer.find;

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
        // The filter screen's usages and the device's albums (departments and employees: AssistantFieldRoutes)
        bound(backend, W + "common/getUsageTypes", call -> Envelopes.welvilia(backend.table("assistantUsageTypes")));
        bound(backend, W + "common/getFavoriteList", call -> {
            JSONArray favorites = new JSONArray();
            for (Object row : backend.table("assistantFavorites")) {
                JSONObject favorite = (JSONObject) row;
                if (favorite.getString("openId").equals(call.headers.get("x-auth-openid"))
                        && (call.str("type") == null || call.str("type").equals(favorite.getString("favoriteType")))) {
                    JSONObject out = (JSONObject) favorite.clone();
                    out.remove("openId");
                    out.remove("propertyIds");
                    favorites.add(out);
                }
            }
            return Envelopes.welvilia(favorites);
        });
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
            JSONObject me = employee(backend, call.headers.get("x-auth-openid"));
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
        // The house detail: the stored property with its district and area names, follow-ups counted
        bound(backend, W + "property/detailById", call -> {
            JSONObject property = find(backend.table("assistantProperties"), "propertyId", call.str("propertyId"));
            return property == null ? Envelopes.welviliaError("-1", "房源不存在")
                    : Envelopes.welvilia(propertyDetail(backend, property, call.headers.get("x-auth-openid")));
        });
        bound(backend, W + "property/getPropertyVR", call -> {
            JSONObject property = find(backend.table("assistantProperties"), "propertyId", call.str("propertyId"));
            return Envelopes.welvilia(property == null || property.get("vr") == null ? new JSONObject() : property.get("vr"));
        });
        bound(backend, W + "property/getPhotoList", call -> {
            JSONArray photos = new JSONArray();
            for (Object row : backend.table("assistantPropertyPhotos")) {
                if (((JSONObject) row).getString("propertyUuid").equals(call.str("propertyUuid"))) {
                    photos.add(row);
                }
            }
            return Envelopes.welvilia(photos);
        });
        // The albums of this device that hold the property, and the choice of albums saved for it
        bound(backend, W + "property/hasFavorite", call -> {
            JSONArray ids = new JSONArray();
            for (Object row : backend.table("assistantFavorites")) {
                JSONObject favorite = (JSONObject) row;
                if (favorite.getString("openId").equals(call.headers.get("x-auth-openid"))
                        && favorite.getJSONArray("propertyIds").contains(Integer.valueOf(call.str("propertyId")))) {
                    ids.add(favorite.getLong("favoriteId"));
                }
            }
            return Envelopes.welvilia(ids);
        });
        bound(backend, W + "property/userBookmarkSet", call -> {
            Integer propertyId = call.json.getInteger("propertyId");
            for (Object mark : call.json.getJSONArray("userBookMarks")) {
                JSONObject favorite = find(backend.table("assistantFavorites"), "favoriteId", ((JSONObject) mark).getString("favoriteId"));
                if (favorite == null || !favorite.getString("openId").equals(call.headers.get("x-auth-openid"))) {
                    return Envelopes.welviliaError("-1", "收藏夹不存在");
                }
                favorite.getJSONArray("propertyIds").remove(propertyId);
                if (((JSONObject) mark).getBooleanValue("check")) {
                    favorite.getJSONArray("propertyIds").add(propertyId);
                }
            }
            return Envelopes.welvilia(null);
        });
        // Whether this device's employee may edit a property of that department and employee
        bound(backend, W + "property/updateCheck", call -> {
            return Envelopes.welvilia(mayEdit(backend, call.headers.get("x-auth-openid"), call.str("deptId"), call.str("empId")));
        });
        // The upload screen's photo types, and its photos: the files in order, one category each
        bound(backend, "zuul/" + W + "property/uploadPhoto", call -> {
            JSONObject property = find(backend.table("assistantProperties"), "propertyUuid", call.str("propertyUuid"));
            if (property == null) {
                return Envelopes.welviliaError("-1", "房源不存在");
            }
            List<String> categories = new ArrayList<>();
            for (String pair : String.valueOf(call.rawQuery).split("&")) {
                if (pair.startsWith("categorys=")) {
                    categories.add(pair.substring("categorys=".length()));
                }
            }
            String text = new String(call.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            int files = text.split("name=\"uploadFiles\"", -1).length - 1;
            JSONArray results = new JSONArray();
            for (int i = 0; i < files; i++) {
                JSONObject category = i < categories.size() ? find(backend.table("photoCategories"), "categoryId", categories.get(i)) : null;
                if (category != null) {
                    JSONObject photo = new JSONObject(true);
                    photo.put("photoId", backend.table("assistantPropertyPhotos").size() + 1);
                    photo.put("propertyUuid", property.getString("propertyUuid"));
                    photo.put("photoUrl", "http://imgserver.example/property/" + property.get("propertyId") + "-" + photo.get("photoId") + ".png");
                    photo.put("categoryCnName", category.getString("cnName"));
                    photo.put("photoName", category.getString("cnName"));
                    backend.table("assistantPropertyPhotos").add(photo);
                    property.put("photoCount", property.getIntValue("photoCount") + 1);
                }
                JSONObject result = new JSONObject(true);
                result.put("index", i);
                result.put("statuts", category != null);
                results.add(result);
            }
            return Envelopes.welvilia(results);
        });
        registerWizard(backend);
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

    /**
     * The add/edit wizard's calls: its options and relevant-staff fields, the estate dictionary
     * (assistantEstates: buildings with their units, floors and rooms per floor), the phone,
     * address and daily-limit checks, and the add and update of a property, which the list and
     * detail then show.
     */
    private static void registerWizard(BackendServer backend) {
        bound(backend, W + "common/getPropertySystemConfig", call -> {
            JSONObject config = (JSONObject) backend.store.getJSONObject("propertySystemConfig").clone();
            config.put("usageTypes", backend.table("assistantUsageTypes"));
            return Envelopes.welvilia(config);
        });
        bound(backend, W + "common/getPropertySysField", call -> Envelopes.welvilia(backend.table("propertySysFields")));
        bound(backend, W + "common/getEstate", call -> {
            JSONObject estate = find(backend.table("assistantEstates"), "estateName", call.str("estateName"));
            if (estate == null) {
                return Envelopes.welviliaError("-1", "楼盘不存在");
            }
            JSONObject out = (JSONObject) estate.clone();
            out.remove("buildings");
            return Envelopes.welvilia(out);
        });
        bound(backend, W + "common/getBuilding.json", call -> {
            JSONObject estate = find(backend.table("assistantEstates"), "estateId", call.str("estateId"));
            JSONArray names = new JSONArray();
            for (Object building : estate == null ? new JSONArray() : estate.getJSONArray("buildings")) {
                names.add(((JSONObject) building).getString("buildingName"));
            }
            return Envelopes.welvilia(names);
        });
        bound(backend, W + "common/getTotalFloor", call -> {
            JSONObject building = building(backend, call.str("estateId"), call.str("buildingName"));
            if (building == null) {
                return Envelopes.welviliaError("-1", "栋座不存在");
            }
            JSONObject floors = new JSONObject(true);
            floors.put("totalFloor", building.getIntValue("totalFloor"));
            floors.put("buildingUnit", building.getJSONArray("units"));
            return Envelopes.welvilia(floors);
        });
        // The rooms of a building's unit: floor and number on the floor, two digits each
        bound(backend, W + "common/getEstateRoomNo", call -> {
            JSONObject building = building(backend, call.str("estateId"), call.str("buildingName"));
            JSONArray rooms = new JSONArray();
            String unit = call.str("countU");
            if (building != null && (unit == null || unit.isEmpty() || building.getJSONArray("units").contains(unit))) {
                for (int floor = 1; floor <= building.getIntValue("totalFloor"); floor++) {
                    for (int room = 1; room <= building.getIntValue("roomsPerFloor"); room++) {
                        rooms.add(String.format("%02d%02d", floor, room));
                    }
                }
            }
            return Envelopes.welvilia(rooms);
        });
        // A contact's phone: on the black list (forbidden 2, warned 3, else 1), and already the
        // contact of a stored property (2, with its number)
        bound(backend, W + "common/checkBlackList", call -> {
            String phone = call.str("phone");
            JSONObject black = find(backend.table("phoneBlackList"), "phone", phone);
            JSONObject blackMap = new JSONObject(true);
            blackMap.put("statusCode", black == null ? 1 : black.getBooleanValue("forbid") ? 2 : 3);
            blackMap.put("message", black == null ? null : black.getString("message"));
            JSONObject repeatMap = new JSONObject(true);
            repeatMap.put("statusCode", 1);
            for (Object row : backend.table("assistantProperties")) {
                JSONObject property = (JSONObject) row;
                for (Object contact : property.getJSONArray("contacts") == null ? new JSONArray() : property.getJSONArray("contacts")) {
                    if (phone != null && (phone.equals(((JSONObject) contact).getString("phone1")) || phone.equals(((JSONObject) contact).getString("phone2")))) {
                        repeatMap.put("statusCode", 2);
                        repeatMap.put("message", "该号码已是房源" + property.getString("propertyNo") + "的业主/联系人");
                    }
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("checkBlackMap", blackMap);
            result.put("checkRepeatMap", repeatMap);
            return Envelopes.welvilia(result);
        });
        // The same address stored already: of the same trade type it may not be added again (2),
        // of another one the user is asked (3)
        bound(backend, W + "property/getCheckRepeat", call -> {
            JSONObject repeat = new JSONObject(true);
            repeat.put("statusCode", 1);
            for (Object row : backend.table("assistantProperties")) {
                JSONObject p = (JSONObject) row;
                boolean sameAddress = String.valueOf(call.str("estateName")).equals(p.getString("estateName"))
                        && String.valueOf(call.str("buildingName")).equals(p.getString("buildingName"))
                        && String.valueOf(call.str("unitName")).equals(p.getString("unitName"))
                        && String.valueOf(call.str("roomNo")).equals(p.getString("roomNo"));
                if (sameAddress && String.valueOf(call.str("tradeType")).equals(p.getString("tradeType"))) {
                    repeat.put("statusCode", 2);
                    repeat.put("message", "该房源已存在（" + p.getString("propertyNo") + "），不可重复录入");
                    break;
                } else if (sameAddress) {
                    repeat.put("statusCode", 3);
                    repeat.put("message", "该地址已有" + p.getString("tradeType") + "房源（" + p.getString("propertyNo") + "），是否继续录入？");
                }
            }
            return Envelopes.welvilia(repeat);
        });
        // Whether the employee may add one more of this privy today (propertyLimits.privyPerDay)
        bound(backend, W + "property/checkCountOfUnNormalProperty", call -> {
            String privy = privyName(call.str("privy"));
            Integer limit = backend.store.getJSONObject("propertyLimits").getJSONObject("privyPerDay").getInteger(privy);
            int added = 0;
            for (Object row : backend.table("assistantProperties")) {
                JSONObject p = (JSONObject) row;
                added += privy.equals(p.getString("privy")) && String.valueOf(p.get("employeeId1")).equals(call.str("employeeId1"))
                        && String.valueOf(p.getString("delegateTimeString")).startsWith(java.time.LocalDate.now().toString()) ? 1 : 0;
            }
            return Envelopes.welvilia(limit == null || added < limit);
        });
        // Whether the employee may mark one more (other) property as recommended (propertyLimits.recommend)
        bound(backend, W + "property/checkNewAddPropertyRecommend", call -> {
            int recommended = 0;
            for (Object row : backend.table("assistantProperties")) {
                JSONObject p = (JSONObject) row;
                recommended += p.getBooleanValue("recommend") && String.valueOf(p.get("employeeId1")).equals(call.str("employeeId1"))
                        && !String.valueOf(p.get("propertyId")).equals(call.str("propertyId")) ? 1 : 0;
            }
            return Envelopes.welvilia(recommended < backend.store.getJSONObject("propertyLimits").getIntValue("recommend"));
        });
        bound(backend, W + "property/add", call -> {
            // The add right's level: across departments, for the own department, or oneself
            JSONObject me = employee(backend, call.headers.get("x-auth-openid"));
            String level = backend.store.getJSONObject("assistantPermissions").getJSONObject("房源").getString("fxtWeb:房源:房源新增");
            if (!("跨部".equals(level) || "本部".equals(level) && me.getString("deptId").equals(call.str("deptId1"))
                    || "本人".equals(level) && me.getString("employeeId").equals(call.str("employeeId1")))) {
                return Envelopes.welviliaError("-1", "无房源新增权限");
            }
            JSONArray properties = backend.table("assistantProperties");
            long id = 5001;
            for (Object row : properties) {
                id = Math.max(id, ((JSONObject) row).getLongValue("propertyId") + 1);
            }
            JSONObject property = new JSONObject(true);
            property.put("propertyId", id);
            property.put("propertyNo", "CS" + id);
            property.put("propertyUuid", "p-" + id);
            property.put("photoCount", 0);
            JSONArray contacts = new JSONArray();
            for (Object contact : call.json.getJSONArray("contact") == null ? new JSONArray() : call.json.getJSONArray("contact")) {
                JSONObject stored = new JSONObject(true);
                for (String key : new String[]{"contactType", "name", "phone1", "phone2", "idType", "idNo", "remark"}) {
                    stored.put(key, ((JSONObject) contact).get(key));
                }
                stored.put("contactUuid", "c-" + id + "-" + (contacts.size() + 1));
                contacts.add(stored);
            }
            property.put("contacts", contacts);
            store(backend, property, call.json);
            properties.add(property);
            JSONObject added = new JSONObject(true);
            added.put("propertyId", id);
            added.put("propertyUuid", property.getString("propertyUuid"));
            return Envelopes.welvilia(added);
        });
        // The fields sent (only those changed) on a property this employee may edit (as updateCheck)
        bound(backend, W + "property/newUpdateProperty", call -> {
            JSONObject property = find(backend.table("assistantProperties"), "propertyId", call.str("propertyId"));
            if (property == null) {
                return Envelopes.welviliaError("-1", "房源不存在");
            }
            if (!mayEdit(backend, call.headers.get("x-auth-openid"), property.getString("deptId1"), property.getString("employeeId1"))) {
                return Envelopes.welviliaError("-1", "无修改该房源的权限");
            }
            JSONObject changes = (JSONObject) call.json.clone();
            for (String fixed : new String[]{"propertyId", "propertyUuid", "propertyNo", "contact", "privy", "tradeType", "tradeStatus"}) {
                changes.remove(fixed);
            }
            store(backend, property, changes);
            return Envelopes.welvilia(null);
        });
    }

    /** Puts the body's values (those sent) on the property, with the names the list and detail show. */
    private static void store(BackendServer backend, JSONObject property, JSONObject body) {
        for (java.util.Map.Entry<String, Object> field : body.entrySet()) {
            if (field.getValue() != null && !field.getKey().equals("contact") && !field.getKey().startsWith("is")) {
                property.put(field.getKey(), field.getValue());
            }
        }
        if (body.get("privy") != null) {
            property.put("privy", privyName(body.getString("privy")));
        }
        JSONObject estate = find(backend.table("assistantEstates"), "estateId", property.getString("estateId"));
        if (estate != null) {
            property.put("estateName", estate.getString("estateName"));
        }
        JSONObject usage = find(backend.table("assistantUsageTypes"), "configId", property.getString("usageTypeId"));
        property.put("usageType", usage == null ? property.getString("usageType") : usage.getString("configValue"));
        for (Object type : backend.store.getJSONObject("propertySystemConfig").getJSONArray("propertyType")) {
            if (((JSONObject) type).getString("configId").equals(property.getString("propertyTypeId"))) {
                property.put("propertyType", ((JSONObject) type).getString("configValue"));
            }
        }
        if (property.get("countF") != null) {
            property.put("roomType", property.getString("countF") + "室" + property.getIntValue("countT") + "厅");
        }
        if (property.get("square") != null) {
            property.put("squareString", new java.math.BigDecimal(property.getString("square")).stripTrailingZeros().toPlainString());
        }
        property.put("department1", property.getString("deptName1") != null ? property.getString("deptName1") : property.getString("department1"));
        property.put("employee1", property.getString("employeeName1") != null ? property.getString("employeeName1") : property.getString("employee1"));
        if (body.get("delegateTime") != null) {
            property.put("delegateTimeString", java.time.Instant.ofEpochMilli(body.getLongValue("delegateTime"))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        }
    }

    /** 公盘, 私盘, 特盘 or 封盘 for the wizard's code 0 to 3. */
    private static String privyName(String code) {
        List<String> names = java.util.Arrays.asList("公盘", "私盘", "特盘", "封盘");
        int index = code == null || !code.matches("[0-3]") ? -1 : Integer.parseInt(code);
        return index < 0 ? String.valueOf(code) : names.get(index);
    }

    /** A building of an estate of the dictionary, or null. */
    private static JSONObject building(BackendServer backend, String estateId, String buildingName) {
        JSONObject estate = find(backend.table("assistantEstates"), "estateId", estateId);
        return estate == null ? null : find(estate.getJSONArray("buildings"), "buildingName", buildingName);
    }

    /** Whether the device's employee may edit a property of that department and employee, by the 房源 edit levels. */
    private static boolean mayEdit(BackendServer backend, String openId, String deptId, String employeeId) {
        JSONObject me = employee(backend, openId);
        JSONObject permissions = backend.store.getJSONObject("assistantPermissions").getJSONObject("房源");
        boolean allowed = false;
        for (String key : new String[]{"fxtWeb:房源:全部修改", "fxtWeb:房源:部分修改"}) {
            String level = permissions.getString(key);
            allowed |= "跨部".equals(level)
                    || "本部".equals(level) && me.getString("deptId").equals(deptId)
                    || "本人".equals(level) && me.getString("employeeId").equals(employeeId);
        }
        return allowed;
    }

    /** The employee behind a device (the seed's assistantEmployees). */
    private static JSONObject employee(BackendServer backend, String openId) {
        return find(backend.table("assistantEmployees"), "openId", openId);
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
                        || String.valueOf(p.get("propertyId")).equals(keyword))
                    && passesSort(backend, call, p);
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

    /** A property as the detail screen reads it: names for its ids, privy as its index in 公盘/私盘/特盘/封盘 from 0 (getPrivy adds one). */
    static JSONObject propertyDetail(BackendServer backend, JSONObject property, String openId) {
        JSONObject details = (JSONObject) property.clone();
        for (Object row : backend.table("assistantDistricts")) {
            JSONObject district = (JSONObject) row;
            if (district.getString("districtId").equals(property.getString("districtId"))) {
                details.put("districtName", district.getString("districtName"));
                JSONObject area = find(district.getJSONArray("areas"), "areaId", property.getString("areaId"));
                details.put("areaName", area == null ? null : area.getString("areaName"));
            }
        }
        details.put("privy", java.util.Arrays.asList("公盘", "私盘", "特盘", "封盘").indexOf(property.getString("privy")));
        details.put("square", property.getString("squareString"));
        details.put("deptName1", property.getString("department1"));
        JSONObject employee1 = find(backend.table("assistantEmployees"), "employeeId", property.getString("employeeId1"));
        details.put("employeeName1", employee1 == null ? null : employee1.getString("name"));
        JSONObject me = employee(backend, openId);
        details.put("myDept", me.getString("deptId").equals(property.getString("deptId1")));
        JSONObject bean = new JSONObject();
        bean.put("info", details);
        bean.put("followCount", property.getJSONArray("follows") == null ? 0 : property.getJSONArray("follows").size());
        return bean;
    }

    /** The filter screen's conditions: rooms, department, employee, usage, public/private, album, price and area ranges. */
    private static boolean passesSort(BackendServer backend, BackendServer.Call call, JSONObject p) {
        String rooms = call.str("roomType");
        if (rooms != null && !rooms.isEmpty()) {
            int count = Integer.parseInt(String.valueOf(p.getString("roomType")).replaceAll("室.*", ""));
            if ("5".equals(rooms) ? count < 5 : count != Integer.parseInt(rooms)) {
                return false;
            }
        }
        JSONObject department = find(backend.table("assistantEmployees"), "deptId", call.str("deptId"));
        JSONObject usage = find(backend.table("assistantUsageTypes"), "configId", call.str("usageTypeId"));
        JSONObject album = find(backend.table("assistantFavorites"), "favoriteId", call.str("userBookmark"));
        String privy = call.str("otherDetail");
        String priceField = call.str("priceType") == null ? "sellPrice" : call.str("priceType");
        return (call.str("deptId") == null || department != null && department.getString("deptName").equals(p.getString("department1")))
                && matches(call.str("empId"), p.getString("employeeId1"))
                && (call.str("usageTypeId") == null || usage != null && usage.getString("configValue").equals(p.getString("usageType")))
                && (privy == null || "不限".equals(privy) || privy.equals(p.getString("privy")))
                && (album == null || album.getJSONArray("propertyIds").contains(p.getInteger("propertyId")))
                && inRange(p.getString(priceField), call.str("sellPriceMin"), call.str("sellPriceMax"))
                && inRange(p.getString("squareString"), call.str("squareMin"), call.str("squareMax"));
    }

    private static boolean inRange(String value, String min, String max) {
        boolean bounded = min != null && !min.isEmpty() || max != null && !max.isEmpty();
        if (!bounded) {
            return true;
        }
        if (value == null) {
            return false;
        }
        double v = Double.parseDouble(value);
        return (min == null || min.isEmpty() || v >= Double.parseDouble(min))
                && (max == null || max.isEmpty() || v <= Double.parseDouble(max));
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }
}
