/*
 * Train seat classes whose Gson names match each type code, each paired with a Chinese display
 * name.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 座位类型
 */
public enum SeatType {

    @SerializedName("YZ")
    YZ("YZ", "硬座"),
    @SerializedName("RZ")
    RZ("RZ", "软座"),
    @SerializedName("YDZ")
    YDZ("YDZ", "一等座"),
    @SerializedName("EDZ")
    EDZ("EDZ", "二等座"),
    @SerializedName("YW")
    YW("YW", "硬卧"),
    @SerializedName("RW")
    RW("RW", "软卧"),
    @SerializedName("DW")
    DW("DW", "动卧"),
    @SerializedName("WZ")
    WZ("WZ", "无座"),
    @SerializedName("SWZ")
    SWZ("SWZ", "商务座"),
    @SerializedName("TDZ")
    TDZ("TDZ", "特等座"),
    /**
     * No lookup method here falls back to OTHER. Gson's default enum handling turns an unlisted
     * code into null rather than this constant.
     */
    @SerializedName("OTHER")
    OTHER("OTHER", "其它");

    private final String type;

    private final String name;

    SeatType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
