/*
 * Sends one blocking POST and turns every failure into an empty string. Callers therefore see no
 * exception and cannot tell a failure from an empty reply.
 */
package com.tencent.map.locussynchro.internal;

import com.tencent.map.locussynchro.codec.StreamUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同道请求的 HTTP 发送；在后台线程调用
 */
public class HttpRequester {

    /**
     * POST 请求体，返回应答文本；地址为空、网络失败或状态不是 200 时返回 ""
     */
    public static String post(String url, byte[] body) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Ten-second limits on connecting and on reading keep a stalled request from holding
            // the calling thread without end.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            byte[] data = StreamUtil.readAllBytes(connection.getInputStream());
            // A null result from readAllBytes counts as empty; otherwise the bytes are decoded as
            // UTF-8.
            return data == null ? "" : new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The connection is dropped on every path, including the early return on a status
            // other than 200.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
