/*
 * Train order states, each tying a Gson wire value to a Chinese status label and a color resource
 * id for display. Mapping from a string happens only through the @SerializedName annotations, as
 * no lookup method is defined here.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

public enum TrainOrderState {
    @SerializedName("booking")
    BOOKING("booking", "占座中", R.color.ticket_title),//预定中
    /**
     * BOOK_SUCCEED and GRAB_UNPAY share the label "待支付" and the same color, so the label alone
     * cannot distinguish a normal booking from a grab order awaiting payment.
     */
    @SerializedName("book_succeed")
    BOOK_SUCCEED("book_succeed", "待支付", R.color.ticket_text_red_train),//预定成功，待支付
    @SerializedName("issueing")
    TICKET_EXPORTING("issueing", "等待出票", R.color.black),//等待出票
    @SerializedName("issue_succeed")
    TICKET_EXPORTED("issue_succeed", "出票成功", R.color.black),//出票成功
    @SerializedName("backing")
    REFUND_TICKET("backing", "退票中", R.color.black),//退票中
    @SerializedName("back_failed")
    REFUND_FAIL("back_failed", "退票失败", R.color.ticket_text_red_train),//退票失败
    @SerializedName("backed")
    BACKED("backed", "已退票", R.color.grey),//已退票,退卡退款退票
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.grey),//已取消
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.ticket_text_red_train),//抢票待支付
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.ticket_title);//抢票中

    private final String type;
    private final String name;
    /**
     * Android resource id taken from R.color rather than an ARGB value, so it must be resolved
     * through resources before it can be drawn.
     */
    private final int color;

    TrainOrderState(String type, String name, int color) {
        this.type = type;
        this.name = name;
        this.color = color;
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
