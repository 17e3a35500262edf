package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 模块标题跳转类型
 *
 */
public enum BizJumpType {
    /**
     * Gson also reads an empty string as NATIVE, while valuesOf returns H5 for empty or unknown
     * text.
     */
    @SerializedName(value = "native",alternate = {"native",""})
    NATIVE("native"),
    @SerializedName(value = "h5")
    H5("h5"),
    @SerializedName(value = "no_jump")	//不跳转
    NO_JUMP("no_jump"),
    @SerializedName(value = "mini_program")	//微信小程序
    MINI_PROGRAM("mini_program"),
    @SerializedName(value = "wx_h5")	//微信H5
    WX_H5("wx_h5");

    String type = "";

    BizJumpType(String type) {
        this.type = type;
    }

    public static BizJumpType valuesOf(String type) {
        for (BizJumpType enums : BizJumpType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return BizJumpType.H5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
