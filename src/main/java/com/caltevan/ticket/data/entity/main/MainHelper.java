/*
 * Gathers the string keys the main module uses to pass values between its parts, grouped for
 * launch handling, payment, city selection, banners, ads, custom launch actions, map station info
 * and orders.
 */
package com.caltevan.ticket.data.entity.main;

/**
 * 主模块内部常量 key
 */

public class MainHelper {

    /**
     * 开屏页逻辑处理的key
     */
    public static String KEY_PUSH_CUSTOM = "pushCustom"; // 返回-1,0,1，0-2都表示都为当前页面，-1：未登录,1:登录
    public static String KEY_TAB_BY_BIZ = "tabBiz"; // 返回0-2,表示跳转的tab
    public static String KEY_CITY = "isCity"; // 城市，进入火车还是机票

    /**
     * 支付相关的key
     */
    public static String KEY_TO_USED = "toUsed"; // 充值还是充流量
    public static String KEY_URL = "url"; // 跳转的页面
    /**
     * 城市界面使用key
     */
    public static String KEY_BIZ_TYPE = "bizType";
    /**
     * Paired with the business-type key on the city screen, this one carries the station list.
     */
    public static String KEY_STATION_LIST = "stationList";

    /**
     * Banner页面使用
     */
    public static String KEY_BANNER = "banner";
    public static String KEY_TITLE = "title";
    public static String KEY_BACK_URL = "backUrl";
    /**
     * Its value starts with a capital letter, unlike most keys here, so any lookup must use
     * exactly this case.
     */
    public static String KEY_MSG = "Msg";
    public static String KEY_PAGE_TYPE = "pageType";
    /**
     * 广告使用key
     */
    public static String KEY_ADVENT_RESULT = "StartAdvertResult";

    /**
     * 启动应用自定义动作
     */
    public static String KEY_CUSTOM_TYPE = "customType";

    /**
     * 图片中是否包含站点信息
     */
    public static String KEY_MAP_STATION = "mapStation";
    /**
     * 订单信息
     */
    public static String KEY_ORDER_NO = "orderNo";

}
