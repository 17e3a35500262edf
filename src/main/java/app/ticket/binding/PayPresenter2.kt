/*
 * Drives paying for a train order: loadPayChannels fills payChannels, loadPayOrderDetail stores
 * payOrderDetail, and pay requests payment info for a chosen channel before handing it to the
 * view's WeChat or Alipay flow. checkOrderState reports success once the order reaches an issuing
 * or grabbing state. Each request goes through PayModel with a SingleCallBack. Successful results
 * notify the view, errors go to netError, and non-success results are dropped without any notice.
 */
package app.ticket.binding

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
import com.caltevan.ticket.expand.pay.presenter.BasePayView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel

class PayPresenter2(context: Context?, iView: BasePayView, iModel: PayModel) : BaseTicketPresenter<BasePayView, PayModel>(context, iView, iModel) {

    /**
     * Stays null until setPayOrderDetail runs, which loadPayOrderDetail does on a successful
     * response.
     */
    var payOrderDetail: TrainPayOrderDetailResult? = null
        private set
    /**
     * Created once in init and then cleared and refilled in place, so any reference the view holds
     * stays current.
     */
    val payChannels: MutableList<PayChannelResult.PayChannelModel>

    /**
     * The checks run in a fixed order (expired, then no channel, then empty order number). Each
     * one toasts and returns before any request is sent.
     */
    fun pay(model: PayChannelResult.PayChannelModel?, orderNo: String?, isExpired: Boolean) {
        val payType = model?.channelCode
        val tradeType = TradeType.typeOf(model?.tradeType)
        if (isExpired) {
            mView.toast("超过支付期限，请重新购买！")
            return
        }
        if (null == payType) {
            mView.toast("请选择支付方式！")
            return
        }
        if (TextUtil.isEmptyString(orderNo)) {
            mView.toast("支付订单号无效！")
            return
        }
        // channelCode carries the PayType's trainType code, not its enum name, and customerIp is
        // always sent empty.
        val params: MutableMap<String, String> = HashMap(4)
        params["channelCode"] = payType.trainType
        params["tradeType"] = tradeType.type
        params["orderId"] = orderNo ?: ""
        params["customerIp"] = ""
        mModel.getPayInfoTrain(params, object : SingleCallBack<BaseResult<PayInfoResult>>() {
            override fun onResult(result: BaseResult<PayInfoResult>) {
                // Loading stops for every result, successful or not.
                mView.stopLoading()
                if (result.isSuccess) {
                    //# TEST
                    if ("test" == result.body.info) {
                        mView.notifyPayingSuccess()
                        return
                    }
                    //# TEST
                    if (payType == PayType.WEIXIN) {
                        mView.payWeChatNative(JasonParsons.parseToMapString(result.body.info))
                    } else if (tradeType == TradeType.JUMP_JSAPI) {
                        val info2 = JasonParsons.parseToObject<TlAlipayInfoResultG?>(result.body.info, TlAlipayInfoResultG::class.java)
                        // The !! throws if the info cannot be parsed into an object.
                        mView.payAlipayMini(info2!!)
                    } else {
                        mView.payAlipayNative(result.body)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun setPayOrderDetail(resultModel: TrainPayOrderDetailResult?) {
        payOrderDetail = resultModel
    }

    fun checkOrderState(orderId: String?) {
        val params: MutableMap<String, String> = HashMap(1)
        params["orderNo"] = orderId ?: ""
        mModel.getTrainOrderDetail(params, object : SingleCallBack<BaseResult<TrainOrderDetail>>() {
            override fun onResult(result: BaseResult<TrainOrderDetail>) {
                if (result.isSuccess) {
                    // Because && binds tighter than ||, the null test only pairs with
                    // TICKET_EXPORTING. A null state still matches none of the three values, so
                    // only those states trigger success.
                    if (result.body.state != null && result.body.state == TrainOrderState.TICKET_EXPORTING || result.body.state == TrainOrderState.TICKET_EXPORTED || result.body.state == TrainOrderState.GRAB_DOING) {
                        mView.notifyPayingSuccess()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadPayOrderDetail(itemId: String?) {
        val params: MutableMap<String, String> = HashMap(1)
        params["orderId"] = itemId ?: ""
        mModel.payOrderDetail(params, object : SingleCallBack<BaseResult<TrainPayOrderDetailResult>>() {
            override fun onResult(result: BaseResult<TrainPayOrderDetailResult>) {
                if (result.isSuccess) {
                    setPayOrderDetail(result.body)
                    mView.notifyPayDetail()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * The channel query always uses these fixed businessCode and tradeType values.
     */
    fun loadPayChannels() {
        val params: MutableMap<String, String> = HashMap(2)
        params["businessCode"] = "12"
        params["tradeType"] = "APP"
        mModel.getPayChannelTrain(params, object : SingleCallBack<BaseResult<PayChannelResult>>() {
            override fun onResult(result: BaseResult<PayChannelResult>) {
                if (result.isSuccess) {
                    // If the channel list is null, the previous channels are kept and the view is
                    // not notified.
                    if (result.body.channel != null) {
                        payChannels.clear()
                        payChannels.addAll(result.body.channel)
                        mView.notifyPayWay()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * This runs before any method can be called, so payChannels is never uninitialised.
     */
    init {
        payChannels = ArrayList()
    }
}
