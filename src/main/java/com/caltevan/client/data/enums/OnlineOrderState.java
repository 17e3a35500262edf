/*
 * Maps an online order status string to a constant with a display label and a colour resource id.
 * typeOf converts strings and returns NONE for empty or unknown input.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

public enum OnlineOrderState {
    /**
     * The keys here are full lowercase words such as "placed" and "completed". Same-named
     * constants in CharterOrderState use different keys, so the two enums cannot be swapped for
     * one another.
     */
    PLACED("待派车", "placed", R.color.dim),
    DISPATCHED("进行中", "dispatched", R.color.blue_8),
    SERVICE_COMPLETED("待支付", "service_completed", R.color.orange_text_2),
    REVOKED("已取消","revoked",R.color.grey),
    COMPLETE("已完成", "completed", R.color.dim),
    REFUNDED("已退单", "refunded", R.color.grey),
    /**
     * Unlike NO_STATE in CharterOrderState, this default carries a real colour id (grey).
     */
    NONE("","",R.color.grey);

    private final String type;
    private final String name;
    private final int color;

    /**
     * Takes name first and type second.
     */
    OnlineOrderState(String name, String type, int color) {
        this.type = type;
        this.name = name;
        this.color = color;
    }

    /**
     * For example, typeOf("service_completed") gives SERVICE_COMPLETED with R.color.orange_text_2,
     * while typeOf("complete") gives NONE.
     */
    public static OnlineOrderState typeOf(String type) {
        if (!TextUtil.isEmptyString(type)) {
            for (OnlineOrderState flag : OnlineOrderState.values()) {
                if (flag.getType().equals(type)) {
                    return flag;
                }
            }
        }
        return NONE;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
