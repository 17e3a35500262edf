/*
 * The host can be replaced through the api.map system property; the path part is fixed.
 */
package com.tencent.map.carpreview.config;

/**
 * 附近车辆服务地址（与签名串中的路径 /ws/tls/v1/lbs/nearby 一致）
 */
public class UrlConfig {
    public static String baseUrl = System.getProperty("api.map", "https://apis.map.qq.com/") + "ws/tls/v1/lbs/nearby";
}
