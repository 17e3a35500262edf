package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 首页底部菜单类型
 *
 */
public enum MenuType {
    /**
     * Gson names equal the type codes "firstPage", "order" and "my", so JSON and getType use the
     * same strings.
     */
    @SerializedName(value = "firstPage")
    FIRST_PAGE("firstPage", "首页"),//首页
    @SerializedName(value = "order")
    ORDER("order", "订单"),//订单
    @SerializedName(value = "my")
    MY("my", "我的");//我的

    private String type;
    private String name;

    MenuType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public static MenuType typeOf(int type) {
        for (MenuType enums : MenuType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return MenuType.FIRST_PAGE;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
