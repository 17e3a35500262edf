/*
 * Lists the states a train ticket order can be in, each pairing its server string with a display
 * label and an Android color resource id. Gson picks the constant by its @SerializedName value, so
 * that value and the first constructor argument carry the same string. The getters return the
 * three stored values unchanged.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Title:车票状态类型
 * </p>
 */

public enum TrainTicketState {
    @SerializedName("booking")
    BOOKING("booking", "占座中", R.color.ticket_text_green_train_info),//(占座中)
    @SerializedName("book_succeed")
    BOOK_SUCCEED("book_succeed", "待支付", R.color.ticket_text_orange_train_info),//(占座成功,未付钱)
    @SerializedName("book_failed")
    BOOK_FAILED("book_failed", "占座失败", R.color.ticket_text_red_train_info),//(占座失败)
    /**
     * Gson matches the literal "issueing" exactly as written, so changing the spelling here breaks
     * deserialization of this state.
     */
    @SerializedName("issueing")
    TICKET_EXPORTING("issueing", "等待出票", R.color.ticket_title),//(付完钱,等待出票)
    @SerializedName("issue_succeed")
    TICKET_EXPORTED("issue_succeed",  "出票成功", R.color.ticket_title),//(出票成功了)
    @SerializedName("issue_failed")
    TICKET_EXPORT_FAILED("issue_failed","出票失败", R.color.ticket_train_station_node),//(出票失败了)
    @SerializedName("backing")
    BACKING("backing", "退票中", R.color.ticket_train_station_node),//(退票中)
    @SerializedName("back_succeed")
    BACKED("back_succeed", "已退票", R.color.grey),//(退票成功,退钱)
    @SerializedName("back_failed")
    BACK_FAILED("back_failed", "退票失败（请到车站取票后，在窗口办理退票）", R.color.ticket_train_station_node),//(退票失败)
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.grey),//(已取消)

    @SerializedName("grab_cancelled")
    GRAB_CANCELED("grab_cancelled", "抢票中取消", R.color.grey),//(抢票中取消)
    @SerializedName("grab_failed")
    GRAB_FAILED("grab_failed", "抢票失败", R.color.grey),//(抢票失败)
    /**
     * Shares the label "待支付" with BOOK_SUCCEED, so the label alone cannot tell a grab order
     * awaiting payment from a booked seat awaiting payment.
     */
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.ticket_text_red_train),//抢票未支付
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.ticket_title);//(抢票中)

    //类型
    private final String type;
    //显示文字
    private final String name;
    //文字颜色
    private final int color;


    /**
     * type is the server string, name the text to display and color an R.color id.
     */
    TrainTicketState(String type, String name, int color) {
        this.type = type;
        this.name = name;
        this.color = color;
    }

    //====get set============================================================================================================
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
