// A stand-in for the Cerner Health records API (https://api.cernerhealth.com), which can't be had here.
// A small HTTPS server on the JDK's com.sun.net.httpserver, serving records from a JSON file
// (system property cerner.records, default stubs/cerner/records.json). Tests and the start reach it
// only through the JVM hosts file (jdk.net.hosts.file) and trust store (javax.net.ssl.trustStore),
// whose key entry the server also uses as its own certificate.
package cerner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CernerStandIn {
    private CernerStandIn() {}

    /** Starts the server on port 443 once per JVM (even across class loaders); later calls return at once. */
    public static void start() {
        synchronized (System.class) {
            if (System.getProperty("cerner.started") != null) return;
            try {
                JSONObject records = new JSONObject(new String(Files.readAllBytes(
                        Path.of(System.getProperty("cerner.records", "stubs/cerner/records.json"))), StandardCharsets.UTF_8));
                char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
                KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
                try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                    keys.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, password);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "cerner-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", exchange -> answer(exchange, records));
                // The dispatcher thread inherits daemon status from the thread that starts the server.
                Thread starter = new Thread(server::start, "cerner-stand-in-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.setProperty("cerner.started", "true");
            } catch (Exception e) {
                throw new IllegalStateException("Cerner stand-in could not start", e);
            }
        }
    }

    private static void answer(HttpExchange exchange, JSONObject records) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (!exchange.getRequestMethod().equals("GET") || parts.length < 4 || parts.length > 5
                || !parts[0].isEmpty() || !parts[1].equals("records")) {
            send(exchange, 404, "text/plain", "NOT FOUND");
            return;
        }
        JSONObject record = records.optJSONObject(parts[2]);
        String token = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("access_token=")) {
                token = URLDecoder.decode(pair.substring("access_token=".length()), StandardCharsets.UTF_8);
            }
        }
        if (record == null || token == null || !token.equals(record.optString("access_token", null))) {
            send(exchange, 401, "text/plain", "UNAUTHORIZED");
            return;
        }
        String kind = parts[3];
        JSONArray items = null;
        if (parts.length == 5 && kind.equals("measurements")) {
            JSONObject measurements = record.optJSONObject("measurements");
            items = measurements == null ? null : measurements.optJSONArray(parts[4]);
            kind = "measurements";
        } else if (parts.length == 4 && !kind.equals("measurements") && !kind.equals("access_token")) {
            items = record.optJSONArray(kind);
        }
        if (items == null) {
            send(exchange, 404, "text/plain", "NOT FOUND");
            return;
        }
        try {
            send(exchange, 200, "application/json", new JSONObject().put(kind, items).toString());
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
