/*
 * Drives a bus ticket payment screen. Subclasses supply order submission, result queries and the
 * handling of success or failure. After initActivity builds the view, the screen lists payment
 * channels and counts down the time left to pay once a second. It starts a payment through WeChat
 * or Alipay, by jumping to a mini program or app or by calling the SDK. Results come back through
 * the two broadcast receivers, through an Alipay SDK result posted to messageHandler, or through
 * once-a-second polling of queryPayResult while a confirmation popup is shown. A partial wake lock
 * is taken during view setup and released in onDestroy.
 */
package app.ticket.binding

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
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Subclasses pick the presenter type T, while the binding is always PriceTimeTitleBinding; the
 * abstract hooks below let them react to a channel choice and to the payment outcome.
 */
abstract class BusPayActivity2<T : BaseTicketPresenter<*, *>> : BaseTicketActivity<T, PriceTimeTitleBinding>(),
    BasePayView {

    private var paying: Boolean = false

    /**
     * A handler is set to null when its task is stopped, and the start methods then build a new
     * one, so a non-null handler means its task can still be posted.
     */
    private var countdownHandler: MyHandler? = null
    private var messageHandler: MyHandler? = null
    private var queryHandler: MyHandler? = null
    private var countdownTask: Runnable? = null

    private var queryTask: Runnable? = null

    private var orderNo: String? = null
    /**
     * Seconds left to pay, counted down once a tick; the default 1080 shows as 18分0秒 until
     * refreshPayInfo sets a value from the caller.
     */
    private var remainingSeconds: Long = 1080
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Set either by setChannels from the server's checked code or by a tap in the list;
     * payAlipayNative and payWithWeChatMini both read it.
     */
    private var selectedChannel: PayChannelModel? = null

    private var channelList: MutableList<PayChannelModel> = mutableListOf()
    private var weChatReceiver: WeChatResultReceiver? = null
    private var alipayReceiver: AlipayResultReceiver? = null
    private var adapter: PayModelAdapter? = null
    private var payInfo: String? = null

    private var confirmPopup: TextPopup? = null

    /**
     * Created once on first use and then reused, so acquire and release in holdWakeLock always act
     * on the same lock.
     */
    private var heldWakeLock: PowerManager.WakeLock? = null

    fun getSelectedChannel() = selectedChannel
    fun getOrderNo() = orderNo
    abstract fun selectPayMode(position: Int)

    /**
     * Shows the caller's minutes and seconds at once, then restarts the countdown from
     * remainingTimes; because stopCountdown drops the handler, startCountdown builds a fresh
     * handler and task.
     */
    fun refreshPayInfo(remainingTimes: Long, minutes: Long, seconds: Long, price: Double) {
        remainingSeconds = remainingTimes
        this.minutes = minutes
        this.seconds = seconds
        mDataBinding?.run {
            timeView.setText("${minutes}分${seconds}秒")
            priceView.setPrice(TextUtil.subZeroAndDot(price))
        }
        stopCountdown()
        startCountdown()
    }

    private fun initCountdown() {
        countdownHandler = MyHandler(mContext)
        countdownTask = object : Runnable {
            override fun run() {
                // Example: with 125 seconds left the tick reposts itself, shows 2分5秒 and leaves
                // 124; at exactly 0 it shows the timeout text and stops both countdown and
                // polling, and after the decrement to -1 nothing is posted again.
                if (remainingSeconds > 0) {
                    countdownHandler?.postDelayed(this, 1000L)
                    minutes = remainingSeconds / 60
                    seconds = remainingSeconds % 60
                    mDataBinding?.timeView?.setText("${minutes}分${seconds}秒")
                } else if (remainingSeconds == 0L) {
                    mDataBinding?.timeView?.setOutTime("超出支付期限，请重新购买！")
                    stopTimers()
                }
                remainingSeconds--
            }
        }
    }

    private fun initQueryTask() {
        queryHandler = MyHandler(mContext)
        queryTask = object : Runnable {
            override fun run() {
                // Runs the subclass query and reposts itself every second; polling ends only when
                // stopQueryTask runs, which stopTimers and notifyPayFailed both do.
                queryPayResult()
                queryHandler?.postDelayed(this, 1000L)
            }
        }
    }

    private fun initMessageHandler() {
        messageHandler = MyHandler(mContext, object : MyHandler.MyHandlerCallback {
            override fun onMessageResult(msg: Message): Boolean {
                // Only what 3 is handled, the code payAlipayNative uses for the SDK result;
                // resultStatus 9000 counts as success, 8000 and any other value show their own
                // toast and go through notifyPayFailed, and a null map is ignored.
                when (msg.what) {
                    // Alipay SDK result
                    3 -> {
                        val tlResult = JasonParsons.parseToMap(msg.obj)
                        if (tlResult != null) {
                            val resultStatus = tlResult["resultStatus"]
                            if (resultStatus == "9000") {
                                toast("支付成功")
                                onPaySuccess()
                            } else {
                                toast(
                                    if (resultStatus == "8000") {
                                        "支付结果确认中"
                                    } else {
                                        "支付遇到问题，请重新支付"
                                    }
                                )
                                notifyPayFailed()
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    private fun registerWeChatReceiver() {
        weChatReceiver = WeChatResultReceiver()
        // Listens for the WEIXIN_PAY action; onDestroy unregisters this receiver.
        customRegisterReceiver(weChatReceiver, IntentFilter().also {
            it.addAction("com.ticket.WEIXIN_PAY")
        })
    }

    private fun registerAlipayReceiver() {
        alipayReceiver = AlipayResultReceiver()
        customRegisterReceiver(alipayReceiver, IntentFilter().also {
            it.addAction("com.ticket.ALIPAY_PAY")
        })
    }

    /**
     * Order matters: the binding is set before initViews touches it, and handlers and tasks exist
     * before any start method posts to them; orderNo comes from the launching Intent's extras and
     * stays null when absent.
     */
    fun initActivity() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pay)
        orderNo = intent.extras?.getString("orderNo")
        initViews()
        registerWeChatReceiver()
        initMessageHandler()
        initCountdown()
        initQueryTask()
        registerAlipayReceiver()
    }

    fun showServicePhone(phone: String) {
        mDataBinding?.titleText?.text = phone
        // The whole container becomes a tap target that dials the number shown in the title.
        RxViewUtils.clicks(mDataBinding?.container) {
            doCall(phone)
        }
    }

    /**
     * Replaces the channel list and marks as checked each channel whose checkedChannelCode equals
     * its own channelCode; if several match, the last one becomes selectedChannel and sets the
     * price label. The layout manager and adapter are rebuilt on each call.
     */
    fun setChannels(list: List<PayChannelModel>) {
        channelList.run {
            clear()
            addAll(list)
            list.forEachIndexed { index, channel ->
                if (channel.checkedChannelCode == channel.channelCode) {
                    selectedChannel = channel
                    list[index].isChecked = true
                    mDataBinding?.priceView?.setDec("(${channel.channelCode?.value})")
                } else {
                    list[index].isChecked = false
                }
            }
        }
        mDataBinding?.listView?.layoutManager = LinearLayoutManager(this)
        adapter = PayModelAdapter(this, channelList)
        mDataBinding?.listView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                selectChannel(position)
            }
        })
        adapter?.setEnableLoadMore(false)
        mDataBinding?.listView?.adapter = adapter
        mDataBinding?.listView?.isNestedScrollingEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectChannel(index: Int) {
        channelList.forEachIndexed { i, channel ->
            channel.isChecked = index == i
        }
        selectedChannel = channelList[index]
        mDataBinding?.priceView?.setDec("(${channelList[index].channelCode.value})")
        when (channelList[index].channelCode) {
            PayType.WEIXIN -> selectPayMode(1)
            PayType.ALIPAY -> selectPayMode(2)
            else -> {}
        }
        // The old and the new row both change state, so the whole list is redrawn.
        adapter?.notifyDataSetChanged()
    }

    fun isPaying() = paying

    private fun initViews() {
        mDataBinding?.run {
            priceView.detailView?.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // The submit button goes to onSubmitOrder, and both the title bar back button and
            // system back navigation go to onExitPay.
            priceView.setSubmitOnClick {
                onSubmitOrder()
            }
            titleView.setOnBackListener { onExitPay() }
        }
        //Add callback
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExitPay()
            }
        })
        //支付期间保持唤醒
        holdWakeLock(true)
    }

    abstract fun onExitPay()
    abstract fun onSubmitOrder()
    abstract fun queryPayResult()
    abstract fun onPaySuccess()
    abstract fun onPayFailed()

    /**
     * Stops polling, which also dismisses the confirmation popup, and stops the countdown; called
     * on timeout and in onDestroy.
     */
    fun stopTimers() {
        stopQueryTask()
        stopCountdown()
    }

    private fun stopCountdown() {
        // Setting the handler to null after removing the task is what makes startCountdown build a
        // new handler next time.
        countdownTask?.let {
            countdownHandler?.removeCallbacks(it)
            countdownHandler = null
        }
    }

    override fun onDestroy() {
        // Releases the wake lock, unregisters both receivers and removes any pending countdown and
        // poll tasks before the base class is destroyed.
        holdWakeLock(false)
        weChatReceiver?.let { unregisterReceiver(it) }
        alipayReceiver?.let { unregisterReceiver(it) }
        stopTimers()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        stopCountdown()
    }

    private fun stopQueryTask() {
        dismissConfirmPopup()
        queryTask?.let {
            queryHandler?.removeCallbacks(it)
            queryHandler = null
        }
    }

    override fun onResume() {
        super.onResume()
        stopCountdown()
    }

    /**
     * If the handler still exists, the task is posted at the front of its queue and the method
     * returns; otherwise a new handler and task are built and posted, so the first tick runs
     * without waiting a second.
     */
    private fun startCountdown() {
        countdownTask?.run {
            if (countdownHandler?.postAtFrontOfQueue(this) != null) return
        }
        initCountdown()
        countdownTask?.run {
            countdownHandler?.postAtFrontOfQueue(this)
        }
    }

    private fun startQuery() {
        // The confirmation popup appears each time polling starts, letting the user ask for a
        // query or give up.
        showConfirmPopup()
        queryTask?.run {
            if (queryHandler?.postAtFrontOfQueue(this) != null) return
        }
        initQueryTask()
        queryTask?.run {
            queryHandler?.postAtFrontOfQueue(this)
        }
    }

    fun payWithWeChatMini() {
        // Builds the mini program path carrying the channel's jumpAddress, the order number, the
        // business type, the user's token and fixed client fields; polling starts only if the jump
        // to WeChat succeeded.
        var payUrl = "/pages/refreshIndex/index?target=${selectedChannel?.jumpAddress}" +
                "&orderNo=${orderNo}" +
                "&bizNo=${BizType.TICKET.getType()}" +
                "&userToken=${BaseApplication.getInstance().getUserToken()}" +
                "&from=Android" +
                "&token=YOUR_API_TOKEN" +
                "&channelName=Android"
        if (WechatUtil.appToMini(mContext, selectedChannel?.appid, payUrl)) {
            startQuery()
        }
    }

    override fun payWeChatNative(weiXin: MutableMap<String, String>) {
        // Runs off the UI thread; if WeChat is not installed, a toast is shown on the UI thread
        // and the method returns. The request fields are read from the map keys shown, and any
        // exception is only printed. Unlike the mini program paths, this path starts no polling,
        // so the result depends on the WeChat receiver.
        ThreadPoolUtils.execute {
            try {
                val appid = weiXin["appId"]
                val msgApi = WXAPIFactory.createWXAPI(mContext, null)
                msgApi.registerApp(appid)
                if (!msgApi.isWXAppInstalled) {
                    runOnUiThread { toast("微信未安装！") }
                    return@execute
                }
                val request = PayReq()
                request.appId = appid
                request.partnerId = weiXin["partnerid"]
                request.prepayId = weiXin["prepayid"]
                request.packageValue = weiXin["package"]
                request.nonceStr = weiXin["nonceStr"]
                request.timeStamp = weiXin["timeStamp"]
                request.sign = weiXin["sign"]
                msgApi.sendReq(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun payAlipayMini(resultInfo: TlAlipayInfoResultG) {
        // Polling starts only when the jump into Alipay reports success.
        if (AlipayUtil.appToAlipay(mContext, resultInfo)) {
            startQuery()
        }
    }

    override fun payAlipayNative(resultInfo: PayInfoResult) {
        // Does nothing unless Alipay is the selected channel. payV2 blocks until the SDK returns,
        // so it runs on a pool thread and hands its result to messageHandler as message 3.
        if (selectedChannel?.channelCode == PayType.ALIPAY) {
            payInfo = resultInfo.info
            ThreadPoolUtils.execute {
                val alipay = PayTask(this@BusPayActivity2)
                val payResult = alipay.payV2(payInfo, true)
                val msg = Message()
                msg.what = 3
                msg.obj = payResult
                messageHandler?.sendMessage(msg)
            }
        }
    }

    /**
     * Shared failure path for both receivers, the SDK result and the popup's cancel button:
     * polling and the popup stop before the subclass hook runs.
     */
    fun notifyPayFailed() {
        stopQueryTask()
        onPayFailed()
    }

    private fun showConfirmPopup() {
        mContext?.run {
            // The left button, 支付成功, asks for an immediate query on top of the polling; the right
            // button, 取消, treats the payment as failed.
            confirmPopup = TextPopup(this).setType(TextPopup.TITLE_TWO_BUTTON)
                .setText("1.如果您已支付成功，请点击支付成功\n2.如果您想更换支付方式，请点击“取消”，并选择其他方式完成支付")
                .setButton("支付成功","取消")
                .setButtonDismiss(false)
                .setTitle("支付确认",ContextCompat.getColor(this, R.color.black),true)
                .setTextGravity(Gravity.LEFT)
                .setButtonLeftColor(ContextCompat.getColor(this, R.color.blue_8))
                .setButtonRightColor(ContextCompat.getColor(this, R.color.black))
                .setOnRightListener {
                    notifyPayFailed()
                }.setOnLeftListener {
                    toast("正在查询支付状态")
                    queryPayResult()
                }.showPopup()
        }
    }

    private fun dismissConfirmPopup() {
        confirmPopup?.dismiss()
    }

    private inner class WeChatResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Counts as success if the int code extra is 0 or the miniCode string contains
            // success; any other broadcast, including one with neither extra, counts as failure.
            if (intent.hasExtra("code") && intent.getIntExtra("code", -1) == 0 ||
                intent.hasExtra("miniCode") && intent.getStringExtra("miniCode")?.contains("success")==true
            ) {
                onPaySuccess()
            } else {
                notifyPayFailed()
            }
        }
    }

    private inner class AlipayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Here code is read as a string and must contain success; otherwise, or if the extra
            // is absent, the payment counts as failed.
            if (intent.hasExtra("code") && intent.getStringExtra("code")?.contains("success") == true) {
                onPaySuccess()
            } else {
                notifyPayFailed()
            }
        }
    }

    private fun holdWakeLock(hold: Boolean) {
        // The lock is partial, so the CPU stays on while the screen may turn off. Acquire times
        // out after 600000 ms, which is ten minutes, even without a release, and release is
        // skipped when the lock is no longer held, because releasing an unheld lock throws.
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        val wakeLock = heldWakeLock
            ?: pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag:Pay").also { heldWakeLock = it }
        if (hold) {
            wakeLock.acquire(600000L)
        } else {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }
}
