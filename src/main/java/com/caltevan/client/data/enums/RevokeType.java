/*
 * Lists who cancelled a ride, if anyone, matching the codes "0" to "3".
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

public enum RevokeType {
    /**
     * Gson reads and writes each constant as its code string instead of the enum name.
     */
    @SerializedName("0")
    UN_CANCEL("0", "未取消"),
    @SerializedName("1")
    PASSENGER_CANCEL("1", "乘客取消"),
    @SerializedName("2")
    SYSTEM_CANCEL("2", "系统取消"),
    @SerializedName("3")
    DRIVER_CANCEL("3", "司机取消"),
    ;

    private String type;

    RevokeType(String type, String name) {
        this.type = type;
    }
}
