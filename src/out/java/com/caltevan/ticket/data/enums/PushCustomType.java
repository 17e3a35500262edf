/*
 * Maps custom push keys to a display message, a target class, a page code and a login requirement.
 * The class and code are read from a PageType constant while this enum initializes, so each key
 * resolves to one PageType entry. Each Gson name equals its value string, so JSON parsing and
 * valuesOf agree on every key. Unknown keys resolve to HOME.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum PushCustomType {
    @SerializedName("home")
    HOME("home","首页", PageType.MAIN_HOME.getToCls(),PageType.MAIN_HOME.getType(),false),
    @SerializedName("order")
    ORDER("order","订单页面",PageType.MAIN_ORDER.getToCls(),  PageType.MAIN_ORDER.getType(),false),
    @SerializedName("ticket_order")
    TICKET_ORDER("ticket_order","汽车票订单页面",PageType.MAIN_BUS_ORDER_LIST.getToCls(),  PageType.MAIN_BUS_ORDER_LIST.getType(),true),
    @SerializedName("train_order")
    TRAIN_ORDER("train_order","火车票订单页面",PageType.MAIN_TRAIN_ORDER_LIST.getToCls(),  PageType.MAIN_TRAIN_ORDER_LIST.getType(),true),
    @SerializedName("person_center")
    PERSON_CENTER("person_center","个人中心首页",PageType.MAIN_OWN.getToCls(),  PageType.MAIN_OWN.getType(),false),

    @SerializedName("person_data")
    PERSON_DATA("person_data","个人资料页",PageType.OWN_PERSONAL.getToCls(),  PageType.OWN_PERSONAL.getType(),true),
    @SerializedName("common_passenger")
    COMMON_PASSENGER("common_passenger","常用乘车人",PageType.OWN_PASSENGER.getToCls(),  PageType.OWN_PASSENGER.getType(),true),

    /**
     * 需要登录
     */
    @SerializedName("account_safe")
    ACCOUNT_SAFE("account_safe","账号与安全",PageType.SET_SECURITY.getToCls(),  PageType.SET_SECURITY.getType(),true),
    @SerializedName("about_us")
    ABOUT_US("about_us","关于我们(升级)",PageType.OWN_ABOUT.getToCls(),  PageType.OWN_ABOUT.getType(),false),

    /**
     * HOME_TRAIN borrows MAIN_TRAIN_ORDER_RE_BUY, so it opens MainActivity with code 134.
     */
    @SerializedName("home_train")
    HOME_TRAIN("home_train","火车票首页",PageType.MAIN_TRAIN_ORDER_RE_BUY.getToCls(),  PageType.MAIN_TRAIN_ORDER_RE_BUY.getType(),false),

    /**
     * 需要登录
     */
    @SerializedName("my_coupon")
    MY_COUPON("my_coupon","我的优惠劵",PageType.OWN_COUPON.getToCls(),  PageType.OWN_COUPON.getType(),true),

    @SerializedName("member_card_benefit")
    MY_MEMBER("member_card_benefit","付费卡",PageType.OWN_MEMBER.getToCls(),  PageType.OWN_MEMBER.getType(),true),

    @SerializedName("feedback")
    FEED_BACK("feedback","意见反馈",PageType.FEED_BACK.getToCls(),  PageType.FEED_BACK.getType(),true),
    ;

    /**
     * Holds the display message, which is returned by isType rather than by a getter of its own
     * name.
     */
    private final String msg;
    private final String value;
    private final Class cls;
    private final int jumpPage;
    /**
     * This is true for the order-list, profile, passenger, security, coupon, member and feedback
     * entries, and false for home, order, personal center, about and train home.
     */
    private final boolean needLogin;

    /**
     * The key comes first and the message second, matching the order of the constant arguments
     * above.
     */
    PushCustomType(String value,String msg,Class cls,int jumpPage,boolean needLogin) {
        this.msg = msg;
        this.value = value;
        this.cls = cls;
        this.jumpPage  = jumpPage;
        this.needLogin = needLogin;
    }

    /**
     * Matching uses equals on each key, so valuesOf("feedback") returns FEED_BACK, while null or
     * an unknown key such as "cart" returns HOME.
     */
    public static PushCustomType valuesOf(String value){
        for(PushCustomType mType : values()) {
            if (mType.getValue().equals(value)) {
                return mType;
            }
        }
        return HOME;
    }

    public Class getCls(){
        return cls;
    }

    /**
     * Returns the PageType code, for example 136 for TRAIN_ORDER, which can be passed to
     * PageType.typeOf to get the constant back.
     */
    public int getJumpPage(){
        return jumpPage;
    }

    public boolean getNeedLogin(){
        return needLogin;
    }

    public String getValue(){
        return value;
    }

    public String isType(){
        return msg;
    }
}
