// Stand-in for the classic ASP.NET SignalR Java client
// (microsoft.aspnet.signalr.client.transport.AutomaticTransport), which no registry serves: the one
// transport of the stand-in, plain HTTP with JSON bodies (the wire protocol is described in HubConnection).
// Every poll reply that carries messages is written to its logger as "Trigger onData: <reply JSON>".
package microsoft.aspnet.signalr.client.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class AutomaticTransport {
    static final int CONNECT_TIMEOUT_MS = 10000;
    static final int SEND_TIMEOUT_MS = 15000;
    static final int POLL_TIMEOUT_MS = 30000;

    private final Logger logger;

    public AutomaticTransport(Logger logger) {
        this.logger = logger;
    }

    /** POSTs a JSON body and returns the reply body; a status other than 200 is an IOException. */
    public String send(String url, String body) throws IOException {
        String reply = exchange("POST", url, body, SEND_TIMEOUT_MS);
        if (reply == null) {
            throw new IOException("HTTP 404 from " + url);
        }
        return reply;
    }

    /** GETs the next poll reply; null when the server answers 404 (it no longer knows the connection). */
    public String poll(String url) throws IOException {
        String reply = exchange("GET", url, null, POLL_TIMEOUT_MS);
        if (reply != null && reply.contains("\"H\"") && logger != null) {
            try {
                logger.log("Trigger onData: " + reply, LogLevel.Verbose);
            } catch (RuntimeException e) {
                // a logger that fails on a line must not stop the polling
            }
        }
        return reply;
    }

    private static String exchange(String method, String url, String body, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            if (status == 404) {
                return null;
            }
            if (status != 200) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
