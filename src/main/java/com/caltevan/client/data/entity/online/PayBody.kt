/*
 * Payment status record; paySuccess is true only when state equals "pay_completed", so "paying" or
 * null count as unpaid.
 */
package com.caltevan.client.data.entity.online

data class PayBody(
    var state: String? = null,
    var paySuccessTime: String? = null,
){
    fun paySuccess(): Boolean {
        return state == STATE_PAY_COMPLETED
    }

    companion object {
        const val STATE_PAYING = "paying"
        const val STATE_PAY_COMPLETED = "pay_completed"
    }

}
