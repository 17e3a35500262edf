package com.caltevan.ticket.data.entity.bus

/**
 * Describe:定位接口返回的数据模型
 */

class BusLocationResult(
    var cityNo: String? = null,
    val cityName: String? = null,
    val connected: String? = null
)
