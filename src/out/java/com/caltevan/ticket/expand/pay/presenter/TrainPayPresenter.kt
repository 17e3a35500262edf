/*
 * Drives the train-ticket payment screen like the bus flow, but through the train endpoints of
 * PayModel. getPayWay fills mPayChannel, and initEnsureOrder fills mPayDetail. getPayInfo
 * validates the chosen channel and starts a WeChat or Alipay payment through BasePayView.
 * getTrainOrderDetail reports a finished payment from the order state. Results reach the view only
 * through notify and pay callbacks, which fire after the matching field is set.
 */
package com.caltevan.ticket.expand.pay.presenter

import android.content.Context

import com.caltevan.base.data.global.TlAlipayInfoResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.JasonParsons
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.entity.pay.PayChannelResult
import com.caltevan.ticket.data.entity.pay.PayInfoResult
import com.caltevan.ticket.data.entity.train.TrainOrderDetail
import com.caltevan.ticket.data.entity.train.TrainPayOrderDetailResult
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.data.enums.TradeType
import com.caltevan.ticket.data.enums.TrainOrderState
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel

class TrainPayPresenter(context: Context?, iView: BasePayView?, iModel: PayModel?) : BaseTicketPresenter<BasePayView, PayModel>(context, iView, iModel) {
    /**
     * Holds the channels from the last successful getPayWay reply that had a non-null list. The
     * same list object is cleared and refilled.
     */
    var mPayChannel: MutableList<PayChannelResult.PayChannelModel> = ArrayList()
    /**
     * Holds the pay detail from the last successful initEnsureOrder reply; it stays null until
     * then.
     */
    var mPayDetail: TrainPayOrderDetailResult? = null

    //支付
    fun getPayInfo(payChannelModel: PayChannelResult.PayChannelModel?, payOrderId: String?, isOverTime: Boolean) {
        // Uses the bus flow's guard order: overdue, then no channel, then empty pay order id. Each
        // guard shows a toast and returns before any request. Unlike the bus flow, the id is sent
        // under orderId and no trade number is stored.
        val channelCode = payChannelModel?.channelCode
        val tradeType = TradeType.typeOf(payChannelModel?.tradeType)
        if (isOverTime) {
            mView?.toast("超过支付期限，请重新购买！")
            return
        }
        if (channelCode == null) {
            mView?.toast("请选择支付方式！")
            return
        }
        if (TextUtil.isEmptyString(payOrderId)) {
            mView?.toast("支付订单号无效！")
            return
        }

        val map = HashMap<String, String>(4)
        map.put("channelCode", channelCode.trainType)
        map.put("tradeType", tradeType.type)
        map.put("orderId", payOrderId ?: "")
        map.put("customerIp", "")
        mModel?.getPayInfoTrain(map, object : SingleCallBack<BaseResult<PayInfoResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<PayInfoResult>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    // An info value equal to "test" skips every payment SDK and reports success at
                    // once. A null info does not match and falls through to the channel branches.
                    if ("test".equals(result.body.info)) {
                        mView?.notifyPayingSuccess()
                    } else {
                        // WeChat parses info into a string map, and JUMP_JSAPI parses it into
                        // TlAlipayInfoResultG. Any other trade type passes the whole body to
                        // native Alipay.
                        if (channelCode == PayType.WEIXIN) {
                            mView?.let {
                                val params = JasonParsons.parseToMapString(result.body.info)
                                it.payWeChatNative(params)
                            }
                        } else {
                            if (tradeType == TradeType.JUMP_JSAPI) {
                                val alipayInfo = JasonParsons.parseToObject(result.body.info, TlAlipayInfoResultG::class.java)
                                mView?.payAlipayMini(alipayInfo!!)
                            } else {
                                mView?.payAlipayNative(result.body)
                            }
                        }
                    }
                }
            }
        })
    }

    //支付方式列表
    fun getPayWay() {
        // Asks for channels with business code 12 and trade type APP. notifyPayWay fires after any
        // successful reply with a non-null list, even an empty one, and stopLoading is not called
        // here.
        val map = HashMap<String, String>(2)
        map.put("businessCode", "12")
        map.put("tradeType", "APP")

        mModel?.getPayChannelTrain(map, object : SingleCallBack<BaseResult<PayChannelResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<PayChannelResult>) {
                if (result.isSuccess && result.body.channel != null) {
                    mPayChannel.clear()
                    mPayChannel.addAll(result.body.channel!!)
                    mView?.notifyPayWay()
                }
            }

        })
    }

    //获取订单信息
    fun getTrainOrderDetail(orderNo: String?) {
        // Checks the order state. Success is reported only for TICKET_EXPORTING, TICKET_EXPORTED
        // or GRAB_DOING; a null state, any other state or a failed reply gives no callback. A null
        // order number is sent as an empty string.
        val map = HashMap<String, String>(1)
        map["orderNo"] = orderNo.orEmpty()

        mModel?.getTrainOrderDetail(map, object : SingleCallBack<BaseResult<TrainOrderDetail>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<TrainOrderDetail>) {
                if (result.isSuccess) {
                    val state = result.body.state
                    if (state != null) {
                        if (state == TrainOrderState.TICKET_EXPORTING
                                || state == TrainOrderState.TICKET_EXPORTED
                                || state == TrainOrderState.GRAB_DOING) {
                            //支付成功
                            mView?.notifyPayingSuccess()
                        }
                    }
                }
            }
        })
    }


    //获取支付信息
    fun initEnsureOrder(orderNo: String?) {
        // Loads the pay detail by orderId. A successful reply replaces mPayDetail and triggers
        // notifyPayDetail, while a failed reply changes nothing.
        val map = HashMap<String, String>(1)
        map.put("orderId", orderNo.orEmpty())

        mModel?.payOrderDetail(map, object : SingleCallBack<BaseResult<TrainPayOrderDetailResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<TrainPayOrderDetailResult>) {
                if (result.isSuccess) {
                    mPayDetail = result.body
                    mView?.notifyPayDetail()
                }
            }

        })
    }
}
