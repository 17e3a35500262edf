package com.caltevan.ticket.data.entity.bus

/**
 * 车票收益展示规则
 */
class RevenuesPackageFormatSeq constructor(
    /* 名称 */
    val name: String? = null,
    /* 排序 */
    val sort: String? = null,
    /* 类型 */
    val type: String? = null
)
