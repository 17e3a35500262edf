/*
 * This fragment drives the intercity car home screen. It copies the tab, business-type and switch
 * codes from its arguments into the presenter, then starts loading the notice, history,
 * recent-trip data, the location city and popular lines. The presenter reports back through the
 * notify* callbacks, which push data into the main widget, the trip scroller or the content
 * layout. User actions on the widgets either open screens directly or go through three result
 * launchers, whose results flow back into the main widget or trigger a history reload. The
 * presenter fields are set before any load call is made.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.caltevan.lib.bean.TabBean
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.databinding.IntercityMainBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ProtocolJumpType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.widget.advent.dialog.AdventPushDialog
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.HandySiteActivity
import com.caltevan.client.car.intercity.presenter.IntercityPresenter
import com.caltevan.client.car.intercity.widget.IntercityMainWidget
import com.caltevan.client.car.intercity.widget.IntercityMoreView
import com.caltevan.client.car.intercity.widget.TravelScrollableView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.CityResult
import com.caltevan.client.data.entity.car.LatestTripResult
import com.caltevan.client.data.entity.car.PopularResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarTicketState
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import app.contract.ActivityIntentContract

/**
 * Implements the presenter's IntercityView callbacks. The presenter is created through
 * initPresenter with a fresh TicketRequestClient.
 */
class IntercityFragment constructor() : BaseCarFragment<IntercityPresenter, IntercityMainBinding>(), IntercityPresenter.IntercityView {

    companion object {
        /**
         * 创建带有 Tab、业务类型和开关编码参数的实例
         */
        @JvmStatic
        fun newInstance(bizTabCode: String, bizTypeCode: String, switchCode: String): IntercityFragment {
            // The keys must match the ones read in onCreateView. "tabBeans" is not set here, so
            // onCreateView finds no tab list for instances built by this method.
            val bundle = Bundle()
            bundle.putString("bizTabCode", bizTabCode)
            bundle.putString("bizTypeCode", bizTypeCode)
            bundle.putString("switchCode", switchCode)
            val fragment = IntercityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Public because the nested ReadyViewListener reads bizTabCode when it sets up the adverts.
     */
    var bizTabCode = ""
    var bizTypeCode = ""
    //搜索启动器
    private var searchLauncher: ActivityResultLauncher<Intent>? = null

    //选择城市
    private var cityLauncher: ActivityResultLauncher<Intent>? = null

    //选择时间
    private var dateLauncher: ActivityResultLauncher<Intent>? = null

    // 当前位置的城市实体信息
    private var locationCity: CarCityResult? = null

    // 选择的日期
    private var selectDate = ""

    private var advertDialog: AdventPushDialog? = null

    override fun initPresenter(): IntercityPresenter = IntercityPresenter(mContext, this, TicketRequestClient())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_intercity, container, false)
        // If arguments are null, all three codes keep their previous values. The switch code goes
        // into the presenter and is read again by reqMaxDiscount in ReadyViewListener.
        arguments?.let {
            bizTabCode = it.getString("bizTabCode").orEmpty()
            bizTypeCode = it.getString("bizTypeCode").orEmpty()
            mPresenter.mSwitchCode = it.getString("switchCode").orEmpty()
        }
        mPresenter.mBizTabCode = bizTabCode
        mPresenter.mBizTypeCode = bizTypeCode
        // The launchers are registered here, before the fragment is started, as AndroidX requires
        // for registerForActivityResult.
        registerResultLaunchers()
        bindWidgetListeners()
        refreshTodayDate()
        // If the cached city is null, no city or popular lines are loaded, but the end city is
        // still cleared.
        reSetLocation(BaseApplication.getInstance().cacheCity)
        mPresenter.loadNotice()
        // Tabs are forwarded only when the caller supplied a "tabBeans" list.
        val tab = arguments?.getParcelableArrayList<TabBean>("tabBeans")
        tab?.let { mPresenter.updateTabs(it) }
        mPresenter.loadHistory(bizTabCode)
        mPresenter.loadTravelData(bizTypeCode)
        return mDataBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyTab() {
    }

    override fun onDestroy() {
        super.onDestroy()
        advertDialog?.dismiss()
        // commitAllowingStateLoss does not throw when the fragment manager has already saved its
        // state, which can be the case during destruction.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // selectDate is written only by refreshTodayDate, so this check is true only when the day
        // has changed since the last refresh, for example when the screen resumes after midnight.
        // Trip data is reloaded on every resume.
        if (!TextUtil.isEmptyString(selectDate) && selectDate != DateUtil.getTodayDate()) {
            refreshTodayDate()
        }
        mPresenter.loadTravelData(bizTypeCode)
    }

    private fun bindWidgetListeners() {
        mDataBinding.mainWidget.setOnIntercityListener(object : IntercityMainWidget.OnIntercityListener {
            override fun onNotify() {
                openNotice()
            }

            override fun onSearch(intent: Intent?) {
                // A null intent from the widget is ignored, so nothing is launched.
                intent?.let {
                    transferStartLauncher(searchLauncher, it)
                }
            }

            override fun onSelectCity(type: Int, startCity: CarCityResult?, endCity: CarCityResult?) {
                handleCitySelect(type, startCity, endCity)
            }

            override fun onSelectDate(intent: Intent?) {
                intent?.let {
                    transferStartLauncher(dateLauncher, it)
                }
            }

        })
        mDataBinding.mainWidget.setOnHistoryListener(object : IntercityMainWidget.OnHistoryListener {
            override fun clearHistory() {
                mPresenter.clearHistory()
            }

            override fun saveCityLine(startCity: CarCityResult?, endCity: CarCityResult?) {
                mPresenter.saveSearchHistory(startCity, endCity, bizTabCode)
            }
        })
        // The search button is coloured only if the widget exposes it.
        mDataBinding.mainWidget.getSearchButtonView()?.let {
            initButtonColor(it)
        }
    }

    override fun notifyHistoryList() {
        mDataBinding.mainWidget.setCityLine(mPresenter.history)
    }

    override fun reSetLocation(location: LocationBean?) {
        location?.let {
            // Device coordinates are used only when the location is a real fix in the same city.
            // Otherwise the city centre's code and coordinates are used.
            if (it.isSameCity && it.isLocation) {
                refreshLocation(it.adCode, it.latitude, it.longitude)
            } else {
                refreshLocation(it.centerAdCode, it.centerLatitude, it.centerLongitude)
            }
        }
        // The end city is cleared on every call, even when location is null.
        mDataBinding.mainWidget.refreshEndCity(null)
    }

    /**
     * 按定位坐标查询当前城市，并按区域编码加载热门线路
     */
    private fun refreshLocation(adCode: String, latitude: Double, longitude: Double) {
        // Handy-bus mode resolves the current city with loadLocationCity, and any other mode uses
        // loadNearbyCity. Popular lines are loaded in both modes.
        if (mPresenter.isHandyBusMode()) {
            mPresenter.loadLocationCity(latitude, longitude)
        } else {
            mPresenter.loadNearbyCity(latitude, longitude)
        }
        mPresenter.loadPopularList(adCode, "", "")
    }

    private fun openQuickOrderDetail(orderNo: String?) {
        // A null or blank order number opens nothing.
        if (orderNo.isNullOrBlank()) return
        val intent = Intent(mContext, QuickOrderDetail::class.java)
        intent.putExtra("orderNo", orderNo)
        transferStartActivity(intent)
    }

    override fun notifyLocationCity(cityResult: CityResult?) {
        // A CarCityResult is built even from a null cityResult. After the first callback
        // locationCity is therefore non-null, which makes nearBy true in handleCitySelect.
        locationCity = CarCityResult(cityResult)
        mDataBinding.mainWidget.refreshStartCity(locationCity)
    }

    override fun notifyPopularList(list: List<PopularResult>) {
        // Old views are removed first so that repeated callbacks do not stack lines. Each popular
        // entry gets its own IntercityMoreView. An empty list leaves the layout empty.
        mDataBinding.contentLayout.removeAllViews()
        for (i in list.indices) {
            val widget = IntercityMoreView(mContext)
            widget.setMoreData(list[i])
            widget.setOnMoreListener(object : IntercityMoreView.OnMoreListener {
                override fun onMore(lineNo: String) {
                    openMoreLines(lineNo)
                }

                override fun toShift(lineNo: String, item: PopularResult.LineInfo) {
                    openShiftList(lineNo, item)
                }
            })
            mDataBinding.contentLayout.addView(widget)
        }
    }

    override fun notifyOrderDetail() {
        val intent = Intent(mContext, IntercityElectronic::class.java)
        val tickets = arrayListOf<TicketInfo>()
        var ticketIndex = 0
        // If there is no order detail, nothing is launched. If the detail has no tickets, an empty
        // list is sent.
        val result = mPresenter.orderDetail
        result?.let { orderDetailResult ->
            orderDetailResult.tickets?.forEachIndexed { index, it ->
                it.supportShowSeatNo = orderDetailResult.getSupportShowSeatNo()
                // ticketIndex is captured at index 0, before any ticket has been added, so
                // tickets.size is 0 and the index sent is 0.
                if (index == 0) ticketIndex = tickets.size
                // supportShowSeatNo is copied onto every ticket, but refunded tickets are left out
                // of the list that is passed on.
                if (!it.isState(CarTicketState.REFUNDED)) tickets.add(it)
            }
            intent.putParcelableArrayListExtra("tickets", tickets)
            intent.putExtra("orderNo", orderDetailResult.orderNo)
            intent.putExtra("fromCity", orderDetailResult.fromCityName)
            intent.putExtra("toCity", orderDetailResult.toCityName)
            intent.putExtra("fromAddress", orderDetailResult.fromAddress)
            intent.putExtra("index", ticketIndex)
            transferStartActivity(intent)
        }
    }

    override fun notifyNotice() {
        mDataBinding.mainWidget.refreshNotice(mPresenter.notice)
    }

    override fun notifyTravelData() {
        val list = mPresenter.travelList
        // An empty trip list hides the scroller. A non-empty list shows it and replaces its data
        // and listener each time.
        if (list.isEmpty()) {
            mDataBinding.scrollableView.visibility = View.GONE
        } else {
            mDataBinding.scrollableView.apply {
                visibility = View.VISIBLE
                setPageData(mPresenter.travelList)
                setTravelListener(object : TravelScrollableView.OnTravelListener {
                    override fun onLocation(order: LatestTripResult) {
                        openDriverLocation(order)
                    }

                    override fun onCode(orderNo: String?) {
                        // This asks the presenter for the order detail of the tapped trip.
                        mPresenter.loadOrderDetail(orderNo, 0)
                    }

                    override fun onDetail(orderNo: String?) = openQuickOrderDetail(orderNo)
                })
            }
        }
    }

    /**
     * 开启地图轨迹
     * @param result 最近行程
     */
    private fun openDriverLocation(result: LatestTripResult) {
        val intent = Intent(mContext, DriverLocation::class.java)
        intent.putExtra("orderNo", result.orderNo)
        intent.putExtra("vehicleNo", result.vehicleNo)
        intent.putExtra("dispatchNo", result.dispatchNo)
        // Tags the track screen with the intercity business type.
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.type)
        transferStartActivity(intent)
    }

    /**
     * 打开线路更多
     */
    private fun openMoreLines(moreLineNo: String?) {
        val intent = Intent(mContext, IntercityMoreActivity::class.java)
        intent.putExtra("moreLineNo", moreLineNo)
        transferStartActivity(intent)
    }

    /**
     * 进入到车单列表
     */
    private fun openShiftList(moreLineNo: String?, info: PopularResult.LineInfo) {
        val intent = Intent(mContext, IntercityShiftActivity::class.java)
        intent.putExtra("selectDate", info.date)
        // The shift list is opened for all shifts, not only hire.
        intent.putExtra("isOnlyHire", false)
        intent.putExtra("startCity", info.startCity)
        intent.putExtra("endCity", info.endCity)
        intent.putExtra("moreLineNo", moreLineNo)
        transferStartActivity(intent)
    }

    override fun resetView(advertType: AdvertType?, title: String?, reqCoupon: Boolean?, isStyleIcon: Boolean?) {
        // Only the title, advert type and coupon flag are kept. The work happens in
        // ReadyViewListener.onViewReady.
        setOnReadyViewListener(ReadyViewListener(title, this, advertType, reqCoupon))
    }

    /**
     * A nested, not inner, class, so it reaches the fragment only through the fragment reference
     * it is given.
     */
    private class ReadyViewListener constructor(
            private val title: String?,
            private val fragment: IntercityFragment,
            private val advertType: AdvertType?,
            private val reqCoupon: Boolean?) : OnReadyView {
        override fun onViewReady() {
            title?.let {
                // A null or blank title leaves titleView as the layout defines it.
                if (it.isNotBlank()) {
                    fragment.mDataBinding.titleView.visibility = View.VISIBLE
                    fragment.mDataBinding.titleView.setTitle(it)
                }
            }
            advertType?.let {
                // The adverts are keyed by the fragment's bizTabCode, with two empty strings, and
                // are spread over four banner and menu views.
                fragment.initAdvertView(it, fragment.bizTabCode, "", "",
                        fragment.mDataBinding.bottomBanner,
                        fragment.mDataBinding.topBanner,
                        fragment.mDataBinding.gridMenu,
                        fragment.mDataBinding.advertWidget)
            }
            // Only an explicit true requests the maximum discount. Null counts as false. The
            // callback's value is shown as a tag on the search button.
            if (reqCoupon == true) {
                fragment.mPresenter.reqMaxDiscount(fragment.mPresenter.mSwitchCode) {
                    fragment.mDataBinding.mainWidget.getSearchButtonView()?.tagText(it)
                }
            }
        }
    }

    private fun registerResultLaunchers() {
        // Each launcher sends its result to its own handler. The search result only reloads
        // history.
        searchLauncher = registerForActivityResult(ActivityIntentContract()) {
            onSearchResult(it)
        }
        dateLauncher = registerForActivityResult(ActivityIntentContract()) {
            onDateSelectResult(it)
        }
        cityLauncher = registerForActivityResult(ActivityIntentContract()) {
            onCitySelectResult(it)
        }
    }

    private fun handleCitySelect(type: Int, startCity: CarCityResult?, endCity: CarCityResult?) {
        // nearBy is true if either the resolved location city or the chosen start city exists.
        val nearBy = null != locationCity || null != startCity
        // The branches are checked in order. Type 0 opens the site picker only in handy-bus mode
        // with nearBy true. Type 1 opens it only in handy-bus mode with a start city. Type 1
        // without a start city only shows the set_departure toast, in any mode. Everything else
        // opens the city search. For example, type 1 with a start city outside handy-bus mode
        // falls through to startCitySelect.
        when {
            type == 0 && nearBy && mPresenter.isHandyBusMode() -> openHandySite(type, startCity, null)
            type == 1 && startCity != null && mPresenter.isHandyBusMode() -> openHandySite(type, startCity, endCity)
            type == 1 && startCity == null -> ToastUtil.showShortToast(context, R.string.set_departure)
            else -> startCitySelect(type, startCity)
        }
    }

    /**
     * 进入到站点选择界面
     */
    private fun openHandySite(type: Int, startCity: CarCityResult?, endCity: CarCityResult?) {
        val intent = Intent(context, HandySiteActivity::class.java)
        intent.putExtra("bizTabCode", bizTabCode)
        intent.putExtra("location", locationCity)
        intent.putExtra("startCity", startCity)
        // The end city is sent under the key "city". Both the site picker and the city search
        // return through cityLauncher.
        intent.putExtra("city", endCity)
        intent.putExtra("type", type)
        transferStartLauncher(cityLauncher, intent)
    }

    /**
     * 选择进入城市搜索界面
     */
    private fun startCitySelect(type: Int, startCity: CarCityResult?) {
        val intent = Intent(context, IntercityCity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("startCity", startCity)
        intent.putExtra("bizTabCode", bizTabCode)
        // Tells the city search that it was opened from the intercity home page.
        intent.putExtra("pageType", CarPageType.INTERCITY_HOME.type)
        transferStartLauncher(cityLauncher, intent)
    }

    /**
     * 返回选择城市结果
     */
    private fun onCitySelectResult(result: ActivityResult) {
        // A result without extras is ignored. Otherwise the result code is passed on with the
        // "city" parcelable, so the widget decides which city slot to update.
        val bundle = result.data?.extras
        bundle?.let {
            val city = getParcelable(it, "city", CarCityResult::class.java)
            mDataBinding.mainWidget.selectCity(result.resultCode, city)
        }
    }

    /**
     * 打开公告详情
     */
    private fun openNotice() {
        val result = mPresenter.notice
        // With no notice loaded, tapping does nothing. H5 mode passes the URL, and any other mode
        // passes the raw content as html.
        if (result != null) {
            val intent = Intent(mContext, RichActivity::class.java)
            when (result.openMode) {
                ProtocolJumpType.H5 -> intent.putExtra("url", result.htmlUrl)
                else -> intent.putExtra("html", result.content)
            }
            transferStartActivity(intent)
        }
    }

    /**
     * 返回选择日期结果
     */
    private fun onDateSelectResult(result: ActivityResult) {
        // Only result code 3 is handled. Cancelled or other results leave the widget unchanged.
        if (result.resultCode == 3) {//日期
            mDataBinding.mainWidget.selectData(result.data)
        }
    }

    /**
     * 搜索返回结果
     */
    private fun onSearchResult(result: ActivityResult) {
        // History is reloaded whatever the result code is.
        mPresenter.loadHistory(bizTabCode)
    }

    private fun refreshTodayDate() {
        // This is the only place selectDate is written, so it records the day of the last refresh
        // that onResume compares against.
        selectDate = DateUtil.getTodayDate()
        mDataBinding.mainWidget.refreshSelectDate(selectDate)
    }
}
