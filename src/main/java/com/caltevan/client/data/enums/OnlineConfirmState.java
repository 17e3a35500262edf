/*
 * Maps an online order confirmation status string to a constant. Empty, null or unknown input
 * gives NONE.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum OnlineConfirmState {
    /**
     * This is a real status from the input. NONE, by contrast, means the input was empty or
     * unrecognised.
     */
    NOT_REQUIRED("not_required"),
    WAIT_CONFIRM("wait_confirm"),
    REFUSED("refused"),
    CONFIRMED("confirmed"),
    NONE("");

    private final String type;

    OnlineConfirmState(String type) {
        this.type = type;
    }

    /**
     * Matching is exact. For example, "wait_confirm" gives WAIT_CONFIRM, while "WAIT_CONFIRM" or
     * an empty string gives NONE.
     */
    public static OnlineConfirmState typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (OnlineConfirmState item : OnlineConfirmState.values()) {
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
