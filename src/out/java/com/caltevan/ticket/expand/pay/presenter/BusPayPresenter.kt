/*
 * Drives the bus-ticket payment screen. It loads pay channels, order detail and pay parameters
 * through PayModel, stores each result in a public field, and tells BasePayView to refresh or to
 * start a WeChat or Alipay payment. Every request is asynchronous. The view gets a notify callback
 * only after the matching field is filled, so it should read mPayChannel, mGoods or mOrderDetail
 * only after that callback. getBusOrderDetail is a separate state check that only reports a
 * finished payment, and the record methods send analytics events.
 */
package com.caltevan.ticket.expand.pay.presenter

import android.content.Context

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.TlAlipayInfoResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.JasonParsons
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.GreenDaoBase
import com.caltevan.ticket.data.dao.bean.ConfigBusBean
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult
import com.caltevan.ticket.data.entity.pay.PayChannelResult
import com.caltevan.ticket.data.entity.pay.PayInfoResult
import com.caltevan.ticket.data.enums.OrderState
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.data.enums.TicketRecordType
import com.caltevan.ticket.data.enums.TradeType
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel

class BusPayPresenter(context: Context?, iView: BasePayView?, iModel: PayModel?) : BaseTicketPresenter<BasePayView, PayModel>(context, iView, iModel) {

    /**
     * Holds the whole order-detail response. Each successful initEnsureInfo reply replaces it, and
     * it stays null until the first one.
     */
    var mOrderDetail: BusOrderDetailResult? = null

    /**
     * DAO wrapper over the local bus config table; only getConfig reads it.
     */
    private val configBusDao = GreenDaoBase<ConfigBusBean, ConfigBusBeanDao>(greenDaoManager.daoSession.configBusBeanDao)

    /**
     * Holds the channels from the last successful getPayWay reply that had a non-null list. The
     * same list object is kept and its content is swapped.
     */
    var mPayChannel: MutableList<PayChannelResult.PayChannelModel> = ArrayList()
    /**
     * Holds the merchant trade number from the last successful getPayInfo reply. It is set before
     * the payment call goes to the view.
     */
    var mOutTradeNo: String? = null
    /**
     * Holds the order lines from the last successful initEnsureInfo reply. It is cleared on every
     * success, so a reply without data leaves it empty.
     */
    var mGoods: MutableList<BusOrderDetailInfo> = ArrayList()

    /**
     * Checks whether the order has been paid. Only the first element of the reply data is
     * examined, and notifyPayingSuccess fires only for ALREADY_PAY, SELL_SUCCEED or COMPLETED. Any
     * other state, a failed reply or empty data gives no callback, and stopLoading is not called
     * here.
     */
    fun getBusOrderDetail(orderNo: String?) {
        val map = HashMap<String, String>(2)
        // A null order number is sent as an empty string.
        map["orderNo"] = orderNo ?: ""
        val userToken = BaseApplication.getInstance().userToken
        map["userToken"] = userToken
        mModel?.queryOrderDetail(map, object : SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<BusOrderDetailResult>) {
                if (result.isSuccess) {
                    val data = result.body?.data
                    if (!data.isNullOrEmpty()) {
                        val detailInfo = data[0]
                        if (detailInfo.getOrderState() == OrderState.ALREADY_PAY ||
                                detailInfo.getOrderState() == OrderState.SELL_SUCCEED ||
                                detailInfo.getOrderState() == OrderState.COMPLETED) {
                            //支付成功
                            mView?.notifyPayingSuccess()
                        }
                    }
                }
            }

        })
    }

    /**
     * Returns the value of the first config row whose key equals the given key, or an empty string
     * when no row matches. Callers therefore cannot tell a missing key from a stored empty value.
     */
    fun getConfig(key: String?): String {
        val condition = ConfigBusBeanDao.Properties.Key.eq(key)
        val results = configBusDao.searchEveryWhere(condition)
        if (results.size > 0) {
            val ret = results[0]
            return ret.value
        }
        return ""
    }

    /**
     * Validates in a fixed order, and each failure shows a toast and returns before any request:
     * first an overdue order, then a missing channel code, then an empty pay order id. For
     * example, an overdue order with no channel chosen reports only the deadline.
     */
    fun getPayInfo(payChannelModel: PayChannelResult.PayChannelModel?, payOrderId: String?, isOverTime: Boolean) {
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
        // The request carries the channel enum's trainType string, not the enum name.
        map.put("channelCode", channelCode.trainType)
        map.put("tradeType", tradeType.type)
        map.put("orderNo", payOrderId ?: "")
        map.put("customerIp", "")
        mModel?.getPayInfo(map, object : SingleCallBack<BaseResult<PayInfoResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<PayInfoResult>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    // Stored before the branch, so the trade number is set on every pay path that
                    // follows.
                    mOutTradeNo = result.body.mchTradeNo
                    // WeChat gets the info JSON parsed into a string map for the native SDK. Any
                    // other channel with trade type JUMP_JSAPI gets info parsed into
                    // TlAlipayInfoResultG for the mini-program path. All other cases hand the
                    // whole response body to the native Alipay path.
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
        })
    }

    /**
     * Loads the channels for business code 07 with trade type APP. A reply with a null channel
     * list leaves mPayChannel untouched, and notifyPayWay fires only when the new list has at
     * least one entry.
     */
    fun getPayWay() {
        val map = HashMap<String, String>(2)
        map["businessCode"] = "07";
        map["tradeType"] = "APP";

        mModel?.getPayChannel(map, object : SingleCallBack<BaseResult<PayChannelResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<PayChannelResult>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    val channel = result.body.channel
                    if (channel != null) {
                        mPayChannel.clear()
                        mPayChannel.addAll(channel)
                        if (mPayChannel.isNotEmpty()) {
                            mView?.notifyPayWay()
                        }
                    }
                }
            }

        })
    }

    /**
     * Loads the order to confirm before paying. On success mOrderDetail is replaced and mGoods is
     * cleared, then refilled. notifyPayDetail fires whenever the data array is non-null, even when
     * it is empty, but not when it is null.
     */
    fun initEnsureInfo(payOrderId: String?) {
        val map = HashMap<String, String>(2)
        map["orderNo"] = payOrderId ?: ""
        val userToken = BaseApplication.getInstance().userToken
        map["userToken"] = userToken
        mModel?.queryOrderDetail(map, object : SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<BusOrderDetailResult>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    mGoods.clear()
                    mOrderDetail = result.body
                    val resultArray = result.body.data
                    if (resultArray != null) {
                        if (resultArray.isNotEmpty()) {
                            mGoods.addAll(resultArray)
                        }
                        mView?.notifyPayDetail()
                    }
                }
            }
        })
    }

    /**
     * Sends a pay-result analytics event under BUS_PAY_STATUS, with payment_status set to "yes" or
     * "no".
     */
    fun recordPayState(success: Boolean) {
        val params = HashMap<String, Any>(1)
        params["payment_status"] = if (success) "yes" else "no"
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_PAY_STATUS.code, params)
    }

    /**
     * Sends the chosen pay method as its decimal string under BUS_PAY_METHOD; for example, 2
     * becomes "2".
     */
    fun recordPayWay(type: Int) {
        val params = HashMap<String, String>(1)
        params["payment_method"] = type.toString() + ""
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_PAY_METHOD.code, params)

    }

}
