/*
 * Loads what the intercity protocol and refund screen shows: the refund rule, turned by
 * IntercityHelper into a ProtocolTemplateReq, a rule page URL, and the protocol text. Each of the
 * three loaders caches its result in a field, and once that field is set, later calls only notify
 * the view without a new request. The cache ignores the arguments of later calls. The cached
 * templateReq has the same type as the req parameter that loadProtocol forwards under "params".
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context

import com.caltevan.base.bean.ProtocolTemplateReq
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.CarRefundRuleResult
import com.caltevan.client.mvp.BaseCarPresenter

import java.net.URLEncoder

import app.databinding.TicketRequestClient

/**
 * 协议-退改签
 *
 */
class IntercityProtocolPresenter(context: Context, iView: ProtocolView, iModel: TicketRequestClient) : BaseCarPresenter<IntercityProtocolPresenter.ProtocolView, TicketRequestClient>(context, iView, iModel) {

    /**
     * Set from the protocol response body; non-null makes loadProtocol answer from cache.
     */
    var protocolResult: ProtocolResultG? = null

    /**
     * Once set by loadRefundRule, it is reused for any later lineNo and productNo.
     */
    var templateReq: ProtocolTemplateReq? = null
    /**
     * Written only by loadRefundRule's callers' flow through loadRuleUrl, so outside code can read
     * but not set it.
     */
    var ruleUrl: String? = null
        private set

    /**
     * Form-encodes with UTF-8, for example "a b&c" becomes "a+b%26c"; if encoding throws, the raw
     * value is returned.
     */
    fun encodeParam(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
    }

    fun loadRefundRule(lineNo: String, productNo: String) {
        if (templateReq != null) {
            mView.notifyInstructions()
            return
        }
        val param = mapOf(
                "lineNo" to lineNo,
                "productNo" to productNo
        )

        mModel.getLineRefundRuleV2(param, object : SingleCallBack<BaseResult<CarRefundRuleResult>>() {
            override fun onResult(result: BaseResult<CarRefundRuleResult>) {
                if (result.isSuccess) {
                    // Stored even when the body is null, after which IntercityHelper's result
                    // decides whether later calls skip the request.
                    templateReq = IntercityHelper.setProtocolReqParam(result.body)
                    mView.notifyInstructions()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadRuleUrl(lat: String, lng: String, productNo: String, lineNo: String) {
        // Built only on the first call; later coordinates or line numbers do not change the URL.
        if (ruleUrl == null) {
            ruleUrl = "https://h5.example/uni-intercity/#/pages/refundContent/index??fromLongitude=${encodeParam(lng)}&fromLatitude=${encodeParam(lat)}&productNo=${encodeParam(productNo)}&lineNo=${encodeParam(lineNo)}&hideback=0"
        }
        mView.notifyRule()
    }

    fun loadProtocol(code: String, bizType: String, type: String = "", isTemplate: Boolean = false, req: ProtocolTemplateReq? = null) {
        if (protocolResult != null) {
            mView.notifyProtocol()
            return
        }
        // isTemplate is sent as "1" or "0", and channel is always empty.
        val param = mutableMapOf<String, Any>(
                "code" to code,
                "bizType" to bizType,
                "type" to type,
                "channel" to "",
                "isTemplate" to if (isTemplate) "1" else "0"
        )

        // params is added only when a template request is supplied.
        if (req != null) {
            param["params"] = req
        }
        mModel.findUniqueProtocol(param, object : SingleCallBack<BaseResult<ProtocolResultG>>() {
            override fun onResult(result: BaseResult<ProtocolResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    protocolResult = result.body
                    mView.notifyProtocol()
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }


    interface ProtocolView : IBaseView {
        fun notifyInstructions()
        fun notifyProtocol()
        fun notifyRule()
    }
}
