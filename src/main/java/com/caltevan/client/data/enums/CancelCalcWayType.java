/*
 * Cancellation charge modes, by rate or by fixed amount, keyed by a string code.
 */
package com.caltevan.client.data.enums;

/**
 * 取消计费类型
 */
public enum CancelCalcWayType {
    /** 按比例计费 */
    RATE("rate"),
    /** 按固定金额计费 */
    QUOTA("quota");

    private final String type;

    CancelCalcWayType(String type) {
        this.type = type;
    }

    /**
     * Exact code match; a null or unknown code falls back to QUOTA, the fixed-amount mode.
     */
    public static CancelCalcWayType typeOf(String type) {
        for (CancelCalcWayType cancelCalcWayType : CancelCalcWayType.values()) {
            if (cancelCalcWayType.type.equals(type)) {
                return cancelCalcWayType;
            }
        }
        return QUOTA;
    }

    public String getType() {
        return type;
    }
}
