/*
 * Maps ticket status strings from the server to enum constants, each holding its server value and
 * a display label. Gson matches JSON values through the SerializedName annotations, and valuesOf
 * converts raw strings.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 车票状态枚举类：type为服务器字段值，state为显示文字
 */
public enum TicketState {
    @SerializedName("locked")
    LOCKED("locked", "待支付"),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已退"),
    @SerializedName("sold")
    SOLD("sold", "待取票"),
    @SerializedName("backed")
    BACKED("backed", "已退票"),
    @SerializedName("printed")
    PRINTED("printed", "已取票"),
    @SerializedName("backing")
    BACKING("backing", "退票中");

    private String type;
    private String state;

    TicketState(String type, String state) {
        this.type = type;
        this.state = state;
    }

    /**
     * 按服务器字段值匹配，没有匹配时为待支付
     */
    public static TicketState valuesOf(String type) {
        for (TicketState item : values()) {
            // The comparison is case-sensitive and null-tolerant: a null or "Sold" input matches
            // nothing and falls through to LOCKED.
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return LOCKED;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }
}
