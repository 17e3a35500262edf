/*
 * Lists the shuttle service types. Through the SerializedName annotations, Gson reads and writes
 * the codes "1" and "2" instead of the constant names, and these codes equal each value field.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 接送服务类型枚举类
 */
public enum ShuttleType {
    @SerializedName("1")
    GIVE("送站", "1"),
    @SerializedName("2")
    PICK("接站", "2");

    private String type;
    private String value;

    ShuttleType(String type, String value) {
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
