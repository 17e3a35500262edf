/*
 * Runs the screen where a home or company address is picked, either by searching or from history
 * and default lists, and then saved through SetAddressPresenter. On creation it reads the intent
 * extras, mounts a TxOnlineMap widget whose listeners receive search results, and requests
 * location. Whether location succeeds or fails, history and the city list are loaded, and the
 * city-list callback picks the current city from the intent target or from the located adCode.
 * Typed keywords switch between the default tab (0) and the results tab (1) and start an agent
 * search, whose results come back through notifySearchPoiList and the widget's agent listener.
 */
package com.caltevan.client.car.online.search

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CarOrderApi
import app.databinding.SearchPageBinding
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.presenter.SetAddressPresenter
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.car.online.search.widget.SearchChoiceView
import com.caltevan.client.car.online.search.widget.SearchDefaultView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.Collections

class SetAddress : BaseOnlineActivity<SetAddressPresenter, SearchPageBinding>(), SetAddressPresenter.AddressView {

    /**
     * Set on the first window focus change so the soft keyboard is opened only once per activity
     * instance.
     */
    private var focusHandled = false
    private var currentTab: Int = 0
    private var clearHistoryPopup: TextPopup? = null
    private var currentLocation: LocationBean? = null
    private var commonAddressInfo: CommonAddressResultG? = null
    /**
     * Read from the "pointType" extra, defaulting to 1, and passed to loadHistory to choose which
     * history is loaded.
     */
    private var pointType: Int = 1
    /**
     * Last keyword sent to search; the result lists are labelled with it when they are shown.
     */
    private var keyword = ""
    /**
     * Stays HOME when the intent has no extras; it picks the title and hint texts and is passed to
     * saveAddress.
     */
    private var addressType: CarAddressType = CarAddressType.HOME

    /**
     * 切换页面
     */
    private fun switchTab(index: Int) {
        // Only 0 and 1 are used; any other index would hide both the default view and the search
        // view.
        currentTab = index
        mDataBinding.defaultView.visibility = if (index == 0) View.VISIBLE else View.GONE
        mDataBinding.addressSearchView.visibility = if (index == 1) View.VISIBLE else View.GONE
        // Closes any open city list so it does not stay over the newly shown page.
        mDataBinding.choiceView.hideCityList()
    }

    private fun searchByAgent(keywords: String, lat: Double, lng: Double, adCode: String?, city: String?, pageIndex: Int, isOffline: Boolean, isRide: Boolean) {
        // Null adCode or city become empty strings here, while searchLocal passes them on
        // unchanged.
        tMapWidget.doSearchQueryByAgent(keywords, lat, lng, adCode ?: "", city ?: "", pageIndex, isOffline, isRide)
    }

    /**
     * 按需使用代理搜索或本地搜索
     */
    private fun search(keywords: String, lat: Double, lng: Double, adCode: String?, city: String?, pageIndex: Int, isOffline: Boolean, isRide: Boolean, byAgent: Boolean) {
        if (byAgent) {
            searchByAgent(keywords, lat, lng, adCode, city, pageIndex, isOffline, isRide)
        } else {
            searchLocal(keywords, lat, lng, adCode, city, pageIndex, isOffline, isRide)
        }
    }

    /**
     * 根据关键字切换页面并发起搜索
     */
    private fun onKeywordChanged(s: String) {
        // An empty keyword returns to the default page but still falls through to a search, so the
        // agent listener sees a blank keyword and cancels the presenter's search.
        if (s.isNotEmpty()) {
            switchTab(1)
        } else {
            switchTab(0)
        }
        keyword = s
        // Without a location, the search is sent with 0.0, 0.0. The adCode comes from the chosen city.
        val lat = currentLocation?.latitude ?: 0.0
        val lng = currentLocation?.longitude ?: 0.0
        search(keyword, lat, lng, mPresenter.target?.cityNo, "", 1, false, false, true)
    }

    private fun showSearchResults(data: List<POIInfoExt>) {
        // An empty result shows the friendly placeholder instead of clearing the list through
        // showPoiExtList.
        if (data.isEmpty()) {
            mDataBinding.addressSearchView.showFriendlyView(false)
            return
        }
        showPoiExtList(data)
    }

    private fun searchLocal(keywords: String, lat: Double, lng: Double, adCode: String?, city: String?, pageIndex: Int, isOffline: Boolean, isRide: Boolean) {
        tMapWidget.doSearchQuery(keywords, lat, lng, adCode, city, pageIndex, false, false)
    }

    /**
     *  挂载地图
     */
    private fun initMap() {
        // The widget must exist before any search or tMapWidget result call, so initMap runs
        // before the listeners are bound.
        tMapWidget = TxOnlineMap(mContext)
        mDataBinding.contentContainer.addView(tMapWidget)
        tMapWidget.setOnSearchListener { info, _ ->
            if (info.isNullOrEmpty()) {
                mDataBinding.addressSearchView.showFriendlyView(false)
            } else {
                showPoiList(info)
            }
        }
        // Agent searches go through the presenter: handleAgentSearch starts or cancels it, and
        // notifyAgentSearchResult renders what notifySearchPoiList hands back to the widget.
        tMapWidget.onAgentSearchListener = (object : TxOnlineMap.OnAgentSearchListener {
            override fun handleAgentSearch(keywords: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
                if (keywords.isBlank()) {
                    mPresenter.cancelSearch()
                } else {
                    mPresenter.searchPoi(keywords, lat, lng, cityNo, cityName, type, isSort, isPoly)
                }
            }

            override fun notifyAgentSearchResult(data: List<POIInfoExt>, keywords: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
                showSearchResults(data)
            }
        })
        val tip = "授权位置权限，将帮助您便捷输入常用地址"
        // Both outcomes lead to loadCityAndDefaults, so history and cities load even when
        // permission is refused; only success stores the location first.
        doLocation(false, tip, object : OnSimplifyListener {
            override fun onFailed(s: String) {
                this@SetAddress.loadCityAndDefaults()
            }

            override fun onSuccess(location: LocationBean) {
                this@SetAddress.currentLocation = location
                this@SetAddress.loadCityAndDefaults()
            }
        })
    }

    private fun showPoiList(data: List<POIInfo>) {
        // Distances are measured from the current location, or from 0.0, 0.0 when none is known.
        val mLat = currentLocation?.latitude ?: 0.0
        val mLng = currentLocation?.longitude ?: 0.0
        mDataBinding.addressSearchView.hideFriendlyView()
        val searchBeans = ArrayList(OnlineHelper.changeSearchInfoToSearchBean(data, mLat, mLng, null))
        if (searchBeans.isNotEmpty()) {
            // Collections.sort is stable, so results with equal distance keep the order the search
            // returned.
            Collections.sort(searchBeans, distanceComparator)
        }
        mDataBinding.addressSearchView.setAddressList(keyword, searchBeans)
    }

    private fun showPoiExtList(data: List<POIInfoExt>) {
        val mLat = currentLocation?.latitude ?: 0.0
        val mLng = currentLocation?.longitude ?: 0.0
        mDataBinding.addressSearchView.hideFriendlyView()
        val searchBeans = ArrayList(OnlineHelper.changeSearchPOIInfoExtToSearchBean(data, mLat, mLng, null))
        if (searchBeans.isNotEmpty()) {
            Collections.sort(searchBeans, distanceComparator)
        }
        mDataBinding.addressSearchView.setAddressList(keyword, searchBeans)
    }

    private fun doBack() {
        hideSoftInput()
        finish()
    }

    override fun initCreate() {
        // The binding must be set before readIntentExtras and initViews, which both touch
        // mDataBinding or mPresenter.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_hailing_address)
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            this.addressType = CarAddressType.typeOf(bundle.getString("addressType"))
            // The intent's city becomes the presenter target; notifyCityList later checks it
            // against the loaded city list.
            this.mPresenter.target = bundle.getParcelable("city")
            this.commonAddressInfo = bundle.getParcelable("addressInfo")
            this.pointType = bundle.getInt("pointType", 1)
        }
    }

    private fun initViews() {
        // 显示默认页面
        switchTab(0)
        mDataBinding.titleBar.setOnBackListener { doBack() }
        if (addressType == CarAddressType.HOME) {
            mDataBinding.titleBar.setTitle("选择家的地址")
            mDataBinding.choiceView.setHint("请输入家的地址")
        } else {
            mDataBinding.titleBar.setTitle("设置公司地址")
            mDataBinding.choiceView.setHint("请输入公司的地址")
        }
        initMap()
        bindChoiceListeners()
        bindSearchAddressListener()
        bindDefaultListeners()
    }

    /**
     * 搜索结果
     */
    private fun bindSearchAddressListener() {
        mDataBinding.addressSearchView.setOnSearchAddressListener(object : SearchAddressView.OnSearchAddressListener {
            override fun onAddress(searchBean: SearchBean) {
                submitAddress(searchBean)
            }

            override fun onReport() {
                showReportPopupFromPresenter()
            }
        })
    }

    private fun bindDefaultListeners() {
        mDataBinding.defaultView.setOnSearchDefaultListener(object : SearchDefaultView.OnSearchDefaultListener {
            override fun onAddress(searchBean: SearchBean) {
                submitAddress(searchBean)
            }

            override fun onCommon(commonAddress: CommonAddressResultG?, type: CarAddressType) {}

            override fun onMap() {}

            override fun onRemoveCache() {
                this@SetAddress.showClearHistoryPopup()
            }

            override fun onReport() {
                showReportPopupFromPresenter()
            }
        })
    }

    private fun bindChoiceListeners() {
        mDataBinding.choiceView.initHeardView(this)
        mDataBinding.choiceView.setOnSearchChoiceListener(object : SearchChoiceView.OnSearchChoiceListener {
            override fun onCancel() {
                this@SetAddress.doBack()
            }

            override fun onCity() {
                // The city list is fetched only if it is still empty, so reopening the picker does
                // not reload it.
                if (mPresenter.cities.isEmpty()) {
                    mPresenter.loadCityList()
                }
            }

            override fun onDelete(isChange: Boolean) {
                this@SetAddress.switchTab(0)
            }

            override fun onSearch(value: String) {
                this@SetAddress.onKeywordChanged(value)
            }
        })
        mDataBinding.choiceView.setOnCityChoiceListener(object : SearchChoiceView.OnCityChoiceListener {
            override fun onChoiceCity(targetModel: TargetModel?) {
                notifyCurrentCity(targetModel)
            }

            override fun onLocation() {
                startLocation(true, false)
            }
        })
    }

    /**
     * The target is updated even for null so later searches use no cityNo; hot points are loaded
     * only for a real city.
     */
    private fun notifyCurrentCity(targetModel: TargetModel?) {
        mDataBinding.choiceView.setCityModel(targetModel)
        mPresenter.target = targetModel
        if (targetModel == null) {
            return
        }
        // currentLatLng can be null, so hot points may be requested without a position.
        val mCurrentLatLng = currentLatLng()
        val model = mPresenter.target
        mPresenter.loadHotPoints(mCurrentLatLng, model?.cityNo)
    }

    private fun loadCityAndDefaults() {
        val mCurrentLatLng = currentLatLng()
        // History is requested first, then the city list, whose callback notifyCityList finishes
        // choosing the city.
        mPresenter.loadHistory(mCurrentLatLng, this.pointType)
        mPresenter.loadCityList()
    }

    private fun currentLatLng(): LatLng? {
        val loc = this.currentLocation
        // A coordinate of exactly 0.0 counts as no location, for example latitude 31.2 with
        // longitude 0.0 returns null.
        if (loc == null || loc.latitude == 0.0 || loc.longitude == 0.0) {
            return null
        }
        return LatLng(loc.latitude, loc.longitude)
    }

    /**
     * isClick is passed to doLocation; changeCity says whether a successful fix should also
     * replace the current city.
     */
    private fun startLocation(isClick: Boolean, changeCity: Boolean) {
        val tip = "授权位置权限，将帮助您便捷输入常用地址"
        doLocation(isClick, tip, object : OnSimplifyListener {
            override fun onFailed(s: String) {
                mDataBinding.choiceView.setCityLocation(null)
            }

            override fun onSuccess(location: LocationBean) {
                this@SetAddress.currentLocation = location
                mDataBinding.choiceView.setCityLocation(this@SetAddress.currentLocation)
                if (changeCity) {
                    // If the located adCode matches no loaded city, the current city is left as it
                    // is.
                    val model = OnlineHelper.getCityModel(location.adCode, mPresenter.cities) ?: return
                    notifyCurrentCity(model)
                }
            }
        })
    }

    private fun showReportPopupFromPresenter() {
        hideSoftInput()
        showReportPopup(mPresenter.target)
    }

    private fun showSoftInput() {
        mDataBinding.choiceView.showSoftInput()
    }

    fun hideSoftInput() {
        mDataBinding.choiceView.hideSoftInput()
    }

    fun showClearHistoryPopup() {
        // The popup is kept in a field so onDestroy can dismiss it if it is still showing.
        this.clearHistoryPopup = TextPopup(mContext).setType(TextPopup.TITLE_TWO_BUTTON).setTitle("清空历史记录").setText("历史记录清空后不可恢复，确认要清空吗？").setButton("取消", "立即清空").setOnRightListener {
            mPresenter.clearHistory()
        }.showPopup()
    }

    private fun submitAddress(bean: SearchBean) {
        hideSoftInput()
        // commonAddressInfo comes from the "addressInfo" extra and may be null; success is
        // reported through notifyAddAddressSucceed.
        mPresenter.saveAddress(bean, commonAddressInfo, this.addressType)
    }

    override fun notifyAddAddressSucceed() {
        hideSoftInput()
        // mPageType is returned as the result code so the caller can tell which page finished.
        setResult(this.mPageType)
        finish()
    }

    override fun notifyDefaultList() {
        // An empty list leaves whatever the default view already shows.
        if (mPresenter.defaultList.isNotEmpty()) {
            mDataBinding.defaultView.setDefaultList(mPresenter.defaultList)
        }
    }

    override fun notifyHistoryList() {
        if (mPresenter.historyList.isNotEmpty()) {
            mDataBinding.defaultView.setHistoryList(mPresenter.historyList)
        }
    }

    override fun notifyCityList() {
        mDataBinding.choiceView.setCityList(mPresenter.cities)
        val target = mPresenter.target
        // The intent target is kept only if its cityNo is in the loaded list; otherwise location
        // decides the city.
        val city = if (target == null) {
            null
        } else {
            OnlineHelper.getCityModel(target.cityNo, mPresenter.cities)
        }
        if (city != null) {
            notifyCurrentCity(city)
            // The city is already known, so location only updates the position shown in the choice
            // view.
            startLocation(false, false)
        } else {
            startLocation(false, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        doBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
        clearHistoryPopup?.dismiss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The keyboard is opened on the first focus change, whether focus was gained or lost, and
        // never again.
        if (!focusHandled) {
            focusHandled = true
            showSoftInput()
        }
    }

    override fun initPresenter(): SetAddressPresenter {
        // The activity is passed as both the context and the AddressView that receives the
        // presenter's callbacks.
        return SetAddressPresenter(this, this, CarOrderApi())
    }

    override fun notifySearchPoiList(data: List<POIInfoExt>, keyword: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
        // Presenter results go back into the map widget, which then reports them through
        // notifyAgentSearchResult.
        tMapWidget.handleAgentSearchResult(data, keyword, lat, lng, cityNo, cityName, type, isSort, isPoly)
    }

    /**
     * Sorts ascending by the parsed distance string, for example "0.8" comes before "1.2".
     */
    private var distanceComparator: Comparator<SearchBean> = Comparator { a, b ->
        val distanceA = TextUtil.strToDouble(a.distance)
        val distanceB = TextUtil.strToDouble(b.distance)
        distanceA.compareTo(distanceB)
    }
}
