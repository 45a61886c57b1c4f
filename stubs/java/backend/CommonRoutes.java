/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's account and start-up
 * calls under api/common (the login's sessions, and who calls), and the accounts' head photos.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommonRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern SESSION_COOKIE = Pattern.compile("ASP\\.NET_SessionId=([^;\\s]+)");

    static void register(BackendServer backend) {
        backend.route("api/common/loginforjjr", call -> {
            JSONObject account = findAccount(backend, "Name", call.str("Name"));
            if (account == null || !account.getString("Pwd").equals(call.str("Pwd"))) {
                return Envelopes.netError(2, "用户名或密码错误");
            }
            // The session the old API layer's posts name in their cookie.
            JSONObject session = new JSONObject(true);
            session.put("Id", UUID.randomUUID().toString());
            session.put("CustId", account.getString("CustId"));
            backend.table("sessions").add(session);
            call.replyHeaders.put("Set-Cookie", "ASP.NET_SessionId=" + session.getString("Id") + "; path=/; HttpOnly");
            JSONObject profile = (JSONObject) account.clone();
            profile.remove("Pwd");
            return Envelopes.net(profile);
        });
        backend.route("api/common/logout", call -> Envelopes.net(null));
        backend.route("api/common/getdataversion", call -> Envelopes.net(backend.store.getJSONObject("dataVersion")));
        backend.route("api/common/getversion", call -> Envelopes.net(backend.store.getJSONObject("appVersion")));
        // The code goes to the phone by SMS, which this stand-in has not: it stays in the store.
        backend.route("api/common/getsmscode", call -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            backend.store.getJSONObject("smsCodes").put(call.str("Phone") + "/" + call.str("Op"), code);
            JSONObject reply = new JSONObject();
            reply.put("ExpireAt", "");
            return Envelopes.net(reply);
        });
        backend.route("api/common/validsmscode", call -> {
            String sent = backend.store.getJSONObject("smsCodes").getString(call.str("Phone") + "/" + call.str("Op"));
            return sent != null && sent.equals(call.str("Code")) ? Envelopes.net(null) : Envelopes.netError(2, "验证码错误");
        });
        // The image server's head photos of the seed's accounts: files beside the seed.
        for (Object row : backend.table("accounts")) {
            String photo = ((JSONObject) row).getString("Photo");
            if (!photo.isEmpty()) {
                backend.serveFile(photo);
            }
        }
    }

    /**
     * The CustId of the broker who sends the call: the new layer's U-Id header, else the session of
     * the old layer's cookie; null when the call names no known broker.
     */
    static String caller(BackendServer backend, BackendServer.Call call) {
        String custId = call.headers.get("u-id");
        if (custId == null || custId.isEmpty() || "0".equals(custId)) {
            Matcher cookie = SESSION_COOKIE.matcher(String.valueOf(call.headers.get("cookie")));
            JSONObject session = cookie.find() ? BackendServer.find(backend.table("sessions"), "Id", cookie.group(1)) : null;
            custId = session == null ? null : session.getString("CustId");
        }
        JSONObject account = findAccount(backend, "CustId", custId);
        return account == null ? null : account.getString("CustId");
    }

    /** The account whose field (e.g. "Name", "CustId") holds value, or null. */
    static JSONObject findAccount(BackendServer backend, String field, String value) {
        for (Object row : backend.table("accounts")) {
            JSONObject account = (JSONObject) row;
            if (account.getString(field).equals(value)) {
                return account;
            }
        }
        return null;
    }
}
