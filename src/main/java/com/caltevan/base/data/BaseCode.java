/*
 * Shared string constants: response codes, a price-freeze code, and lookup keys for file data,
 * application meta-data and cache entries, plus a relative page path. The nested classes only
 * group the keys, and their constants can be read as BaseCode.Cache.CACHE_LOCATION without any
 * instance.
 */
package com.caltevan.base.data;

public class BaseCode {

    /**
     * Codes are Strings, so compare them with equals(), not ==.
     */
    public static final String SUCCESS = "0000";
    public static final String TOKEN_OUT = "S004";

    //价格冻结
    public static final String PRICE_FREEZE = "20120011";

    /**
     * 文件信息
     */
    public class FileName{
        /**
         * Inner classes may hold static fields only when they are compile-time constants like
         * these, so adding a non-constant static here would not compile.
         */
        public static final String FILE_STRING = "file_string";//文件流
    }

    /**
     * Application中的 Meta 信息
     */
    public class MetaData{
        public static final String WX_APP_ID = "wx_app_id";//微信ID
        public static final String WX_MINI_ID = "wx_mini_id";//微信小程序ID

        public static final String GLOBAL_TOKEN = "global_token";//全局混淆TOKEN
        public static final String GLOBAL_KEY = "global_key";//全局混淆KEY

        public static final String APP_NAME = "app_name";//APP名称
        public static final String BST_CHANNEL_CODE = "bst_channel_code";
        public static final String BRAND_ADVERT = "brand_advert";
    }

    /**
     * 跳转的URL
     */
    public class UrlData{
        /**
         * Has no scheme or host, so it must be joined to a base address before loading.
         */
        public static final String LOGIN_PRIVACY = "gatewappay/#/content?code=common_privacy&bizType=COMMON&type=protocol&hideback=0";
    }


    /**
     * 缓存KEY
     */
    public class Cache{
        /**
         * Stored key strings differ from the constant names, for example CACHE_CITY_CODE is
         * "libCityData". Changing a value leaves entries already saved under the old key unread.
         */
        public static final String CACHE_LOCATION="libLocation";//定位信息
        public static final String CACHE_PRIVATE_URL="libPrivateUrl";//专车 Server
        public static final String CACHE_CITY_CODE="libCityData";//定位城市信息
        public static final String CACHE_USER_TOKEN="libUserToken";//用户数据
        public static final String CACHE_LAST_POINT="saveLastDriverPoint";//保存最后一次车的位置信息
        public static final String CACHE_DEVICE_TOKEN="device_token";//device_token
    }
}
