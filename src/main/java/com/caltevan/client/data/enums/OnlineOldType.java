/*
 * Parses the strings "BANNER" and "FLOAT" into constants, with NONE for empty, null or any other
 * string.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum OnlineOldType {
    BANNER("BANNER"),
    FLOAT("FLOAT"),
    NONE("");

    private final String type;

    OnlineOldType(String type) {
        this.type = type;
    }

    /**
     * The comparison is case-sensitive, so "banner" returns NONE. Empty input skips the loop.
     */
    public static OnlineOldType typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (OnlineOldType item : OnlineOldType.values()) {
                if (item.getType().equals(type)) {
                    return item;
                }
            }
        }
        return NONE;
    }

    public String getType() {
        return type;
    }
}
