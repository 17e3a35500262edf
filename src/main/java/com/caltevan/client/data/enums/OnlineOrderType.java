/*
 * Maps an order channel string to a constant. ONLINE is the default for empty or unknown input.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum OnlineOrderType {
    ONLINE("online"),
    /**
     * The key is "telephony", not "telephone".
     */
    TELEPHONE("telephony"),
    HELP_OLD("online_helpold"),     //特快，特快就是帮老人的订单
    TEL_VOICE("telephony_voice"),;

    private final String type;

    OnlineOrderType(String type) {
        this.type = type;
    }

    /**
     * Because the default is ONLINE, an unknown channel string looks the same as a real online
     * order.
     */
    public static OnlineOrderType typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (OnlineOrderType item : OnlineOrderType.values()) {
                if (item.getType().equals(type)) {
                    return item;
                }
            }
        }
        return ONLINE;
    }

    public String getType() {
        return type;
    }
}
