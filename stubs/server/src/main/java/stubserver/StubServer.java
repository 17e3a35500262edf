package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Stand-in for the app's servers (the gateway, the ticket API, the car and hailing APIs, the map
 * web service and the old ticket site), which can't be had here. One HTTP server on this machine
 * answers the paths of all of them; each request is decoded the way the app encodes it and
 * answered from the in-memory state in {@link Store}, seeded from seed.json.
 *
 * <p>In tests: {@code StubServer s = StubServer.start(0); s.useForApp();} points the app's base
 * URL settings at it. From the shell: {@code mvn -q -f stubs/server/pom.xml compile exec:java}.
 */
public class StubServer {

    /** Base URL settings the app reads, with the code's own values: the server keeps their paths. */
    public static final String[][] URL_SETTINGS = {
            {"api.gateway", "https://gateway.example/"},
            {"api.gateway.hire", "https://gateway.example/gateway/hire-biz/"},
            {"api.gateway.intercity", "https://gateway.example/gateway/intercity-biz/"},
            {"api.ticket", "https://api.busticket.example/"},
            {"api.hailing", "https://hailing-api.example/"},
            {"api.car", "https://car-api.example/"},
            {"api.map", "https://apis.map.qq.com/"},
            {"api.legacy", "http://java.ticket-service.example/"},
            {"api.legacy.app", "http://app.ticket-service.example/"},
            {"api.legacy.pay", "http://pay.ticket-service.example/commonPay/getPayInfo"},
            {"api.legacy.host", "203.0.113.10:8088"},
            {"api.locus", "https://locus.example/"},
            {"api.mapagent", "https://tspapi.map.qq.com/"},
    };

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A business failure: answered with this code in pubResponse (the app's success code is 0000). */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        /** The code as the map services' numeric status. */
        int status() {
            return code.matches("\\d{1,9}") ? Integer.parseInt(code) : 500;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();

    private StubServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        GlobalApi.register(this);
        TicketApi.register(this);
        CarApi.register(this);
        OnlineApi.register(this);
        MapApi.register(this);
        LocusApi.register(this);
        LegacyApi.register(this);
    }

    /** Starts on the given port (0: a free one) on the loopback address. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    private static StubServer shared;

    /** For tests: one server per JVM, started on a free port, with the app's base URL settings pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = start(0).useForApp();
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Each base URL setting pointed at this server, keeping the path of the code's value. */
    public Map<String, String> appProperties() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] s : URL_SETTINGS) {
            String v = s[1];
            int at = v.indexOf("://");
            int slash = at < 0 ? -1 : v.indexOf('/', at + 3);
            m.put(s[0], at < 0 ? "127.0.0.1:" + http.getAddress().getPort()
                    : baseUrl() + (slash < 0 ? "" : v.substring(slash + 1)));
        }
        return m;
    }

    /** Sets the base URL settings as system properties, for an app running in this JVM. */
    public StubServer useForApp() {
        appProperties().forEach(System::setProperty);
        return this;
    }

    /** For a test's own call only: marks an order paid, which the billing stand-in never does itself. */
    public void markPaid(String orderNo) {
        synchronized (store) {
            Orders.markPaid(store, orderNo);
        }
    }

    /** For a test's own call only: the SMS a passenger sends from a phone to 12306 (a contact's phone check), which no app call carries. */
    public void smsTo12306(String phone, String text) {
        synchronized (store) {
            store.add("sms12306", Json.o("phone", phone, "text", text, "time", Store.now()));
        }
    }

    /** For a test's own call only: an operator refunds a paid hailing order, which no app call asks for. */
    public void refund(String orderNo) {
        synchronized (store) {
            Orders.refund(store, orderNo);
        }
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Start command: port from the first argument (default: a free one); writes the base URL to the file in the second. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: " + s.baseUrl());
        StringBuilder props = new StringBuilder();
        s.appProperties().forEach((k, v) -> props.append("-D").append(k).append('=').append(v).append(' '));
        System.out.println("app settings: " + props.toString().trim());
        if (args.length > 1) Files.writeString(Path.of(args[1]), s.baseUrl() + "\n");
        Thread.currentThread().join();
    }

    void on(String area, String method, Handler h) {
        handlers.put(area + ":" + method, h);
    }

    // ---- requests ----

    /** Which of the app's services a path belongs to; the operation is then the envelope's method. */
    static String area(String path) {
        String p = path.toLowerCase();
        if (p.startsWith("ws/") || p.startsWith("feedback/fileupload") || p.startsWith("agent/")) return "map";
        if (p.matches("api/v1/(mkey|trace|route|order)/.*")) return "locus";
        if (p.contains("hailing")) return "online";
        if (p.contains("hire")) return "hire";
        if (p.contains("charter")) return "charter";
        if (p.contains("orderremarkoptions")) return "remark";
        if (p.contains("handy-bus")) return "handy";
        if (p.contains("intercity-biz")) return "quick";
        if (p.startsWith("api2/")) return "common";
        if (p.equals("gateway/sellers/upload")) return "legacy";
        if (p.startsWith("gateway/")) return "global";
        if (p.startsWith("ticket")) return "bus";
        if (p.startsWith("train")) return "train";
        if (p.startsWith("common")) return "tcommon";
        return "legacy";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        String area = area(path);
        Req r = new Req(this, area, path, query(ex.getRequestURI().getRawQuery()), raw,
                ex.getRequestHeaders().getFirst("Content-Type"));
        Object reply;
        int status = 200;
        synchronized (store) {
            try {
                if (area.equals("map") || area.equals("locus") || area.equals("legacy")) {
                    Handler h = handlers.get(area + ":" + path.replaceAll("/+$", ""));
                    if (h == null) h = handlers.get("legacy:*");
                    if (area.equals("locus")) r.openJson();
                    reply = h.handle(r);
                } else {
                    r.openEnvelope();
                    Handler h = handlers.get(area + ":" + r.method);
                    if (h == null) throw new Fail("404", "unknown method " + r.method + " on " + path);
                    reply = envelope("0000", "成功", h.handle(r));
                }
            } catch (Fail f) {
                // the map and synchronisation services answer {status, message}, the app's servers the envelope
                reply = area.equals("map") || area.equals("locus") ? Json.o("status", f.status(), "message", f.getMessage())
                        : envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                reply = envelope("9999", String.valueOf(e), null);
            }
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply // a picture
                : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png"
                : reply instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject envelope(String code, String msg, Object body) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.add("pubResponse", head);
        o.add("body", body == null ? JsonNull.INSTANCE : GSON.toJsonTree(body));
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq).trim(), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- the app's encodings ----

    /** The gateway's Des3 key setting (IBaseModel) and the ticket API's (TicketBaseModel), with the code's values. */
    static String gatewayKey() {
        return System.getProperty("key.des3", "YOUR_DES3_KEY");
    }

    static String ticketKey() {
        return System.getProperty("key.ticket", "YOUR_SECRET_KEY");
    }

    /** DESede/ECB/PKCS5Padding under the UTF-8 bytes of the key, text as Base64 (or hex). */
    static String des3Decrypt(String key, String text) throws Exception {
        byte[] data = text.matches("([0-9a-fA-F]{16})+") ? hex(text) : Base64.getMimeDecoder().decode(text);
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return new String(c.doFinal(data), StandardCharsets.UTF_8);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a JSON text, or null when it is none. */
    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
