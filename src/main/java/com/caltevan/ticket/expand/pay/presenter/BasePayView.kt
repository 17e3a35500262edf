/*
 * Declares what a pay screen must provide on top of BaseTicketView: it refreshes the pay-way,
 * paying-success and pay-detail views, and it starts a native Alipay, Alipay mini or WeChat
 * payment from the matching result data.
 */
package com.caltevan.ticket.expand.pay.presenter

import com.caltevan.base.data.global.TlAlipayInfoResultG
import com.caltevan.ticket.data.entity.pay.PayInfoResult
import com.caltevan.ticket.main.widget.BaseTicketView

interface BasePayView : BaseTicketView {

    fun notifyPayWay()

    fun notifyPayingSuccess()

    fun notifyPayDetail()

    fun payAlipayNative(resultInfo: PayInfoResult)

    fun payAlipayMini(resultInfo: TlAlipayInfoResultG)

    fun payWeChatNative(weiXin: MutableMap<String, String>)

    companion object {

        const val RESULT_PAY_ALIPAY = 3

        const val RESULT_PAY_SUCCESS = 10

    }

}
