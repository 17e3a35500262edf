/*
 * Posts form text through NetTool and decodes the reply as UTF-8. Any failure, including a non-200
 * status, returns an empty string.
 */
package com.zh.db;

import android.content.Context;

import com.zh.http.NetTool;

/**
 * 表单POST请求
 */
public class HttpData {

    /**
     * 应答文本，失败时为""
     */
    public String postData(String params, String url, Context context) {
        try {
            return new String(NetTool.readStream(NetTool.getInputStreamByPost(url, params, "UTF-8")), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
