/*
 * Response to a refund application, with totals, per-ticket details and flags; the refund mode
 * string is mapped to RefundModeType, and that mapping decides whether the user must pay.
 */
package com.caltevan.ticket.data.entity.bus

import com.caltevan.base.data.enums.BooleanType
import com.caltevan.ticket.data.enums.RefundModeType

/**
 * 申请返回数据
 */
class TicketRefundApplyResult(
    var applyId: String? = null,
    var totalprice: String? = null,
    var totalFee: String? = null,
    var details: List<TicketRefundApplyModel>? = null,
    var isReally:BooleanType?=null,
    var refundRate:String?=null,
    var refundServiceCharge:String?=null,
    var refundDiscountPrice:String?=null,
    var estimateRefundAmount:String?=null,//预计退款金额
    var errandRefundTicketMode:String?=null,//退票模式
    var revenueStrategy:String?=null,//  1启用
    var sellPointTitle:String?=null,//卖点标题
    var sellPointText:String?=null //卖点内容
) {
    fun getErrandRefundTicketModeEnum(): RefundModeType {
        return RefundModeType.typeOf(errandRefundTicketMode)
    }
    /**
     * 获取是否需要用户支付
     */
    fun isNeedPay(): Boolean {
        // Only the ORDER mode needs payment, so any other mapped mode returns false.
        return getErrandRefundTicketModeEnum() == RefundModeType.ORDER
    }
    fun isRevenueStrategy(): Boolean {
        // Only the exact string "1" enables it; null, empty or any other value counts as disabled.
        return revenueStrategy == "1"
    }
}
