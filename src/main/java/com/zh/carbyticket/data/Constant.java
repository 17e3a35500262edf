package com.zh.carbyticket.data;

/**
 * 常量：服务器地址与本机IP
 */
public class Constant {

    /**
     * 业务服务器地址，可用系统属性api.legacy.service指定（默认值只是占位，这个版本的服务器已不可用）
     */
    public static final String URL = System.getProperty("api.legacy.service", "http://service.ticket-service.example/");

    /**
     * 本机IP，启动页取得后随请求上送
     */
    public static String IP = "";
}
