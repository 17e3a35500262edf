/*
 * Train purchase modes read from the JSON values "0" and "1", each with a Chinese display label
 * returned by getValue.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 购票模式
 */
public enum TrainBuyModel {
    @SerializedName("0")
    SELF("自购模式"),
    @SerializedName("1")
    REPLACE("12306订单"),;

    private final String value;

    TrainBuyModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
