/*
 * Implements INet's GET and POST over HttpURLConnection and turns each exchange into a NetResult
 * instead of throwing. Both methods apply timeouts and caller headers and read the status. On 200
 * they drain the body through IOHelper.toBytes and decode it with the platform default charset. A
 * non-200 status yields a result carrying only the code, and an exception yields code -1, so
 * callers check NetResult.success rather than catching errors. The connection is disconnected in a
 * finally block on every path.
 */
package com.tencent.navi.surport.net;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.navi.surport.logutil.TLog;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

public class HttpConnectionPoxy implements INet {

    /**
     * Used by post only; get builds its connection inline.
     */
    private static HttpURLConnection openConnection(String urlStr, String method)
            throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(method);
        connection.setRequestProperty("Charsert", "UTF-8");
        return connection;
    }

    @Override
    public NetResult get(String url, HashMap<String, String> header, int timeout, String contentType) {
        // A null or empty url returns code 0 with a message and never touches the network; every
        // other failure is reported through the code instead of the message.
        if (TextUtils.isEmpty(url)) {
            NetResult result = new NetResult();
            result.setErrMessage("url null");
            return result;
        }

        HttpURLConnection connection = null;
        try {
            URL osUrl = new URL(url);
            connection = (HttpURLConnection) osUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            // The same value in milliseconds limits both connecting and each read;
            // HttpURLConnection treats 0 as no limit.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (header != null) {
                Iterator<String> iterator = header.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = header.get(key);
                    connection.setRequestProperty(key, value);
                }
            }
            // Set after the caller headers, so it wins over a Content-Type entry in header.
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            // This sends the GET and blocks until the status line arrives; a timeout or refused
            // connection throws and ends in the catch below with code -1.
            int code = connection.getResponseCode();

            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(connection.getInputStream());
                byte[] datas = IOHelper.toBytes(in);
                NetResult result = new NetResult();
                result.setCode(HttpURLConnection.HTTP_OK);
                // IOHelper.toBytes returns null when a read fails partway, and the result then
                // still reports 200 with empty data.
                if (datas == null) {
                    datas = "".getBytes();
                }
                result.setData(new String(datas));
                return result;
            }
            NetResult result = new NetResult();
            // No body is read for a non-200 status, so data keeps its default "".
            result.setCode(connection.getResponseCode());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            NetResult result = new NetResult();
            result.setCode(-1);
            return result;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public NetResult post(String urlStr, byte[] data, HashMap<String, String> headerMap, int timeout, String contentType) {
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        TLog.d("HttpConnectionPoxy", 1, "post 请求 : " + urlStr + " timeout : " + timeout);
        try {
            connection = openConnection(urlStr, "POST");
            TLog.d("HttpConnectionPoxy", 1, " createConnection su");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // A timeout of 0 or less becomes 10000 ms for both read and connect. For example, -1
            // gives 10 s limits, while 3000 gives 3 s for each.
            if (timeout > 0) {
                connection.setReadTimeout(timeout);
            } else {
                connection.setReadTimeout(10000);
                timeout = 10000;
            }
            connection.setConnectTimeout(timeout);
            // Only null skips this header; unlike get, an empty string is still sent.
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            connection.setRequestProperty("Accept", "*/*");
            // Set after Content-Type and Accept, so a caller entry with either name replaces them.
            if (headerMap != null) {
                for (String key : headerMap.keySet()) {
                    connection.setRequestProperty(key, headerMap.get(key));
                }
            }

            connection.connect();
            TLog.d("HttpConnectionPoxy", 1, "post connect su");


            // With null or empty data no output stream is opened, and the request is sent without
            // a written body.
            if (data != null && data.length > 0) {
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(data);
                outputStream.flush();
                TLog.d("HttpConnectionPoxy", 1, "post 数据 flush");
            }

            // This call completes the request and waits for the response.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Log.d("HttpConnectionPoxy", connection.getResponseMessage());
                NetResult result = new NetResult();
                result.setCode(HttpURLConnection.HTTP_OK);
                InputStream in = new BufferedInputStream(connection.getInputStream());
                byte[] datas = IOHelper.toBytes(in);
                String resultStr = "";
                if (datas != null) {
                    resultStr = new String(datas);
                }
                TLog.d("HttpConnectionPoxy", 1, "post OK");
                result.setData(resultStr);
                // Keeps the raw bytes next to the decoded text; it is null when reading failed,
                // while data is then "".
                result.setByteData(datas);
                return result;
            }
            TLog.d("HttpConnectionPoxy", 1, "post err code " + connection.getResponseCode());
            NetResult result = new NetResult();
            result.setCode(connection.getResponseCode());
            return result;
        } catch (IOException e) {
            TLog.d("HttpConnectionPoxy", 1, "post IOException " + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            TLog.d("HttpConnectionPoxy", 1, "post Exception " + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        NetResult result = new NetResult();
        result.setCode(-1);
        return result;
    }


}
