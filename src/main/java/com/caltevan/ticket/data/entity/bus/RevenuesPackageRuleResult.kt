package com.caltevan.ticket.data.entity.bus

/**
 * 车票收益展示规则
 */
class RevenuesPackageRuleResult constructor(
    val channel: String? = null,
    val displayMode: String? = null,
    val formatSeq: List<RevenuesPackageFormatSeq>? = null,
    val no: String? = null
)
