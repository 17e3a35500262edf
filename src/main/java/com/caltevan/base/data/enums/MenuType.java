/*
 * Describes the home bottom menu tabs, pairing each JSON code with a label and two drawable
 * resources for the unselected and selected states; typeOf resolves a code, defaulting to the
 * first tab.
 */
package com.caltevan.base.data.enums;

import com.caltevan.base.R;
import com.google.gson.annotations.SerializedName;

/**
 * 首页底部菜单类型
 *
 */
public enum MenuType {
    @SerializedName(value = "firstPage")
    FIRST_PAGE("firstPage", "首页", R.mipmap.lib_home_normal, R.mipmap.lib_home_passed),//首页
    /**
     * ORDER passes the same resource for both states, so its icon looks the same when selected.
     */
    @SerializedName(value = "order")
    ORDER("order", "订单", R.mipmap.lib_order_normal, R.mipmap.lib_order_normal),//订单
    @SerializedName(value = "my")
    MY("my", "我的", R.mipmap.lib_own_normal, R.mipmap.lib_own_passed);//我的

    private String type;
    private String name;
    private int iconNormal;
    private int iconPassed;

    MenuType(String type, String name, int iconNormal, int iconPassed) {
        this.type = type;
        this.name = name;
        this.iconNormal = iconNormal;
        this.iconPassed = iconPassed;
    }

    /**
     * Exact code match; null or unknown codes, e.g. "mine", return FIRST_PAGE.
     */
    public static MenuType typeOf(String type) {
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

    /**
     * Returns the same label as getName.
     */
    public String getTitle() {
        return name;
    }

    /** Bottom menu icons (unselected, selected). */
    public int getIconNormal() {
        return iconNormal;
    }

    public int getIconPassed() {
        return iconPassed;
    }

    public String getType() {
        return type;
    }
}
