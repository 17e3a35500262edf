/*
 * Read-only holder pairing an order number with a route path list, both nullable.
 */
package com.caltevan.client.data.entity.online

class OnlineTrackResult {
    val orderNo:String?
    val paths:List<RoutePathInfo>?

    constructor(orderNo: String? = null, paths: List<RoutePathInfo>? = null) {
        this.orderNo = orderNo
        this.paths = paths
    }
}
