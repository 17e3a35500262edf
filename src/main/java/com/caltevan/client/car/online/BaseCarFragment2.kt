/*
 * Drives the prepaid step of an online car order from a fragment. showPrepaidPopup stores the
 * order number and offers pay choices. The presenter answers with either QR details or a payment
 * URL, and both paths lead to a loop that asks the presenter every second whether prepayment
 * succeeded. The loop is countdownTask posted on handler. It starts when the QR popup appears or
 * when the payment screen returns, and it stops when the prepaid or QR popup is dismissed. On
 * success, notifyPrePaySucceed closes the popups and opens OnlineRunActivity.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.contract.ActivityIntentContract
import com.caltevan.base.data.enums.BizType
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHomePresenter
import com.caltevan.client.car.online.presenter.OnlinePrepaidPresenter
import com.caltevan.client.car.online.widget.OnlinePrepaidPopup
import com.caltevan.client.car.online.widget.QrCodePopup
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.SubmitOrderResult
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.main.PayActivity
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import kotlin.jvm.JvmField

abstract class BaseCarFragment2<D : ViewDataBinding> : BaseCarFragment<OnlineHomePresenter, D>(),
    OnlineHomePresenter.OnlineView {

    @JvmField
    var onlinePrepaidPopup: OnlinePrepaidPopup? = null
    private var qrCodePopup: QrCodePopup? = null
    private var errorPopup: TextPopup? = null

    private var handler: MyHandler? = null
    private var countdownTask: Runnable? = null
    private var payLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Order number polled by countdownTask; it is set only in showPrepaidPopup.
     */
    private var orderNo = ""

    abstract override fun initPresenter(): OnlineHomePresenter

    /**
     * Called from onCreate because AndroidX requires result launchers to be registered while the
     * fragment is being created; registering later throws.
     */
    private fun registerPayResult() {
        payLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            onPayResult(result)
        }
    }

    /**
     * The returned result is not inspected: whatever the payment screen reports, the payment
     * status is learned by restarting the polling loop.
     */
    private fun onPayResult(result: ActivityResult) {
        startCountdown()
    }

    private fun initHandler() {
        handler = MyHandler(mContext)
        // Each run asks the presenter to check orderNo, then reposts itself 1000 ms later through
        // the current handler. The loop therefore continues until handler is cleared or the
        // callback is removed. Declaring the type as OnlinePrepaidPresenter compiles only because
        // OnlineHomePresenter is assignable to it.
        countdownTask = object : Runnable {
            override fun run() {
                val presenter: OnlinePrepaidPresenter? = mPresenter
                presenter?.checkPrePaySucceed(orderNo)
                handler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Removing the callback before posting keeps a single loop. If this is called twice (the QR
     * popup is shown, then the pay screen returns), the schedule restarts instead of two 1-second
     * loops running side by side. A handler cleared by stopCountdown is recreated here so that
     * polling can resume.
     */
    private fun startCountdown() {
        if (handler == null) {
            handler = MyHandler(mContext)
        }
        countdownTask?.let {
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, 10)
        }
    }

    /**
     * Clearing handler is what ends the loop. A later startCountdown builds a fresh handler.
     */
    private fun stopCountdown() {
        countdownTask?.let {
            handler?.removeCallbacks(it)
            // one last status check; the task does not repost itself once handler is null
            handler?.postAtFrontOfQueue(it)
            handler = null
        }
    }

    /**
     * Dismisses all three popups; callers run it first so that only one popup is on screen at a
     * time.
     */
    fun hidePrepaidPopup() {
        errorPopup?.dismiss()
        onlinePrepaidPopup?.dismiss()
        qrCodePopup?.dismiss()
    }

    /**
     * Closes any earlier popup, then records the order number for polling. The pay-now and
     * other-pay buttons make the same presenter call, differing only in the 0 or 1 second
     * argument. Cancel asks the presenter to check the prepay result once.
     */
    fun showPrepaidPopup(orderSubmit: SubmitOrderResult) {
        hidePrepaidPopup()
        orderNo = orderSubmit.orderNo
        onlinePrepaidPopup = OnlinePrepaidPopup(mContext).setPriceText(orderSubmit.realAmount)
            .setOnPrepaidListener(object : OnlinePrepaidPopup.OnPrepaidListener {
                override fun onCancel() {
                    val presenter: OnlinePrepaidPresenter? = mPresenter
                    presenter?.checkPrePayResult(orderSubmit.orderNo)
                }

                override fun onToPay() {
                    val presenter: OnlinePrepaidPresenter? = mPresenter
                    presenter?.queryOrderThenPay(orderSubmit, 0)
                }

                override fun onOtherPay() {
                    val presenter: OnlinePrepaidPresenter? = mPresenter
                    presenter?.queryOrderThenPay(orderSubmit, 1)
                }

                override fun onProtocol() {
                    jumpToProtocol(CarProtocolType.ONLINE_PREPAID_PROTOCOL)
                }
            }).showPopup()
        // Set after showPopup, so that dismissing the prepaid popup by any route stops polling.
        onlinePrepaidPopup?.setOnDismissListener { onPrepaidPopupDismissed() }
    }

    override fun showErrorPopup(error: String) {
        hidePrepaidPopup()
        errorPopup = TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(error, ContextCompat.getColor(mContext, R.color.dim))
            .setButton("我知道了").showPopup()
    }

    /**
     * Launcher registration and handler setup happen here, before any popup can start polling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPayResult()
        initHandler()
    }

    /**
     * Removes the pending poll and clears handler before closing the popups, so the loop cannot
     * repost.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTask?.let { handler?.removeCallbacks(it) }
        handler = null
        hidePrepaidPopup()
        stopCountdown()
    }

    /**
     * A zero time or an empty code leaves nothing to show, so no popup appears and polling does
     * not start.
     */
    override fun notifyQrPrePayDetail(time: Long, code: String) {
        if (time == 0L || TextUtil.isEmptyString(code)) {
            return
        }
        qrCodePopup = QrCodePopup(mContext).setQrCode(code).setTime(time)
        qrCodePopup?.showPopup()
        qrCodePopup?.setOnDismissListener { onQrPopupDismissed() }
        startCountdown()
    }

    /**
     * Success ends the flow: the popups close and the ride screen opens for the returned order
     * number in ONLINE_MAP mode.
     */
    override fun notifyPrePaySucceed(result: OrderDetailResult) {
        hidePrepaidPopup()
        OnlineRunActivity.start(mContext, CarPageType.ONLINE_MAP.type, result.orderNo)
    }

    /**
     * Opens PayActivity through payLauncher so that its return reaches onPayResult and restarts
     * polling. overridePendingTransition(0, 0) suppresses the opening animation.
     */
    override fun jumpToPrepaidPay(url: String?, orderNo: String?) {
        val intent = Intent(mContext, PayActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", BizType.CAR_HAILING.type)
        intent.putExtra("pageType", CarPageType.ONLINE_MAP.type)
        intent.putExtra("isTip", true)
        payLauncher?.launch(intent)
        mContext.overridePendingTransition(0, 0)
    }

    private fun onQrPopupDismissed() {
        stopCountdown()
    }

    private fun onPrepaidPopupDismissed() {
        stopCountdown()
    }

}
