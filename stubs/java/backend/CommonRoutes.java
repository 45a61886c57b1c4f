/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's account and start-up
 * calls under api/common.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

class CommonRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer backend) {
        backend.route("api/common/loginforjjr", call -> {
            JSONObject account = findAccount(backend, "Name", call.str("Name"));
            if (account == null || !account.getString("Pwd").equals(call.str("Pwd"))) {
                return Envelopes.netError(2, "用户名或密码错误");
            }
            backend.store.put("lastLogin", account.getString("CustId"));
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
