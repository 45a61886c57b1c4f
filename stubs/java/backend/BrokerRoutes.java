/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's broker calls under
 * api/broker.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class BrokerRoutes {

    static void register(BackendServer backend) {
        // Old layer, multipart: a certificate photo in part "File" (Type 0 is the head photo, the
        // avatar, which goes to review), or the broker's profile (Mobile, ServiceBoard,
        // ServiceBuilding, Title), its avatar photo optional. A plain post (the profile without a
        // photo) names the broker by the session of the old layer's login, its cookie, and is
        // refused without one; a multipart upload, which may go without the cookie, by CustId.
        backend.route("api/broker/postcertificate", call -> {
            String custId = call.files.isEmpty() || call.str("CustId") == null ? CommonRoutes.caller(backend, call) : call.str("CustId");
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", custId);
            if (account == null) {
                return Envelopes.netError(2, "经纪人不存在");
            }
            byte[] photo = call.files.get("file");
            boolean profileForm = call.str("Mobile") != null;
            if ((photo == null || photo.length == 0) && !profileForm) {
                return Envelopes.netError(2, "请上传证件照片");
            }
            JSONObject profile = StartRoutes.profile(backend, account);
            if (profileForm) {
                JSONArray boards = JSON.parseArray(blankToNull(call.str("ServiceBoard")));
                JSONArray buildings = JSON.parseArray(blankToNull(call.str("ServiceBuilding")));
                if (!call.str("Mobile").matches("1\\d{10}")) {
                    return Envelopes.netError(2, "手机号码有误");
                }
                if (boards == null || boards.isEmpty()) {
                    return Envelopes.netError(2, "所属商圈不能为空");
                }
                if (buildings == null || buildings.isEmpty()) {
                    return Envelopes.netError(2, "主营小区不能为空");
                }
                JSONArray serviceBoards = new JSONArray();
                for (Object row : boards) {
                    JSONObject board = new JSONObject(true);
                    board.put("BoardId", ((JSONObject) row).getInteger("Id"));
                    board.put("RegionCode", regionOf(backend, call.str("City"), ((JSONObject) row).getString("Id"), profile));
                    board.put("Name", ((JSONObject) row).getString("Value"));
                    serviceBoards.add(board);
                }
                JSONArray serviceBuildings = new JSONArray();
                for (Object row : buildings) {
                    JSONObject building = new JSONObject(true);
                    building.put("Id", ((JSONObject) row).getInteger("Id"));
                    building.put("Name", ((JSONObject) row).getString("Value"));
                    building.put("Address", addressOf(backend, ((JSONObject) row).getString("Id"), profile));
                    serviceBuildings.add(building);
                }
                account.put("Tel", call.str("Mobile"));
                profile.put("BrokerTitle", call.str("Title"));
                profile.put("ServiceBoards", serviceBoards);
                profile.put("ServiceBuildings", serviceBuildings);
            }
            JSONObject reply = new JSONObject();
            reply.put("Msg", "资料已保存");
            if (photo != null && photo.length > 0) {
                JSONObject certificate = new JSONObject(true);
                certificate.put("CustId", account.get("CustId"));
                certificate.put("Type", call.str("Type"));
                certificate.put("Size", photo.length);
                certificate.put("Url", "http://upload.example/certificate/" + account.get("CustId") + "/" + call.str("Type") + ".jpg");
                backend.table("certificates").add(certificate);
                reply.put("Url", certificate.get("Url"));
                // The new avatar shows (as Photo, and at the next login) once it has passed review.
                if ("0".equals(call.str("Type"))) {
                    profile.put("AvatarStatus", 0);
                    profile.put("PendingPhoto", certificate.get("Url"));
                    reply.put("Msg", "资料已保存，头像审核中");
                }
            }
            return Envelopes.net(reply);
        });
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    /** The region of a board in the city's dictionary, or else as the profile holds it. */
    private static String regionOf(BackendServer backend, String city, String boardId, JSONObject profile) {
        JSONObject boards = DictionaryRoutes.dictionary(backend, city).getJSONObject("Boards");
        for (String region : boards == null ? new java.util.HashSet<String>() : boards.keySet()) {
            for (Object row : boards.getJSONArray(region)) {
                if (((JSONObject) row).getString("Id").equals(boardId)) {
                    return region;
                }
            }
        }
        return held(profile.getJSONArray("ServiceBoards"), "BoardId", boardId, "RegionCode");
    }

    /** The address of a building in the building table, or else as the profile holds it. */
    private static String addressOf(BackendServer backend, String buildingId, JSONObject profile) {
        String address = held(backend.table("buildings"), "Id", buildingId, "Address");
        return address != null ? address : held(profile.getJSONArray("ServiceBuildings"), "Id", buildingId, "Address");
    }

    private static String held(JSONArray rows, String idKey, String id, String key) {
        for (Object row : rows == null ? new JSONArray() : rows) {
            if (String.valueOf(((JSONObject) row).get(idKey)).equals(id)) {
                return ((JSONObject) row).getString(key);
            }
        }
        return null;
    }
}
