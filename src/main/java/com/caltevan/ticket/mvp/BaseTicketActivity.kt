/*
 * Base activity for ticket screens. It builds the presenter through a subclass hook, shares it
 * with the parent class, runs the subclass setup, and then tints the status bar white unless that
 * was turned off. Helper methods put extras into intents and open web, protocol, notice and login
 * pages, or build payment page URLs. A handler-driven timer calls a listener again and again until
 * it is stopped. The timer is stopped in onDestroy before the presenter is disposed and detached.
 */
package com.caltevan.ticket.mvp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.data.enums.TicketProtocolType
import com.caltevan.ticket.main.NormalMsgActivity
import com.caltevan.ticket.main.WebActivity
import com.caltevan.ticket.main.widget.BaseTicketView
import kotlin.jvm.JvmField

abstract class BaseTicketActivity<P : BaseTicketPresenter<*, *>, D : ViewDataBinding> : IBaseActivity(), BaseTicketView {

    protected lateinit var mPresenter: P
    protected lateinit var mDataBinding: D

    /**
     * This is read in onCreate after initCreate, so setDefaultStatusBar(false) only has an effect
     * if it is called before or during initCreate.
     */
    private var defaultStatusBar: Boolean = true

    /**
     * This is checked during onCreate, so a subclass must set it first, for example in its field
     * initializer, to keep a main screen out of CacheActivity.
     */
    protected var mIsMain : Boolean = false

    /**
     * This is the timer interval in milliseconds. startDelay overwrites it from a value in
     * seconds, so 5 becomes 5000.
     */
    private var delayMillis : Int = 3000

    private var mDelayListener : OnDelayListener? = null

    /**
     * This is only created in onCreate, so any timer call made before that does nothing because of
     * the safe calls.
     */
    private var mHandler: MyHandler? = null

    @JvmField
    protected var baseInvoiceUrl = "https://h5.ticketing.example/e-invoice-h5/#/index"

    private fun initHandler() {
        mHandler = MyHandler(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHandler()
        BaseApplication.getInstance().activity = this
        // The presenter is created before initCreate so that subclass setup can already use it.
        // Assigning it to mBasePresenter gives the parent class access to the same object.
        mPresenter = initPresenter()
        mBasePresenter = mPresenter
        if (!mIsMain) {
            CacheActivity.addActivity(this)
        }
        initCreate()
        if (defaultStatusBar) {
            StatusBarUtils.initStatusBar(mContext, R.color.white)
        }
    }

    override fun onDestroy() {
        // Pending callbacks are removed first so the listener is not called after the activity is
        // torn down.
        stopDelay()
        super.onDestroy()
        mPresenter.dispose()
        mPresenter.detach()
    }

    /**
     * The three return URLs share one base and differ only in a URL-encoded marker fragment.
     * businessNo and tradeType are added without encoding, and a null argument is written into the
     * URL as the text null.
     */
    fun getBasePayUrl(businessNo: String?, tradeType: String?): String {
        val retreatUrl = "https://pay.ticketing.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##backToNative")
        val backUrl = "https://pay.ticketing.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##payFinish")
        val quitUrl = "https://pay.ticketing.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##quickUrl")
        return ("https://pay.ticketing.example/pay/index.html?businessNo=" + businessNo + "&userToken="
                + BaseApplication.getInstance().getUserToken() + "&backUrl=" + backUrl + "&manualBackUrl="
                + retreatUrl + "&quitUrl=" + quitUrl + "&UVtoken=YOUR_UV_TOKEN"
                + "&tradeType=" + tradeType + "&channelName=android")
    }

    fun setDefaultStatusBar(isDefaultStatus: Boolean) {
        defaultStatusBar = isDefaultStatus
    }

    fun setDelayListener(codeListener: OnDelayListener?) {
        mDelayListener = codeListener
    }

    protected abstract fun initPresenter(): P

    protected abstract fun initCreate()

    /**
     * The runnable reschedules itself only while a listener is set. Clearing the listener in
     * stopDelay therefore also ends a run that has already started.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (mDelayListener != null) {
                mDelayListener?.delay()
                if (mHandler != null) {
                    mHandler?.postDelayed(this, delayMillis.toLong())
                }
            }
        }
    }

    /**
     * Shows black text with a single button labelled with the R.string.know string.
     */
    override fun showPopup(msg: String?) {
        TextPopup(this).setText(msg, ContextCompat.getColor(this, R.color.black))
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setButton(resources.getString(R.string.know))
            .showPopup()
    }

    override fun showPopup(msg: String?, btnStr: String?) {
        var textPopup = TextPopup(this)
        textPopup.setText(msg, ContextCompat.getColor(this, R.color.black))
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setButton(btnStr)
            .showPopup()
    }


    /**
     * The target class comes from pageType.toCls, and the pageType extra carries the enum's type
     * value, not the enum itself.
     */
    fun customStartSingleActivity(pageType: TicketPageType) {
        var intent = Intent(mContext, pageType.toCls)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("pageType", pageType.type)
        customStartSingleActivity(intent)
    }

    /**
     * The caller's mPageType is sent along so the web page receives the page type of the screen
     * that opened it.
     */
    fun customStartSingleWeb(title : String?,url: String? ,bizType : String?) {
        var intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("bizType", bizType)
        customStartSingleActivity(intent)
    }

    fun customStartSingleWeb(title : String?,url: String? , orderNo: String? ,bizType : String?) {
        var intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", bizType)
        customStartSingleActivity(intent)
    }

    /**
     * This variant sends a backUrl and no bizType.
     */
    fun customStartSingleWebWithBack(title : String?,url: String? , backUrl: String?) {
        var intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("backUrl", backUrl)
        intent.putExtra("url", url)
        customStartSingleActivity(intent)
    }

    override fun notifyWeb(title: String?, url: String?, bizType : String?) {
        customStartSingleWeb(title, url, bizType)
    }

    /**
     * Both overloads produce the same extras and mark the page as a protocol notice. This one
     * reads the code and bizType from the enum.
     */
    fun jumpToProtocol(protocolType : TicketProtocolType) {
        var intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("protocolCode",protocolType.code)
        intent.putExtra("bizType",protocolType.bizType)
        intent.putExtra("type",NoticeType.PROTOCOL.type)
        customStartSingleActivity(intent)
    }

    fun jumpToProtocol(code : String? , bizType: String?) {
        var intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("protocolCode",code)
        intent.putExtra("bizType",bizType)
        intent.putExtra("type",NoticeType.PROTOCOL.type)
        customStartSingleActivity(intent)
    }

    /**
     * Instead of separate extras, the code, bizType and notice type are packed into the query
     * string of the agreement list page.
     */
    fun jumpToProtocolTotal(protocolType : TicketProtocolType) {
        var intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("url", "https://h5.ticketing.example/gatewappay/#/" +
                "agreementList?code=" + protocolType.code + "&" +
                "bizType=" + protocolType.bizType +
                "&type=" + NoticeType.PROTOCOL.type + "&brand=TICKETING")
        intent.putExtra("title","须知")
        customStartSingleActivity(intent)
    }

    fun jumpToNormal(title : String? , msg : String?) {
        var intent = Intent(mContext, NormalMsgActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("msg", msg)
        customStartSingleActivity(intent)
    }

    /**
     * 进入会员页面 (开卡享权益)
     */
    fun jumpToMember() {
        val intent = Intent(mContext, WebActivity::class.java)
        // The current adCode is added to the card page URL. This page is opened with
        // customStartActivity rather than the single-start helper the other methods use.
        intent.putExtra("url", "https://page.ticket-app.example/gatewappay/#/card?adcode=" + BaseApplication.getInstance().adCode)
        intent.putExtra("title", "开卡享权益")
        customStartActivity(intent)
    }

    fun jumpToLogin(pageType : Int) {
        // The login API hands back an Intent in its callback. That Intent gets the requested
        // pageType and is started through this activity.
        BstApiImpl.getInstance().getAccountApi().toLogin {
            startPageWithType(pageType,this@BaseTicketActivity,it)
        }
    }

    private fun startPageWithType(pageType : Int ,activity: BaseTicketActivity<*, *>,intent: Intent) {
        intent.putExtra("pageType",pageType)
        // The pageType is passed both as an extra and as the second argument of the single-start
        // call.
        activity.customStartSingleActivity(intent, pageType)
    }

    interface OnDelayListener {
        fun delay()
    }

    /**
     * The delay is given in seconds. With delayed = 3, the first delay() call comes after 3000 ms
     * and then repeats every 3000 ms. Removing the callback before posting stops repeated calls
     * from running two loops at once.
     */
    fun startDelay(listener: OnDelayListener?, delayed : Int) {
        delayMillis = (delayed * 1000)
        setDelayListener(listener)
        mHandler?.removeCallbacks(runnable)
        mHandler?.postDelayed(runnable, delayMillis.toLong())
    }

    /**
     * Clearing the listener and removing the callback together end the loop, whether the next run
     * is queued or already running.
     */
    fun stopDelay() {
        mDelayListener = null
        mHandler?.removeCallbacks(runnable)
    }

    /**
     * The return URLs include bracketed parameter lists as literal text. The trade type comes from
     * BizType.CAR_HIRE, while the page is opened with BizType.TRAIN's type as its bizType.
     */
    fun sdkToPay(orderNo : String?) {
        notifyWeb("收银台","https://pay-test.ticketing.example/pay/index.html?businessNo=$orderNo" +
                "&userToken=${BaseApplication.getInstance().getUserToken()}" +
                "&backUrl=https://m.ticketing.example/pay/paysucc[opid,orderNum,from,wxcode,channelName]" +
                "&manualBackUrl=https://m.ticketing.example/orders/myorders[opid,from,wxcode,channelName]" +
                "&quitUrl=https://m.ticketing.example/pay/paysucc[opid,orderNum,from,wxcode,channelName]" +
                "&UVtoken=YOUR_UV_TOKEN" +
                "&tradeType=${BizType.CAR_HIRE.type}&channelName=android&noHeader=1",BizType.TRAIN.type)
    }

    open fun immersiveStatusBar() {
        //透明状态栏
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed when system bars change. The transparent colour set below then shows
        // the content through the status bar.
        val option =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option

        window.statusBarColor = Color.TRANSPARENT
    }

}
