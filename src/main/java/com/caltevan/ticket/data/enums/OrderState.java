/*
 * Order states parsed from JSON through Gson's serialized names, each carrying a status icon, a
 * label, a label colour and a second label in preName. typeOf gives the same mapping from a raw
 * state code, and the getters supply what a status display needs. preName differs from name for
 * ALREADY_PAY, CLOSED and REVOKE and matches it for the rest.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

public enum OrderState {

    @SerializedName("pending")
	UNPAY("pending", R.mipmap.ticket_order_state_unpay, "待支付", R.color.orange_3, "待支付"), //待支付
    @SerializedName("selling")
    ALREADY_PAY("selling", R.mipmap.ticket_shuttle_state_paid, "已支付", R.color.blue_3, "抢票中"), //正在出票
    @SerializedName("failed")
    CLOSED("failed", R.mipmap.ticket_order_state_failed, "订票失败", R.color.red_3, "抢票失败"), //出票失败
    @SerializedName("sell_succeed")
    SELL_SUCCEED("sell_succeed", R.mipmap.ticket_order_state_paid, "订票成功", R.color.green_3, "订票成功"), //出票成功
	@SerializedName("completed")
    COMPLETED("completed", R.mipmap.ticket_order_state_finish, "已完成", R.color.black, "已完成"), //已完成
	@SerializedName("give_back_ticket")
    BACK("give_back_ticket", R.mipmap.ticket_order_state_back,"已退票", R.color.grey, "已退票"), //已退票
    @SerializedName("revoked")
    REVOKE("revoked", R.mipmap.ticket_order_state_back, "已取消", R.color.grey, "已退票"), //已取消
    @SerializedName("grab_cancelled")
    CANCEL_PRE_SALE("grab_cancelled", R.mipmap.ticket_order_state_finish, "抢票取消", R.color.grey, "抢票取消"), //抢票取消
	;

    private final int resourceId;

    private final String name;

    private final int color;

    private final String preName;

    private final String type;

    /**
     * Arguments come in the order type, icon, name, colour, preName. resourceId and color hold
     * Android resource ids from R, not raw colour or image values.
     */
    OrderState(String type, int resourceId, String name, int color, String preName) {
        this.resourceId = resourceId;
        this.name = name;
        this.color = color;
        this.preName = preName;
        this.type = type;
    }

    /**
     * Matches the code exactly. Null or any unrecognised state returns REVOKE, so it shows with
     * the cancelled label, grey colour and back icon.
     */
    public static OrderState typeOf(String stateCode) {
        for (OrderState type : values()) {
            if (type.type.equals(stateCode)) {
                return type;
            }
        }
        return REVOKE;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getPreName() {
        return preName;
    }

    public int getResourceId() {
        return resourceId;
    }
}
