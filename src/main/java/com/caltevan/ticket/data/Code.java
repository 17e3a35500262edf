/*
 * Groups the string constants used as codes and keys: three top-level codes, plus nested classes
 * for asset and receiver paths, meta-data key names, cache key names and result codes. The class
 * has no state or methods, so callers read the constants directly, for example
 * Code.Cache.CACHE_SIGN_TOKEN.
 */
package com.caltevan.ticket.data;

public class Code {
    
    /**
     * Codes are held as strings, so comparisons against them need equals rather than ==, and
     * "0000" is not the same value as the number 0.
     */
    public static final String SUCCESS = "0000";
    
    public static final String TOKEN_OUT = "S004";
    
    public static final String TRAIN_TRAD_TYPE = "12";

    /**
     * 常用文件路径
     */
    public class Path {

        /**
         * The value ends with '?', so text appended by a caller becomes the query string of the
         * asset page.
         */
        public static final String PDF_URL = "file:///android_asset/index.html?";

        /**
         * Both values are written as qualified class names but are plain literals, so moving or
         * renaming those classes does not update them.
         */
        public static final String UPUSH_MESSAGE = "com.caltevan.ticket.http.PushReceiver";

        public static final String RECEIVE_RESULT_BACK = "com.caltevan.ticket.main.BaseActivity.ResultReceiver";
    }

    /**
     * 常用meta-data参数
     */
    public class MetaData {

        /**
         * Each constant here is a key name, not the value stored under that key.
         */
        public static final String WX_APP_ID = "wx_app_id";

        public static final String QQ_APP_ID = "qq_app_id";

        public static final String UMENG_KEY = "umeng_key";

        public static final String UMENG_SECRET = "umeng_secret";

        public static final String UMENG_CHANNEL = "umeng_chanel";

        public static final String BRAND_ADVERT = "brand_advert";

        public static final String APP_NAME = "app_name";

        public static final String CHANNEL_NAME = "channel_name";

        public static final String INTERFACE_KEY = "interface_key";

        public static final String ALIPAY_APP_ID = "alipay_app_id";

    }


    /**
     * 缓存 常量
     */
    public class Cache {

        /**
         * Several values differ from their constant names, for example CACHE_BUS_SHIFT_CHECK holds
         * "ticket_shift_check", so renaming a constant is harmless but changing a value switches
         * to a different stored entry. Two constants with the same value would share one entry.
         */
        public static final String CACHE_BUS_SHIFT_CHECK = "ticket_shift_check";

        public static final String CACHE_MAIN_GUIDE = "mainGuide";

        public static final String CACHE_SPLASH_SECRET = "splashSecretPopup";

        public static final String CACHE_SPLASH_CODE = "splashCode";

        public static final String CACHE_SIGN_TOKEN = "sign_token";

        public static final String CACHE_TRAIN_CHANGE_CHECK = "train_shift_change_check";

        public static final String CACHE_TRAIN_SHIFT_CHECK = "train_shift_check";

        public static final String CACHE_INVOICE_EMAIL = "invoice_email";

        public static final String CACHE_TRAIN_CITY = "train_city";

        public static final String CACHE_T0_MARKET = "market_to_evaluate";

        public static final String CACHE_INVOICE_SEND = "invoice_send";

        public static final String CACHE_BUS_CHOICE_INSURANCE = "bus_choice_insurance";

        public static final String CACHE_BUS_ARTIFICIAL = "bus_choice_artificial";

    }

    /**
     * Result is static while the other groups are inner classes, but every member is a
     * compile-time constant, so all groups are read as Code.Group.NAME without an instance.
     */
    public static class Result {

        public static final String RESULT_CITY_OPEN_NO = "2047";

        public static final String RESULT_REPEAT_TICKET = "1020013";

        /**
         * Three separate values carry the SHIFT_EXPIRE name with numeric suffixes, and matching
         * one of them does not match the others.
         */
        public static final String RESULT_SHIFT_EXPIRE_1 = "1020006";

        public static final String RESULT_SHIFT_EXPIRE_2 = "10210002";

        public static final String RESULT_SHIFT_EXPIRE_3 = "1020005";

        public static final String RESULT_REBUY_CODE = "B00038";
        /**
         * 火车票-已退款返回code
         */
        public static final String RESULT_REFUND_OVER = "1020029";

    }
}
