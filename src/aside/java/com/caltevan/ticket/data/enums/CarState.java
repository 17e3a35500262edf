package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The serialized name of each state matches its type string.
 */
public enum  CarState {
    @SerializedName("pre_dispatch") PRE_DISPATCH("pre_dispatch", "待派车"),
    @SerializedName("dispatched") DISPATCHED("dispatched", "已派车");

    private String type;
    private String name;

    CarState(String t, String n) {
        type = t;
        name = n;
    }

    public static CarState typeOf(String type) {
        for(CarState carState : values()) {
            if(carState.type.equals(type)) {
                return carState;
            }
        }
        // Input that matches no state falls back to PRE_DISPATCH.
        return PRE_DISPATCH;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
