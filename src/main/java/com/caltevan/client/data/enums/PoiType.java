/*
 * Names the kind of point behind a pickup location, keyed by the strings "1" to "5". Those keys
 * are used both for Gson and for typeOf.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * POI类型
 * 1.推荐上车点-交通
 * 2.推荐上车点-通用
 * 3.POI点
 * 4.逆地址解析
 * 5.戳点
 */
public enum PoiType {
    @SerializedName("1")
    POI_TRAFFIC("1", "推荐上车点-交通"),
    @SerializedName("2")
    POI_NORMAL("2", "推荐上车点-通用"),
    @SerializedName("3")
    POI_POINT("3", "POI"),
    @SerializedName("4")
    POI_ADDRESS("4", "逆地址解析"),
    @SerializedName("5")
    POI_CLICK("5", "戳点的经");


    private final String name;
    private final String type;

    /**
     * Takes type first and name second.
     */
    PoiType(String type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Null and unmatched input both fall back to POI_POINT ("3"). For example, typeOf("1") gives
     * POI_TRAFFIC and typeOf("6") gives POI_POINT.
     */
    public static PoiType typeOf(String type) {
        for (PoiType item : PoiType.values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return POI_POINT;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
