/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's dictionary calls (cities,
 * regions, boards, room types, subway lines, loan rates, agency fees), answered per city from the
 * seed's "dictionary".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class DictionaryRoutes {

    static void register(BackendServer backend) {
        backend.route("api/common/getcities", call -> {
            JSONArray cities = new JSONArray();
            for (Object row : backend.table("cities")) {
                JSONObject city = (JSONObject) row;
                JSONObject reply = new JSONObject(true);
                reply.put("Name", city.getString("CityName"));
                reply.put("Domain", city.getString("CityDomain"));
                JSONObject place = dictionary(backend, city.getString("CityDomain")).getJSONObject("City");
                if (place != null) {
                    reply.putAll(place);
                }
                cities.add(reply);
            }
            return Envelopes.net(reply("Cities", cities));
        });
        backend.route("api/common/getregions", call -> Envelopes.net(reply("Regions", list(backend, call, "Regions"))));
        backend.route("api/common/getboards", call -> {
            JSONObject boards = dictionary(backend, call.str("City")).getJSONObject("Boards");
            JSONArray rows = boards == null ? null : boards.getJSONArray(call.str("RegionCode"));
            return Envelopes.net(reply("Boards", rows == null ? new JSONArray() : rows));
        });
        backend.route("api/common/getroomtypes", call -> Envelopes.net(reply("RoomTypes", list(backend, call, "RoomTypes"))));
        backend.route("api/subway/getlines", call -> {
            JSONArray lines = new JSONArray();
            boolean withStations = "true".equalsIgnoreCase(call.str("IsWithStaions"));
            for (Object row : list(backend, call, "Lines")) {
                JSONObject line = (JSONObject) ((JSONObject) row).clone();
                if (!withStations) {
                    line.remove("Stations");
                }
                lines.add(line);
            }
            return Envelopes.net(reply("Lines", lines));
        });
        backend.route("api/subway/getlinebyid", call -> {
            for (Object row : list(backend, call, "Lines")) {
                JSONObject line = (JSONObject) row;
                if (line.getString("Id").equals(call.str("Id"))) {
                    return Envelopes.net(reply("Line", line));
                }
            }
            return Envelopes.netError(2, "没有该线路");
        });
        backend.route("api/common/getrates", call -> Envelopes.net(reply("BorrowRates", list(backend, call, "BorrowRates"))));
        backend.route("api/common/getagencyfee", call -> Envelopes.net(reply("Companies", list(backend, call, "Companies"))));
    }

    /** The dictionary of a city (by its domain); an unknown city has an empty one. */
    static JSONObject dictionary(BackendServer backend, String city) {
        JSONObject all = backend.store.getJSONObject("dictionary");
        JSONObject one = all == null || city == null ? null : all.getJSONObject(city);
        return one == null ? new JSONObject() : one;
    }

    private static JSONArray list(BackendServer backend, BackendServer.Call call, String name) {
        JSONArray rows = dictionary(backend, call.str("City")).getJSONArray(name);
        return rows == null ? new JSONArray() : rows;
    }

    private static JSONObject reply(String key, Object value) {
        JSONObject reply = new JSONObject(true);
        reply.put(key, value);
        return reply;
    }
}
