/*
 * Part of the back-end stand-in (see BackendServer): the reply envelopes of each back end.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Envelopes {

    /** .NET: ErrorCode and Msg, with the payload's fields beside them. */
    public static JSONObject net(Map<String, ?> payload) {
        JSONObject reply = netError(0, "");
        if (payload != null) {
            reply.putAll(payload);
        }
        return reply;
    }

    public static JSONObject netError(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("ErrorCode", code);
        reply.put("Msg", msg);
        reply.put("Message", msg);
        return reply;
    }
}
