/*
 * Purposes for which a verification code is requested. Gson uses the lower-case @SerializedName
 * values. valuesOf compares against the type strings, which are upper-case for the first five
 * constants. So "register" parsed by Gson yields REGISTER, while valuesOf("register") yields
 * DYNAMIC_LOGIN.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

public enum VerifyCodeType {

    @SerializedName("register")
    REGISTER("REGISTER", "注册"),

    @SerializedName("dynamic_login")
    DYNAMIC_LOGIN("DYNAMIC_LOGIN", "动态验证码登录"),

    @SerializedName("reset_password")
    RESET_PASSWORD("RESET_PASSWORD", "重置密码"),

    @SerializedName("binding_phone")
    BINDING_PHONE("BINDING_PHONE", "绑定手机号"),

    @SerializedName("change_binding_phone")
    CHANGE_BINDING_PHONE("CHANGE_BINDING_PHONE", "换绑手机"),

    @SerializedName("privacy_switch_code")
    PRIVACY_SWITCH_CODE("privacy_switch_code","隐私模式");

    //名称
    private final String name;

    //类型
    private final String type;

    /**
     * Arguments come type first, then name, matching the order in each constant declaration.
     */
    VerifyCodeType(String type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * The comparison is exact and case-sensitive. Null or unknown input returns DYNAMIC_LOGIN
     * rather than a neutral value.
     */
    public static VerifyCodeType valuesOf(String type) {
        for (VerifyCodeType key : VerifyCodeType.values()) {
            if (key.getType().equals(type)) {
                return key;
            }
        }
        return DYNAMIC_LOGIN;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
