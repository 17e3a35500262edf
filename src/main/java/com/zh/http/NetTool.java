/*
 * Sends form-encoded POST requests and drains response streams. getInputStreamByPost returns the
 * open body stream only for HTTP 200, and on any IOException closes, disconnects and rethrows.
 * readStream then reads that stream fully and closes it, so callers chain the two as HttpData
 * does.
 */
package com.zh.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 表单提交：参数为"a=1&b=2"形式的文本
 */
public class NetTool {

    public static InputStream getInputStreamByPost(String url, String params, String encoding) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The charset named in the header is the same encoding used to turn params into bytes.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
        OutputStream output = null;
        try {
            output = connection.getOutputStream();
            output.write(params.getBytes(encoding));
            output.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status is thrown as an IOException so that the catch below closes and
                // disconnects before rethrowing.
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            return connection.getInputStream();
        } catch (IOException e) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            connection.disconnect();
            throw e;
        }
    }

    /**
     * 读完并关闭输入流
     */
    public static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        try {
            // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the stream.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } finally {
            input.close();
        }
        return output.toByteArray();
    }
}
