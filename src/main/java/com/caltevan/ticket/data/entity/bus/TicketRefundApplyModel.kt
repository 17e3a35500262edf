/*
 * Holds one ticket's refund amounts as strings, as they arrive in the refund application; each
 * getter turns one field into a Double through TextUtil.strToDouble for arithmetic.
 */
package com.caltevan.ticket.data.entity.bus

import com.caltevan.lib.util.TextUtil

/**
 * 单个车票详情
 */
class TicketRefundApplyModel(
    var ticketNo: String? = null,
    var ticketPrice: String? = null,
    var refundPrice: String? = null,
    var refundFee: String? = null,
    var insPrice: String? = null,
    var refundServiceCharge: String? = null,
    var refundDiscountPrice: String? = null
) {
    /**
     * Conversion runs again on every call, and the stored strings are never changed.
     */
    fun getTicketPriceDouble(): Double {
        return TextUtil.strToDouble(ticketPrice)
    }

    fun getRefundPriceDouble(): Double {
        return TextUtil.strToDouble(refundPrice)
    }

    fun getRefundFeeDouble(): Double {
        return TextUtil.strToDouble(refundFee)
    }

    fun getRefundServiceChargeDouble(): Double {
        return TextUtil.strToDouble(refundServiceCharge)
    }

    fun getRefundDiscountPriceDouble(): Double {
        return TextUtil.strToDouble(refundDiscountPrice)
    }

    fun getInsPriceDouble(): Double {
        return TextUtil.strToDouble(insPrice)
    }
}
