/*
 * Lists third-party integrations. Each Gson @SerializedName value equals the constant's type
 * string, so JSON parsing and typeOf map the same text to the same constant.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

public enum ThirdType {

    @SerializedName(value = "e_invoice")
    THIRD_E_INVOICE("e_invoice", "电子发票"),

    @SerializedName("meiqia")
    THIRD_MEIQIA("meiqia", "在线客服"),

    @SerializedName("umeng_u_verify")
    THIRD_UMENG_VERIFY("umeng_u_verify", "友盟免密登录"),

    @SerializedName("")
    THIRD_OTHER("", "其他");


    private final String type;

    private final String name;

    ThirdType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * An empty string matches THIRD_OTHER directly. A null or unknown string matches nothing and
     * falls back to THIRD_OTHER.
     */
    public static ThirdType typeOf(String type) {
        for (ThirdType key : ThirdType.values()) {
            if (key.type.equals(type)) {
                return key;
            }
        }
        return THIRD_OTHER;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
