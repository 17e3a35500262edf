/*
 * Runs the bus-order payment screen on top of the shared pay screen base class, with a
 * PayPresenter doing the loading and paying. On create it asks the presenter for pay channels and
 * order details. The presenter then calls back notifyPayWay and notifyPayDetail, which push
 * channels, the goods list, the countdown and the total into the base screen. Submitting hands off
 * either to WeChat mini-program pay or to the presenter's pay call. The result comes back through
 * notifyPayingSuccess, onPayFailed or queryPayResult, and order details are reloaded on every
 * resume.
 */
package com.caltevan.ticket.expand.pay

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.util.CacheActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.enums.BusGlobalConfig
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.data.enums.TradeType
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.pay.adapter.PayGoodsAdapter
import com.caltevan.ticket.expand.pay.widget.PayInfoView
import com.caltevan.ticket.mvp.model.PayModel


import app.ticket.binding.BusPayActivity2
import app.ticket.binding.PayPresenter

class BusPayActivity : BusPayActivity2<PayPresenter>() {
    /**
     * Created once over the list returned by getOrderDetails; later refreshes only call
     * notifyDataSetChanged and never pass it a new list.
     */
    private var goodsAdapter: PayGoodsAdapter? = null
    override fun initPresenter(): PayPresenter {
        return PayPresenter(this, this, PayModel())
    }

    override fun selectPayMode(channelCode: Int) {
        mPresenter!!.recordPayMethod(channelCode)
    }

    /**
     * initActivity runs first, before any presenter load or view setup; the adapter is built after
     * the details load is requested, over whatever list getOrderDetails returns at that moment.
     */
    override fun initCreate() {
        initActivity()
        mPresenter?.loadPayChannels()
        mPresenter?.loadOrderDetails(getOrderNo())
        // An empty phone is shown when the presenter is null or has no value for the service-phone
        // key.
        showServicePhone(mPresenter?.findConfigValue(BusGlobalConfig.SERVICE_PHONE.getName()) ?: "")
        initRecyclerView()
        initPayInfoView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPayDetail() {
        val result = mPresenter!!.getOrderDetailResult()
        if (result != null) {
            goodsAdapter?.notifyDataSetChanged()
            val details = mPresenter?.getOrderDetails()
            if (details != null) {
                // The total is the sum of each item's getTotalPriceInt, accumulated as a Double.
                var totalPrice = 0.0
                // The countdown is seeded from the first detail entry and then lowered to the
                // smallest remaining time across result.data, so the earliest-expiring item sets
                // the deadline; for example, entries of 300 and 180 give 180, which is passed on
                // as 180, 3 and 0.
                var sectionTime: Long = DateUtil.getSectionTime(
                    details[0].expireTime,
                    details[0].serverTime
                )
                for (info in result.data) {
                    totalPrice += info.getTotalPriceInt()
                    sectionTime = DateUtil.getSectionTime(
                            info.expireTime,
                            info.serverTime
                        ).coerceAtMost(sectionTime)
                }
                // remaining time, then its minutes and seconds
                refreshPayInfo(
                    sectionTime, sectionTime / 60, sectionTime % 60,
                    totalPrice
                )
            }
        }
    }

    override fun notifyPayWay() {
        setChannels(mPresenter!!.getPayChannels())
    }

    override fun notifyPayingSuccess() {
        onPaySuccess()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so notifyPayDetail recomputes the list, the countdown and the
        // total.
        mPresenter?.loadOrderDetails(getOrderNo())
    }

    override fun onExitPay() {
        // Timers stop before leaving either way; coming from the main bus order detail page simply
        // closes, and any other page type opens the order detail page.
        stopTimers()
        if (mPageType == TicketPageType.MAIN_BUS_ORDER_DETAIL.type) {
            finish()
        } else {
            jumpToOrderDetail()
        }
    }

    override fun onPayFailed() {
        // Records the failure first, then still asks the server whether the order was paid.
        mPresenter!!.recordPayStatus(false)
        mPresenter?.checkPaySuccess(getOrderNo())
    }

    override fun onPaySuccess() {
        // When the app is not in the foreground nothing happens here: timers keep running and no
        // page opens.
        if (BaseApplication.getInstance().isAppOnForeground) {
            stopTimers()
            customStartSingleWeb(
                "", "https://pages.ticket.example/uni-module/?&bussType=refund&orderNo=" + getOrderNo(),
                BizType.TICKET.type
            )
            // The cached activity stack is cleared only after the web page has been started.
            CacheActivity.finishActivity()
        }
    }

    override fun onSubmitOrder() {
        val type = TradeType.typeOf(
            getSelectedChannel()?.tradeType
        )
        // Only WeChat with the JUMP_JSAPI trade type takes the mini-program path; every other
        // channel, including a null selection, goes to presenter.pay along with the current paying
        // flag.
        if (getSelectedChannel()?.channelCode == PayType.WEIXIN && type == TradeType.JUMP_JSAPI) {
            payWithWeChatMini()
        } else {
            mPresenter?.pay(getSelectedChannel(), getOrderNo(), isPaying())
        }
    }

    private fun initRecyclerView() {
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        goodsAdapter = PayGoodsAdapter(mPresenter?.getOrderDetails())
        mDataBinding?.recyclerView?.adapter = goodsAdapter
        mDataBinding?.recyclerView?.isNestedScrollingEnabled = false
    }

    private fun initPayInfoView() {
        val payInfoView = PayInfoView(mContext)
        payInfoView.setPayInfo("订购业务", "金额", "订单号")
        payInfoView.setColor(R.color.grey)
        payInfoView.setSize(13)
    }

    override fun queryPayResult() {
        mPresenter?.checkPaySuccess(getOrderNo())
    }

    private fun jumpToOrderDetail() {
        val intent = Intent(mContext, BusOrderDetailActivity::class.java)
        intent.putExtra("orderNo", getOrderNo())
        // Passes the current page type along, then closes this screen.
        customStartSingleActivity(intent, mPageType)
        finish()
    }
}
