package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * CLOSE   :关闭
 * H5： H5
 * PROTOGENESIS： 原生
 */
public enum EntryType {
    @SerializedName(value = "CLOSE")
    CLOSE("CLOSE", "关闭"),//关闭
    /**
     * NATIVE is written to and read from JSON as "PROTOGENESIS", not as its constant name.
     */
    @SerializedName(value = "PROTOGENESIS")
    NATIVE("PROTOGENESIS", "原生"),//原生
    @SerializedName(value = "H5")
    H5("H5", "H5"),//H5
    @SerializedName(value = "MINI_PROGRAM")
    MINI_PROGRAM("MINI_PROGRAM", "小程序");//小程序

    private String type;
    private String name;

    EntryType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public static EntryType typeOf(String type) {
        for (EntryType enums : EntryType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return EntryType.H5;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
