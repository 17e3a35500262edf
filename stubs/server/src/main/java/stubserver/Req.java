package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in server: the envelope {pubRequest: {method, userToken, ...}, body}
 * that the app's request builders write, with the body decrypted where the app encrypts it.
 */
class Req {
    final StubServer server;
    final String area;
    final String path;
    final Map<String, String> query;
    final String raw;
    final String contentType;
    String method = "";
    JsonObject pub = new JsonObject();
    JsonObject body = new JsonObject();
    /** Multipart fields: text parts by name, a file part as its byte count. */
    final Map<String, String> parts = new LinkedHashMap<>();

    Req(StubServer server, String area, String path, Map<String, String> query, String raw, String contentType) {
        this.server = server;
        this.area = area;
        this.path = path;
        this.query = query;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
    }

    /** Reads the envelope; a multipart upload names its method by the path's last part. */
    void openEnvelope() {
        if (contentType.startsWith("multipart/")) {
            readParts();
            method = path.substring(path.lastIndexOf('/') + 1);
            return;
        }
        JsonElement e = StubServer.parse(new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        if (e == null || !e.isJsonObject()) throw new StubServer.Fail("0001", "请求不是JSON");
        JsonObject o = e.getAsJsonObject();
        if (o.has("pubRequest") && o.get("pubRequest").isJsonObject()) pub = o.getAsJsonObject("pubRequest");
        method = Json.str(pub, "method");
        JsonElement b = o.get("body");
        if (b != null && b.isJsonObject()) body = b.getAsJsonObject();
        else if (b != null && b.isJsonPrimitive()) body = decrypt(b.getAsString());
    }

    /** Reads a plain JSON body (the synchronisation service's), gzip-compressed or not. */
    void openJson() {
        byte[] b = raw.getBytes(StandardCharsets.ISO_8859_1);
        String text;
        try {
            text = b.length > 1 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b
                    ? new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(b)).readAllBytes(), StandardCharsets.UTF_8)
                    : new String(b, StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            text = "";
        }
        JsonElement e = StubServer.parse(text);
        if (e == null || !e.isJsonObject()) throw new StubServer.Fail("310", "请求参数信息有误");
        body = e.getAsJsonObject();
    }

    /** The gateway models encrypt with the gateway key, the ticket models with the ticket key. */
    private JsonObject decrypt(String text) {
        boolean ticket = area.equals("bus") || area.equals("train") || area.equals("tcommon");
        String[] keys = ticket ? new String[]{StubServer.ticketKey(), StubServer.gatewayKey()}
                : new String[]{StubServer.gatewayKey(), StubServer.ticketKey()};
        Exception last = null;
        for (String k : keys) {
            try {
                JsonElement e = StubServer.parse(StubServer.des3Decrypt(k, text));
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (Exception ex) {
                last = ex;
            }
        }
        throw new StubServer.Fail("0001", "请求体无法解密（key.des3 / key.ticket）: " + last);
    }

    private void readParts() {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String value = part.substring(sep + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            parts.put(n.group(1), head.contains("filename=") ? String.valueOf(value.length())
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- parameters ----

    String s(String key) {
        String v = Json.str(body, key);
        if (v == null) v = query.get(key);
        if (v == null) v = parts.get(key);
        return v;
    }

    String s(String key, String def) {
        String v = s(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first of several names that the callers use for one parameter. */
    String any(String... keys) {
        for (String k : keys) {
            String v = s(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    String need(String key) {
        String v = s(key);
        if (v == null || v.isEmpty()) throw new StubServer.Fail("0002", "缺少参数 " + key);
        return v;
    }

    int i(String key, int def) {
        try {
            return (int) Double.parseDouble(s(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    double d(String key, double def) {
        try {
            return Double.parseDouble(s(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    JsonElement el(String key) {
        return body.get(key);
    }

    String token() {
        String t = Json.str(pub, "userToken");
        if (t == null || t.isEmpty()) t = Json.str(body, "userToken");
        if (t == null || t.isEmpty()) t = parts.get("userToken");
        return t;
    }

    /** The logged-in account that the request's user token names, or null. */
    JsonObject userOrNull() {
        return server.store.userByToken(token());
    }

    /** The logged-in account; a request without a valid token fails as the gateway does. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new StubServer.Fail("1010001", "登录已失效，请重新登录");
        return u;
    }

    String userNo() {
        return Json.str(user(), "userNo");
    }
}
