/*
 * Part of the back-end stand-in (see BackendServer): the chat. The SignalR hub ChatHub over the
 * long-polling protocol of the stand-in client (signalr/connect, send, poll, abort; described at
 * the top of microsoft.aspnet.signalr.client.hubs.HubConnection), the HTTP half under api/msg
 * (sessions, history, read marks, house cards, the broker card, images and voice), the files the
 * chat uploads, and the broker's own trade and lease lists that the house picker sends from.
 *
 * Who is who: a message is kept with From and To as the app names them (a broker's CustId, a
 * customer's id or client id). The app sends its own identity inside the "info" blob of connect,
 * sealed with 3DES (ECB) under the deployment key that the app and the hub share (KEY); a
 * connection belongs to the user it names (CustId, else ClientId), and its heartbeat
 * (connectionRenewal) names the user again. The HTTP sends are made by the user of the connection
 * they name (ConectionId).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

class ChatRoutes {

    /**
     * The deployment key shared by app and hub: the same 24 bytes that SignarlManager.key holds in
     * base-64 and MessageDispatcher and TokenServer in hex.
     */
    private static final String KEY = "dYvdfNnvBf9abTWDohuhNH7Oaj6C1LMi";
    /** How long a poll waits for pushes before it answers with none. */
    private static final long POLL_WAIT_MS = 20000;
    /** What the session list shows for a last message that is not text, by MsgType. */
    private static final String[] TYPE_LABELS = {null, null, "[表情]", "[图片]", "[语音]", "[房源推荐]", "[出售]", "[出租]",
            "[求购]", "[求租]", "[介绍]", "[位置]", "[任务]", "[头像审核]", "[任务]"};

    private final BackendServer backend;
    private final Map<String, Connection> connections = new HashMap<>();
    /** The chat's uploaded files, by the id in their url (upload/chat/file?id=...). */
    private final Map<String, byte[]> files = new HashMap<>();

    /** One hub connection: its user and the pushes not yet taken by a poll. */
    private static class Connection {
        final String id;
        String user;
        long lastSeq;
        boolean ended;
        final List<Object[]> pushes = new ArrayList<>();

        Connection(String id, String user) {
            this.id = id;
            this.user = user;
        }
    }

    private ChatRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        final ChatRoutes chat = new ChatRoutes(backend);

        // ---- the hub ----
        backend.route("signalr/connect", call -> {
            Connection connection = new Connection(UUID.randomUUID().toString(), identity(call.query.get("info")));
            synchronized (chat.connections) {
                chat.connections.put(connection.id, connection);
            }
            JSONObject reply = new JSONObject();
            reply.put("ConnectionId", connection.id);
            return reply;
        });
        backend.route("signalr/send", call -> chat.invoke(chat.connection(call.query.get("connectionid")), call.json));
        backend.route("signalr/poll", call -> chat.poll(call.query.get("connectionid"), call.query.get("cursor")));
        backend.route("signalr/abort", call -> {
            Connection connection;
            synchronized (chat.connections) {
                connection = chat.connections.remove(call.query.get("connectionid"));
            }
            if (connection != null) {
                synchronized (connection) {
                    connection.ended = true;
                    connection.notifyAll();
                }
            }
            return new JSONObject();
        });

        // ---- api/msg ----
        backend.route("api/msg/bind", call -> {
            synchronized (backend.store) {
                JSONArray bindings = backend.table("chatBindings");
                for (int i = bindings.size() - 1; i >= 0; i--) {
                    if (bindings.getJSONObject(i).getString("Cid").equals(call.str("Cid"))) {
                        bindings.remove(i);
                    }
                }
                if (!"true".equalsIgnoreCase(call.str("IsUnbind"))) {
                    JSONObject binding = new JSONObject(true);
                    binding.put("Cid", call.str("Cid"));
                    binding.put("CustId", call.str("CustId"));
                    binding.put("Version", call.str("Version"));
                    bindings.add(binding);
                }
            }
            return Envelopes.net(null);
        });
        backend.route("api/msg/getunreadcount", call -> {
            synchronized (backend.store) {
                return Envelopes.net(chat.unreads(chat.reader(call)));
            }
        });
        backend.route("api/msg/getmessage", call -> {
            synchronized (backend.store) {
                return chat.history(chat.reader(call), call);
            }
        });
        backend.route("api/msg/messagesetread", call -> {
            synchronized (backend.store) {
                chat.markRead(chat.reader(call), call.str("From"));
            }
            return Envelopes.net(null);
        });
        backend.route("api/msg/getsessioninfo", call -> {
            JSONObject peer = chat.person(call.str("From"));
            if (peer == null) {
                return Envelopes.netError(2, "用户不存在");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("Tel", peer.getString("Tel"));
            reply.put("CustName", peer.getString("CustName"));
            reply.put("Photo", peer.getString("Photo"));
            return Envelopes.net(reply);
        });
        backend.route("api/msg/sendhouse", call -> {
            String from = chat.sender(call);
            if (from == null) {
                return Envelopes.netError(401, "未登录");
            }
            int type = Integer.parseInt(call.str("Type"));
            JSONArray houses = new JSONArray();
            for (String id : call.str("HouId").split(",")) {
                JSONObject row = chat.findHouse(type == 1 ? "leaseHouses" : "tradeHouses", id.trim());
                if (row == null) {
                    return Envelopes.netError(2, "房源不存在：" + id);
                }
                houses.add(chat.card(row, type));
            }
            JSONObject content = new JSONObject(true);
            content.put("Type", type);
            content.put("Houses", houses);
            return Envelopes.net(chat.deliver(from, call.str("To"), 5, content.toJSONString()));
        });
        backend.route("api/msg/senddescription", call -> {
            String from = chat.sender(call);
            JSONObject broker = from == null ? null : CommonRoutes.findAccount(backend, "CustId", from);
            if (broker == null) {
                return Envelopes.netError(401, "未登录");
            }
            JSONObject info = new JSONObject(true);
            info.put("BrokerName", broker.getString("CustName"));
            info.put("CompanyName", broker.getString("CompanyName"));
            info.put("StoreName", broker.getString("StoreName"));
            info.put("BrokerType", broker.getIntValue("CustType"));
            info.put("Tel", broker.getString("Tel"));
            info.put("Intr", broker.getString("Intr"));
            JSONObject reply = chat.deliver(from, call.str("To"), 10, info.toJSONString());
            reply.put("Info", info);
            return Envelopes.net(reply);
        });
        // Old layer, multipart: the file in part "File", its length in seconds (voice) in Size.
        backend.route("api/msg/sendimage", call -> chat.sendFile(call, 3, "jpg"));
        backend.route("api/msg/sendvoice", call -> chat.sendFile(call, 4, "amr"));
        // The uploaded file itself (raw bytes), as the chat downloads a voice and shows an image.
        backend.route("upload/chat/file", call -> {
            synchronized (chat.files) {
                byte[] file = chat.files.get(call.query.get("id"));
                return file != null ? file : Envelopes.netError(404, "文件不存在");
            }
        });
    }

    // ---- the hub ----

    private Connection connection(String id) {
        synchronized (connections) {
            return id == null ? null : connections.get(id);
        }
    }

    /** One hub invocation {"I","H","M","A"}: its result as {"I","R"} or its error as {"I","E"}. */
    private Object invoke(Connection connection, JSONObject body) {
        JSONObject reply = new JSONObject(true);
        reply.put("I", body.get("I"));
        JSONArray args = body.getJSONArray("A");
        String method = body.getString("M");
        if (connection == null) {
            reply.put("E", "连接不存在");
            return reply;
        }
        if ("connectionRenewal".equals(method)) {
            connection.user = args.getString(0);
            reply.put("R", null);
            return reply;
        }
        if (connection.user == null) {
            reply.put("E", "未登录");
            return reply;
        }
        JSONObject sent;
        synchronized (backend.store) {
            if ("SendText".equals(method)) {
                sent = deliver(connection.user, args.getString(0), 1, args.getString(1));
            } else if ("SendPosition".equals(method)) {
                // Stored as the app's Location JSON, which the peer's chat opens on a map.
                JSONObject location = new JSONObject(true);
                location.put("Name", "");
                location.put("Address", "");
                location.put("Lng", args.getDoubleValue(2));
                location.put("Lat", args.getDoubleValue(1));
                sent = deliver(connection.user, args.getString(0), 11, location.toJSONString());
            } else if ("SendFace".equals(method)) {
                deliver(connection.user, args.getString(0), 2, args.getString(1));
                reply.put("R", null);
                return reply;
            } else {
                reply.put("E", "ChatHub 没有方法 " + method);
                return reply;
            }
        }
        // SendText and SendPosition answer with a JSON string.
        JSONObject result = new JSONObject(true);
        result.put("Success", true);
        result.put("IsOnline", sent.getBooleanValue("IsOnline"));
        result.put("MsgId", sent.getLongValue("MsgId"));
        result.put("PreviousId", sent.getLongValue("PreviousId"));
        reply.put("R", result.toJSONString());
        return reply;
    }

    /** Waits until the connection has pushes after the cursor (or POLL_WAIT_MS), and hands them out. */
    private Object poll(String connectionId, String cursor) throws InterruptedException {
        Connection connection = connection(connectionId);
        JSONObject reply = new JSONObject(true);
        if (connection == null) {
            reply.put("D", true);
            return reply;
        }
        long after = cursor == null || cursor.isEmpty() ? 0 : Long.parseLong(cursor);
        JSONArray messages = new JSONArray();
        synchronized (connection) {
            long deadline = System.currentTimeMillis() + POLL_WAIT_MS;
            while (!connection.ended && connection.lastSeq <= after && System.currentTimeMillis() < deadline) {
                connection.wait(Math.max(1, deadline - System.currentTimeMillis()));
            }
            if (connection.ended) {
                reply.put("D", true);
                return reply;
            }
            for (int i = connection.pushes.size() - 1; i >= 0; i--) {
                if ((Long) connection.pushes.get(i)[0] <= after) {
                    connection.pushes.remove(i);
                }
            }
            for (Object[] push : connection.pushes) {
                messages.add(push[1]);
            }
            reply.put("C", String.valueOf(Math.max(after, connection.lastSeq)));
        }
        reply.put("M", messages);
        return reply;
    }

    /** Hands a pushed message to every connection of the user; whether one was there. */
    private boolean push(String user, JSONObject signalrMessage) {
        List<Connection> targets = new ArrayList<>();
        synchronized (connections) {
            for (Connection connection : connections.values()) {
                if (user.equals(connection.user)) {
                    targets.add(connection);
                }
            }
        }
        for (Connection connection : targets) {
            JSONObject invocation = new JSONObject(true);
            invocation.put("H", "ChatHub");
            invocation.put("M", "onrecived");
            invocation.put("A", new JSONArray(Arrays.<Object>asList(signalrMessage.toJSONString())));
            synchronized (connection) {
                connection.lastSeq++;
                connection.pushes.add(new Object[]{connection.lastSeq, invocation});
                connection.notifyAll();
            }
        }
        return !targets.isEmpty();
    }

    // ---- messages ----

    /**
     * Stores a message from one user to another, after the last one of their conversation, and
     * pushes it to the receiver. Returns MsgId, PreviousId and IsOnline.
     */
    private JSONObject deliver(String from, String to, int msgType, String content) {
        JSONObject message = new JSONObject(true);
        synchronized (backend.store) {
            JSONArray messages = backend.table("chatMessages");
            long msgId = 0;
            long previousId = 0;
            for (Object row : messages) {
                JSONObject m = (JSONObject) row;
                msgId = Math.max(msgId, m.getLongValue("MsgId"));
                if (sameConversation(m, from, to)) {
                    previousId = Math.max(previousId, m.getLongValue("MsgId"));
                }
            }
            message.put("MsgId", msgId + 1);
            message.put("PreviousId", previousId);
            message.put("From", from);
            message.put("To", to);
            message.put("MsgType", msgType);
            message.put("Msg", content);
            message.put("CreateTime", format("yyyy-MM-dd'T'HH:mm:ss.SSS", new Date()));
            message.put("Read", false);
            messages.add(message);
        }
        JSONObject sender = person(from);
        JSONObject pushed = new JSONObject(true);
        // A JSON string: the app makes a long id of it only when it reads a whole number.
        pushed.put("From", from);
        pushed.put("FromType", sender == null ? 0 : sender.getIntValue("CustType"));
        pushed.put("FromName", sender == null ? "" : sender.getString("CustName"));
        pushed.put("Platform", "android_jjr");
        pushed.put("MsgType", msgType);
        // .NET's round-trip form: seven fractional digits and the offset.
        pushed.put("DateTime", message.getString("CreateTime") + "0000+08:00");
        pushed.put("Msg", content);
        pushed.put("MsgId", message.getLongValue("MsgId"));
        pushed.put("PreviousId", message.getLongValue("PreviousId"));
        JSONObject reply = new JSONObject(true);
        reply.put("IsOnline", push(to, pushed));
        reply.put("MsgId", message.getLongValue("MsgId"));
        reply.put("PreviousId", message.getLongValue("PreviousId"));
        return reply;
    }

    private Object sendFile(BackendServer.Call call, int msgType, String extension) {
        String from = sender(call);
        if (from == null) {
            return Envelopes.netError(401, "未登录");
        }
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            return Envelopes.netError(2, "请上传文件");
        }
        String id = UUID.randomUUID() + "." + extension;
        synchronized (files) {
            files.put(id, file);
        }
        JSONObject content = new JSONObject(true);
        content.put("url", "upload/chat/file?id=" + id);
        content.put("size", call.str("Size") == null ? 0 : (int) Double.parseDouble(call.str("Size")));
        return Envelopes.net(deliver(from, call.str("To"), msgType, content.toJSONString()));
    }

    /** The reader's sessions with unread messages: who, how many, the last one. */
    private Map<String, Object> unreads(String reader) {
        Map<String, JSONObject> byPeer = new LinkedHashMap<>();
        for (Object row : backend.table("chatMessages")) {
            JSONObject m = (JSONObject) row;
            if (!m.getString("To").equals(reader) || m.getBooleanValue("Read")) {
                continue;
            }
            String peerId = m.getString("From");
            JSONObject unread = byPeer.get(peerId);
            if (unread == null) {
                JSONObject peer = person(peerId);
                unread = new JSONObject(true);
                unread.put("CustId", isNumber(peerId) ? Long.valueOf(peerId) : null);
                unread.put("Cid", isNumber(peerId) ? null : peerId);
                unread.put("CustName", peer == null ? null : peer.getString("CustName"));
                unread.put("Photo", peer == null ? null : peer.getString("Photo"));
                unread.put("Count", 0);
                byPeer.put(peerId, unread);
            }
            int type = m.getIntValue("MsgType");
            unread.put("Count", unread.getIntValue("Count") + 1);
            unread.put("LastMsg", type < TYPE_LABELS.length && TYPE_LABELS[type] != null ? TYPE_LABELS[type] : m.getString("Msg"));
            unread.put("LastTime", m.getString("CreateTime").substring(0, 19));
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("Unreads", new ArrayList<>(byPeer.values()));
        return reply;
    }

    /** A page of the conversation with From, newest first, before BeforeId; ErrorCode 1 when none is left. */
    private Object history(String reader, BackendServer.Call call) {
        String peer = call.str("From");
        long beforeId = call.str("BeforeId") == null ? 0 : Long.parseLong(call.str("BeforeId"));
        JSONArray ignore = call.json.getJSONArray(key(call.json, "IgnoreIds"));
        boolean onlyUnread = "true".equalsIgnoreCase(call.str("IsOnlyUnread"));
        int pi = call.str("Pi") == null ? 1 : Integer.parseInt(call.str("Pi"));
        int ps = call.str("Ps") == null ? 20 : Integer.parseInt(call.str("Ps"));
        List<JSONObject> found = new ArrayList<>();
        for (Object row : backend.table("chatMessages")) {
            JSONObject m = (JSONObject) row;
            long id = m.getLongValue("MsgId");
            if (!sameConversation(m, reader, peer) || (beforeId > 0 && id >= beforeId)
                    || ignored(ignore, id) || (onlyUnread && (m.getString("From").equals(reader) || m.getBooleanValue("Read")))) {
                continue;
            }
            found.add(m);
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("MsgId"), a.getLongValue("MsgId")));
        List<JSONObject> page = found.subList(Math.min(found.size(), (pi - 1) * ps), Math.min(found.size(), pi * ps));
        JSONArray messages = new JSONArray();
        int setRead = 0;
        for (JSONObject m : page) {
            boolean received = m.getString("To").equals(reader);
            JSONObject msg = new JSONObject(true);
            msg.put("MsgId", m.getLongValue("MsgId"));
            msg.put("PreviousId", m.getLongValue("PreviousId"));
            msg.put("MsgType", m.getIntValue("MsgType"));
            msg.put("Content", m.getString("Msg"));
            msg.put("CreateTime", m.getString("CreateTime"));
            msg.put("Platform", "android_jjr");
            msg.put("Type", received ? 0 : 1);
            messages.add(msg);
            if (received && !m.getBooleanValue("Read") && "true".equalsIgnoreCase(call.str("IsSetRead"))) {
                m.put("Read", true);
                setRead++;
            }
        }
        JSONObject reply = messages.isEmpty() ? Envelopes.netError(1, "没有更多消息") : Envelopes.net(null);
        reply.put("Messages", messages);
        reply.put("SetReadCount", setRead);
        return reply;
    }

    private void markRead(String reader, String peer) {
        for (Object row : backend.table("chatMessages")) {
            JSONObject m = (JSONObject) row;
            if (m.getString("To").equals(reader) && m.getString("From").equals(peer)) {
                m.put("Read", true);
            }
        }
    }

    private static boolean sameConversation(JSONObject m, String a, String b) {
        return (m.getString("From").equals(a) && m.getString("To").equals(b))
                || (m.getString("From").equals(b) && m.getString("To").equals(a));
    }

    // ---- who ----

    /** The reader of a call: its CustId, else the CustId bound to its client id, else the client id. */
    private String reader(BackendServer.Call call) {
        String custId = call.str("CustId");
        if (custId != null && isNumber(custId) && Long.parseLong(custId) > 0) {
            return custId;
        }
        String cid = call.str("Cid");
        for (Object row : backend.table("chatBindings")) {
            JSONObject binding = (JSONObject) row;
            if (binding.getString("Cid").equals(cid)) {
                return binding.getString("CustId");
            }
        }
        return cid;
    }

    /** The sender of an HTTP send: the user of the connection it names, or null. */
    private String sender(BackendServer.Call call) {
        Connection connection = connection(call.str("ConectionId"));
        return connection != null ? connection.user : null;
    }

    /** The user that connect's info names (its CustId, else its ClientId), or null without info. */
    private static String identity(String info) throws Exception {
        if (info == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(Base64.getDecoder().decode(KEY))));
        JSONObject user = JSON.parseObject(new String(cipher.doFinal(Base64.getMimeDecoder().decode(info)), StandardCharsets.UTF_8));
        return user.getLongValue("CustId") > 0 ? user.getString("CustId") : user.getString("ClientId");
    }

    /** A broker account (by CustId) or a chat user of the seed (by Id), or null. */
    private JSONObject person(String id) {
        if (id == null) {
            return null;
        }
        JSONObject account = isNumber(id) ? CommonRoutes.findAccount(backend, "CustId", id) : null;
        if (account != null) {
            return account;
        }
        for (Object row : backend.table("chatUsers")) {
            if (((JSONObject) row).getString("Id").equals(id)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    // ---- houses ----

    private JSONObject findHouse(String table, String id) {
        for (Object row : backend.table(table)) {
            if (((JSONObject) row).getString("id").equals(id)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** A house as the chat's house card shows it; type 1 lease, else trade (2 in the card). */
    private JSONObject card(JSONObject house, int type) {
        JSONObject card = new JSONObject(true);
        card.put("HouId", house.getLongValue("id"));
        card.put("HouseCommend", house.getString("HouseCommend"));
        card.put("Pic", house.getString("Pic"));
        card.put("RoomCount", house.getIntValue("RoomCount"));
        card.put("HollCount", house.getIntValue("HollCount"));
        card.put("RefPrice", house.getBigDecimal("RefPrice"));
        card.put("PriceUnit", house.getString("PriceUnit") != null ? house.getString("PriceUnit") : type == 1 ? "元/月" : "万");
        card.put("BldgArea", house.getBigDecimal("BldgArea"));
        card.put("Floor", house.getIntValue("Floor"));
        card.put("FloorCount", house.getIntValue("FloorCount"));
        card.put("buildingName", house.getString("BuildingName"));
        card.put("type", type == 1 ? 1 : 2);
        return card;
    }

    // ---- helpers ----

    private static boolean ignored(JSONArray ids, long id) {
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                if (ids.getLongValue(i) == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    private static String key(JSONObject json, String name) {
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return name;
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(date);
    }
}
