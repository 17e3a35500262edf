/*
 * Charter mode, either by day or by route. Each constant has a short name and an order-screen
 * name. The Gson annotations and typeOf both use the keys "day" and "line".
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 包车方式
 */
public enum CharterType {
    @SerializedName("day")
    DAY("day", "按天包车", "按天包车"),
    @SerializedName("line")
    LINE("line", "经典线路", "线路包车");

    private final String name;
    private final String type;
    private final String orderName;

    /**
     * Takes its arguments as type, name, orderName.
     */
    CharterType(String type, String name, String orderName) {
        this.name = name;
        this.type = type;
        this.orderName = orderName;
    }

    /**
     * Null and unmatched input both default to DAY. For example, typeOf("line") gives LINE and
     * typeOf("route") gives DAY.
     */
    public static CharterType typeOf(String type) {
        if (type == null) {
            return DAY;
        }
        for (CharterType item : CharterType.values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return DAY;
    }

    public String getName() {
        return name;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getType() {
        return type;
    }
}
