package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 首页底部菜单 颜色类型
 *
 */
public enum ColorType {
    /**
     * Gson names equal each constant's type code, so JSON values and getType results are the same
     * strings.
     */
    @SerializedName(value = "theme")
    THEME("theme", "主题"),//主题
    @SerializedName(value = "button")
    BUTTON("button", "查询按钮"),//查询按钮
    @SerializedName(value = "text")
    TEXT("text", "底部菜单文字");//底部菜单文字

    private String type;
    private String name;

    ColorType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public static ColorType typeOf(String type) {
        for (ColorType enums : ColorType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return ColorType.TEXT;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
