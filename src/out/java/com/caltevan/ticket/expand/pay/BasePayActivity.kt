/*
 * Drives an order payment screen that subclasses complete by supplying the order, result query,
 * success, failure and back behaviour. Once `initPayCreate` has run, it holds a countdown of the
 * payment deadline and listens for the WeChat and Alipay result broadcasts. It launches payment
 * either through the WeChat or Alipay SDK in-app or by jumping to a mini program. After a
 * mini-program jump it shows a confirmation popup and calls `onPayResult` once a second until
 * payment fails or the screen is destroyed. Every outcome ends in `onPayFinish` or, through
 * `preOnPayFail`, in `onPayFail`.
 */
package com.caltevan.ticket.expand.pay

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Message
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.TlAlipayInfoResultG
import com.caltevan.base.util.AlipayUtil
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.WechatUtil
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding
import com.caltevan.ticket.data.entity.pay.PayChannelResult.PayChannelModel
import com.caltevan.ticket.data.entity.pay.PayInfoResult
import com.caltevan.ticket.data.enums.PayType
import com.caltevan.ticket.expand.pay.adapter.PayModelAdapter
import com.caltevan.ticket.expand.pay.presenter.BasePayView
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.util.RxViewUtils
import com.caltevan.ticket.util.ThreadPoolUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

abstract class BasePayActivity<T : BaseTicketPresenter<*, *>> : BaseTicketActivity<T, ActivityBusPayBinding>(),
    BasePayView {
    /**
     * Created in `initPayCreate` and unregistered in `onDestroy`; a null check there covers the
     * case where registration never happened.
     */
    private var weixinReceiver: WeixinResultReceiver? = null
    private var alipayReceiver: AlipayResultReceiver? = null
    /**
     * `timerHandler` and `pollHandler` are set to null whenever their loop is stopped, and the
     * start methods treat null as a signal to rebuild the handler and its task.
     */
    private var timerHandler: MyHandler? = null
    private var pollHandler: MyHandler? = null
    private var alipayHandler: MyHandler? = null
    private var timerTask: Runnable? = null
    private var pollTask: Runnable? = null
    private var confirmPopup: TextPopup? = null
    private var wakeLock: PowerManager.WakeLock? = null

    private var payModelAdapter: PayModelAdapter? = null

    /**
     * Backs the channel list adapter, so rows are selected by changing `isChecked` on these shared
     * objects.
     */
    private var payChannels: MutableList<PayChannelModel> = ArrayList()

    //剩余的秒
    private var remainingSeconds: Long = 18 * 60
    private var limitMinutes: Long = 0
    private var limitSeconds: Long = 0

    var orderNo: String? = null
    var isOverTime = false

    abstract override fun initCreate()
    abstract override fun initPresenter(): T

    abstract fun onPayInfo()
    abstract fun onPayResult()
    abstract fun onPayFinish()
    abstract fun onPayFail()
    abstract fun onPayBack()

    var checkedPayType: PayChannelModel? = null

    private var alipayInfo: String? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 唤醒锁定
     */
    @Suppress("deprecation")
    private fun acquireWakeLock(acquire: Boolean) {
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // Creates the partial wake lock once and reuses it, so acquiring and releasing always act
        // on the same lock object.
        val mWakeLock = wakeLock ?: pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag:Pay").also { wakeLock = it }
        // The ten-minute timeout releases the lock by itself if `onDestroy` never runs.
        if (acquire) mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
        else if (mWakeLock.isHeld) mWakeLock.release()
    }

    override fun onDestroy() {
        // Releases the wake lock, removes both receivers and stops polling and the countdown, so
        // no queued task calls back into a destroyed activity.
        acquireWakeLock(false)
        weixinReceiver?.let { unregisterReceiver(it) }
        alipayReceiver?.let { unregisterReceiver(it) }
        stopTimer()
        super.onDestroy()
    }

    /**
     * 初始化
     */
    fun initPayCreate() {
        // Must run before `setupPayViews`, because every later view access goes through
        // `mDataBinding`.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pay)
        // Stays null when the launching intent has no extras, and that null then appears in the
        // mini-program path.
        orderNo = intent.extras?.getString("orderNo")
        setupPayViews()
        registerWeixinReceiver()
        initAlipayHandler()
        initTimer()
        initPoll()
        registerAlipayReceiver()
    }

    /**
     * 设置支付布局
     */
    private fun setupPayViews() {
        mDataBinding?.layoutPayBottom?.detailView?.visibility = View.GONE
        mDataBinding?.payInfoTicket?.visibility = View.VISIBLE
        mDataBinding?.layoutPayBottom?.setSubmitOnClick { onPayInfo() }
        mDataBinding?.payTitle?.setOnBackListener { onPayBack() }
        // System back and the title bar's back button both go to `onPayBack`, so a subclass
        // decides whether leaving is allowed.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onPayBack()
            }
        })
        acquireWakeLock(true)
    }

    /**
     * 支付失败
     */
    fun preOnPayFail() {
        // Dismisses the confirmation popup and stops the once-a-second result query before the
        // subclass handles the failure.
        stopPolling()
        onPayFail()
    }

    /**
     * 微信支付
     */
    private inner class WeixinResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Either an integer `code` of 0 or a `miniCode` of "success" counts as paid; any other
            // broadcast on this action, including one with neither extra, is treated as a failure.
            if ((intent.hasExtra("code") && intent.getIntExtra("code", -1) == 0) || (intent.hasExtra("miniCode") && intent.getStringExtra("miniCode") == "success")) {
                onPayFinish()
            } else {
                preOnPayFail()
            }
        }
    }

    /**
     * 支付宝支付
     */
    private inner class AlipayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a string `code` equal to "success" counts as paid; everything else goes to the
            // failure path.
            if (intent.hasExtra("code") && intent.getStringExtra("code") == "success") {
                onPayFinish()
            } else {
                preOnPayFail()
            }
        }
    }

    /**
     * 注册微信广播接收器
     */
    private fun registerWeixinReceiver() {
        weixinReceiver = WeixinResultReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.ticket.WEIXIN_PAY")
        customRegisterReceiver(weixinReceiver!!, intentFilter)
    }

    /**
     * 支付确认弹窗
     */
    private fun showConfirmPopup() {
        // The left button triggers an immediate result query and leaves polling running, while
        // "取消" stops polling and fails the payment so the user can pick another channel.
        confirmPopup = TextPopup(mContext)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setText("1.如果您已支付成功，请点击支付成功\n2.如果您想更换支付方式，请点击“取消”，并选择其他方式完成支付")
            .setButton("支付成功", "取消")
            .setButtonDismiss(false)
            .setTitle("支付确认", ContextCompat.getColor(mContext!!, R.color.black), true)
            .setTextGravity(Gravity.LEFT)
            .setButtonLeftColor(ContextCompat.getColor(mContext!!, R.color.blue_8))
            .setButtonRightColor(ContextCompat.getColor(mContext!!, R.color.black))
            .setOnRightListener { preOnPayFail() }
            .setOnLeftListener {
                toast("正在查询支付状态")
                onPayResult()
            }
            .showPopup()
    }


    /**
     * 设置支付超时和支付方式
     */
    fun setOrderData(limit: Long, limitM: Long, limitS: Long, price: Double) {
        // `limit` drives the countdown, while `limitM` and `limitS` are only shown until the first
        // tick redraws the text from `remainingSeconds`.
        remainingSeconds = limit
        this.limitMinutes = limitM
        this.limitSeconds = limitS

        mDataBinding?.payTimeLimit?.text = "${limitM}分${limitS}秒"
        mDataBinding?.layoutPayBottom?.setPrice(TextUtil.subZeroAndDot(price))

        // Removing any pending tick first prevents two countdown loops from running at once.
        stopTimerTask()
        startTimer()
    }

    fun setServiceTel(phone: String) {
        mDataBinding?.payCallService?.text = phone
        // Tapping the service phone row calls the number that is shown.
        RxViewUtils.clicks(mDataBinding?.layoutPayCallServicePhone) {
            doCall(phone)
        }
    }

    /**
     * 注册支付宝广播接收器
     */
    private fun registerAlipayReceiver() {
        alipayReceiver = AlipayResultReceiver()
        val alipayFilter = IntentFilter()
        alipayFilter.addAction("com.ticket.ALIPAY_PAY")
        customRegisterReceiver(alipayReceiver!!, alipayFilter)
    }

    private fun initTimer() {
        timerHandler = MyHandler(mContext)
        timerTask = object : Runnable {
            override fun run() {
                // The next tick is posted before the text is redrawn. For example, 125 seconds
                // shows "2分5秒", and the value then drops to 124.
                if (remainingSeconds > 0) {
                    timerHandler?.postDelayed(this, 1000)
                    limitMinutes = (remainingSeconds / 60)
                    limitSeconds = (remainingSeconds % 60)
                    mDataBinding?.payTimeLimit?.text = "${limitMinutes}分${limitSeconds}秒"
                } else if (remainingSeconds == 0L) {
                    mDataBinding?.payTimeLimit?.setOutTime("超出支付期限，请重新购买！")
                    stopTimer()
                }
                remainingSeconds -= 1
            }
        }
    }

    /**
     * 开始计时器
     */
    private fun startTimer() {
        // The `let` yields null when the task or handler is missing, for example after
        // `stopTimerTask` has cleared the handler, and only in that case is a new handler and task
        // built and posted. A `false` result from posting is not retried.
        if (timerTask?.let { timerHandler?.postAtFrontOfQueue(it) } == null) {
            initTimer()
            timerTask?.let { timerHandler?.postAtFrontOfQueue(it) }
        }
    }

    /**
     * 跳转微信小程序支付
     */
    fun payWechatMini() {
        // Builds the mini-program page path with the chosen channel's jump target, order number,
        // business type, user token and platform as query parameters.
        StringBuilder().run {
            append("/pages/refreshIndex/index?target=")
            append(checkedPayType?.jumpAddress)
            append("&orderNo=")
            append(orderNo)
            append("&bizNo=")
            append(BizType.TICKET.type)
            append("&userToken=")
            append(BaseApplication.getInstance().userToken)
            append("&from=Android")
            append("&token=<MINI_PROGRAM_TOKEN>&channelName=Android")
        }.let {
            if (WechatUtil.appToMini(
                    mContext,
                    checkedPayType?.appid,
                    it.toString()
                )
            ) {
                // Polling and the confirmation popup start only if the jump to WeChat reported
                // success.
                startPolling()
            }
        }
    }

    /**
     * 开始轮询
     */
    private fun startPolling() {
        showConfirmPopup()
        // This uses the same null-means-rebuild rule as `startTimer`, which is needed because
        // `stopPolling` clears `pollHandler`.
        if (pollTask?.let { pollHandler?.postAtFrontOfQueue(it) } == null) {
            initPoll()
            pollTask?.let { pollHandler?.postAtFrontOfQueue(it) }
        }
    }

    /**
     * 停止计时器
     */
    private fun stopTimerTask() {
        timerTask?.let {
            timerHandler?.removeCallbacks(it)
            timerHandler = null
        }
    }

    private fun initPoll() {
        pollHandler = MyHandler(mContext)
        pollTask = object : Runnable {
            override fun run() {
                // Queries the order result every second with no limit on attempts, and stops only
                // through `stopPolling`.
                onPayResult()
                pollHandler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * 停止轮询
     */
    private fun stopPolling() {
        dismissPopup()
        pollTask?.let {
            pollHandler?.removeCallbacks(it)
            pollHandler = null
        }
    }

    override fun onPause() {
        // Removes the pending tick and drops the handler, so the countdown continues only when
        // `setOrderData` restarts it.
        super.onPause()
        stopTimerTask()
    }

    override fun onResume() {
        super.onResume()
        stopTimerTask()
    }

    /**
     * 停止计时器
     */
    fun stopTimer() {
        stopPolling()
        stopTimerTask()
    }

    fun setPayWay(list: List<PayChannelModel> = ArrayList()) {
        payChannels.clear()
        payChannels.addAll(list)
        // The channel whose `checkedChannelCode` matches its own code becomes the selection and
        // fills the bottom bar label. If several match, the last one wins; with an empty list,
        // `checkedPayType` keeps its previous value.
        payChannels.forEachIndexed { i, it ->
            if (it.checkedChannelCode == it.channelCode) {
                checkedPayType = payChannels[i]
                payChannels[i].isChecked = true
                mDataBinding?.layoutPayBottom?.setDec("(${payChannels[i].channelCode?.value})")
            } else {
                payChannels[i].isChecked = false
            }
        }
        mDataBinding?.payChoiceModel?.layoutManager = LinearLayoutManager(this)
        payModelAdapter = PayModelAdapter(this, payChannels)
        mDataBinding?.payChoiceModel?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {
                // A tap selects the row through `selectChannel`, which keeps the adapter and the
                // bottom bar in step.
                selectChannel(position)
            }
        })
        payModelAdapter?.setEnableLoadMore(false)
        mDataBinding?.payChoiceModel?.adapter = payModelAdapter
        mDataBinding?.payChoiceModel?.isNestedScrollingEnabled = false
    }

    /**
     * 选择支付渠道
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectChannel(position: Int) {
        // Exactly the tapped row ends up checked and every other row is cleared.
        payChannels.forEachIndexed { i, _ ->
            payChannels[i].isChecked = position == i
        }
        checkedPayType = payChannels[position]
        mDataBinding?.layoutPayBottom?.setDec("(${payChannels[position].channelCode.value})")

        // Only WeChat (1) and Alipay (2) are recorded; other channel codes change the selection
        // without calling `recordPayWay`.
        if (payChannels[position].channelCode == PayType.WEIXIN) {
            recordPayWay(1)
        } else if (payChannels[position].channelCode == PayType.ALIPAY) {
            recordPayWay(2)
        }
        payModelAdapter?.notifyDataSetChanged()
    }

    /**
     * 记录支付方式
     */
    abstract fun recordPayWay(way: Int)

    /**
     * 关闭支付确认弹窗
     */
    private fun dismissPopup() {
        confirmPopup?.dismiss()
    }

    override fun payWeChatNative(weiXin: Map<String, String>) {
        // This runs on the thread pool. If WeChat is not installed, only a toast is shown, no
        // failure callback is made, and the result comes back later through the WeChat broadcast.
        ThreadPoolUtils.execute {
            try {
                val appid = weiXin["appId"]
                val msgApi: IWXAPI = WXAPIFactory.createWXAPI(mContext, null)
                msgApi.registerApp(appid)
                if (!msgApi.isWXAppInstalled) toast("微信未安装！")
                else {
                    val request = PayReq()
                    request.appId = appid
                    // The request is filled from the server-supplied map by exact key names; a
                    // missing key leaves that field null.
                    request.partnerId = weiXin["partnerid"]
                    request.prepayId = weiXin["prepayid"]
                    request.packageValue = weiXin["package"]
                    request.nonceStr = weiXin["nonceStr"]
                    request.timeStamp = weiXin["timeStamp"]
                    request.sign = weiXin["sign"]
                    msgApi.sendReq(request)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun payAlipayMini(resultInfo: TlAlipayInfoResultG) {
        // Polling and the confirmation popup start only if the Alipay jump reported success.
        if (AlipayUtil.appToAlipay(mContext, resultInfo)) startPolling()
    }

    override fun payAlipayNative(resultInfo: PayInfoResult) {
        // The call is ignored unless Alipay is the selected channel, so a stale response cannot
        // start Alipay after the user switched channels.
        if (checkedPayType?.channelCode == PayType.ALIPAY) {
            alipayInfo = resultInfo.info
            // `payV2` blocks until the Alipay flow returns, so it runs off the main thread and
            // hands its result back through `alipayHandler` as message 3.
            ThreadPoolUtils.execute {
                // 构造PayTask 对象
                val alipay = PayTask(this)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(alipayInfo, true)
                val msg = Message().apply {
                    what = 3
                    obj = result
                }
                alipayHandler?.sendMessage(msg)
            }
        }
    }

    private fun initAlipayHandler() {
        alipayHandler = MyHandler(mContext) { msg ->
            if (msg.what == 3) {
                // Status "9000" finishes the payment. "8000" shows a pending message but still
                // goes through the failure path, as does every other status; a result that cannot
                // be parsed into a map triggers neither path.
                JasonParsons.parseToMap<String>(msg.obj)?.apply {
                    val result = get("resultStatus")
                    if (result == "9000") {
                        toast("支付成功")
                        onPayFinish()
                    } else {
                        toast(if (result == "8000") "支付结果确认中" else "支付遇到问题，请重新支付")
                        preOnPayFail()
                    }
                }
            }
            false
        }
    }
}
