/*
 * Small HTTP helpers built on HttpURLConnection: doHttpGet fetches a URL and returns the body as
 * text, and doPost sends a byte body with a JSON content type plus caller headers and reports the
 * status code. openConnection gives POST requests their common setup, toBytes drains the GET
 * response stream into a byte array, and closeQuietly swallows close failures so cleanup in
 * finally blocks does not throw. Each public method catches its own I/O errors and signals failure
 * through its return value rather than an exception.
 */
package com.tencent.navi.surport.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;

public class NetTools
{
    /**
     * Parses the URL, opens the connection and sets the method without connecting, so callers can
     * still add request properties afterwards.
     */
    private static HttpURLConnection openConnection(String url, String method)
            throws IOException {
        URL mURL = new URL(url);

        HttpURLConnection con = (HttpURLConnection) mURL.openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Charsert", "UTF-8");

        return con;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the body only for status 200. It returns an empty string for a null or empty
     * address, and null for any other status or any exception, so callers must tell these three
     * outcomes apart.
     */
    public static String doHttpGet(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }

        HttpURLConnection connection = null;
        InputStream mInputStream = null;
        try {
            URL url = new URL(address);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            // Connect and read waits are each capped at ten seconds; a timeout is caught below and
            // null is returned.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                mInputStream = new BufferedInputStream(
                        connection.getInputStream());
                byte[] data = toBytes(mInputStream);

                String text = "";
                if (data != null) {
                    // The bytes are decoded with the platform default charset, not from the
                    // Charset header set above.
                    text = new String(data);
                }

                return text;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return of the body, so the stream is closed
            // and the connection released.
            closeQuietly(mInputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns the HTTP status code as a decimal string, such as "200" or "500", for any status,
     * and an empty string only when an IOException occurs. The response body is never read.
     */
    public static String doPost(String address, TreeMap<String, String> headers,
                                byte[] postContent) {
        HttpURLConnection con = null;
        DataOutputStream out = null;

        try {
            con = openConnection(address, "POST");

            con.setDoOutput(true);// 允许写入
            con.setDoInput(true); // 允许读取
            con.setUseCaches(false); // 不用缓存
            con.setRequestProperty("Connection", "keep-alive");
            con.setRequestProperty("Content-Type", "application/json;");
            con.setRequestProperty("Accept", "*/*");

            // Caller headers are applied after the defaults, so a key such as Content-Type in
            // headers replaces the default value. The TreeMap applies them in sorted key order.
            if (headers != null) {
                for (String key : headers.keySet()) {
                    con.setRequestProperty(key, headers.get(key));
                }
            }

            // All request properties must be set before this point, because HttpURLConnection
            // rejects them once connected.
            con.connect();

            out = new DataOutputStream(con.getOutputStream());
            out.write(postContent);// post
            out.flush();

            int res = con.getResponseCode();
            // Logs the status message for 200 and the literal err for anything else; the returned
            // value does not depend on this.
            Log.d("SignHepler", (res == HttpURLConnection.HTTP_OK) ? con.getResponseMessage() : "err");

            return "" + con.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }

                if (con != null) {
                    con.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, so a 10000-byte stream takes
     * reads of 4096, 4096 and 1808 bytes. Returns null if a read fails, and leaves the input
     * stream open for the caller.
     */
    public static byte[] toBytes(InputStream input) {
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, n);
            }
            output.flush();
            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(output);
        }
        return null;
    }
}
