/*
 * Plain holder of order, rule, product, brand and city numbers, a rule description and protocol
 * entries, all nullable.
 */
package com.caltevan.client.data.entity.online

class GiftInsureResult(
        val orderNo: String? = null,
        val ruleNo: String? = null,
        val productNo: String? = null,
        val brandNo: String? = null,
        val hailingCityNo: String? = null,
        val ruleDes: String? = null,
        val protocols: List<ProtocolInfo>? = null
)
