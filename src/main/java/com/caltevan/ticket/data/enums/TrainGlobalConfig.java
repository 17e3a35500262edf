/*
 * Train global settings, each pairing a server config key with a fallback value stored as a
 * string. The key doubles as the Gson wire name, so the same string identifies a setting both in
 * JSON and in valuesOf. Defaults have mixed shapes (integers, booleans, a time range, comma lists,
 * a percentage and an empty string), and getDefaultIntValue works only on the plain integer ones.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 全局配置
 */
public enum TrainGlobalConfig {

    @SerializedName("max_presell_days")
    PRE_SALE_DAY("max_presell_days", "30"),//预售天数
    @SerializedName("book_seat_retry_interval")
    TRAIN_SEAT_LOOP("book_seat_retry_interval", "3"),//预定重试频率
    @SerializedName("issue_ticket_retry_interval")
    TRAIN_EXPORT_LOOP("issue_ticket_retry_interval", "3"),//出票重试频率
    @SerializedName("refund_ticket_retry_interval")
    TRAIN_REFUND_LOOP("refund_ticket_retry_interval", "3"),//退票重试频率
    @SerializedName("max_ticket_per_order")
    TRAIN_ORDER_PASSENGER_LIMIT("max_ticket_per_order", "5"),//每笔订单乘客数限制
    @SerializedName("all_forbidden")
    TRAIN_SALE_STATE("all_forbidden", "false"),//是否禁止购票的状态
    @SerializedName("no_seat_hidden")
    TRAIN_STAND_HIDE_STATE("no_seat_hidden", "false"),//是否隐藏无座

    @SerializedName("default_stop_no")
    DEFAULT_STOP_NO("default_stop_no", "bj"),//默认站CODE 如：北京
    @SerializedName("default_stop_name")
    DEFAULT_STOP_NAME("default_stop_name", "北京"),//默认站名如：北京

    @SerializedName("purchase_limit_time")
    PURCHASE_LIMIT_TIME("purchase_limit_time", "06:00 - 23:50"),//购票限制时间
    /**
     * Holds four comma-separated numbers with spaces, so getDefaultIntValue would throw on it.
     */
    @SerializedName("book_ticket_exceed_time")
    TRAIN_BOOKING_EXCEED_TIME("book_ticket_exceed_time", "15, 15, 15, 15"),//预定超时时间
    @SerializedName("grab_time_interval")
    GRAB_TIME_INTERVAL("grab_time_interval", "5"),//智能抢票不同发车时间的间隔（分钟）
    @SerializedName("grab_drvtime_interval")
    GRAB_DRIVE_TIME_INTERVAL("grab_drvtime_interval", "2"),//智能抢票不同行驶时长的间隔（小时）
    @SerializedName("grab_axutrain_num")
    GRAB_AXUTRAIN_NUM("grab_axutrain_num", "6"),
    @SerializedName("grab_cancel_percent")
    GRAB_CANCEL_PERCENT("grab_cancel_percent", "40%"),//抢票单自动取消的触发点(座位数)
    /**
     * Empty default; getDefaultIntValue throws NumberFormatException on it.
     */
    @SerializedName("elec_priorissue_explain")
    ELEC_PRIORISSUE_EXPLAIN("elec_priorissue_explain", ""),  //优享服务说明
    @SerializedName("enable_buy_student_ticket_month")
    STUDENT_MONTH("enable_buy_student_ticket_month", "1,2,3,6,7,8,9,12"), //学生票售卖月份
    @SerializedName("buy_student_ticket_month_desc")
    STUDENT_MONTH_DESC("buy_student_ticket_month_desc", "学生票乘车时间为6月1日-9月30日，12月1日-3月31日"),//学生票乘车时间描述
    @SerializedName("forbidden_agent_buy")
    FORBIDDEN_AGENT_BUY("forbidden_agent_buy", "0"),//火车票代购是否屏蔽 是否禁止代购，1是禁售，0是开启


    ;

    private final String name;
    private final String defaultValue;

    TrainGlobalConfig(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Matches on the config key. Null or unknown keys return PRE_SALE_DAY, so a miss is
     * indistinguishable from a request for the pre-sale key.
     */
    public static TrainGlobalConfig valuesOf(String type) {
        TrainGlobalConfig types[] = TrainGlobalConfig.values();
        for (TrainGlobalConfig temp : types) {
            if (temp.getName().equals(type)) {
                return temp;
            }
        }
        return PRE_SALE_DAY;
    }

    /**
     * Applies Integer.parseInt to the raw default. PRE_SALE_DAY gives 30 and
     * TRAIN_ORDER_PASSENGER_LIMIT gives 5, but non-integer defaults such as "false", "bj", "40%"
     * or "06:00 - 23:50" throw NumberFormatException.
     */
    public int getDefaultIntValue() {
        return Integer.parseInt(defaultValue);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }

}
