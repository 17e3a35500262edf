/*
 * Maps order status strings to a state. Each state carries an int code, an icon, a display label
 * and a text colour resource. valuesOf resolves a status string and falls back to CLOSED when
 * nothing matches.
 */
package com.zh.carbyticket.data.enums;

import com.zh.carbyticket.R;

/**
 * 订单状态
 */
public enum OrderState {
    /**
     * The int codes are not contiguous: 0, 2, 6, 7 and 8.
     */
    UNPAY("pending", 0, R.mipmap.order_state_unpay, "待支付", R.color.warning),
    PAID("sell_succeeded", 2, R.mipmap.order_state_paid, "订票成功", R.color.BLACK),
    CLOSED("closed", 6, R.mipmap.order_state_failed, "订票失败", R.color.text_gray),
    BACK("give_back_ticket", 7, R.mipmap.order_state_back, "已退票", R.color.text_gray),
    COMPLETED("completed", 8, R.mipmap.order_state_finish, "已完成", R.color.text_gray);

    private String type;
    private int value;
    private int resourceId;
    private String name;
    private int color;

    OrderState(String type, int value, int resourceId, String name, int color) {
        this.type = type;
        this.value = value;
        this.resourceId = resourceId;
        this.name = name;
        this.color = color;
    }


    /**
     * An unknown or null type falls back to CLOSED. For example, "abc" shows the CLOSED icon,
     * label and colour.
     */
    public static OrderState valuesOf(String type) {
        OrderState state = CLOSED;
        for (OrderState item : values()) {
            if (item.getType().equals(type)) {
                state = item;
                break;
            }
        }

        return state;
    }

    /**
     * Returns a colour resource id, not a colour value, so it must be resolved through resources
     * before use.
     */
    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
