/*
 * Lists the ticket types. Through the SerializedName annotations, Gson maps the server strings
 * "all", "half" and "extra_child" to these constants, and Gson's enum handling turns any other
 * string into null.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 票种枚举类：value为服务器字段值
 */
public enum TicketType {
    @SerializedName("all")
    ALL("全票", "all"),
    @SerializedName("half")
    Half("半票", "half"),
    @SerializedName("extra_child")
    EXTRA_CHILD("携童", "extra_child");

    private String type;
    private String value;

    TicketType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
