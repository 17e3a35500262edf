/*
 * Stand-in for the Tencent map tools' NetManager (own code): blocking HTTP POST requests made
 * with the JDK's HttpURLConnection,
 * retried as asked. The secret key the app passes is not used (no request signing here).
 */
package com.tencent.map.tools.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private boolean initialized;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, NetConfig config) {
        INSTANCE.initialized = true;
    }

    public boolean available() {
        return initialized;
    }

    public RequestBuilder builder(String key) {
        return new RequestBuilder();
    }

    public static class RequestBuilder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String url;
        private byte[] body = new byte[0];
        private int retries;

        RequestBuilder() {
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder postData(byte[] body) {
            this.body = body;
            return this;
        }

        public RequestBuilder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public RequestBuilder retryNum(int retries) {
            this.retries = retries;
            return this;
        }

        public NetResponse doPost() {
            NetResponse response = new NetResponse();
            for (int attempt = 0; attempt <= retries; attempt++) {
                response = post();
                if (response.available()) {
                    break;
                }
            }
            return response;
        }

        private NetResponse post() {
            NetResponse response = new NetResponse();
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
                response.statusCode = c.getResponseCode();
                boolean ok = response.statusCode / 100 == 2;
                byte[] content = read(ok ? c.getInputStream() : c.getErrorStream());
                if (ok) {
                    response.errorCode = 0;
                    response.data = content;
                } else {
                    response.errorCode = response.statusCode;
                    response.errorData = content;
                }
            } catch (IOException | RuntimeException e) {
                response.errorCode = -1;
                response.errorData = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
            return response;
        }

        private static byte[] read(InputStream in) throws IOException {
            if (in == null) {
                return new byte[0];
            }
            try (InputStream s = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        }
    }
}
