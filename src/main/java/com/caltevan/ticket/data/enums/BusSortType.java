/*
 * Sort orders for bus tickets keyed by numeric string codes, with NONE ("-1") returned whenever a
 * lookup misses.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.lib.util.TextUtil;

/**
 * @Description: 汽车票排序方式
 */
public enum BusSortType {

    SORT_TOP("0"),
    SORT_BOTTOM("1"),
    SORT_TIME("2"),
    NONE("-1");

    private final String type;

    BusSortType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Null or empty input skips the scan. Otherwise the code is matched exactly and
     * case-sensitively, so "-1" and any unknown code both give NONE.
     */
    public static BusSortType typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (BusSortType sortType : values()) {
                if (sortType.getType().equals(type)) {
                    return sortType;
                }
            }
        }
        return NONE;
    }
}
