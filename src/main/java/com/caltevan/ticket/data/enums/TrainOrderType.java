/*
 * Gson maps order type codes "0" to "2" onto these constants.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TrainOrderType {
    @SerializedName("0")INTERNET_TICKET, // 普通车票
    @SerializedName("1")PANIC_TICKET, // 抢票
    @SerializedName("2")MAIL_TICKET  // 信件票
}
