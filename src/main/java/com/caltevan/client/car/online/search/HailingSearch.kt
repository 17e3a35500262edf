/*
 * An Android screen where a rider picks a pickup point (pageType 0) or a drop-off point (pageType
 * 1) from lists, from a keyword search or by dragging a map pin. Startup runs initCreate, then
 * parseIntent, then an optional location request, then initViews; initViews builds the map, wires
 * the three child views and asks the presenter for city, default, common-address and history data,
 * which return through the notify* callbacks. Each selection path goes through selectBean. That
 * step may first ask the presenter to match a large-area POI; otherwise selectPoiBean saves
 * history and finishWithResult returns the bean with pageType as the result code. viewMode,
 * pageType, cityModel and the presenter's targetModel are shared state read by many handlers.
 */
package com.caltevan.client.car.online.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.databinding.CarOrderApi
import app.databinding.SearchPageBinding2
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.online.WalkNavGuideActivity
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.presenter.HailingSearchPresenter
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.car.online.search.widget.SearchChoiceView
import com.caltevan.client.car.online.search.widget.SearchDefaultView
import com.caltevan.client.car.online.search.widget.SearchMapView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.ServiceArea
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.contract.ActivityIntentContract
import java.util.Collections

/**
 * 网约车搜索页
 * 支持上车搜索、下车搜索
 * 支持用户手动选择地图中心点、地址搜索
 */
class HailingSearch : BaseOnlineActivity<HailingSearchPresenter, SearchPageBinding2>(),
    HailingSearchPresenter.OnlineSearchView {

    /**
     * These values double as the caller's searchMode extra, since parseIntent passes that mode
     * straight through initViews into switchViewState.
     */
    companion object {
        private const val VIEW_DEFAULT = 0
        private const val VIEW_ADDRESS_SEARCH = 1
        private const val VIEW_MAP = 2
    }
    /** 页面类型：0=上车点，1=下车点 */
    private var pageType = 0
    /** 当前视图模式：VIEW_DEFAULT / VIEW_ADDRESS_SEARCH / VIEW_MAP */
    private var viewMode = VIEW_DEFAULT
    /** 调用页传入的城市 */
    private var cityModel: TargetModel? = null
    /**
     * Last fix with a non-blank adCode from locate, kept apart from currentLatLng; searches and
     * result conversions read their coordinates from it and use 0.0 while it is still null.
     */
    private var location: LocationBean? = null
    /** 是否启用老年人模式（helpOlded） */
    private var isHelpOlded = false
    /** 首次获取焦点标志位，只处理一次，防止重复显示软键盘 */
    private var hasFocusHandled = false
    /**
     * Latest search text; the two empty-result handlers report it to the presenter only when it
     * has at least two characters.
     */
    private var keyword: String = ""
    /** 当前位置经纬度，由调用页传入或定位回调更新 */
    private var currentLatLng: LatLng? = null
    /** 上车起点经纬度，由调用页传入 */
    private var startLatLng: LatLng? = null
    /** Activity Result 启动器，用于接收常用地址设置页的回调 */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /** 清空历史记录二次确认弹窗，onDestroy 时关闭 */
    private var clearHistoryPopup: TextPopup? = null
    /**
     * 清除推荐上车点标记和子多边形
     */
    private fun clearMapOverlays() {
        tMapWidget.clearRecommendPointMarker()
        tMapWidget.removeSubPolygons()
    }

    /**
     * 将搜索Bean存入历史记录，列表超过8条时删除末尾一条
     * 上车点仅当地址在服务范围内或开通了超范围出发时才保存
     * @param searchBean 待保存的站点信息
     */
    private fun saveHistory(searchBean: SearchBean) {
        //上车点：必须在服务范围内，或开通了超范围出发，才能保存
        val inScope = if (pageType == 0) {
            // Drop-off beans always count as in scope; pickup beans outside the polygons are
            // stored only when targetModel.outsideOrdered is exactly "1", so a null targetModel
            // also skips saving.
            isInPolygon(searchBean)
        } else true

        if (pageType== 0 && !inScope) {
            //不在服务范围内
            if (mPresenter.targetModel?.outsideOrdered != "1") {
                return
            }
        }
        // The scan looks for a stored entry with identical latitude and longitude, so re-picking a
        // place refreshes its record instead of adding a second one.
        val list = mPresenter.historyList
        // 更新搜索记录
        var sameIndex = -1
        for (i in list.indices) {
            if (list[i].latDouble == searchBean.latDouble
                && list[i].lngDouble == searchBean.lngDouble
            ) {
                sameIndex = i
                break
            }
            // At index 8 a coordinate match is checked before this cap, so a match there still
            // wins; otherwise the last entry of the list is deleted and the scan stops. Example:
            // 10 entries with no match deletes the entry at index 9, so at most one old record is
            // pruned per save.
            if ((i >= 8 && pageType == 0) || (i >= 8 && pageType == 1)) {
                // 记录过多时删除末尾一条并结束查找
                mPresenter.searchDao?.delete(mPresenter.historyList[mPresenter.historyList.size - 1].id)
                break
            }
        }
        if (sameIndex >= 0) {
            // Deleting the matched id before inserting leaves one row for the place, carrying the
            // new timestamp.
            mPresenter.searchDao?.delete(mPresenter.historyList[sameIndex].id)
        }
        // history holds the current epoch milliseconds as text and is written together with the
        // bean by insertOrReplace.
        searchBean.history = System.currentTimeMillis().toString() + ""
        mPresenter.searchDao?.insertOrReplace(searchBean)
    }

    /**
     * 初始化地图相机监听器
     */
    private fun initMapListener() {
        // onCameraMove runs while the camera moves, onCameraFinish when it stops, and onCameraPoi
        // when a nearby POI for the centre is resolved.
        tMapWidget.setOnlineCameraListener(object : TxOnlineMap.OnCameraPoiListener {
            override fun onCameraFinish() {
                if (VIEW_MAP == viewMode) {
                    // Pin animations run only in map mode, while the adsorb guide line drawn
                    // during moves is cleared whenever the camera stops.
                    mDataBinding.mapView.startOnAnimation()
                }
                tMapWidget.clearAdsorbGuideLine()
            }

            override fun onCameraMove(latLng: LatLng?) {
                if (VIEW_MAP == viewMode) {
                    mDataBinding.mapView.startOffAnimation()
                }
                handleSubPolygonAdsorb(latLng)
            }

            override fun onCameraPoi(latLng: LatLng?, nearPoi: Poi?) {
                // Outside map mode, or when isDrag is false, the centre is not resolved: overlays
                // are cleared and the pin shows only a prompt.
                if (VIEW_MAP != viewMode || !tMapWidget.isDrag) {
                    clearMapOverlays()
                    mDataBinding.mapView.setPointText("拖动地图选择下车点")
                } else {
                    if (nearPoi != null) {
                        // A recommended point near the centre takes priority; the raw nearby POI
                        // is converted only when chooseRecommendPoint finds none.
                        if (!chooseRecommendPoint(latLng, tMapWidget.isInSubPolygons(latLng))) {
                            if (pageType== 0) {
                                // Pickup rejects a centre outside the service polygons unless the
                                // city supports outside orders; a null targetModel counts as
                                // unsupported here.
                                if (mPresenter.targetModel?.supportOutsideOrdered() != true && !tMapWidget.isInPolyGons(latLng)) {
                                    clearMapOverlays()
                                    mDataBinding.mapView.setPointText("当前位置不在服务范围内", true)
                                } else {
                                    // The nearby POI is merged into the bean currently shown by
                                    // the map view and handed to the presenter's city check.
                                    val ret = OnlineHelper.changeNearPoiToSearchBean(nearPoi, latLng, mDataBinding.mapView.searchBean, true)
                                    mPresenter.checkCityAndMove(ret)
                                }
                            } else {
                                val ret = OnlineHelper.changeNearPoiToSearchBean(nearPoi, latLng, mDataBinding.mapView.searchBean, true)
                                mPresenter.checkCityAndMove(ret)
                            }

                        }
                    } else {
                        clearMapOverlays()
                        mDataBinding.mapView.setPointText("当前位置不可用", true)
                    }
                    // The line animation runs for every resolved drag, whether a point was found,
                    // rejected or unavailable.
                    mDataBinding.mapView.startLineAnimation()
                }
            }

            override fun onSpotPoi(searchBean: SearchBean, cityCode: String?) {
            }
        })
    }

    private fun registerResultLauncher() {
        // registerForActivityResult must be called before the activity starts, which is why
        // initCreate registers this before parseIntent.
        resultLauncher = registerForActivityResult(ActivityIntentContract()) {
            onActivityResultReceived(it)
        }
    }

    /**
     * 处理推荐站点列表，展开大范围POI的子站点，
     * 同时收集多边形范围信息用于在地图上绘制区域范围
     * @param list 推荐站点列表
     * @param hasSubHandled 是否只保留服务范围内的子站点
     * @param scopeHandler 范围多边形点集回调
     * @param pairHandler 推荐站点列表 + 是否包含范围 的回调
     * @return 收集到的推荐站点列表
     */
    private fun filterScopePois(
        list: List<SearchBean>,
        hasSubHandled: Boolean,
        scopeHandler: ((List<List<LatLng>>) -> Unit)?,
        pairHandler: ((List<SearchBean>, Boolean) -> Unit)?
    ):  List<SearchBean> {
        // Plain beans pass through unchanged, while scope beans are replaced by their
        // sub-stations. With hasSubHandled true only subs inside the service polygons are kept,
        // and the scope outline is collected only if at least one survived. Otherwise every sub is
        // kept and the outline is collected whenever the sub list is non-empty. Example: a scope
        // bean with 3 subs, 1 inside the polygons, and hasSubHandled true yields 1 sub plus that
        // bean's outline. Both callbacks run before the return, and the Boolean is true when any
        // outline was collected.
        val recommendList = ArrayList<SearchBean>()
        val scopeList = ArrayList<List<LatLng>>()
        for (searchBean in list) {
            if (searchBean.isScopePoi) {
                val subList = searchBean.subList ?: emptyList()
                val isNeedScope: Boolean = if (hasSubHandled) {
                    var hasHandled = false
                    for (sub in subList) {
                        if (tMapWidget.isInPolyGons(sub.latLng)) {
                            recommendList.add(sub)
                            hasHandled = true
                        }
                    }
                    hasHandled
                } else {
                    recommendList.addAll(subList)
                    subList.size>0
                }
                if (isNeedScope) {
                    val scope = searchBean.scope ?: emptyList()
                    scopeList.addAll(scope)
                }
            } else {
                recommendList.add(searchBean)
            }
        }
        scopeHandler?.invoke(scopeList)
        pairHandler?.invoke(recommendList, scopeList.size > 0)
        return recommendList
    }

    private fun switchViewState(type: Int) {
        // Exactly one of the default, map-controls and address-search panels stays visible for the
        // chosen mode.
        viewMode = type
        mDataBinding.defaultView.visibility = if (type == VIEW_DEFAULT) View.VISIBLE else View.GONE
        mDataBinding.rightLayout.visibility = if (type == VIEW_MAP) View.VISIBLE else View.GONE
        mDataBinding.addressSearchView.visibility = if (type == VIEW_ADDRESS_SEARCH) View.VISIBLE else View.GONE
        when (type) {
            VIEW_ADDRESS_SEARCH -> {
                mDataBinding.choiceView.hideCityList()
            }
            VIEW_MAP -> {
                hideSoftInput()
                mDataBinding.mapView.setPointText("拖动地图选择下车点")
                // isDrag starts false, so onCameraPoi shows only the prompt until it is set;
                // locate and notifyCityFailed set it before moving to a target point.
                tMapWidget.isDrag = false
                tMapWidget.startGestureListenerForDrag()
                tMapWidget.addRecommendMarkerListener()
                tMapWidget.resetDragState()

                tMapWidget.stopRecommend()
            }
        }
    }

    /**
     * cityModel and presenter.targetModel both start as the caller's city. notifyCurrentCity later
     * changes only targetModel, so cityModel keeps the caller's city for the cross-city and
     * outside-order checks.
     */
    private fun parseIntent() {
        val bundle: Bundle? = intent.extras
        var mode = 0
        var choiceLatLng: LatLng? = null
        if (bundle != null) {
            val currentModel: TargetModel? = bundle.getParcelable("city")

            mPresenter.targetModel = currentModel
            cityModel = currentModel
            pageType = bundle.getInt("pageType")
            // A missing searchMode opens VIEW_DEFAULT; a missing or unparsable "location" leaves
            // currentLatLng null and triggers requestLocation.
            mode = if (bundle.containsKey("searchMode")) bundle.getInt("searchMode") else 0
            isHelpOlded = bundle.getBoolean("helpOlded", false)
            currentLatLng = OnlineHelper.strToLatLng(bundle.getString("location") ?: "", false)
            startLatLng = bundle.getParcelable("startLatLng")
            choiceLatLng = bundle.getParcelable("choiceLatLng")
        }
        if (currentLatLng != null) {
            initViews(mode, choiceLatLng)
        } else {
            requestLocation(mode, choiceLatLng)
        }
    }

    /**
     * Both outcomes call initViews, so the page is built once either way; only success fills
     * currentLatLng for the map camera and data loads.
     */
    private fun requestLocation(type: Int, latLng: LatLng?) {
        doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点",
            object : OnSimplifyListener {
                override fun onSuccess(locationBean: LocationBean) {
                    currentLatLng = LatLng(locationBean.latitude, locationBean.longitude)
                    initViews(type, latLng)
                }
                override fun onFailed(msg: String?) {
                    initViews(type, latLng)
                }
            })
    }

    /**
     * 处理常用地址（家庭/公司）的选择和验证
     * 若地址有效则转换为SearchBean并选中，否则提示用户
     * @param address 常用地址结果，为 null 表示需设置
     * @param addressType 地址类型（家庭/公司）
     */
    private fun handleCommonAddress(address: CommonAddressResultG?, addressType: CarAddressType) {
        // A null address means it is not set yet, so the setup page opens; its result comes back
        // through resultLauncher.
        if (address == null) {
            openSetAddress(addressType)
            return
        }

        val city: TargetModel? = OnlineHelper.getCityModel(address.cityNo, mPresenter.cityList)
        // The address city must be in presenter.cityList and must pass isOutOfServiceCity before
        // the coordinates are validated.
        if (city == null || isOutOfServiceCity(city.cityNo)) {
            toast("该地区暂未开通跨城送客")
            return
        }
        if (!OnlineHelper.isValid(
                TextUtil.strToDouble(address.latitude),
                TextUtil.strToDouble(address.longitude)
        )) {
            toast("所选地址已失效")
            return
        }
        // needMatch true sends the common address through the same scope matching as list picks.
        selectBean(
            OnlineHelper.changeCommonAddressToSearchBean(
                address,
                city.cityName,
                city.cityNo
            ), true
        )
    }

    /**
     * 判断当前城市是否支持超范围出发/到达
     */
    private fun isOutsideOrderedSupported(): Boolean {
        // Reads the caller's cityModel, not the city the user may have switched to in targetModel.
        return if (cityModel != null) {
            cityModel!!.supportOutsideOrdered()
        } else false
    }

    /**
     * 初始化地址搜索视图（搜索输入框下方的结果列表）
     * 设置字体模式、地址点击回调和纠错上报
     */
    private fun setupAddressView() {
        mDataBinding.addressSearchView.setTypeData(pageType)
        // Large-font mode and address reporting are exclusive, so elderly mode shows no report
        // entry.
        if (isHelpOlded) {
            mDataBinding.addressSearchView.setLargeFont()
        } else {
            mDataBinding.addressSearchView.setSupportReport()
        }
        mDataBinding.addressSearchView.setOnSearchAddressListener(object : SearchAddressView.OnSearchAddressListener {
            override fun onAddress(searchBean: SearchBean) {
                // Pickup, or drop-off with outside orders supported, normalises the bean against
                // cityList; otherwise it is selected as received.
                val resetBean: SearchBean? = if (pageType == 0 || isOutsideOrderedSupported()) {
                    OnlineHelper.resetPoiSearchBean(searchBean, mPresenter.cityList)
                } else {
                    searchBean
                }
                selectBean(resetBean, true)
            }

            override fun onReport() {
                reportAddress()
            }
        })
    }

    /**
     * 初始化地址搜索框和城市选择视图
     * 设置搜索监听（取消/城市/删除/搜索）和城市选择监听
     */
    private fun setupChoiceView() {
        mDataBinding.choiceView.setType(pageType)
        mDataBinding.choiceView.setOnSearchChoiceListener(object : SearchChoiceView.OnSearchChoiceListener {
            override fun onCancel() {
                doBack()
            }

            override fun onCity() {
                // City data is requested only when the list is still empty; once loaded the choice
                // view shows it directly.
                if (mPresenter.cityList.isEmpty()) {
                    requestPoi()
                }
            }

            override fun onDelete(isChange: Boolean) {
                // Clearing the text returns to the default panel when isChange is true or the map
                // was not showing; otherwise the map stays and locate(false) recentres it.
                if (isChange || viewMode != VIEW_MAP) {
                    switchViewState(VIEW_DEFAULT)
                } else {
                    switchViewState(VIEW_MAP)
                    locate(false)
                }
            }

            override fun onSearch(text: String) {
                // A search needs a city; without targetModel the city list opens instead of
                // sending a query.
                if (mPresenter.targetModel == null) {
                    mDataBinding.choiceView.showCityList()
                    toast("请先选择城市")
                } else {
                    onSearchTextChanged(text)
                }
            }
        }
        )
        mDataBinding.choiceView.setOnCityChoiceListener(object : SearchChoiceView.OnCityChoiceListener {
            override fun onChoiceCity(city: TargetModel?) {
                // notifyCurrentCity updates targetModel and the drawn service areas first, so
                // locate(false) then compares the fix against the newly chosen city.
                notifyCurrentCity(city)
                locate(false)
            }

            override fun onLocation() {
                locate(true)
            }
        })
    }

    /**
     * 清空历史记录
     */
    private fun onClearHistory() {
        mPresenter.clearHistory()
    }

    /**
     * 初始化默认视图（定位列表界面）
     * 配置常用地址、推荐列表、历史记录等交互回调
     */
    private fun setupDefaultView() {
        if (isHelpOlded) {
            mDataBinding.defaultView.setLargeFont()
        } else {
            mDataBinding.defaultView.setSupportReport()
        }
        mDataBinding.defaultView.setTypeData(pageType)
        mDataBinding.defaultView.setOnSearchDefaultListener(object : SearchDefaultView.OnSearchDefaultListener {
            override fun onAddress(searchBean: SearchBean) {
                // Same normalisation rule as the address list: pickup, or drop-off with outside
                // orders supported, goes through resetPoiSearchBean.
                val ret: SearchBean? = if (pageType == 0 || isOutsideOrderedSupported()) {
                    OnlineHelper.resetPoiSearchBean(searchBean, mPresenter.cityList)
                } else {
                    searchBean
                }

                selectBean(ret, true)
            }

            override fun onCommon(address: CommonAddressResultG?, addressType: CarAddressType) {
                handleCommonAddress(address, addressType)
            }

            override fun onMap() {
                switchViewState(VIEW_MAP)
                locate(false)
            }

            override fun onRemoveCache() {
                // Clearing runs only from the popup's right button, so this callback alone deletes
                // nothing.
                showClearHistoryPopup()
            }

            override fun onReport() {
                reportAddress()
            }
        })
    }

    /**
     * 收起软键盘并弹出地址纠错上报
     */
    private fun reportAddress() {
        hideSoftInput()
        showReportPopup(mPresenter.targetModel)
    }

    /**
     * 初始化地图的POI搜索监听器
     * 包括普通搜索结果（返回POI列表）和代理搜索两种模式
     */
    private fun setupSearchListeners() {
        // Plain searches report POIInfo lists through onSearchResult. Agent results that reach
        // notifyAgentSearchResult are shown through handlePoiResult, and notifySearchPoiList
        // passes presenter results to tMapWidget.handleAgentSearchResult.
        tMapWidget.setOnSearchListener { poiList, errorMsg ->
            onSearchResult(poiList, errorMsg)
        }
        tMapWidget.onAgentSearchListener = (object : TxOnlineMap.OnAgentSearchListener {
            override fun handleAgentSearch(keywords: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
                if (!keywords.isBlank()) {
                    // The polygon flag is always true for type 0; for other types it is true only
                    // when outside orders are unsupported. Example: a drop-off search in a city
                    // supporting outside orders sends false.
                    var isCallPolygon = type == 0
                    if (!isCallPolygon) {
                        isCallPolygon = !isOutsideOrderedSupported()
                    }
                    mPresenter.searchPoi(keywords, lat, lng, cityNo, cityName, type, isSort, isPoly, isCallPolygon)
                } else {
                    // Blank keywords, such as after the text is cleared, cancel the pending
                    // presenter search instead of querying.
                    mPresenter.cancelSearch()
                }
            }

            override fun notifyAgentSearchResult(data: List<POIInfoExt>, keywords: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
                handlePoiResult(data)
            }
        })
    }

    /**
     * 初始化地图并添加到容器视图
     * 移动到当前坐标，设置选点回调及地图监听
     */
    private fun setupMap() {
        // The map is created here, and initViews calls this before switchViewState and the data
        // loads because both use tMapWidget.
        tMapWidget = TxOnlineMap(mContext)
        tMapWidget.upCenterPoint()
        mDataBinding.mapLayout.addView(tMapWidget)
        tMapWidget?.onResume()
        // The camera moves to currentLatLng only when it is known; otherwise it stays until locate
        // or the city centre moves it.
        currentLatLng?.let {
            tMapWidget?.moveCameraNoPoi(
                it.latitude,
                it.longitude,
                false,
                0f
            )
        }
        mDataBinding.mapView.setOnMapListener(object : SearchMapView.OnMapListener {
            override fun onEnsure(searchBean: SearchBean?) {
                // A map confirmation uses needMatch false, because the point was already resolved
                // on the map.
                selectBean(searchBean, false)
            }

            override fun onActionMarkerPoint(searchBean: SearchBean) {
            }
            override fun onActionWalkNavGuide(searchBean: SearchBean) {
                openWalkNavGuide(searchBean)
            }

            override fun onChoicePoint(searchBean: SearchBean?) {
                val lat = searchBean?.latDouble ?: 0.0
                val lng = searchBean?.lngDouble ?: 0.0
                tMapWidget?.moveCameraNoPoi(lat, lng, false, 0f)
                if(searchBean!=null){
                    // The picked recommendation is reset as a spot bean for targetModel's city
                    // code, "" when none, and passed to the presenter's city check.
                    val bean = OnlineHelper.resetSpotSearchBean(searchBean, null,mPresenter.targetModel?.cityNo?:"", true)
                    mPresenter.checkCityAndMove(bean)
                }
            }

            override fun onLocation() {
                locate(true)
            }
        })
        initMapListener()
        setupSearchListeners()
    }

    /**
     * 将地图相机移动到当前城市中心点
     * 读取 TargetModel.centreLnglat 配置
     */
    private fun moveCameraToCentre(){
        // Nothing moves when centreLnglat is missing or strToLatLng returns null.
        OnlineHelper.strToLatLng(mPresenter.targetModel?.centreLnglat, true)?.let {
            tMapWidget?.moveCamera(it.latitude, it.longitude)
        }
    }

    /**
     * 根据页面类型拉取POI列表
     * @param latLng 目标经纬度
     * - 上车页(pageType=0)：加载默认列表
     * - 下车页(pageType=1)：加载城市 POI 列表
     */
    private fun requestPoi(latLng: LatLng? = null) {
        if (pageType == 0) {
            // latLng is forwarded with the request; drop-off uses the caller's city code, or ""
            // when the caller gave none.
            mPresenter.loadHelpCityList(isHelpOlded, latLng)
        } else {
            mPresenter.loadCityList(cityModel?.cityNo ?: "", latLng)
        }
    }

    /**
     * 接收常用地址设置页的返回结果
     * resultCode == 1：常用地址设置成功，重新拉取常用地址列表
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == 1) {
            ToastUtil.showShortToast(mContext, "常用地址设置成功")
            mPresenter.loadCommonAddress()
        }
    }

    /**
     * POI搜索结果回调入口
     * @param poiList 搜索结果POI列表
     * @param errorMsg 错误信息
     */
    private fun onSearchResult(poiList: List<POIInfo>?, errorMsg: String?) {
        // A null list and an empty list are treated alike: a keyword report may be sent and the
        // empty-state view shown.
        if (poiList != null && poiList.isNotEmpty()) {
            showSearchResult(poiList)
        } else {
            if (keyword.length >= 2) {
                mPresenter.reportSearch(mPresenter.targetModel?.cityNo ?: "", keyword, pageType)
            }
            mDataBinding.addressSearchView.showFriendlyView(true)
        }
    }

    /**
     * 在推荐列表中查找匹配的推荐点并选中
     * @param latLng 当前地图中心坐标
     * @param isInSubPolygon 当前坐标是否位于子多边形内
     * @return 是否找到推荐点
     */
    fun chooseRecommendPoint(latLng: LatLng?, isInSubPolygon: Boolean): Boolean {
        val index: Int
        // Inside a sub polygon the presenter's nearest recommended point is chosen; elsewhere only
        // one found by findIndexWithin is used. The index is a position in the list given to
        // mapView.setRecommendList, and a negative value means no match.
        if (isInSubPolygon) {
            index = mPresenter.indexOfNearest(latLng)
            if (index < 0) {
                return false
            }
        } else {
            index = mPresenter.findIndexWithin(latLng)
            if (index < 0) {
                return false
            }
        }
        mDataBinding.mapView.choiceRecommendPoint(index)
        return true
    }

    /**
     * 初始化页面各子视图
     * @param mode 初始页面：0=默认, 1=地址搜索, 2=地图
     * @param latLng 调用页传入的选点经纬度
     */
    private fun initViews(mode: Int, latLng: LatLng?) {
        // The order matters: setupMap assigns tMapWidget before switchViewState can call its drag
        // and recommend methods and before loadDefaultList receives it.
        setupMap()
        switchViewState(mode)
        mDataBinding.titleView.setOnBackListener { doBack() }
        setupChoiceView()
        setupDefaultView()
        setupAddressView()
        requestPoi(latLng)
        val location: LatLng?
        if (pageType == 0) {
            mDataBinding.titleView.setTitle(resources.getString(R.string.choice_up_point))
            location = startLatLng
                ?: currentLatLng
            mPresenter.loadDefaultList(location, tMapWidget)

        } else {
            mDataBinding.titleView.setTitle(resources.getString(R.string.choice_down_point))
            location = currentLatLng
            mPresenter.loadHotPoints(location,mPresenter.targetModel?.cityNo)
        }
        mPresenter.loadCommonAddress()
        // History always loads around currentLatLng, even when pickup used startLatLng for the
        // default list.
        mPresenter.loadHistory(currentLatLng, pageType, BizType.CAR_HAILING.getType())
    }

    /**
     * 收起软键盘并关闭页面
     */
    private fun doBack() {
        hideSoftInput()
        finish()
    }

    /**
     * 选中地址
     * 纠错项弹出上报，跨城不支持时提示，需匹配时请求匹配，否则直接返回结果
     * @param searchBean 选中的站点信息
     * @param needMatch 是否先请求匹配大范围POI
     */
    private fun selectBean(searchBean: SearchBean?, needMatch: Boolean) {
        // Null beans are ignored. The checks run in order: report row (itemType 2), then a city
        // not open for cross-city trips, then scope matching or the final selection.
        if (searchBean != null) {
            if (searchBean.itemType == 2) {
                reportAddress()
                return
            }
            if (isOutOfServiceCity(searchBean.cityNo)) {
                ToastUtil.showShortToast(mContext, "该地区暂未开通跨城送客")
                return
            }
            if (needMatch) {
                requestMatchScopePoi(searchBean, pageType)
                return
            }
            selectPoiBean(searchBean)
        }
    }

    /** 请求匹配大范围POI */
    private fun requestMatchScopePoi(searchBean: SearchBean, type: Int) {
        mPresenter.requestMatchScope(searchBean, type)
    }

    /** 跳转到常用地址设置页 */
    private fun openSetAddress(addressType: CarAddressType) {
        val intent = Intent(mContext, SetAddress::class.java)
        // "pageType" here is an extra for SetAddress, fixed at 1, while this page's own type
        // travels as "pointType".
        intent.putExtra("pageType", 1)
        intent.putExtra("addressType", addressType.type)
        intent.putExtra("pointType", pageType)
        intent.putExtra("city", mPresenter.targetModel)
        resultLauncher?.launch(intent)
        // Zero animation ids suppress the transition into the setup page.
        overridePendingTransition(0, 0)
    }

    /** 构建选择结果并返回调用页 */
    private fun finishWithResult(searchBean: SearchBean) {
        hideSoftInput()
        // The result code is pageType, so 0 for pickup and 1 for drop-off. For pickup, a bean in
        // another city than cityModel, or any bean when no caller city was given, adds
        // currentCityNo. Example: caller city A and bean city B put B in currentCityNo; elderly
        // mode also adds the whole targetModel.
        val intent = Intent(mContext, BaseApplication.getInstance().mainActivity)
        intent.putExtra("choice", searchBean)
        val isSameCity = cityModel?.let { OnlineHelper.isSameCity(searchBean.cityNo, it) } ?: false
        if (pageType == 0 && (cityModel == null || !isSameCity)) {
            intent.putExtra("currentCityNo", searchBean.cityNo)
            if (isHelpOlded) {
                intent.putExtra("currentCity", mPresenter.targetModel)
            }
        }
        setResult(pageType, intent)
        finish()
    }

    /**
     * 搜索输入变化：切换视图并发起搜索
     * @param text 搜索关键词
     */
    private fun onSearchTextChanged(text: String) {
        // Empty text returns to the default panel but still sends a search; the agent handler
        // turns the blank keyword into cancelSearch.
        if (text.isNotEmpty()) {
            switchViewState(VIEW_ADDRESS_SEARCH)
        } else {
            switchViewState(VIEW_DEFAULT)
        }
        keyword = text
        // Coordinates come from the last locate fix, 0.0 while none exists, and every text search
        // goes through the agent path with isSort and isPoly false.
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        val cityNo = mPresenter.targetModel?.cityNo ?: ""
        val cityName = mPresenter.targetModel?.cityName ?: ""
        doSearch(text, lat, lng, cityNo, cityName, pageType, false, false, true)
    }

    /** 委托 TxOnlineMap 执行代理搜索 */
    private fun doSearchQueryByAgent(
        keyword: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean
    ) {
        tMapWidget.doSearchQueryByAgent(keyword, lat, lng, cityNo, cityName, type, isSort, isPoly)
    }

    /**
     * 发起搜索
     * @param byAgent true=代理搜索，false=普通搜索
     */
    private fun doSearch(
        keyword: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean,
        byAgent: Boolean
    ) {
        // byAgent picks between tMapWidget's agent query and its plain query.
        if (byAgent) {
            doSearchQueryByAgent(keyword, lat, lng, cityNo, cityName, type, isSort, isPoly)
        } else {
            doSearchQuery(keyword, lat, lng, cityNo, cityName, type, isSort, isPoly)
        }
    }

    /**
     * 代理搜索结果处理：无结果时上报关键词并展示提示，否则展示结果
     */
    private fun handlePoiResult(data: List<POIInfoExt>) {
        // Mirrors onSearchResult for the agent path: an empty list may report the keyword and
        // shows the empty-state view.
        if (data.isEmpty()) {
            if (keyword.length >= 2) {
                mPresenter.reportSearch(mPresenter.targetModel?.cityNo ?: "", keyword, pageType)
            }
            mDataBinding.addressSearchView.showFriendlyView(true)
        } else {
            showPoiInfoResult(data)
        }
    }

    /**
     * 定位并更新城市定位信息，移动地图相机
     * @param isUserClick 是否由用户点击定位触发
     * @param targetPoint 指定的相机目标点，为空时移动到定位点或城市中心
     */
    private fun locate(isUserClick: Boolean, targetPoint: LatLng? = null) {
        doLocation(isUserClick, "授权位置权限，将用于帮助您便捷输入上、下车地点",
            object : OnSimplifyListener {
                override fun onFailed(s: String) {
                    notifyCityFailed(targetPoint)
                }

                override fun onSuccess(location: LocationBean) {
                    val adCode = location.adCode
                    // A fix with a blank or null adCode is handled like a failed location: the
                    // city label is cleared and the camera falls back to targetPoint or the city
                    // centre.
                    if (adCode == null || adCode.isBlank()) {
                        notifyCityFailed(targetPoint)
                    } else {
                        this@HailingSearch.location = location
                        mDataBinding.choiceView.setCityLocation(this@HailingSearch.location)
                        // With a target point, isDrag is set before the move, so the following
                        // onCameraPoi resolves that point as if the user had dragged there.
                        if (targetPoint != null) {
                            tMapWidget.isDrag = true
                            tMapWidget.moveCamera(targetPoint.latitude, targetPoint.longitude)
                            return
                        }
                        // Without a target, an automatic locate in another city than targetModel
                        // goes to the city centre; a user click, or a fix in the same city, moves
                        // to the fix.
                        if (!OnlineHelper.isSameCity(location.adCode, mPresenter.targetModel) && !isUserClick) {
                            moveCameraToCentre()
                        } else {
                            tMapWidget?.moveCamera(location.latitude, location.longitude)
                        }
                    }
                }
            })
    }

    /**
     * 标记业务类型及是否超出服务范围，保存历史后返回结果
     * @param search 选中的站点信息
     */
    private fun selectPoiBean(search: SearchBean) {
        // isOutSide is "0" inside the service polygons and "1" outside. History is saved before
        // finishWithResult, which ends the activity.
        search.setBizNo(BizType.CAR_HAILING.getType())
        search.setType(pageType.toString() + "")
        search.setIsOutSide(if (isInPolygon(search)) "0" else "1")
        saveHistory(search)
        finishWithResult(search)
    }

    private fun requestCityChoice(latLng: LatLng?) {
        toast("请先选择城市")
        mDataBinding.choiceView.showCityList()
        // locate still runs so the camera can move to latLng, or to a fallback, while the city
        // list is open.
        locate(false, latLng)
    }

    /**
     * 委托TxOnlineMap执行普通搜索
     * @param keyword 搜索关键词
     * @param lat 纬度
     * @param lng 经度
     * @param cityNo 城市编码
     * @param cityName 城市名称
     * @param type 页面类型
     */
    private fun doSearchQuery(
        keyword: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean
    ) {
        tMapWidget.doSearchQuery(keyword, lat, lng, cityNo, cityName, type, false, false)
    }

    /**
     * 在地图上绘制服务区域范围（多边形）
     * 下车页且城市开通城际时不绘制
     * @param areas 服务区域列表，每个区域由多边形顶点组成
     */
    private fun drawServiceAreas(areas: List<ServiceArea?>?) {
        // A null list leaves the existing ranges untouched. Otherwise old ranges are removed
        // first, and for drop-off in an intercity city none are redrawn; areas with null points
        // are skipped.
        if (areas == null) return
        tMapWidget.removeRanger()
        if (pageType == 1 && "1" == cityModel?.intercityed) return
        for (area in areas) {
            val points = area?.points ?: continue

            val latLngs = arrayOfNulls<LatLng>(points.size)
            for (i in points.indices) {
                val point = points[i]
                latLngs[i] = LatLng(point.latitudeDouble, point.longitudeDouble)
            }
            tMapWidget.initRanger(latLngs)
        }
    }

    /**
     * 判断所选城市是否不可下单
     * 下车页且当前城市未开通城际时，若所选城市与当前城市不同，则判定为不可下单
     * @param cityCode 待检测的城市编码
     * @return 是否不可下单
     */
    private fun isOutOfServiceCity(cityCode: String?): Boolean {
        // Only drop-off with a known caller city can be blocked. When the caller city is not
        // intercity, any code whose city differs is blocked, and so is a blank or unknown code,
        // because a null lookup never equals the caller's cityNo. Example: caller "A" with
        // intercityed "0" and a pick in "B" returns true; pickup always returns false.
        if (pageType == 1) {
            val tempModel = cityModel
            if (tempModel != null) {
                var sTempModel: TargetModel? = null
                if (!(cityCode == null || cityCode.isBlank())) {
                    sTempModel = OnlineHelper.getCityModel(cityCode, mPresenter.cityList)
                }
                return "1" != tempModel.intercityed && tempModel.cityNo != sTempModel?.cityNo
            }
        }
        return false
    }

    /** 跳转到步行导引页 */
    private fun openWalkNavGuide(searchBean: SearchBean) {
        // The guide page receives the bean's navigation content number and a title ending in the
        // walking-guide suffix.
        WalkNavGuideActivity.start(this, searchBean.navigationContentNo, searchBean.title + "-步行引导")
    }

    /**
     * 处理子多边形吸附逻辑（拖动地图时）
     * 当拖动到某个子多边形内部时，绘制到最近推荐上车点的引导线
     * @param latLng 当前地图中心点坐标
     */
    private fun handleSubPolygonAdsorb(latLng: LatLng?) {
        // 拖动到上车点子站区域
        if (tMapWidget.isInSubPolygons(latLng)) {
            //最近的上车点
            val nearestBean = mPresenter.findNearestBean(latLng)
            // Called on each camera move: inside a sub polygon with a nearest bean, a line joins
            // the centre to that bean; otherwise any old line is cleared.
            if (nearestBean != null) {
                //绘制吸附引导线
                val bgLatLngList: MutableList<LatLng> = ArrayList()
                bgLatLngList.add(latLng!!) //拖动点
                bgLatLngList.add(nearestBean.latLng) //吸附点
                tMapWidget.drawAdsorbGuideLine(bgLatLngList)
                return
            }
        }
        tMapWidget.clearAdsorbGuideLine()
    }

    /**
     * 处理搜索结果展示（按距离分组排序）
     * 上车场景：按长途距离阈值分为近/远两组，远的前面追加提示Bean
     * 下车场景：直接展示所有结果
     * @param data 搜索到的站点POI列表
     */
    private fun showSearchResult(data: List<POIInfo>) {
        val lng: Double
        var lat = 0.0
        if (location == null) {
            lat = 0.0
            lng = lat
        } else {
            lat = location!!.latitude
            lng = location!!.longitude
        }
        val city = mPresenter.targetModel?.cityNo
        // 更新地址列表
        mDataBinding.addressSearchView.hideFriendlyView()
        val list: MutableList<SearchBean> = ArrayList()
        // Splitting happens only for pickup with a city; drop-off, or pickup without targetModel,
        // shows one unsorted list.
        if (pageType == 0 && mPresenter.targetModel != null) {
            // 上车搜索
            val nearList: MutableList<POIInfo> = ArrayList()
            val farList: MutableList<POIInfo> = ArrayList()
            for (i in data.indices) {
                // The threshold comes from getSearchAddressLongDistance converted to Int. When it
                // is missing it is 0, so only results at distance 0 fall into the near group. For
                // example, with a threshold of 3000, a result at 2500 goes to the near group and
                // is sorted by the comparator, while one at 4000 goes to the far group in its
                // received order.
                val distance = mPresenter.targetModel?.getSearchAddressLongDistance()?.toInt() ?: 0
                if (data[i].distance <= distance) {
                    nearList.add(data[i])
                } else {
                    farList.add(data[i])
                }
            }
            if (nearList.isNotEmpty()) {
                Collections.sort(nearList, tMapWidget.comparator)
                list.addAll(
                    OnlineHelper.changeSearchInfoToSearchBean(
                        nearList,
                        lat,
                        lng,
                        city
                    )
                )
            }
            // The tip row sits between near and far results and appears only for a positive
            // threshold, so a missing threshold shows no tip while most results land in the far
            // group.
            if ((mPresenter.targetModel?.getSearchAddressLongDistance() ?: 0.0) > 0.0) {
                val tipBean = SearchBean()
                tipBean.customType = "searchTip"
                list.add(tipBean)
            }
            list.addAll(
                OnlineHelper.changeSearchInfoToSearchBean(
                    farList,
                    lat,
                    lng,
                    city
                )
            )
            mDataBinding.addressSearchView.setAddressList(keyword, list)
        } else {
            // 下车搜索
            list.addAll(
                OnlineHelper.changeSearchInfoToSearchBean(
                    data,
                    lat,
                    lng,
                    city
                )
            )
            mDataBinding.addressSearchView.setAddressList(keyword, list)
        }
    }

    /**
     * 处理代理搜索结果展示（按距离分组排序）
     * 上车场景：按长途距离阈值分为近/远两组，远的前面追加提示Bean
     * 下车场景：直接展示所有结果
     * @param data 搜索到的POI列表
     */
    private fun showPoiInfoResult(data: List<POIInfoExt>) {
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        mDataBinding.addressSearchView.hideFriendlyView()
        if (pageType == 0 && mPresenter.targetModel != null) {
            // 上车搜索
            val nearList: MutableList<POIInfoExt> = ArrayList()
            val farList: MutableList<POIInfoExt> = ArrayList()
            for (i in data.indices) {
                val distance = mPresenter.targetModel?.getSearchAddressLongDistance()?.toInt() ?: 0
                // Same split as showSearchResult, but compared as doubles on distanceValue; these
                // conversions pass a null city code.
                if (data[i].distanceValue <= distance.toDouble()) {
                    nearList.add(data[i])
                } else {
                    farList.add(data[i])
                }
            }
            val list: MutableList<SearchBean> = ArrayList()
            if (nearList.isNotEmpty()) {
                Collections.sort(nearList, tMapWidget.mPOIInfoExtComparator)
                list.addAll(OnlineHelper.changeSearchPOIInfoExtToSearchBean(nearList, lat, lng, null))
            }
            if ((mPresenter.targetModel?.getSearchAddressLongDistance() ?: 0.0) > 0.0) {
                val tipBean = SearchBean()
                tipBean.customType = "searchTip"
                list.add(tipBean)
            }
            list.addAll(OnlineHelper.changeSearchPOIInfoExtToSearchBean(farList, lat, lng, null))
            mDataBinding.addressSearchView.setAddressList(keyword, list)
        } else {
            // 下车搜索
            val list = ArrayList(OnlineHelper.changeSearchPOIInfoExtToSearchBean(data, lat, lng, null))
            mDataBinding.addressSearchView.setAddressList(keyword, list)
        }
    }

    /**
     * 判断搜索Bean是否在多边形服务范围内
     * 仅在纬度位于有效区间（[-90,90]）时调用地图多边形内判定
     * @param searchBean 待判定的站点信息
     * @return 是否在多边形服务范围内
     */
    private fun isInPolygon(searchBean: SearchBean?): Boolean {
        if (searchBean == null || searchBean.latDouble < -90.0 || searchBean.latDouble > 90.0)
            return false
        return tMapWidget.isInPolyGons(LatLng(searchBean.latDouble, searchBean.lngDouble))
    }

    fun hideSoftInput() {
        mDataBinding.choiceView.hideSoftInput()
    }

    override fun initPresenter(): HailingSearchPresenter {
        // The activity is both the view and the context passed to the presenter, with a new
        // CarOrderApi.
        return HailingSearchPresenter(this, this, CarOrderApi())
    }

    fun showClearHistoryPopup() {
        // Each call builds a new popup and replaces the stored reference, which onDestroy
        // dismisses.
        clearHistoryPopup = TextPopup(mContext)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle("清空历史记录")
            .setText("历史记录清空后不可恢复，确认要清空吗？")
            .setButton("取消", "立即清空")
            .setOnRightListener { onClearHistory() }
            .showPopup()
    }

    override fun initCreate() {
        // The binding is set before parseIntent, because parseIntent may call initViews right away
        // and that touches mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_hailing_search)
        registerResultLauncher()
        parseIntent()
    }

    override fun notifyCameraPoint(search: SearchBean?) {
        if (search != null) {
            mDataBinding.mapView.setPointBean(search, pageType)
            // Recommendations are requested only for beans that are not themselves
            // recommendations, so snapping to one does not reload the list.
            if (!search.isRecommend()) {
                mPresenter.requestRecommendList(search, pageType)
            }
        } else {
            // A null bean means the point's city is not served: overlays are cleared and a warning
            // shows on the pin.
            clearMapOverlays()
            mDataBinding.mapView.setPointText("当前城市暂未开通服务", true)
        }
    }

    override fun notifyCityFailed(searchLatLng: LatLng?) {
        mDataBinding.choiceView.setCityLocation(null)
        if (searchLatLng != null) {
            tMapWidget.isDrag = true
            tMapWidget.moveCamera(searchLatLng.latitude, searchLatLng.longitude)
        } else {
            moveCameraToCentre()
        }
    }

    override fun notifyCityList(searchLatLng: LatLng?) {
        // The current city is applied only if targetModel is found in the loaded list; otherwise
        // the user is asked to choose, while locate still moves the camera toward searchLatLng.
        mDataBinding.choiceView.setCityList(mPresenter.cityList)
        val model = mPresenter.targetModel
        if (model != null) {
            val city = OnlineHelper.getCityModel(model.cityNo, mPresenter.cityList)
            if (city != null) {
                notifyCurrentCity(city)
                locate(false, searchLatLng)
            } else {
                requestCityChoice(searchLatLng)
            }
        } else {
            requestCityChoice(searchLatLng)
        }
    }

    override fun notifyCommonAddress(searchHome: CommonAddressResultG, searchWork: CommonAddressResultG) {
        mDataBinding.defaultView.setCommonAddress(searchHome, searchWork)
    }

    override fun notifyCurrentCity(searchCityModel: TargetModel?) {
        mDataBinding.choiceView.setCityModel(searchCityModel)
        // Only targetModel changes here, not cityModel; drop-off also reloads hot points for the
        // new city.
        mPresenter.targetModel = searchCityModel
        if (searchCityModel != null) {
            //绘制服务区域
            drawServiceAreas(searchCityModel.serviceAreas)
            if (pageType == 1) {
                mPresenter.loadHotPoints(currentLatLng, mPresenter.targetModel?.cityNo)
            }
        }
    }

    override fun notifyDefaultList() {
        // Pickup shows the presenter's default list, and drop-off shows its hot points, in the
        // same panel.
        if (pageType == 0) {
            mDataBinding.defaultView.setDefaultList(mPresenter.defaultList)
        } else {
            mDataBinding.defaultView.setDefaultList(mPresenter.hotPoints)
        }
    }

    override fun notifyHistoryList() {
        mDataBinding.defaultView.setHistoryList(mPresenter.historyList)
    }

    override fun notifyRecommendList(search: List<SearchBean>, latLng: LatLng?) {
        // Pickup without outside-order support keeps only subs inside the polygons. After
        // showRecommend reports, nearbyList and the map view receive the filtered data, not temp.
        // chooseRecommendPoint then treats "any scope outline collected" as being inside a sub
        // polygon.
        val filterByPolygon = pageType == 0 && mPresenter.targetModel?.supportOutsideOrdered() != true
        val onScopeCallback: (List<List<LatLng>>) -> Unit = { scopes ->
            tMapWidget.showBigPoiScopeMap(scopes)
        }
        val onPairCallback: (List<SearchBean>, Boolean) -> Unit = { data, result ->
            //绘制推荐列表
            tMapWidget.showRecommend(data, object : TxOnlineMap.OnHailingRecommendListener {
                override fun onRecommendList(temp: List<SearchBean>) {
                    mPresenter.nearbyList.clear()
                    mPresenter.nearbyList.addAll(data)
                    mDataBinding.mapView.setRecommendList(data, pageType)
                    chooseRecommendPoint(latLng, result)
                }
            })
        }
        filterScopePois(search, filterByPolygon, onScopeCallback, onPairCallback)
    }

    override fun notifySearchPoiList(
        poiList: List<POIInfoExt>,
        keywords: String,
        latitude: Double,
        longitude: Double,
        cityCode: String,
        cityName: String,
        bizType: Int,
        isSort: Boolean,
        isPoly: Boolean
    ) {
        tMapWidget.handleAgentSearchResult(poiList, keywords, latitude, longitude, cityCode, cityName, bizType, isSort, isPoly)
    }

    override fun onBackPressed() {

        super.onBackPressed()
        doBack()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed, so a confirm dialog left open is closed together with the
        // activity.
        clearHistoryPopup?.dismiss()
        hideSoftInput()
    }

    override fun onReqMatchScopePoiFailed(search: SearchBean, msg: String) {
        toast(msg)
    }

    override fun onReqMatchScopePoiSuccess(search: SearchBean, isMatched: Boolean) {
        // A matched scope switches to the map and locates with the bean's coordinates, so a sub
        // point is picked there and confirmed through onEnsure; an unmatched bean is selected
        // directly.
        if (isMatched) {
            switchViewState(VIEW_MAP)
            locate(false, search.latLng)
        } else {
            selectPoiBean(search)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the first focus change acts: the keyboard opens unless the page started in map
        // mode.
        if (!hasFocusHandled) {
            hasFocusHandled = true
            if (viewMode == VIEW_MAP) {
                hideSoftInput()
            } else {
                mDataBinding.choiceView.showSoftInput()
            }
        }
    }
}
