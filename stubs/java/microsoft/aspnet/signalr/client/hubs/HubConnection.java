// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.hubs.HubConnection),
// which no registry serves: a connection to a hub server that invokes hub methods, returns their results,
// delivers the server's pushes and reports its state changes.
//
// Wire protocol (plain HTTP, JSON bodies in UTF-8, long polling). BASE is the url given to the constructor
// followed by "signalr" (a missing "/" between them is added). Every request carries the connection's query
// string (the constructor's queryString) and, once connected, connectionId=<id>:
//
//   connect  POST BASE/connect?<query>                      body {"Hubs":["ChatHub"]}
//            -> 200 {"ConnectionId":"<id>"}
//   invoke   POST BASE/send?<query>&connectionId=<id>       body {"I":<n>,"H":"<hub>","M":"<method>","A":[<args>]}
//            -> 200 {"I":<n>,"R":<result JSON, or null>}  or  200 {"I":<n>,"E":"<error message>"}
//            (the app's SendText and SendPosition expect R to be a JSON string holding
//             {"Success":..,"IsOnline":..,"MsgId":..,"PreviousId":..})
//   poll     GET  BASE/poll?<query>&connectionId=<id>&cursor=<C>
//            -> 200 {"C":"<cursor>","M":[{"H":"<hub>","M":"<method>","A":[<args>]}, ...]}
//            The server holds the request until it has pushes newer than cursor C (empty on the first
//            poll), or for at most 20 s, and then answers with those pushes (M may be empty) and the cursor
//            to send next. {"D":true} or a 404 means the server has ended or does not know the connection.
//   abort    POST BASE/abort?<query>&connectionId=<id>      body {}
//            -> 200; the server forgets the connection and answers its pending poll with {"D":true}.
//
// The client polls again as soon as a reply arrives. A poll that fails (I/O error or other status) makes the
// state Reconnecting (the reconnecting callback runs) and is retried every 2 s until it succeeds (state
// Connected, the reconnected callback runs) or stop() is called. Log lines: the transport's logger gets
// "Trigger onData: <poll reply>" for each reply with messages; the connection's logger then gets
// "Invoking event: <method in lower case> with arguments <A as a JSON array>" for each message; the app
// reads its pushes (ChatHub "onrecived") from those lines. connectionSlow's callback is kept but the
// stand-in never reports a slow connection.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

public class HubConnection {
    private static final long RETRY_MS = 2000;

    private final String baseUrl;
    private final String queryString;
    private final Logger logger;
    private final Gson gson = new Gson();
    private final Map<String, HubProxy> hubs = new LinkedHashMap<>();
    private final AtomicInteger invocationId = new AtomicInteger();

    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String connectionId;
    private volatile AutomaticTransport transport;
    private Runnable onClosed;
    private Runnable onReconnecting;
    private Runnable onReconnected;
    private Runnable onConnectionSlow;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url : url + "/";
        this.baseUrl = useDefaultUrl ? base + "signalr" : url;
        this.queryString = queryString == null ? "" : queryString;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = hubs.get(hubName);
        if (proxy == null) {
            proxy = new HubProxy(this, hubName);
            hubs.put(hubName, proxy);
        }
        return proxy;
    }

    public ConnectionState getState() {
        return state;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void closed(Runnable handler) {
        onClosed = handler;
    }

    public void reconnecting(Runnable handler) {
        onReconnecting = handler;
    }

    public void reconnected(Runnable handler) {
        onReconnected = handler;
    }

    public void connectionSlow(Runnable handler) {
        onConnectionSlow = handler;
    }

    /** Connects on a thread of its own; the future completes when the server has given a connection id. */
    public SignalRFuture<Void> start(final AutomaticTransport clientTransport) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        state = ConnectionState.Connecting;
        this.transport = clientTransport;
        startThread("signalr-connect", new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject body = new JsonObject();
                    body.add("Hubs", gson.toJsonTree(new ArrayList<>(hubs.keySet())));
                    String reply = clientTransport.send(url("connect", null), body.toString());
                    JsonElement id = new JsonParser().parse(reply).getAsJsonObject().get("ConnectionId");
                    if (id == null || id.isJsonNull()) {
                        throw new IllegalStateException("no ConnectionId in " + reply);
                    }
                    connectionId = id.getAsString();
                    state = ConnectionState.Connected;
                    log("HubConnection - Connected, connection id: " + connectionId, LogLevel.Information);
                    startThread("signalr-poll", new Runnable() {
                        @Override
                        public void run() {
                            pollLoop(clientTransport);
                        }
                    });
                    future.setResult(null);
                } catch (Exception e) {
                    state = ConnectionState.Disconnected;
                    log("HubConnection - Error connecting: " + e, LogLevel.Critical);
                    future.triggerError(e);
                }
            }
        });
        return future;
    }

    /** Ends the connection: tells the server (abort) and runs the closed callback. */
    public void stop() {
        if (state == ConnectionState.Disconnected) {
            return;
        }
        state = ConnectionState.Disconnected;
        final AutomaticTransport stopped = transport;
        final String abortUrl = connectionId == null ? null : url("abort", null);
        if (stopped != null && abortUrl != null) {
            startThread("signalr-abort", new Runnable() {
                @Override
                public void run() {
                    try {
                        stopped.send(abortUrl, "{}");
                    } catch (Exception e) {
                        log("HubConnection - Error aborting: " + e, LogLevel.Information);
                    }
                }
            });
        }
        log("HubConnection - Closed", LogLevel.Information);
        if (onClosed != null) {
            onClosed.run();
        }
    }

    public void disconnect() {
        stop();
    }

    <E> SignalRFuture<E> invoke(final Class<E> resultClass, String hubName, String method, Object[] args) {
        final SignalRFuture<E> future = new SignalRFuture<>();
        final AutomaticTransport current = transport;
        if (state != ConnectionState.Connected || current == null) {
            future.triggerError(new IllegalStateException("The connection is not connected"));
            return future;
        }
        final JsonObject body = new JsonObject();
        body.addProperty("I", invocationId.incrementAndGet());
        body.addProperty("H", hubName);
        body.addProperty("M", method);
        body.add("A", gson.toJsonTree(args == null ? new Object[0] : args));
        final String sendUrl = url("send", null);
        startThread("signalr-invoke", new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject reply = new JsonParser().parse(current.send(sendUrl, body.toString())).getAsJsonObject();
                    JsonElement error = reply.get("E");
                    if (error != null && !error.isJsonNull()) {
                        future.triggerError(new Exception(error.getAsString()));
                        return;
                    }
                    future.setResult(convert(reply.get("R"), resultClass));
                } catch (Exception e) {
                    future.triggerError(e);
                }
            }
        });
        return future;
    }

    private <E> E convert(JsonElement result, Class<E> resultClass) {
        if (result == null || result.isJsonNull() || resultClass == Void.class) {
            return null;
        }
        if (resultClass == String.class && !result.isJsonPrimitive()) {
            return resultClass.cast(result.toString());
        }
        return gson.fromJson(result, resultClass);
    }

    private void pollLoop(AutomaticTransport current) {
        String cursor = "";
        while (state != ConnectionState.Disconnected && current == transport) {
            String reply;
            try {
                reply = current.poll(url("poll", cursor));
            } catch (Exception e) {
                if (state == ConnectionState.Disconnected) {
                    return;
                }
                if (state != ConnectionState.Reconnecting) {
                    state = ConnectionState.Reconnecting;
                    log("HubConnection - Reconnecting: " + e, LogLevel.Information);
                    if (onReconnecting != null) {
                        onReconnecting.run();
                    }
                }
                sleep(RETRY_MS);
                continue;
            }
            if (state == ConnectionState.Disconnected) {
                return;
            }
            JsonObject frame = reply == null ? null : new JsonParser().parse(reply).getAsJsonObject();
            if (frame == null || (frame.has("D") && frame.get("D").getAsBoolean())) {
                log("HubConnection - The server ended the connection", LogLevel.Information);
                stop();
                return;
            }
            if (state == ConnectionState.Reconnecting) {
                state = ConnectionState.Connected;
                log("HubConnection - Reconnected", LogLevel.Information);
                if (onReconnected != null) {
                    onReconnected.run();
                }
            }
            if (frame.has("C") && !frame.get("C").isJsonNull()) {
                cursor = frame.get("C").getAsString();
            }
            JsonElement messages = frame.get("M");
            if (messages != null && messages.isJsonArray()) {
                for (JsonElement message : messages.getAsJsonArray()) {
                    JsonObject invocation = message.getAsJsonObject();
                    JsonElement arguments = invocation.get("A");
                    log("Invoking event: " + invocation.get("M").getAsString().toLowerCase(Locale.ROOT)
                            + " with arguments " + (arguments == null ? new JsonArray() : arguments), LogLevel.Verbose);
                }
            }
        }
    }

    private String url(String action, String cursor) {
        StringBuilder url = new StringBuilder(baseUrl).append('/').append(action).append('?').append(queryString);
        if (connectionId != null) {
            url.append(queryString.isEmpty() ? "" : "&").append("connectionId=").append(encode(connectionId));
        }
        if (cursor != null) {
            url.append("&cursor=").append(encode(cursor));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String message, LogLevel level) {
        try {
            if (logger != null) {
                logger.log(message, level);
            }
        } catch (RuntimeException e) {
            // a logger that fails on a line must not stop the connection
        }
    }

    private static void startThread(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
