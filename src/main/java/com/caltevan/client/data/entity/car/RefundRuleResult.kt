package com.caltevan.client.data.entity.car

/**
 * Unlike the other entities here, every field is non-null and the class is not Parcelable.
 */
class RefundRuleResult (
    /**最后一次退票时间*/
    var lastRefundTime: String,

    /**当前阶段费用*/
    var currentFee: String,

    /**当前阶段类型*/
    var currentRuleType: String,

    /**当前阶段描述*/
    var currentRuleDes: String,

    /**改签状态 OPEN */
    var canEndorse: String
)
