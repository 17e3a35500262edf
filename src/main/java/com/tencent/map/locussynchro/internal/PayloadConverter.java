package com.tencent.map.locussynchro.internal;

import android.util.Base64;

import com.tencent.map.locussynchro.codec.GzipUtil;

import java.io.IOException;

/**
 * 定位上传的载荷转换：UTF-8 的 json 文本 gzip 压缩后转成 Base64 文本，再交给加密
 */
public class PayloadConverter {

    public static String convert(String json) throws IOException {
        return Base64.encodeToString(GzipUtil.gzip(json.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
