/*
 * Groups the app's shared constants into nested holder classes: top-level timing, retry and intent
 * values, order-view states, server response codes, web-page callback markers, cache keys and
 * push-message types. Nothing here holds state. Callers compare their own values against these
 * fields, so a string constant must match exactly, including leading zeros and "##" prefixes.
 */
package com.caltevan.client.data;

/**
 * 响应码
 */
public class Code {
    /*用于区分广告页的请求标识*/
    public static final int AD_CODE_MIN = 0x04;
    /**
     * 24 * 60 * 60 = 86400 seconds, and multiplying by 1000L gives 86,400,000 milliseconds; the
     * long factor makes the result a long.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    public static final String MAP_DEFAULT_NO = "110108";
    /**
     * Upper bound of 3 request attempts, kept separate from the location bound of 10 below.
     */
    public static final int RETRY_REQUEST_MAX = 0x03;
    public static final int RETRY_LOCATION_MAX = 10;//重试定位次数
    /**
     * Compared as a string, so "0000" must match with its leading zeros; a numeric 0 would not.
     */
    public static final String SUCCESS = "0000";
    public static final int START = 0;
    public static final int END = 1;
    /**
     * Its value of -2 differs from START (0) and END (1), so one int can carry any of the three
     * without clashing.
     */
    public static final int REFRESH_VIEW = -2;
    public static final String SUCCESS_STATE = "success";
    public static final String PAGE_TYPE = "pageType";
    /**
     * These three values are fully qualified class names under the app's own package, held as
     * plain strings rather than class literals.
     */
    public static final String HEARTBEAT_RECEIVE = "com.caltevan.client.http.heart.HeartbeatReceiver";
    public static final String HEARTBEAT_SERVICE = "com.caltevan.client.http.heart.HeartbeatService";
    public static final String CLOSE_RULE_RECEIVE = "com.caltevan.client.car.online.presenter.PriceRuleReceiver";
    /**
     * Date pattern giving a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, with no time part.
     */
    public static final String DAY_TYPE = "yyyy-MM-dd";
    /**
     * Flag value "1" held as a string so it can be compared with text fields.
     */
    public static final String TRUE = "1";

    public static class CarOrderView {
        /**
         * The values 0 to 4 are distinct, so a single int selects one order view.
         */
        public static final int VIEW_NO = 0x00;
        public static final int VIEW_PAY = 0x01;
        public static final int VIEW_SUCCEED = 0x02;
        public static final int VIEW_FAIL = 0x03;
        public static final int VIEW_CANDIDATE = 0x04;
    }

    /*网络请求状态码*/
    public static class Request {
        public static final String WAIT_PAY = "20062007018";
        /**
         * Each "_2" code is its "_1" code with "2012" in front, so a check meant to catch either
         * form has to compare against both strings.
         */
        public static final String CHARTER_ERROR_2005_1 = "20042005";
        public static final String CHARTER_ERROR_2005_2 = "201220042005";
        public static final String CHARTER_ERROR_1009_1 = "20041009";
        public static final String CHARTER_ERROR_1009_2 = "201220041009";

        public static final String PRICE_FREEZE = "20120011";//运价冻结
        /**
         * Here the pattern is reversed: _1 is _2 with "2012" in front.
         */
        public static final String INTERCITY_HIRE_WAIT_PAY_1 = "201220037018";
        public static final String INTERCITY_HIRE_WAIT_PAY_2 = "20037018";
        public static final String CHARTER_ERROR_ORDER_AGAIN = "20042021";
        public static final String INTERCITY_QUICK_WAIT_PAY = "20023024";
        public static final String INTERCITY_QUICK_CANCEL_LIMIT = "20024204";
        public static final String INTERCITY_QUICK_OUT_TIME = "20023006";
        public static final String INTERCITY_QUICK_SEAT_FAIL = "2002002";
        public static final String INTERCITY_QUICK_SEAT_OUT = "20023053";
        /**
         * Four-digit codes compared as strings, so their leading zeros are part of the match.
         */
        public static final String ONLINE_ERROR_0018 = "0018";
        public static final String ONLINE_ERROR_0028 = "0028";
        public static final String ONLINE_ERROR_0032 = "0032";
    }

    /*web端自定定规范*/
    public static class WebCode {
        /**
         * Every marker below starts with this "##" prefix except PAY_BACK_VC_1, which is the bare
         * key name that appears inside PAY_BACK_VC.
         */
        public final static String WEB_CUSTOM_SING = "##";
        public final static String PAY_BACK = "##payFinish";
        public final static String PAY_TITLE_BACK = "##backToNative";
        public final static String PAY_BACK_VC = "##backToVC=1";
        public final static String PAY_BACK_VC_1 = "backToVC";
        public final static String PAY_BACK_HOME = "##backToHome=1";
        public final static String PAY_FAIL = "##quickUrl";

    }

    /*缓存类名*/
    public static class Cache {
        /**
         * The text of each value, not the field name, is the key that identifies the cached entry.
         */
        public final static String CACHE_MAIN_GUIDE = "mainGuide";
        public final static String CACHE_QUICK_PROTOCOL = "quickProtocol";
        public final static String CACHE_NET_QUICK_PROTOCOL = "netQuickProtocol";
        public final static String CACHE_HIRE_PROTOCOL = "hireProtocol";
        public final static String CACHE_NET_HIRE_PROTOCOL = "netHireProtocol";
        public final static String CACHE_NET_MUST_HIRE_PROTOCOL = "netCityMust";
        public final static String CACHE_INTERCITY_MUST_QUICK_PROTOCOL = "intercityMustQuick";
        public final static String CACHE_NET_MUST_QUICK_PROTOCOL = "netCityMust";

        public final static String CACHE_NET_CHECK_PREPAID_PROTOCOL = "onlineCheckPrepaidProtocol";
        public final static String CACHE_NET_CHECK_BIZ_NO = "onlineCheckBizNos";


    }

    /**
     * 预约单推送消息类型
     */
    public static class Receive {
        /**
         * The values 0 to 7 are consecutive and distinct, so one int selects the push message
         * type.
         */
        public static final int RECEIVE_TYPE_STATE = 0;
        public static final int RECEIVE_TYPE_SYNCHRO = 1;
        public static final int RECEIVE_TYPE_CARPOOL = 2;
        public static final int RECEIVE_OLD_CONFIRM = 3;
        public static final int RECEIVE_RECOMMEND_CAR = 4;
        public static final int RECEIVE_OUT_SIDE = 5;
        public static final int RECEIVE_NOTICE_INFO = 6;
        public static final int RECEIVE_IM = 7;
    }
}
