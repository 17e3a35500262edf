/*
 * A base fragment for prepaid online car orders. It shows a price popup and routes its buttons to
 * the presenter when that presenter is an OnlinePrepaidPresenter. It then opens PayActivity or a
 * QR code popup. While a payment is pending, it asks the presenter for the order state every
 * second until a popup is dismissed. onCreate must run first, because it registers the result
 * launcher and builds the handler and poll runnable. The poll runnable reads orderNo, which
 * showPrepaidPopup sets.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.caltevan.base.data.enums.BizType
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarOnlineBaseBinding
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

abstract class BasePrepaidFragment : BaseCarFragment<OnlineHomePresenter, FragmentCarOnlineBaseBinding>(),
    OnlineHomePresenter.OnlineView {
    private var textPopup: TextPopup? = null
    private var qrCodePopup: QrCodePopup? = null

    private var handler: MyHandler? = null
    private var pollRunnable: Runnable? = null

    private var payResultLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var onlinePrepaidPopup: OnlinePrepaidPopup? = null
    /**
     * The poll reads this on every tick, so polling always queries the order most recently shown.
     */
    private var orderNo: String = ""

    private fun registerPayResultLauncher() {
        // Whatever result PayActivity returns, polling restarts so the payment outcome comes from
        // the order state.
        payResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startPolling()
        }
    }

    private fun startPolling() {
        // stopPolling clears the handler, so a new one is created before posting again.
        if (handler == null) {
            handler = MyHandler(mContext)
        }
        pollRunnable?.let {
            // Removing before posting keeps at most one pending tick, so repeated starts never run
            // parallel loops.
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, 10)
        }
    }

    private fun createPollRunnable() {
        handler = MyHandler(mContext)
        pollRunnable = object : Runnable {
            override fun run() {
                (mPresenter as? OnlinePrepaidPresenter)?.getOrderStateForPayResult(orderNo)
                // The runnable reschedules itself every 1000 ms, and the loop ends only when it
                // finds handler null or its callbacks are removed.
                handler?.postDelayed(this, 1000)
            }
        }
    }

    private fun stopPolling() {
        pollRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
            // Pending ticks are removed and one tick is queued to run at once. handler is set to
            // null on the next line, before that tick runs, so it queries once more and does not
            // reschedule.
            handler?.postAtFrontOfQueue(runnable)
            handler = null
        }
    }

    fun hidePrepaidPopup() {
        textPopup?.dismiss()
        onlinePrepaidPopup?.dismiss()
        qrCodePopup?.dismiss()
    }

    abstract override fun initPresenter(): OnlineHomePresenter

    override fun jumpToPrepaidPay(url: String?, orderNo: String?) {
        val intent = Intent(mContext, PayActivity::class.java).apply {
            putExtra("title", "")
            putExtra("url", url)
            putExtra("orderNo", orderNo)
            putExtra("bizType", BizType.CAR_HAILING.type)
            putExtra("pageType", CarPageType.ONLINE_MAP.type)
            putExtra("isTip", true)
        }
        // Launching through payResultLauncher means that returning from PayActivity restarts
        // polling.
        payResultLauncher?.launch(intent)
        mContext.overridePendingTransition(0, 0)
    }

    override fun notifyQrPrePayDetail(time: Long, code: String) {
        // A zero time or an empty code shows nothing and does not start polling.
        if (time == 0L || TextUtil.isEmptyString(code)) {
            return
        }
        qrCodePopup = QrCodePopup(mContext)
            .setQrCode(code)
            .setTime(time)
        qrCodePopup?.showPopup()
        // The dismiss hook stops polling when the QR popup closes.
        qrCodePopup?.setOnDismissListener { stopPolling() }
        startPolling()
    }

    override fun notifyPrePaySucceed(result: OrderDetailResult) {
        hidePrepaidPopup()
        jumpToOnlineRun(mContext, CarPageType.ONLINE_MAP.type, result.orderNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPayResultLauncher()
        createPollRunnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this line handler is null, so the stopPolling call below, and any dismiss hooks
        // fired by hidePrepaidPopup, post nothing.
        pollRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        hidePrepaidPopup()
        stopPolling()
    }

    override fun showErrorPopup(error: String) {
        hidePrepaidPopup()
        // The popup is kept in textPopup so that hidePrepaidPopup can dismiss it later.
        textPopup = TextPopup(mContext)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(error, ContextCompat.getColor(mContext, R.color.dim))
            .setButton("我知道了")
            .showPopup()
    }

    fun showPrepaidPopup(orderSubmit: SubmitOrderResult) {
        // Any earlier popup is closed first, so only the newest popup is tracked.
        hidePrepaidPopup()
        orderNo = orderSubmit.orderNo
        onlinePrepaidPopup = OnlinePrepaidPopup(mContext)
            .setPriceText(orderSubmit.realAmount)
            .setOnPrepaidListener(object : OnlinePrepaidPopup.OnPrepaidListener {
                override fun onProtocol() {
                    jumpToProtocol(CarProtocolType.ONLINE_PREPAID_PROTOCOL)
                }

                override fun onCancel() {
                    (mPresenter as? OnlinePrepaidPresenter)?.getOrderStateForCancel(orderSubmit.orderNo)
                }

                override fun onToPay() {
                    (mPresenter as? OnlinePrepaidPresenter)?.getOrderStateForPrePay(orderSubmit, 0)
                }

                override fun onOtherPay() {
                    (mPresenter as? OnlinePrepaidPresenter)?.getOrderStateForPrePay(orderSubmit, 1)
                }
            })
            .showPopup()
        // Closing the price popup stops any polling in progress.
        onlinePrepaidPopup?.setOnDismissListener { stopPolling() }
    }

}
