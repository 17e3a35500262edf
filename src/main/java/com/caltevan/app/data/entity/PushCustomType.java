/*
 * Lists the pages a custom push can open, each with a string code, a label, the activity class, a
 * page code and whether login is needed. Most classes and codes are copied from PageType,
 * TicketPageType or CarPageType. The ACTIVITY_ entries use ChangeToActivity with their own codes
 * 320 to 325, which lie above PageType's range of 300 to 319. valuesOf turns a string code into a
 * constant and fromValue turns a page code into one; both scan in declaration order and return the
 * first match.
 */
package com.caltevan.app.data.entity;

import com.caltevan.app.data.PageType;
import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.google.gson.annotations.SerializedName;

/**
 * 跳转自定义类型
 */
public enum PushCustomType {
    /**
     * Each SerializedName equals the constant's value string, so Gson reads the JSON text "home"
     * as HOME. For a name not listed Gson gives null, unlike valuesOf, which gives HOME.
     */
    @SerializedName("home")
    HOME("home", "首页", PageType.MAIN_HOME.getToCls(), PageType.MAIN_HOME.getType(), false),
    @SerializedName("order")
    ORDER("order", "订单页面", PageType.MAIN_ORDER.getToCls(), PageType.MAIN_ORDER.getType(), false),
    @SerializedName("ticket_order")
    TICKET_ORDER("ticket_order", "汽车票订单页面", TicketPageType.MAIN_BUS_ORDER_LIST.getToCls(), TicketPageType.MAIN_BUS_ORDER_LIST.getType(), true),
    @SerializedName("train_order")
    TRAIN_ORDER("train_order", "火车票订单页面", TicketPageType.MAIN_TRAIN_ORDER_LIST.getToCls(), TicketPageType.MAIN_TRAIN_ORDER_LIST.getType(), true),
    @SerializedName("person_center")
    PERSON_CENTER("person_center", "个人中心首页", PageType.MAIN_OWN.getToCls(), PageType.MAIN_OWN.getType(), false),
    @SerializedName("person_data")
    PERSON_DATA("person_data", "个人资料页", PageType.OWN_PERSONAL.getToCls(), PageType.OWN_PERSONAL.getType(), true),
    @SerializedName("common_passenger")
    COMMON_PASSENGER("common_passenger", "常用乘车人", PageType.OWN_PASSENGER.getToCls(), PageType.OWN_PASSENGER.getType(), true),
    @SerializedName("account_safe")
    ACCOUNT_SAFE("account_safe", "账号与安全", PageType.SET_SECURITY.getToCls(), PageType.SET_SECURITY.getType(), true),
    @SerializedName("about_us")
    ABOUT_US("about_us", "关于我们(升级)", PageType.OWN_ABOUT.getToCls(), PageType.OWN_ABOUT.getType(), false),
    @SerializedName("home_train")
    HOME_TRAIN("home_train", "火车票首页", TicketPageType.MAIN_TRAIN_ORDER_RE_BUY.getToCls(), TicketPageType.MAIN_TRAIN_ORDER_RE_BUY.getType(), false),
    @SerializedName("my_coupon")
    MY_COUPON("my_coupon", "我的优惠劵", PageType.OWN_COUPON.getToCls(), PageType.OWN_COUPON.getType(), true),
    /**
     * MY_MEMBER takes PageType.OWN_MEMBER, whose class is MainActivity, so only its code 304
     * separates it from HOME, which opens MainActivity with 300.
     */
    @SerializedName("member_card_benefit")
    MY_MEMBER("member_card_benefit", "付费卡", PageType.OWN_MEMBER.getToCls(), PageType.OWN_MEMBER.getType(), true),
    @SerializedName("feedback")
    FEED_BACK("feedback", "意见反馈", PageType.FEED_BACK.getToCls(), PageType.FEED_BACK.getType(), true),
    @SerializedName("home_ticket")
    HOME_TICKET("home_ticket", "汽车票首页", TicketPageType.MAIN_BUS.getToCls(), TicketPageType.MAIN_BUS.getType(), false),

    @SerializedName("home_intercity")
    HOME_INTERCITY("home_intercity", "城际首页", CarPageType.INTERCITY_MAIN.getToCls(), CarPageType.INTERCITY_MAIN.getType(), false),
    @SerializedName("home_hailing")
    HOME_HAILING("home_hailing", "网约车首页", CarPageType.ONLINE_MAP.getToCls(), CarPageType.ONLINE_MAP.getType(), false),
    @SerializedName("home_charter")
    HOME_CHARTER("home_charter", "新包车车首页", CarPageType.CHARTER_MAIN.getToCls(), CarPageType.CHARTER_MAIN.getType(), false),

    @SerializedName("ticket_order_detail")
    TICKET_ORDER_DETAIL("ticket_order_detail", "汽车票订单详情", TicketPageType.MAIN_BUS_ORDER_DETAIL.getToCls(), TicketPageType.MAIN_BUS_ORDER_DETAIL.getType(), true),
    @SerializedName("electronic_ticket_detail")
    TICKET_ELECTRONIC("electronic_ticket_detail", "电子客票", TicketPageType.TICKET_ELECTRONIC.getToCls(), TicketPageType.TICKET_ELECTRONIC.getType(), true),

    /*
     * Business pages opened on their own (CommonParam codes "activity_*"), shown by ChangeToActivity,
     * which reads the page back from the code with fromValue.
     */
    @SerializedName("activity_bus")
    ACTIVITY_BUS("activity_bus", "汽车票", ChangeToActivity.class, 320, false),
    @SerializedName("activity_train")
    ACTIVITY_TRAIN("activity_train", "火车票", ChangeToActivity.class, 321, false),
    @SerializedName("activity_hailing")
    ACTIVITY_HAILING("activity_hailing", "网约车", ChangeToActivity.class, 322, false),
    @SerializedName("activity_intercity")
    ACTIVITY_INTERCITY("activity_intercity", "城际", ChangeToActivity.class, 323, false),
    @SerializedName("activity_charter")
    ACTIVITY_CHARTER("activity_charter", "包车", ChangeToActivity.class, 324, false),
    @SerializedName("activity_handy")
    ACTIVITY_HANDY("activity_handy", "便民快巴", ChangeToActivity.class, 325, false),

    /*
     * Order lists of the car businesses (CommonParam codes "*_order").
     */
    @SerializedName("hailing_order")
    HAILING_ORDER("hailing_order", "网约车订单", CarPageType.ONLINE_ORDER_LIST.getToCls(), CarPageType.ONLINE_ORDER_LIST.getType(), true),
    @SerializedName("intercity_order")
    INTERCITY_ORDER("intercity_order", "城际订单", CarPageType.INTERCITY_QUICK_ORDER_LIST.getToCls(), CarPageType.INTERCITY_QUICK_ORDER_LIST.getType(), true),
    @SerializedName("charter_order")
    CHARTER_ORDER("charter_order", "包车订单", CarPageType.CHARTER_ORDER_LIST.getToCls(), CarPageType.CHARTER_ORDER_LIST.getType(), true),
    /**
     * HANDY_BUS_ORDER reuses the class and code of INTERCITY_ORDER, so fromValue on that code
     * returns INTERCITY_ORDER, the earlier of the two.
     */
    @SerializedName("handy_bus_order")
    HANDY_BUS_ORDER("handy_bus_order", "便民快巴订单", CarPageType.INTERCITY_QUICK_ORDER_LIST.getToCls(), CarPageType.INTERCITY_QUICK_ORDER_LIST.getType(), true);

    /**
     * 界面
     */
    private final String msg;
    /**
     * 界面
     */
    private final String value;
    /**
     * 跳转的类
     */
    private final Class<?> cls;
    /**
     * 记录跳转打开页面
     */
    private final int jumpPage;
    /**
     * 跳转是否需要登录状态
     */
    private final boolean needLogin;

    /**
     * The first argument becomes value, the string matched by valuesOf; msg holds the label
     * returned by isType.
     */
    PushCustomType(String type, String msg, Class<?> cls, int jumpPage, boolean needLogin) {
        this.msg = msg;
        this.value = type;
        this.cls = cls;
        this.jumpPage = jumpPage;
        this.needLogin = needLogin;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public boolean getNeedLogin() {
        return needLogin;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the label msg, which for HOME is "首页".
     */
    public String isType() {
        return msg;
    }

    /**
     * type转换  默认home
     */
    public static PushCustomType valuesOf(String type) {
        // Matches value exactly and case-sensitively; a null type never equals a value, so it
        // falls through to the default as well.
        for (PushCustomType pt : values()) {
            if (pt.getValue().equals(type))
                return pt;
        }
        // For example, valuesOf("Home") or valuesOf(null) gives HOME, whose page code is
        // PageType.MAIN_HOME's 300.
        return HOME;
    }

    /**
     * The type whose page code is the given one. ChangeToActivity is opened without a code from the
     * order entry of the own page, so an unknown code gives ORDER.
     */
    public static PushCustomType fromValue(int jumpPage) {
        // fromValue(300) gives HOME because HOME is declared first; codes copied from
        // TicketPageType or CarPageType take part in the same scan.
        for (PushCustomType pt : values()) {
            if (pt.getJumpPage() == jumpPage)
                return pt;
        }
        return ORDER;
    }

}
