/*
 * Carries an order's number, price and state, all as nullable strings.
 */
package com.caltevan.client.data.entity.charter

class CarOrderStateResult(
    @JvmField var orderNo: String? = null,        //订单号
    @JvmField var price: String? = null,
    @JvmField var orderState: String? = null
)
