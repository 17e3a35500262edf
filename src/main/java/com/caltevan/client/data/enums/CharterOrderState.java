/*
 * Maps a charter order status string to a constant with a display label and a colour resource id.
 * typeOf performs the conversion and returns NO_STATE for null or unknown input. Only NO_STATE has
 * a @SerializedName. Gson would therefore map the other constants by their constant names, not by
 * their type strings.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 包车订单状态枚举类
 */
@SuppressWarnings("all")
public enum CharterOrderState {
    /**
     * The status keys are short words such as "lock", "unassign" and "assigned", not the constant
     * names. For example, typeOf("assigned") returns DISPATCHED.
     */
    PLACED("待支付", "lock", R.color.orange_text_6),
    MADE("待派车", "unassign", R.color.blue_3),
    REVOKED("已取消", "unlock", R.color.grey),
    REFUNDED("已退单", "revoke", R.color.grey),
    COMPLETE("已完成", "complete", R.color.grey),
    DISPATCHED("已派车", "assigned", R.color.orange_text_2),
    SERVICE_COMPLETED("出行中 ", "running", R.color.green_3),
    /**
     * The colour of NO_STATE is 0 rather than an R.color id. Callers that resolve getColor as a
     * resource must treat NO_STATE separately.
     */
    @SerializedName("")
    NO_STATE(" ", "", 0);

    private final String type;
    private final String name;
    private final int color;


    /**
     * Takes name first and type second.
     */
    private CharterOrderState(String name, String type, int color) {
        this.type = type;
        this.name = name;
        this.color = color;
    }


    /**
     * 根据字符获取类
     *
     * @param type 类型
     * @return 转换的类
     */
    public static CharterOrderState typeOf(String type) {
        // The explicit null check returns NO_STATE before the loop. An empty string also ends at
        // NO_STATE, through its "" key.
        if (type == null) return NO_STATE;
        for (CharterOrderState flag : CharterOrderState.values()) {
            if (flag.getType().equals(type)) {
                return flag;
            }
        }
        return NO_STATE;
    }

    public int getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
