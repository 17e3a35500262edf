/*
 * Maps a redispatch status string to a constant. NO_REDISPATCH is the default.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum RedispatchState {
    NO_REDISPATCH("NO_REDISPATCH"),
    REDISPATCHING("REDISPATCHING"),
    REDISPATCHED("REDISPATCHED");

    private final String type;

    RedispatchState(String type) {
        this.type = type;
    }

    /**
     * Empty, null and unknown input all give NO_REDISPATCH. For example, "REDISPATCHING" gives
     * REDISPATCHING, but "redispatching" gives NO_REDISPATCH.
     */
    public static RedispatchState typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (RedispatchState item : RedispatchState.values()) {
                if (item.getType().equals(type)) {
                    return item;
                }
            }
        }
        return NO_REDISPATCH;
    }

    public String getType() {
        return type;
    }
}
