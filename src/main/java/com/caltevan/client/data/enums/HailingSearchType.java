/*
 * Tags where an address search result came from. Each constant pairs a string key with an integer
 * value, and NORMAL ("" and 0) serves as the default.
 */
package com.caltevan.client.data.enums;

public enum HailingSearchType {
    /**
     * The integer values run from 1 to 4 for the real sources, and NORMAL alone uses 0.
     */
    SEARCH_TIP("searchTip", 1),     //poi 数据
    ADDRESS_REPORT("addressReport", 2),//  地址上报
    SEARCH_HISTORY("history", 3),   //搜索记录
    SEARCH_DEFAULT("default", 4),   //默认值
    NORMAL("", 0);      //默认

    private final String type;
    private final int value;

    private HailingSearchType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Null input returns NORMAL without scanning. An empty string matches NORMAL inside the loop.
     * For example, typeOf("history") gives SEARCH_HISTORY with getValue 3.
     */
    public static HailingSearchType typeOf(String type) {
        if (type != null) {
            for (HailingSearchType val : HailingSearchType.values()) {
                if (val.type.equals(type)) {
                    return val;
                }
            }
        }
        return NORMAL;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
