package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Each Gson name equals the constant's type code, so JSON values and valuesOf codes are the same
 * strings.
 */
public enum BizType {
    @SerializedName("GROUP")
    GROUP("GROUP", "组合订单"),//组合订单

    @SerializedName("CAR_TRAVEL")
    CAR_TRAVEL("CAR_TRAVEL", "景区直通车"),//景区直通车

    @SerializedName("TICKET")
    TICKET("TICKET", "汽车票"),//汽车票

    @SerializedName("INSURANCE")
    INSURANCE("INSURANCE", "保险"),//保险

    @SerializedName("CAR_INTERCITY")
    CAR_INTERCITY("CAR_INTERCITY", "城际快车"),//城际快车

    @SerializedName("TRAIN")
    TRAIN("TRAIN", "火车票"),//火车票

    @SerializedName("CAR_HIRE")
    CAR_HIRE("CAR_HIRE", "城际包车"),//城际包车

    @SerializedName("COMMON")
    COMMON("COMMON", "公共"),//公共

    @SerializedName("CAR_CHARTER")
    CAR_CHARTER("CAR_CHARTER", "包租车"),//包租车

    @SerializedName("HOTEL")
    HOTEL("HOTEL", "酒店"),//酒店

    @SerializedName("AIRCRAFT")
    AIRCRAFT("AIRCRAFT", "机票"),//机票

    @SerializedName("CAR_HAILING")
    CAR_HAILING("CAR_HAILING", "网约车"),//网约车

    @SerializedName("PC")
    PC("PC", "网站"),//网站

    @SerializedName("CAR_HAILING_QUICK")
    CAR_HAILING_QUICK("CAR_HAILING_QUICK", "网约快车"),//网约快车

    @SerializedName("CAR_HAILING_MULTIPLE")
    CAR_HAILING_MULTIPLE("CAR_HAILING_MULTIPLE", "同时呼叫"),//同时呼叫

    @SerializedName("PLATFORM_ACTIVITY")
    PLATFORM_ACTIVITY("PLATFORM_ACTIVITY", "中台-营销活动"),//营销活动


    @SerializedName("DESIGNATE_NORMAL")
    DESIGNATE_NORMAL("DESIGNATE_NORMAL", "代驾"),//代驾

    @SerializedName("CAR_INTERHIRE")
    CAR_INTERHIRE("CAR_INTERHIRE", "班次城际公告"),//班次城际公告

    @SerializedName("ERRAND_REFUND_TICKET")
    ERRAND_REFUND_TICKET("ERRAND_REFUND_TICKET", "跑腿退票");//跑腿退票


    private String type;
    private String title;

    BizType(String type, String name) {
        this.type = type;
        this.title = name;
    }

    /**
     * Case-sensitive match on the type code. Unlike most enums here, null or unknown input returns
     * null, so callers must check the result.
     */
    public static BizType valuesOf(String type) {
        for (BizType enums : BizType.values()) {
            if (enums.getType().equals(type)) {
                return enums;
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
