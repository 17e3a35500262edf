/*
 * Runs the bus ticket search screen, where the user picks a departure, a destination and a date,
 * then opens the shift list. The user's choices go through activity-result launchers into
 * setStartData, setEndData and showSelectedDate, and searches go through openShiftList.
 * BusPresenter loads stations, hot lines, the notice and history, then calls back the notify
 * methods to refresh the views. The departure and destination live in companion fields, so every
 * instance of this fragment shares them, and onCreateView clears them. Work that needs the view,
 * such as bundle routes and advert setup, is handed to setOnReadyViewListener rather than done at
 * once.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ticket.binding.BusHomeBinding
import app.contract.ActivityIntentContract
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.ProtocolJumpType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.enums.BusPlaceType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.adapter.BusHistoryAdapter
import com.caltevan.ticket.expand.bus.presenter.BusPresenter
import com.caltevan.ticket.expand.bus.widget.BusHotView
import com.caltevan.ticket.main.CalendarActivity
import com.caltevan.ticket.main.StationActivity
import com.caltevan.ticket.main.widget.MapPopup
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.model.BusModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.view.RxView

class BusFragment : BaseTicketFragment<BusPresenter, BusHomeBinding>(),
    BusPresenter.BusView {

    /**
     * Wraps the presenter's cityHistory list itself, so notifyHistoryList only needs to signal a
     * change.
     */
    private var historyAdapter: BusHistoryAdapter? = null
    /**
     * Device position; it is replaced only when a location reports isLocation(), so otherwise the
     * last known value stays.
     */
    private var locationLatLng: LatLng? = null
    /**
     * Point used to ask the presenter for the bus departure location; see reSetLocation for how it
     * is chosen.
     */
    private var centerLatLng: LatLng? = null

    /**
     * Set only by showSelectedDate, and only with a non-blank date; onCreateView fills it with
     * today's date.
     */
    internal var selectDate: String? = null

    /**
     * Read from the arguments in onCreateView and passed to initAdvertView.
     */
    var bizTabCode: String = ""
    /**
     * Read from the arguments in onCreateView and sent to reqMaxDiscount.
     */
    var switchCode: String = ""

    /**
     * The four launchers are registered together in onCreateView, and each one sends its result to
     * a matching on…Result handler.
     */
    private var startCityLauncher: ActivityResultLauncher<Intent>? = null
    private var endCityLauncher: ActivityResultLauncher<Intent>? = null
    private var dateLauncher: ActivityResultLauncher<Intent>? = null
    private var searchLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * A null bundle is ignored; otherwise the route in it is opened once the view is ready.
     */
    override fun reSetBundle(bundle: Bundle?) {
        bundle ?: return
        setOnReadyViewListener(BundleReadyView(bundle, this))
    }

    private class BundleReadyView(
        private val bundle: Bundle,
        private val fragment: BusFragment
    ) : OnReadyView {
        /**
         * Both keys must be present, or nothing happens. A null parcelable skips its setter, but
         * openShiftList still runs and shows a prompt if a city is missing. History is not saved
         * for these routes.
         */
        override fun onViewReady() {
            if (!bundle.containsKey("startStation") || !bundle.containsKey("endStation")) {
                return
            }
            val startCity = bundle.getParcelable<BusCityInfo>("startStation")
            val endCity = bundle.getParcelable<BusCityInfo>("endStation")
            startCity?.let { fragment.setStartData(it) }
            endCity?.let { fragment.setEndData(it) }
            // Falls back to today's date so that openShiftList does not refuse a null date.
            if (TextUtil.isEmptyString(fragment.selectDate)) {
                fragment.showSelectedDate(DateUtil.getTodayDate())
            }
            fragment.openShiftList(false, startCity, endCity, fragment.selectDate)
        }
    }

    private class AdvertReadyView(
        private val title: String?,
        private val fragment: BusFragment,
        private val advertType: AdvertType?,
        private val reqCoupon: Boolean?
    ) : OnReadyView {
        /**
         * Each of the three parts is optional: a blank title leaves titleView hidden, a null
         * advertType skips the banners, and the discount request runs only when reqCoupon is
         * exactly true.
         */
        override fun onViewReady() {
            if (!title.isNullOrBlank()) {
                fragment.mDataBinding.titleView.visibility = View.VISIBLE
                fragment.mDataBinding.titleView.setTitle(title)
            }
            if (advertType != null) {
                fragment.initAdvertView(
                    advertType,
                    fragment.bizTabCode,
                    "",
                    "",
                    fragment.mDataBinding.bottomBanner,
                    fragment.mDataBinding.topBanner,
                    fragment.mDataBinding.menuView,
                    fragment.mDataBinding.advertWidget,
                    true
                )
            }

            if (reqCoupon == true) {
                // The discount text comes back asynchronously and is shown as a tag on the search
                // button.
                fragment.mPresenter.reqMaxDiscount(fragment.switchCode) {
                    fragment.mDataBinding.searchButton.tagText(it)
                }
            }
        }
    }

    override fun resetView(
        advertType: AdvertType?,
        title: String?,
        reqCoupon: Boolean?,
        isStyleIcon: Boolean?
    ) {
        setOnReadyViewListener(AdvertReadyView(title, this, advertType, reqCoupon))
    }

    /**
     * If the current context is finishing, it is swapped for the application's current activity
     * first. Setting a departure also reloads its stations, using locationLatLng, which may still
     * be null, and its hot lines.
     */
    override fun setStartData(startData: BusCityInfo) {
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        startCity = startData

        mDataBinding.footerText.text = startData.customAlias ?: ""
        mPresenter.loadStations(startCity, locationLatLng)
        mPresenter.loadHotLines(startCity)
    }

    /**
     * Null clears both the shared destination and its label. reSetLocation uses this to drop a
     * destination that may not fit a new departure.
     */
    override fun setEndData(endData: BusCityInfo?) {
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        if (endData != null) {
            endCity = endData
            mDataBinding.tipText.text = endData.customAlias ?: ""
        } else {
            endCity = null
            mDataBinding.tipText.text = ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before any of the calls below, because they all write to its
        // views.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ticket_bus,
            container,
            false
        )
        arguments?.let {
            bizTabCode = it.getString("bizTabCode") ?: ""
            switchCode = it.getString("switchCode") ?: ""
        }
        // Clears the cities shared through the companion, so a new view does not show a route left
        // over from an earlier instance.
        endCity = null
        startCity = null
        // Registered during view creation, before the fragment is started, which AndroidX requires
        // for registerForActivityResult.
        registerResultLaunchers()
        bindClickListeners()
        initButtonColor(mDataBinding.searchButton)
        showSelectedDate(DateUtil.getTodayDate())
        initHistoryList()
        mPresenter.loadHistory()
        mPresenter.loadNotice()
        // Starts from the cached city. This triggers the departure lookup and also clears the
        // destination.
        reSetLocation(BaseApplication.getInstance().cacheCity)
        initHotView()
        mDataBinding.run {
            listOf(footerText, tipText, dateText).forEach {
                BaseLibUtil.setCustomBold(it)
            }
        }
        return mDataBinding.root
    }

    private fun registerResultLaunchers() {
        startCityLauncher =
            registerForActivityResult(ActivityIntentContract()) { result ->
                onStartCityResult(result)
            }
        endCityLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            onEndCityResult(result)
        }
        dateLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            onDateResult(result)
        }
        searchLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            onShiftResult(result)
        }
    }

    /**
     * throttleFirst(1, SECONDS) passes the first tap and drops any further taps within that
     * second, so double taps cannot open a screen twice. The search button uses its own
     * buttonClicks hook instead.
     */
    private fun bindClickListeners() {
        val b = mDataBinding
        RxView.clicks(b.footerText).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openStartCityChoice() }
        RxView.clicks(b.tipText).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openEndCityChoice() }
        RxView.clicks(b.logoView).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { mPresenter.exchangeCity(startCity, endCity) }
        RxView.clicks(b.dateText).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openCalendar() }
        b.searchButton.buttonClicks { onSearchButtonClick(it) }
        RxView.clicks(b.priceText).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openRichPage() }
    }

    /**
     * Each result handler ignores a result with no "data" extra, for example when the user backs
     * out.
     */
    private fun onStartCityResult(result: ActivityResult) {
        result.data?.extras?.getParcelable<BusCityInfo>("data")
            ?.let { setStartData(it) }
    }

    private fun onEndCityResult(result: ActivityResult) {
        result.data?.extras?.getParcelable<BusCityInfo>("data")
            ?.let { setEndData(it) }
    }

    /**
     * The date is recorded with the presenter before it is shown.
     */
    private fun onDateResult(result: ActivityResult) {
        result.data?.extras?.getString("selectDate")?.let {
            mPresenter.recordCalendar(it)
            showSelectedDate(it)
        }
    }

    /**
     * The result content is ignored; history is reloaded every time the shift list closes, because
     * a search may have saved a new route.
     */
    private fun onShiftResult(result: ActivityResult) {
        mPresenter.loadHistory()
    }

    private fun onSearchButtonClick(v: Void?) {
        openShiftList(true, startCity, endCity, selectDate)
    }

    /**
     * Returns early if the binding is null, so a location that arrives without a view does not
     * touch it.
     */
    override fun notifyBusLocation(startCityData: BusCityInfo) {
        mDataBinding ?: return
        setStartData(startCityData)
    }

    /**
     * The center is the device position only when the location is both in the same city and a real
     * fix. Otherwise the location's city center is used, so a user outside the city searches from
     * that city's center.
     */
    override fun reSetLocation(location: LocationBean?) {
        if (location != null) {
            if (location.isLocation()) {
                locationLatLng = LatLng(
                    location.latitude,
                    location.longitude
                )
            }
            centerLatLng = if (location.isSameCity && location.isLocation()) {
                locationLatLng
            } else {
                LatLng(location.centerLatitude, location.centerLongitude)
            }
            centerLatLng?.let {
                mPresenter.loadBusLocation(it.latitude, it.longitude)
            }
        }
        setEndData(null)
    }

    /**
     * Hides the notice row when there is no notice. Otherwise it shows the title, or
     * contentAbstract when the title is blank.
     */
    override fun notifyBusNotice() {
        val b = mDataBinding ?: return
        val data = mPresenter.notice
        if (data == null) {
            b.priceText.visibility = View.GONE
            return
        }
        b.priceText.visibility = View.VISIBLE
        val content = if (data.title.isNullOrBlank()) {
            data.contentAbstract
        } else {
            data.title
        }
        val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_notify)
        // setCompoundDrawables draws using the drawable's own bounds, so the icon must first be
        // given a 16dp square size or it would not show.
        drawable?.setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16))
        b.priceText.setCompoundDrawables(drawable, null, null, null)
        b.priceText.text = content
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyHistoryList() {
        historyAdapter?.notifyDataSetChanged()
    }

    /**
     * The list scrolls horizontally. Tapping an entry sets both cities and runs a search that
     * saves history.
     */
    private fun initHistoryList() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.HORIZONTAL
        mDataBinding.recyclerView.layoutManager = manager
        historyAdapter = BusHistoryAdapter(mPresenter.cityHistory)
        mDataBinding.recyclerView.adapter = historyAdapter
        mDataBinding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The last item of the history list clears the history
                if (position != mPresenter.cityHistory.size - 1) {
                    // For example, with four entries, positions 0 to 2 open their saved routes and
                    // position 3 clears the history.
                    val data = mPresenter.cityHistory[position]
                    setStartData(data.startCity)
                    setEndData(data.endCity)
                    openShiftList(true, startCity, endCity, selectDate)
                } else {
                    mPresenter.clearHistory()
                }
            }
        })
    }

    /**
     * Choosing a hot line always searches today's date, not selectDate, and does not save history.
     */
    private fun initHotView() {
        mDataBinding.hotView.onBusHotListener = (object : BusHotView.OnBusHotListener {
            override fun onLine(startInfo: BusCityInfo, endInfo: BusCityInfo) {
                setStartData(startInfo)
                setEndData(endInfo)
                openShiftList(
                    false,
                    startInfo,
                    endInfo,
                    DateUtil.getTodayDate()
                )
            }

            override fun onStation(info: MapStationInfo?) {
                jumpToStation(info)
            }

            override fun onNavi(alias: String, latLng: LatLng) {
                showMapPopup(alias, latLng)
            }
        })
    }

    override fun notifyLineList() {
        val h = mPresenter.hotLines
        mDataBinding.hotView.setHotLineData(h)
        refreshHotView()
    }

    override fun notifyStationList() {
        val d = mPresenter.hotBeans
        // The second argument is true only when the presenter holds more than one station.
        mDataBinding.hotView.setStationData(d, mPresenter.stationInfos.size > 1)
        refreshHotView()
    }

    /**
     * The shadow container is hidden only when both stations and hot lines are empty. The hot view
     * is told whether the departure is a CITY place type, and is given the device position.
     */
    private fun refreshHotView() {
        val d = mPresenter.hotBeans
        val h = mPresenter.hotLines
        mDataBinding.shadowLayout.visibility = if (d.isEmpty()) {
            if (h.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            View.VISIBLE
        }
        mDataBinding.hotView.reSetLatLng(startCity?.type == BusPlaceType.CITY.type, locationLatLng)
    }

    /**
     * Does nothing when there is no presenter or notice. An H5 notice passes its htmlUrl under
     * "url"; any other mode passes its content under "html".
     */
    private fun openRichPage() {
        val pre = mPresenter ?: return
        val notice = pre.notice ?: return
        val intent = Intent(mContext, RichActivity::class.java)
        val key: String
        val url: String?
        if (notice.openMode == ProtocolJumpType.H5) {
            url = notice.htmlUrl
            key = "url"
        } else {
            url = notice.content
            key = "html"
        }
        intent.putExtra(key, url)
        customStartActivity(intent)
    }

    private fun openStartCityChoice() {
        val intent = Intent(mContext, BusChoiceCityActivity::class.java)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_START.type)
        customStartLauncher(startCityLauncher, intent)
    }

    /**
     * The end-city picker is given the departure city, so one must already be chosen.
     */
    private fun openEndCityChoice() {
        if (isStartCityEmpty()) {
            toast("请先设置起点")
            return
        }
        val intent = Intent(mContext, BusChoiceCityActivity::class.java)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_END.type)
        intent.putExtra("city", startCity)
        customStartLauncher(endCityLauncher, intent)
    }

    /**
     * Both cities must be set before the calendar opens, and the current date is passed so the
     * calendar can show it.
     */
    private fun openCalendar() {
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        if (isStartCityEmpty()) {
            toast(mContext.resources.getString(R.string.toast_choice_start_city))
            return
        }
        if (isEndCityEmpty()) {
            toast(mContext.resources.getString(R.string.toast_choice_end_city))
            return
        }
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("start", startCity)
        intent.putExtra("end", endCity)
        intent.putExtra("selectDate", selectDate)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_CALENDAR.type)
        customStartLauncher(dateLauncher, intent)
    }

    /**
     * The tapped station is optional, but the full station list is always passed. The screen is
     * opened through customStartSingleActivity, keyed by the station page type.
     */
    private fun jumpToStation(info: MapStationInfo?) {
        val intent = Intent(mContext, StationActivity::class.java)
        info?.let {
            intent.putExtra("mapStation", it)
        }
        intent.putParcelableArrayListExtra("stationList", mPresenter.stationInfos)
        intent.putExtra("customType", 1)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_STATION.type)
        customStartSingleActivity(
            intent,
            TicketPageType.MAIN_BUS_STATION.type
        )
    }

    /**
     * The checks read the shared startCity and endCity fields, not startInfo and endInfo. Only a
     * null date is refused. History is saved only when saveHistory is true, and this happens
     * before the launch, so onShiftResult can reload it.
     */
    internal fun openShiftList(
        saveHistory: Boolean,
        startInfo: BusCityInfo?,
        endInfo: BusCityInfo?,
        date: String?
    ) {
        if (isStartCityEmpty()) {
            showPopup("请设置出发地")
            return
        }
        if (isEndCityEmpty()) {
            showPopup("请设置目的地")
            return
        }
        if (date == null) {
            toast(mContext.resources.getString(R.string.toast_choice_time))
            return
        }
        if (saveHistory) {
            mPresenter.saveHistory(startInfo, endInfo)
        }

        val intent = Intent(mContext, BusShiftListActivity::class.java)
        intent.putExtra("startCity", startInfo)
        intent.putExtra("endCity", endInfo)
        intent.putExtra("selectDate", date)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_SEARCH.type)
        customStartLauncher(searchLauncher, intent)
    }

    /**
     * A city counts as unset when it is null or its customAlias is blank, which is the same text
     * that labels it.
     */
    private fun isStartCityEmpty(): Boolean {
        return startCity == null || startCity?.customAlias.isNullOrBlank()
    }

    private fun isEndCityEmpty(): Boolean {
        return endCity == null || endCity?.customAlias.isNullOrBlank()
    }

    /**
     * Builds a label such as "MM月dd日" followed by a space and the weekday, and shrinks the weekday
     * to 60% size. The span runs from the weekday's first index to the end of the text, and the
     * flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Blank input leaves both selectDate and the
     * label as they were.
     */
    private fun showSelectedDate(date: String?) {
        mDataBinding ?: return
        if (date.isNullOrBlank()) {
            return
        }
        selectDate = date
        val week = DateUtil.getDateWeek("$date 00:00:00")
        val sb = DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日") + " " + week
        val content = SpannableString(sb)
        val sizeSpan = RelativeSizeSpan(0.6F)
        content.setSpan(sizeSpan, sb.indexOf(week), sb.length, 33)
        mDataBinding.dateText.text = content
    }

    /**
     * Shows a toast when no map apps are available. The route starts at the device position when
     * it is known; otherwise the station's own point is used as both start and end.
     */
    private fun showMapPopup(alias: String, lng: LatLng) {
        val maps = mPresenter.mapChoices
        if (maps == null || maps.size <= 0) {
            toast("没有可用的地图")
            return
        }
        if (!mContext.isFinishing) {
            val mapPopup = MapPopup(mContext, maps)
            mapPopup.setLatLng(
                alias,
                locationLatLng ?: lng,
                lng
            )
            mapPopup.showPopup()
        }
    }

    /**
     * The presenter gets this fragment as its view, which is how the notify callbacks reach it.
     */
    override fun initPresenter(): BusPresenter {
        return BusPresenter(mContext, this, BusModel())
    }

    companion object {
        /**
         * Shared by all BusFragment instances, not held by each one; onCreateView resets both
         * fields to null.
         */
        private var startCity: BusCityInfo? = null
        private var endCity: BusCityInfo? = null

        @JvmStatic
        fun newInstance(bizTabCode: String, switchCode: String): BusFragment {
            val fragment = BusFragment()
            val args = Bundle()
            args.putString("bizTabCode", bizTabCode)
            args.putString("switchCode", switchCode)
            fragment.arguments = args
            return fragment
        }
    }
}
