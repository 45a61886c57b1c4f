/*
 * Part of the back-end stand-in (see BackendServer): the .NET back end's broker calls under
 * api/broker.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

class BrokerRoutes {

    static void register(BackendServer backend) {
        // Old layer, multipart: the certificate photo in part "File", the broker in CustId or else
        // the one who logged in last (the old layer sends no other identity).
        backend.route("api/broker/postcertificate", call -> {
            String custId = call.str("CustId") != null ? call.str("CustId") : backend.store.getString("lastLogin");
            if (custId == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject account = CommonRoutes.findAccount(backend, "CustId", custId);
            if (account == null) {
                return Envelopes.netError(2, "经纪人不存在");
            }
            byte[] photo = call.files.get("file");
            if (photo == null || photo.length == 0) {
                return Envelopes.netError(2, "请上传证件照片");
            }
            JSONObject certificate = new JSONObject(true);
            certificate.put("CustId", account.get("CustId"));
            certificate.put("Type", call.str("Type"));
            certificate.put("Size", photo.length);
            certificate.put("Url", "http://upload.example/certificate/" + account.get("CustId") + "/" + call.str("Type") + ".jpg");
            backend.table("certificates").add(certificate);
            JSONObject reply = new JSONObject();
            reply.put("Url", certificate.get("Url"));
            return Envelopes.net(reply);
        });
    }
}
