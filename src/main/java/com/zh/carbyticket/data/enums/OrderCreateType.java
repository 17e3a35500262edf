/*
 * Gson reads "shuttle" as TICKET and "auto" as SHUTTLE.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 订单类型枚举类
 */
public enum OrderCreateType {

    @SerializedName("shuttle")
    TICKET,

    @SerializedName("auto")
    SHUTTLE

}
