/*
 * Names what a push or banner opens, each constant having a push value and a banner value. typeOf
 * matches the push value and valuesOf matches the banner value, and both fall back to GO_WEB.
 */
package com.caltevan.app.data.entity;

import com.google.gson.annotations.SerializedName;

public enum PushOpenType {
    @SerializedName(value = "go_url", alternate = {"go_url", "0"})
    GO_WEB("go_url", "0"),
    @SerializedName(value = "go_custom", alternate = {"go_custom", "1"})
    GO_CUSTOM("go_custom", "1"),
    @SerializedName("2")
    UN_OPEN("2", "2"),
    /**
     * Gson reads GO_RN only from "3", while typeOf needs "go_rn". UN_OPEN's push value and banner
     * value are both "2".
     */
    @SerializedName("3")
    GO_RN("go_rn", "3");


    /**
     * 友盟推送内容跳转类型
     */
    private final String value;
    /**
     * 闪屏页/首页banner跳转内容
     */
    private final String bannerValue;

    PushOpenType(String value, String bannerValue) {
        this.value = value;
        this.bannerValue = bannerValue;
    }

    public String getBannerValue() {
        return bannerValue;
    }

    public String getValue() {
        return value;
    }

    public static PushOpenType valuesOf(String type) {
        for (PushOpenType pt : values()) {
            if (pt.getBannerValue().equals(type))
                return pt;
        }
        return GO_WEB;
    }

    /**
     * typeOf("1") gives GO_WEB, not GO_CUSTOM, because "1" is only a banner value and the lookup
     * falls back.
     */
    public static PushOpenType typeOf(String type) {
        for (PushOpenType pt : values()) {
            if (pt.getValue().equals(type))
                return pt;
        }
        return GO_WEB;
    }
}
