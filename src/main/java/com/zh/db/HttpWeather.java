/*
 * Makes GET requests and reads weather JSON. connServerForResult returns the UTF-8 body only on
 * HTTP 200 and an empty string otherwise. PicJson maps weatherinfo's img1 to img12 into a 12-slot
 * array, with slot i holding img(i+1).
 */
package com.zh.db;

import android.content.Context;

import com.zh.http.NetTool;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET请求（令牌、天气）
 */
public class HttpWeather {

    /**
     * 应答文本，失败时为""
     */
    public String connServerForResult(String url, Context context) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return "";
            }
            InputStream input = connection.getInputStream();
            return new String(NetTool.readStream(input), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 天气数据（weatherinfo）中img1到img12的图片名，缺少的为""
     */
    public String[] PicJson(String json) {
        String[] pictures = new String[12];
        JSONObject info = null;
        try {
            info = new JSONObject(json).getJSONObject("weatherinfo");
        } catch (Exception e) {
            // 无数据时全部为空
        }
        for (int i = 0; i < pictures.length; i++) {
            // When info is null, from bad JSON or from no weatherinfo, every slot is an empty
            // string. optString likewise gives an empty string for a missing key, so no slot is
            // ever null.
            pictures[i] = info == null ? "" : info.optString("img" + (i + 1));
        }
        return pictures;
    }
}
