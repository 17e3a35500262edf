package com.caltevan.ticket.data.enums

/**
 * 展示
 */
enum class RevenueDisplayType(val type: String) {

    /**
     * 邮寄快递
     */
    REVENUE_PACKAGE("1"),

    /**
     * 会员卡
     */
    MEMBER_CARD("2"),

    /**
     * 无
     */
    NORMAL("3");

}
