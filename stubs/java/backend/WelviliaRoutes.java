/*
 * Part of the back-end stand-in (see BackendServer): the assistant's (welvilia) calls under
 * assistant/v1. The assistant names its device by the header X-AUTH-OPENID; a device the store's
 * assistantDevices does not hold has not applied for binding (qfassistantbff022), one whose
 * application waits has status "applying" (qfassistantbff013); only a bound device gets data.
 * A device applies by scanning a QR code: GET bind?sceneId= (or bind.htm?sceneId=) on the host in
 * the code; a scene of the store's assistantScenes puts the device in "applying".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class WelviliaRoutes {

    static void register(BackendServer backend) {
        backend.route("assistant/v1/wxauth/common/getAllManagementOption", call -> {
            JSONObject refusal = bindingRefusal(backend, call);
            return refusal != null ? refusal : Envelopes.welvilia(backend.store.getJSONObject("managementOption"));
        });
        // The push service's device id of an assistant device, kept one per device with its push
        // switches (all on for a new one)
        backend.route("assistant/v1/machine/save", call -> {
            String openId = call.headers.get("x-auth-openid");
            JSONObject machine = BackendServer.find(backend.table("pushMachines"), "openId", openId);
            if (machine == null) {
                machine = new JSONObject(true);
                machine.put("openId", openId);
                machine.put("deviceType", "android");
                for (String key : new String[]{"pushStatus", "pushNews", "pushEmail", "pushMicroShop", "pushApproval"}) {
                    machine.put(key, true);
                }
                backend.table("pushMachines").add(machine);
            }
            machine.put("deviceId", call.str("deviceId"));
            return Envelopes.welvilia(new JSONObject());
        });
        BackendServer.Handler bind = call -> applyForBinding(backend, call);
        backend.route("bind", bind);
        backend.route("bind.htm", bind);
    }

    /** The scanned scene's binding application: the device waits for approval, a known one keeps its status. */
    private static JSONObject applyForBinding(BackendServer backend, BackendServer.Call call) {
        String sceneId = call.str("sceneId");
        boolean known = false;
        for (Object scene : backend.table("assistantScenes")) {
            known |= ((JSONObject) scene).getString("sceneId").equals(sceneId);
        }
        if (!known) {
            return Envelopes.welviliaError("-1", "二维码已失效，请刷新后重新扫描");
        }
        String openId = call.headers.get("x-auth-openid");
        if (findDevice(backend, openId) != null) {
            return Envelopes.welvilia(new JSONObject());
        }
        JSONObject device = new JSONObject(true);
        device.put("openId", openId);
        device.put("status", "applying");
        device.put("sceneId", sceneId);
        backend.table("assistantDevices").add(device);
        return Envelopes.welvilia(new JSONObject());
    }

    /** The error envelope for a device that is not bound, or null for a bound one. */
    static JSONObject bindingRefusal(BackendServer backend, BackendServer.Call call) {
        JSONObject device = findDevice(backend, call.headers.get("x-auth-openid"));
        if (device == null) {
            return Envelopes.welviliaError("qfassistantbff022", "设备未申请绑定");
        }
        return "bound".equals(device.getString("status"))
                ? null
                : Envelopes.welviliaError("qfassistantbff013", "绑定申请审核中");
    }

    /** The device of assistantDevices with this openId, or null. */
    static JSONObject findDevice(BackendServer backend, String openId) {
        JSONArray devices = backend.table("assistantDevices");
        for (int i = 0; i < devices.size(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.getString("openId").equals(openId)) {
                return device;
            }
        }
        return null;
    }
}
