/*
 * Builds JSON text for native page parameters from nullable values.
 */
package com.caltevan.base.util

/**
 * 原生页面跳转参数（json字符串，放在CommonParam的extra中）
 */
object BaseParamUtil {

    /** 订单页参数：订单号 */
    fun getOrderParam(orderNo: String?): String {
        // Null values become empty strings, so every key is always present in the map, e.g. null
        // gives orderNo mapped to "".
        return JasonParsons.mapToString(mapOf("orderNo" to (orderNo ?: "")))
    }

    /** 消息反馈页参数：入口、业务名称、订单号、业务编号 */
    fun getFeedBackParam(entryName: String?, bizName: String?, orderNo: String?, bizNo: String?): String {
        return JasonParsons.mapToString(
            mapOf(
                "entryName" to (entryName ?: ""),
                "bizName" to (bizName ?: ""),
                "orderNo" to (orderNo ?: ""),
                "bizNo" to (bizNo ?: "")
            )
        )
    }
}
