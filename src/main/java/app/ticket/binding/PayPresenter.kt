/*
 * Drives the bus order payment screen: it loads payment channels and order details into lists that
 * the view reads through getters, requests payment info for the chosen channel, and checks order
 * state to confirm payment. Each network call goes through mModel with a SingleCallBack; a
 * successful result updates presenter state and then calls a notify method on mView, while errors
 * go to mView.netError. Unsuccessful results return quietly after stopLoading, except in
 * checkPaySuccess, which never calls stopLoading. Payment analytics go through BstApiImpl's record
 * API, and config values come from a local GreenDao table.
 */
package app.ticket.binding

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
import com.caltevan.ticket.data.entity.pay.PayChannelResult.PayChannelModel
import com.caltevan.ticket.data.entity.pay.PayInfoResult
import com.caltevan.ticket.data.enums.OrderState
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.data.enums.TicketRecordType
import com.caltevan.ticket.data.enums.TradeType
import com.caltevan.ticket.expand.pay.presenter.BasePayView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel

import java.util.ArrayList
import java.util.HashMap

/**
 * 支付页 Presenter
 */
class PayPresenter : BaseTicketPresenter<BasePayView, PayModel> {

    /**
     * Filled by loadPayChannels; getPayChannels hands out this same list, so its contents are
     * replaced in place instead of reassigning the field.
     */
    private val payChannels: MutableList<PayChannelModel> = ArrayList()
    /**
     * Wraps the ConfigBusBean DAO from the inherited greenDaoManager and is built when the
     * presenter is constructed.
     */
    private val configBusDao: GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> =
        GreenDaoBase(greenDaoManager.daoSession.configBusBeanDao)
    /**
     * Filled in place by loadOrderDetails and exposed as-is through getOrderDetails.
     */
    private val orderDetails: MutableList<BusOrderDetailInfo> = ArrayList()

    private var orderDetailResult: BusOrderDetailResult? = null

    /**
     * Set from mchTradeNo after a successful payment info request.
     */
    private var tradeNo: String? = null

    constructor(context: Context?, iView: BasePayView, iModel: PayModel) : super(context, iView, iModel)

    /**
     * 查询支付页-订单详情信息
     */
    fun getOrderDetails(): MutableList<BusOrderDetailInfo> = orderDetails

    /**
     * 查询支付页-支付方式渠道
     */
    fun getPayChannels(): MutableList<PayChannelModel> = payChannels

    fun recordPayMethod(payType: Int) {
        // The payment type is sent as a decimal string; appending an empty string leaves it
        // unchanged.
        val mapping = HashMap<String, Any>(1).apply { put("payment_method", payType.toString() + "") }
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_PAY_METHOD.code, mapping)
    }

    fun getOrderDetailResult(): BusOrderDetailResult? = this.orderDetailResult

    fun setOrderDetailResult(result: BusOrderDetailResult?) {
        this.orderDetailResult = result
    }

    fun setTradeNo(tradeNo: String?) {
        this.tradeNo = tradeNo
    }

    /**
     * Returns the value of the first row whose key matches, or an empty string when no row
     * matches.
     */
    fun findConfigValue(key: String?): String {
        val dao = configBusDao
        val datas = dao.searchEveryWhere(ConfigBusBeanDao.Properties.Key.eq(key))
        if (datas.size > 0) return datas[0].getValue()
        return ""
    }

    /**
     * 查询支付方式
     */
    fun loadPayChannels() {
        // The business code and trade type are fixed for the channel query.
        val params = HashMap<String, String>(2).apply {
            put("businessCode", "07")
            put("tradeType", "APP")
        }

        mModel.getPayChannel(params, object : SingleCallBack<BaseResult<PayChannelResult>>() {
            override fun onResult(result: BaseResult<PayChannelResult>) {
                mView.stopLoading()
                if (!result.isSuccess) return
                // A null channel list keeps the previous channels, while an empty list clears them
                // without notifying the view.
                result.getBody().channel?.let {
                    payChannels.clear()
                    payChannels.addAll(it)
                    if (payChannels.isNotEmpty()) mView.notifyPayWay()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 查询支付-订单详情
     */
    fun loadOrderDetails(orderNo: String?) {
        // A null orderNo is sent as an empty string.
        val params = HashMap<String, String>(2).apply {
            put("orderNo", orderNo ?: "")
            val userToken = BaseApplication.getInstance().userToken
            put("userToken", userToken)
        }

        mModel.queryOrderDetail(params, object : SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            override fun onResult(result: BaseResult<BusOrderDetailResult>) {
                mView.stopLoading()
                if (!result.isSuccess) return
                // The list is cleared and the body is stored before data is checked; null data
                // leaves the list empty and skips notifyPayDetail, while empty non-null data still
                // notifies.
                orderDetails.clear()
                setOrderDetailResult(result.body)
                result.body.data?.let {
                    if (it.isNotEmpty()) {
                        orderDetails.addAll(it)
                    }
                    mView.notifyPayDetail()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 支付
     */
    fun pay(channelModel: PayChannelModel?, orderNo: String?, outTime: Boolean) {
        // payType is null when no channel is chosen.
        val payType = channelModel?.channelCode
        val tradeType = TradeType.typeOf(channelModel?.tradeType)

        // Checks run in order, and only the first failing one shows a toast; for example, an
        // expired order with no channel shows only the expiry message. The request is sent only if
        // all checks pass.
        when {
            outTime -> mView.toast("超过支付期限，请重新购买！")
            payType == null -> mView.toast("请选择支付方式！")
            TextUtil.isEmptyString(orderNo) -> mView.toast("支付订单号无效！")
            else -> {
                val params = HashMap<String, String>(4).apply {
                    // The channel code is sent from payType.trainType, and customerIp is sent
                    // empty.
                    put("channelCode", payType.trainType)
                    put("tradeType", tradeType.type)
                    put("orderNo", orderNo ?: "")
                    put("customerIp", "")
                }

                mModel.getPayInfo(params, object : SingleCallBack<BaseResult<PayInfoResult>>() {
                    override fun onResult(result: BaseResult<PayInfoResult>) {
                        mView.stopLoading()
                        if (!result.isSuccess) return
                        setTradeNo(result.body.mchTradeNo)
                        // A WeChat channel takes priority whatever its trade type; otherwise
                        // JUMP_JSAPI parses info for the Alipay mini program, and any other trade
                        // type passes the whole body to native Alipay.
                        when {
                            payType == PayType.WEIXIN -> mView.payWeChatNative(JasonParsons.parseToMapString(result.body.info))
                            tradeType == TradeType.JUMP_JSAPI -> mView.payAlipayMini(JasonParsons.parseToObject(result.body.info, TlAlipayInfoResultG::class.java))
                            else -> mView.payAlipayNative(result.body)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.netError(e)
                    }
                })
            }
        }
    }

    /**
     * 查询订单支付情况
     */
    fun checkPaySuccess(orderNo: String?) {
        // Uses the same query as loadOrderDetails, but leaves orderDetails and the loading state
        // untouched.
        val params = HashMap<String, String>(2).apply {
            put("orderNo", orderNo ?: "")
            val userToken = BaseApplication.getInstance().userToken
            put("userToken", userToken)
        }

        mModel.queryOrderDetail(params, object : SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            override fun onResult(result: BaseResult<BusOrderDetailResult>) {
                if (!result.isSuccess) return
                // Only the first detail entry is checked; any of the three paid states triggers
                // notifyPayingSuccess, and other states produce no callback.
                result.body?.data?.takeUnless { it.isNullOrEmpty() }?.let {
                    val bean = it[0]
                    if (bean.getOrderState() == OrderState.ALREADY_PAY
                        || bean.getOrderState() == OrderState.SELL_SUCCEED
                        || bean.getOrderState() == OrderState.COMPLETED) {
                        mView.notifyPayingSuccess()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 客户端记录支付结果
     */
    fun recordPayStatus(payResult: Boolean) {
        // The result is recorded as the string yes or no.
        val mapping = HashMap<String, Any>(1).apply { put("payment_status", if (payResult) "yes" else "no") }

        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_PAY_STATUS.code, mapping)
    }
}
