/*
 * Runs the train-order payment screen on the same base pay screen, driven by a PayPresenter2 and
 * covering orders flagged by the isChange extra. The presenter loads the channels and a single pay
 * order detail. It then calls notifyPayWay and notifyPayDetail, which fill the channel list,
 * countdown, total, service phone and the route card placed in the frame container. Submit,
 * failure and result queries go back through the presenter. Success opens either the
 * change-success page or the pay-succeeded page, depending on isChangeOrder.
 */
package com.caltevan.ticket.expand.pay

import android.annotation.SuppressLint
import android.content.Intent

import com.caltevan.base.BaseApplication
import com.caltevan.base.util.CacheActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.train.TrainPayOrderDetailResult
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.data.enums.TradeType
import com.caltevan.ticket.expand.pay.widget.TrainPayInfoView
import com.caltevan.ticket.expand.train.TrainChangeSuccessActivity
import com.caltevan.ticket.mvp.model.PayModel

import app.ticket.binding.BusPayActivity2
import app.ticket.binding.PayPresenter2

class TrainPayActivity : BusPayActivity2<PayPresenter2>() {
    /**
     * Stays null until initPayInfoView adds it to frameContainer, so the ?. calls in
     * notifyPayDetail skip it before then.
     */
    private var payInfoView: TrainPayInfoView? = null
    /**
     * Read from the isChange extra in initCreate, defaulting to false when the extra is absent,
     * and used to pick the success page.
     */
    private var isChangeOrder = false
    override fun initPresenter(): PayPresenter2 {
        return PayPresenter2(this, this, PayModel())
    }

    /**
     * Left empty, so choosing a channel records nothing with the presenter.
     */
    override fun selectPayMode(channelCode: Int) {}
    override fun initCreate() {
        isChangeOrder = intent.extras?.getBoolean("isChange") ?: false
        initActivity()
        mPresenter?.loadPayChannels()
        mPresenter?.loadPayOrderDetail(getOrderNo())
        // Restyles the shared price bar's submit button and sets its label for train payments.
        mDataBinding?.priceView?.priceSubmit?.setBackgroundResource(R.drawable.btn_orange_g_4)
        mDataBinding?.priceView?.setPayButton("去支付")
        initPayInfoView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPayDetail() {
        // Remaining time comes from the single pay order's expireTime and nowTime; for example, 95
        // is passed on as 95, 1 and 35. The total is totalPence parsed with TextUtil.strToDouble.
        val sectionTime = DateUtil.getSectionTime(
            mPresenter!!.payOrderDetail?.expireTime,
            mPresenter!!.payOrderDetail?.nowTime
        )
        // remaining time, then its minutes and seconds
        refreshPayInfo(
            sectionTime,
            sectionTime / 60,
            sectionTime % 60,
            TextUtil.strToDouble(mPresenter!!.payOrderDetail?.totalPence)
        )
        // Falls back to an empty phone when the detail or its serverPhone is null.
        showServicePhone(mPresenter!!.payOrderDetail?.serverPhone ?: "")
        val exDtos: List<TrainPayOrderDetailResult.PayOrderDetail>? =
            mPresenter!!.payOrderDetail?.payOrderDetailRqExDtos
        // Only the first route entry is shown; an empty or missing list leaves the card unchanged.
        if (exDtos != null && exDtos.isNotEmpty()) {
            val dto = exDtos[0]
            payInfoView?.setPayInfoLineStart(dto.startName)
            payInfoView?.setPayInfoLinePEnd(dto.stopName)
            payInfoView?.setPayInfoLinePrice(" ¥ " + dto.pence)
        }
    }

    override fun notifyPayWay() {
        setChannels(mPresenter!!.payChannels)
    }

    override fun notifyPayingSuccess() {
        onPaySuccess()
    }

    override fun onResume() {
        super.onResume()
        // Unlike the other calls in this class, a null order number is passed here as an empty
        // string.
        mPresenter!!.loadPayOrderDetail(getOrderNo() ?: "")
    }

    override fun onExitPay() {
        stopTimers()
        // Coming from the grab-order submit page returns to the train order list; otherwise
        // mPageType is reported as the result code and the screen closes.
        if (mPageType == TicketPageType.GRAB_ORDER_SUBMIT.type) {
            navigateToOrderList()
        } else {
            setResult(mPageType)
            finish()
        }
    }

    override fun onPayFailed() {
        // A failure only rechecks the order state with the server.
        mPresenter?.checkOrderState(getOrderNo())
    }

    override fun onPaySuccess() {
        // Runs whatever the foreground state is, stopping timers before opening the success page.
        stopTimers()
        val intent: Intent =
            if (isChangeOrder) Intent(this, TrainChangeSuccessActivity::class.java) else Intent(
                this,
                TrainPaySucceedActivity::class.java
            )
        intent.putExtra("orderNo", getOrderNo())
        customStartActivity(intent)
        CacheActivity.finishActivity()
    }

    override fun onSubmitOrder() {
        val type = TradeType.typeOf(
            getSelectedChannel()?.tradeType
        )
        if (getSelectedChannel()?.channelCode == PayType.WEIXIN && type == TradeType.JUMP_JSAPI) {
            payWithWeChatMini()
        } else {
            mPresenter!!.pay(getSelectedChannel(), getOrderNo(), isPaying())
        }
    }

    private fun initPayInfoView() {
        // Clearing the container first means repeated calls leave only one card in it.
        mDataBinding?.frameContainer?.removeAllViews()
        payInfoView = TrainPayInfoView(mContext)
        mDataBinding?.frameContainer?.addView(payInfoView)
    }

    override fun queryPayResult() {
        mPresenter?.checkOrderState(getOrderNo())
    }

    private fun navigateToOrderList() {
        val intent = Intent(mContext, BaseApplication.getInstance().mainActivity)
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_LIST.type)
        // CLEAR_TOP drops activities above an existing main activity instance, and the pageType
        // extra selects the train order list.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        customStartActivity(intent)
        CacheActivity.finishActivity()
    }
}
