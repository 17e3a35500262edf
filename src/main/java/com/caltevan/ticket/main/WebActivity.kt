/*
 * Hosts a web page and links it to native bus-ticket and payment screens. On creation it registers
 * three activity-result launchers and reads bizType, the back URL and orderNo from the intent
 * extras and the page URL query. It then installs the bridge listener, the web listener and a
 * JavaScript object. The bridge events "bus_start", "bus_end" and "bus_date" open native pickers
 * through those launchers. Each picker's result is serialized with Gson and handed back to the
 * page through the "bus_getParam" handler. The bizType and orderNo values captured during parsing
 * decide where navigateAfterPay and jumpToOrderDetail go.
 */
package com.caltevan.ticket.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.base.web.bridge.BstWebWidget
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.WebFeedParam
import com.caltevan.ticket.data.entity.bus.BusDateForWeb
import com.caltevan.ticket.data.entity.bus.EndCityForWeb
import com.caltevan.ticket.data.entity.bus.ShiftCityForWeb
import com.caltevan.ticket.data.entity.bus.StartCityForWeb
import com.caltevan.ticket.data.entity.bus.StationInfo
import com.caltevan.ticket.data.entity.main.MainHelper
import com.caltevan.ticket.data.enums.BizTradeType
import com.caltevan.ticket.data.enums.BusPlaceType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.bus.BusShiftListActivity
import com.caltevan.ticket.expand.pay.TrainPaySucceedActivity
import com.caltevan.ticket.expand.train.TrainOrderActivity
import com.google.gson.Gson

class WebActivity : BaseWebActivity() {

    /**
     * Stays null unless the extra is present and non-empty. It is compared with the train trade
     * type and ERRAND_REFUND_TICKET to choose the destination after payment.
     */
    private var bizType: String? = null
    /**
     * Taken from the extra first; the URL's businessNo query parameter fills it only when the
     * extra left it null or empty.
     */
    private var orderNo: String? = null

    /**
     * Each launcher is assigned once in registerLaunchers and is passed to customStartLauncher
     * when its picker opens.
     */
    private var startCityLauncher: ActivityResultLauncher<Intent>? = null
    private var endCityLauncher: ActivityResultLauncher<Intent>? = null
    private var calendarLauncher: ActivityResultLauncher<Intent>? = null

    override fun initCreate() {
        super.initCreate()

        // Must run first: AndroidX only accepts registerForActivityResult before the activity
        // reaches STARTED, and registering later throws.
        registerLaunchers()
        parseIntentParams()
        setupListeners()
        addShareInterface()
    }

    private fun registerLaunchers() {
        startCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onStartCityResult(it)
        }
        endCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEndCityResult(it)
        }
        calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDateResult(it)
        }
    }

    private fun parseIntentParams() {
        val bundle = intent.extras
        bundle?.apply {
            // An empty string extra is ignored, so bizType stays null rather than "" and falls
            // into the default branches below.
            if (containsKey(MainHelper.KEY_BIZ_TYPE) && !TextUtil.isEmptyString(getString(MainHelper.KEY_BIZ_TYPE))) {
                bizType = getString(MainHelper.KEY_BIZ_TYPE)
            }
            if (containsKey(MainHelper.KEY_BACK_URL)) {
                // Called whenever the key exists, even if its stored value is null.
                addBackUrl(getString(MainHelper.KEY_BACK_URL))
            }
            if (containsKey(MainHelper.KEY_ORDER_NO)) {
                orderNo = getString(MainHelper.KEY_ORDER_NO)
            }
            // Only a URL with a query string is parsed, so a plain URL leaves the pay back URL
            // unset and orderNo as found in the extras.
            if (!TextUtil.isEmptyString(this@WebActivity.url) && url.contains("?")) {
                val uri = Uri.parse(this@WebActivity.url)
                var backUrl = uri.getQueryParameter("backUrl")
                if (!TextUtil.isEmptyString(backUrl)) {
                    backUrl?.apply {
                        // Cuts the value at the first "["; for example "pay/done[2]" becomes
                        // "pay/done" before it is stored as the pay back URL.
                        if (contains("[")) backUrl = substring(0, indexOf("["))
                    }
                    setPayBackUrl(backUrl)
                }
                if (TextUtil.isEmptyString(orderNo))
                    orderNo = uri.getQueryParameter("businessNo")
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupListeners() {
        // "bus_end", "bus_date" and "bus_search" are dropped when their payload is null, while
        // "bus_start" needs none. Every other event name is rebroadcast unchanged as a
        // CommonParam.
        setCustomBridgeListener { event, para: String? ->
            when (event) {
                "bus_start" -> openStartCityChoice()
                "bus_end"   -> para?.let { openEndCityChoice(it) }
                "bus_date"  -> para?.let { openCalendar(it)  }
                "bus_search"-> para?.let { openBusShiftList(it) }
                else -> sendPushCustomBroadcast(CommonParam(event, para))
            }

        }

        setCustomWebListener(object : BaseWebActivity.OnCustomWebListener {

            override fun onCustomParam(map: MutableMap<String, String>) {
                // The bus shift list opens only when the map's "type" equals the TRUE value; any
                // other map is ignored.
                if (BooleanType.TRUE.value == map["type"]) {
                    startBusCityPair(map)
                }
            }

            // Both checks always answer false.
            override fun isBack(webUrl: String): Boolean = false
            override fun isUrl(s: String): Boolean = false

            override fun onPayResult() { navigateAfterPay() }

            // "home", or "key" on the refund page, returns to the main page; the pay page opens the order detail
            override fun onBack(fit: String?) {
                if (fit == null) return
                val isPayWeb = this@WebActivity.url.startsWith("http://test-cash.payment.example/pay/index.html?")
                val isRefund = this@WebActivity.url.startsWith("https://page.refund.example/uni-module/?&bussType=refund")

                // The cases are tried in order, so "home" goes to the main page even on the pay
                // page, and any other value on a page that is neither refund nor pay does nothing.
                when {
                    fit == "home" || (fit == "key" && isRefund) -> backToMain(null, null)
                    isPayWeb -> jumpToOrderDetail()
                }
            }
        })
    }

    private fun addShareInterface() {
        // WebView calls these methods off the main thread, which is why login and share post their
        // work to the main looper.
        val interfaceShare = object {
            @JavascriptInterface
            fun login(userToken: String?) {
                Handler(Looper.getMainLooper()).post {
                    // The token is stored only when the widget's current URL passes
                    // BstWebWidget.isSameOrigin against this activity's url.
                    if (BstWebWidget.isSameOrigin(mDataBinding.webWidget.url, url)) {
                        LogF.e("web.class", "login")
                        BaseApplication.getInstance().setUserToken(userToken)
                    }
                }
            }

            @JavascriptInterface
            fun savePic(url: String) {
                LogF.e("web.class", "savePicUrl:${url}")
                mPresenter.savePic(url)
            }

            @JavascriptInterface
            fun jumpToTab(bizType: String) {
                LogF.e("web.class", "jumpToTab:${bizType}")
                jumpToMainTab(bizType)
                // Each jump method finishes this web screen right after starting its destination.
                finish()
            }

            @JavascriptInterface
            fun jumpToWeChat(path: String) {
                LogF.e("web.class", "jumpToWeChat:${path}")
                // The WeChat path goes in pushToActivity's second argument with an empty first
                // one; jumpToPage does the reverse with its trimmed parameter.
                pushToActivity("", path)
                finish()
            }

            @JavascriptInterface
            fun jumpToPage(nativeParam: String) {
                LogF.e("web.class", "jumpToPage:${nativeParam}")
                pushToActivity(nativeParam.trim(), "")
                finish()
            }

            @JavascriptInterface
            fun share(title: String?, description: String?, webUrl: String?, iconUrl: String?) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    openSharePopup(title, description, webUrl, iconUrl)
                }
            }

            @JavascriptInterface
            fun postMessageHandler(url: String) {
                LogF.e("web.class", "postMessageHandler:${url}")
                // The parameter holds JSON, not a URL. A failed parse or any businessCode other
                // than "feedback" does nothing, and null text fields are sent as empty strings.
                val result = JasonParsons.parseToObject(url, WebFeedParam::class.java)
                result?.apply {
                    if (businessCode == "feedback") {
                        pushToFeedBack(entry, tradeTypeName.orEmpty(), orderId.orEmpty(), tradeType.orEmpty())
                    }
                }
            }

            private fun openSharePopup(shareTitle: String?, shareContent: String?,
                                       shareUrl: String?, iconUrl: String?) {
                BstApiImpl.getInstance().shareApi.showSharePopup(mContext, shareTitle, shareContent, shareUrl, iconUrl)
            }
        }
        // The page reaches these methods as window.Share, for example Share.share(title,
        // description, url, icon).
        bstWebWidget.addJavascriptInterface(interfaceShare, "Share")
    }

    private fun startBusCityPair(parma: Map<String, String>?) {
        // A null map only shows a toast.
        parma ?: run {
            toast("参数异常")
            return
        }

        // A missing key leaves its field null. A station-type place also gets choiceStation built
        // from the same number and name.
        val startCity = BusCityInfo().apply {
            alias   = parma["cityName"]
            cityNo  = parma["startPlaceNo"]
            type    = parma["startPlaceType"]
            if (BusPlaceType.STATION.type == type) {
                choiceStation = StationInfo(parma["startPlaceNo"], parma["cityName"])
            }
        }

        val endCity = BusCityInfo().apply {
            alias   = parma["stopName"]
            cityNo  = parma["targetPlaceNo"]
            type    = parma["targetPlaceType"]
            if (BusPlaceType.STATION.type == type) {
                choiceStation = StationInfo(parma["targetPlaceNo"], parma["stopName"])
            }
        }

        val intent = Intent(this, BusShiftListActivity::class.java).apply {
            putExtra("startCity", startCity)
            putExtra("endCity", endCity)
        }
        startActivity(intent)
    }

    private fun openStartCityChoice() {
        val intent = Intent(mContext!!, BusChoiceCityActivity::class.java).apply {
            putExtra("pageType", TicketPageType.MAIN_BUS_START.type)
        }
        customStartLauncher(startCityLauncher, intent)
    }

    private fun openEndCityChoice(parma: String) {
        val shiftCityForWeb = JasonParsons.parseToObject(parma, ShiftCityForWeb::class.java)
        // A payload that fails to parse, or that has no start city, shows a toast and opens
        // nothing. Otherwise the end-city picker receives the chosen start city.
        if (shiftCityForWeb?.isHasStartCity() != true) {
            toast("请选择出发地！")
            return
        }
        val intent = Intent(mContext!!, BusChoiceCityActivity::class.java).apply {
            putExtra("pageType", TicketPageType.MAIN_BUS_END.type)
            putExtra("city", shiftCityForWeb.getStartCityInfo())
        }
        customStartLauncher(endCityLauncher, intent)
    }

    private fun openBusShiftList(parma: String?) {
        val shiftCity = JasonParsons.parseToObject(parma, ShiftCityForWeb::class.java)
        // The start city, end city and date are checked in that order, and only the first missing
        // one is reported.
        if (shiftCity?.isHasStartCity() != true) {
            toast("请选择出发地！")
            return
        }
        if (shiftCity.isHasEndCity() != true) {
            toast("请选择到达地！")
            return
        }
        if (shiftCity.selectDate.isNullOrBlank()) {
            toast("请选择出行时间")
            return
        }
        val intent = Intent(mContext, BusShiftListActivity::class.java).apply {
            putExtra("startCity", shiftCity.getStartCityInfo())
            putExtra("endCity", shiftCity.getEndCityInfo())
            putExtra("selectDate", shiftCity.selectDate)
        }
        customStartSingleActivity(intent)
    }

    private fun openCalendar(parma: String?) {
        val shiftCity = JasonParsons.parseToObject(parma, ShiftCityForWeb::class.java)
        // Unlike the other pickers this one opens even if parsing fails, and its selectDate extra
        // is then null.
        val intent = Intent(mContext, CalendarActivity::class.java).apply {
            putExtra("selectDate", shiftCity?.selectDate)
            putExtra("pageType", TicketPageType.MAIN_BUS_CALENDAR.type)
        }
        customStartLauncher(calendarLauncher, intent)
    }

    private fun onStartCityResult(result: ActivityResult) {
        // A result without data, such as the user backing out, or without a "data" parcelable
        // sends nothing to the page.
        result?.data?.extras?.apply {
            val cityInfo = getParcelable<BusCityInfo>("data")
            cityInfo?.apply {
                val startResult = StartCityForWeb(cityInfo)
                // The page field carries the bridge event name that opened the picker, so the same
                // "bus_getParam" handler can tell the three replies apart.
                startResult.page = "bus_start"
                val jsonStart = Gson().toJson(startResult)
                // The JSON is sent as a single-element argument array; the page's answer goes to
                // onStartCityReply.
                bstWebWidget.callHandler("bus_getParam", arrayOf(jsonStart)) {
                    onStartCityReply(it)
                }
            }
        }
    }

    private fun onEndCityResult(result: ActivityResult) {
        result?.data?.extras?.apply {
            val cityInfo = getParcelable<BusCityInfo>("data")
            cityInfo?.apply {
                // Here "this" is the non-null cityInfo from the enclosing apply.
                val endResult = EndCityForWeb(this)
                endResult.page = "bus_end"
                val jsonEnd = Gson().toJson(endResult)
                bstWebWidget.callHandler("bus_getParam", arrayOf(jsonEnd)){
                    onEndCityReply(it)
                }
            }
        }
    }

    private fun onDateResult(result: ActivityResult) {
        result?.data?.extras?.apply {
            // The date comes back under the same "selectDate" key that openCalendar used to pass
            // the initial date.
            val selectDate = getString("selectDate")
            selectDate?.apply {
                val calendarResult = BusDateForWeb(selectDate)
                calendarResult.page = "bus_date"
                val jsonDate = Gson().toJson(calendarResult)
                bstWebWidget.callHandler("bus_getParam", arrayOf(jsonDate)){
                    onDateReply(it)
                }
            }
        }
    }

    private fun onStartCityReply(reply: String) {

    }

    private fun onEndCityReply(reply: String) {

    }

    private fun onDateReply(reply: String) {

    }

    private fun navigateAfterPay() {
        // A train trade goes to its pay-success screen and ERRAND_REFUND_TICKET to the bus order
        // detail. Any other bizType, including null, opens a new web screen on the refund page for
        // the same orderNo and keeps the current mPageType.
        val intent = when {
            BizTradeType.TRAIN.tradeType == bizType ->
                Intent(this, TrainPaySucceedActivity::class.java).apply {
                    putExtra("orderNo", orderNo)

                }

            BizType.ERRAND_REFUND_TICKET.type == bizType ->
                Intent(this, BusOrderDetailActivity::class.java).apply {
                    putExtra("orderNo", orderNo)
                }

            else -> {
                val refundUrl = "https://page.refund.example/uni-module/?&bussType=refund&orderNo=${orderNo}"
                Intent(mContext, WebActivity::class.java).apply {
                    putExtra("pageType", mPageType)
                    putExtra("title", "")
                    putExtra("url", refundUrl)
                }
            }
        }
        startActivity(intent)
        // Zero enter and exit animations make the switch to the next screen immediate.
        overridePendingTransition(0, 0)
        CacheActivity.finishActivity()
    }

    /**
     * Skips starting the detail screen when mPageType already marks the matching order-detail
     * page, but finishes in either case. For example, a null bizType with mPageType
     * MAIN_BUS_ORDER_DETAIL only finishes this screen.
     */
    fun jumpToOrderDetail() {
        if (BizTradeType.TRAIN.tradeType == bizType) {
            if (mPageType != TicketPageType.MAIN_TRAIN_ORDER_DETAIL.type) {
                val intent = Intent(mContext, TrainOrderActivity::class.java).apply {
                    putExtra("orderNo", orderNo)
                }
                startActivity(intent)
            }
        } else {
            if (mPageType != TicketPageType.MAIN_BUS_ORDER_DETAIL.type) {
                val intent = Intent(mContext, BusOrderDetailActivity::class.java).apply {
                    putExtra("orderNo", orderNo)
                }
                startActivity(intent)
            }
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The share popup opened through the Share bridge is released through the same shareApi.
        BstApiImpl.getInstance().shareApi.shareDestroy()
    }

}
