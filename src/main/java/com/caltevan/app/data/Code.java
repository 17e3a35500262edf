/*
 * Groups app-wide string constants: a success status code, a receiver name and a receiver class
 * name, with cache key names and meta-data key names in nested classes.
 */
package com.caltevan.app.data;

/**
 * Holds only static final strings, so callers use them directly, for example Code.Cache.CACHE_PUSH
 * as a cache key.
 */
public class Code {
    /**
     * 请求状态
     */
    public final static String SUCCESS = "0000";
    /**
     * 页面跳转
     */
    public static class Path {
        /**
         * 友盟消息类型
         */
        public static final String UPUSH_MESSAGE = "PushReceiver";
    }

    /**
     * 消息跳转类型
     */
    public static final String CUSTOM_PUSH_MESSAGE = "com.caltevan.app.http.CustomPushReceiver";

    /**
     * 缓存信息
     */
    public static class Cache {
        /**
         * 第一次安装提示隐私政策弹框
         */
        public static final String CACHE_SPLASH_SECRET = "splashSecretPopup";
        /**
         * splash 缓存
         */
        public static final String CACHE_SPLASH_CODE = "splashCode";
        /**
         * 应用市场去评价缓存
         */
        public static final String CACHE_T0_MARKET = "market_to_evaluate";
        /**
         * 主页我的需要引导
         */
        public static final String CACHE_MAIN_GUIDE = "mainGuide";
        /**
         * 主页切换地址 显示引导动画
         */
        public static final String CACHE_MAIN_LOCATION = "mainLocation";
        /**
         * 推送缓存
         */
        public static final String CACHE_PUSH = "umeng_cache_push";
    }

    /**
     * 定义key值
     */
    public static class MetaData {
        public static final String CHANNEL_NAME = "channel_name";
        public static final String UMENG_KEY = "umeng_key";
        public static final String UMENG_SECRET = "umeng_secret";
        /**
         * Lookups must use this exact text, "umeng_chanel", because keys are matched by their
         * exact string.
         */
        public static final String UMENG_CHANNEL = "umeng_chanel";
        public static final String ICP_NO = "icp_no";
        public static final String APP_NAME = "app_name";
    }

}
