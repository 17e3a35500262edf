/*
 * Uploads a local file as the raw body of an HTTP PUT and reports the response status as text; it
 * can also drain an input stream into a byte array. doPut sets fixed headers first and then the
 * caller's headers, so a caller key with the same name replaces a fixed one. It then streams the
 * file in 1 KB chunks and only afterwards reads the status. The boundary, hyphen and line-break
 * fields are public statics shared with any caller; doPut does not write them into the body.
 */
package com.tencent.navi.surport.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.UUID;

public class CosNetTools {
    /**
     * Generated once when the class loads, so every use within one process sees the same value.
     */
    public static String boundary = UUID.randomUUID().toString();
    public static String twoHyphens = "--";
    public static String nextLine = "\r\n";

    private static HttpURLConnection openConnection(String urlStr, String method) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(method);
        connection.setRequestProperty("Charsert", "UTF-8");
        return connection;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the status code as text, such as "200" or "403", and returns "" if opening, writing
     * or reading the status throws an IOException; a non-200 code is still returned and only the
     * log message differs.
     */
    public static String doPut(File file, String urlStr, TreeMap<String, String> headerMap) {
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            connection = openConnection(urlStr, "PUT");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;");
            connection.setRequestProperty("Accept", "*/*");
            // TreeMap iterates keys in sorted order, and setRequestProperty replaces an existing
            // value, so an entry here overrides the defaults set above.
            if (headerMap != null) {
                for (String key : headerMap.keySet()) {
                    connection.setRequestProperty(key, headerMap.get(key));
                }
            }

            // Headers must be set before connect; setting them afterwards throws
            // IllegalStateException.
            connection.connect();

            outputStream = new DataOutputStream(connection.getOutputStream());

            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = -1;
            // read returns -1 at end of file, so a 0-byte file writes nothing and the request goes
            // out with an empty body.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            // getResponseCode finishes the request and blocks until the server answers, so the
            // body must be fully written and flushed first.
            int code = connection.getResponseCode();
            Log.d("SignHepler", (code == HttpURLConnection.HTTP_OK) ? connection.getResponseMessage() : "err");
            return code + "";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads in 4 KB chunks until end of stream and returns null if a read throws; closing the
     * ByteArrayOutputStream has no effect, and the stream passed in is left open.
     */
    public static byte[] toBytes(InputStream in) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int length = 0;
            while (-1 != (length = in.read(buff, 0, buff.length))) {
                baos.write(buff, 0, length);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(baos);
        }
        return null;
    }

}
