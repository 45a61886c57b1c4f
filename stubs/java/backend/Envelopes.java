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

    /** Java platform: code and message (errorCode and msg too), with the payload's fields beside them. */
    public static JSONObject java(Map<String, ?> payload) {
        JSONObject reply = javaError(0, "Success");
        if (payload != null) {
            reply.putAll(payload);
        }
        return reply;
    }

    public static JSONObject javaError(int code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        reply.put("errorCode", code);
        reply.put("msg", message);
        return reply;
    }

    /** Assistant (welvilia): BaseData {responseCode "1", responseMessage, data}. */
    public static JSONObject welvilia(Object data) {
        JSONObject reply = welviliaError("1", "");
        reply.put("data", data);
        return reply;
    }

    public static JSONObject welviliaError(String code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("responseCode", code);
        reply.put("responseMessage", message);
        reply.put("data", null);
        return reply;
    }
}
