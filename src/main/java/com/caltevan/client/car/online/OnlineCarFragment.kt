/*
 * Runs the ride-hailing home screen as three view states: point (choose a pick-up on the map),
 * dotted (a pick-up prompt over the map) and ensure (confirm the route, price and submit). A
 * TxOnlineMap in frameMap reports camera moves, POIs and repeated location fixes. Each fix or
 * chosen place becomes a SearchBean and is handed to presenter.selectSearchBean. The presenter's
 * results come back through the overridden callbacks (notifyArea, showIsInArea,
 * notifyRecommendList, notifyPrePriceEnsure), which update the PointView or EnsureViewTab placed
 * in framePanel. The start and end points sit in the companion object, and onCreateView must
 * register the result launchers before initRunning builds the map and applies the first state.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.contract.ActivityIntentContract
import app.databinding.CarOrderApi
import app.databinding.HomeOnlineBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.car.client.R
import com.caltevan.client.car.helpold.HelpOldHome
import com.caltevan.client.car.online.module.running.RunningMainModule
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineHomePresenter
import com.caltevan.client.car.online.price.OnlinePriceActivity
import com.caltevan.client.car.online.price.OnlinePriceCarpool
import com.caltevan.client.car.online.report.ReportRoadActivity
import com.caltevan.client.car.online.search.HailingSearch
import com.caltevan.client.car.online.widget.EnsureViewTab
import com.caltevan.client.car.online.widget.OnlineChoiceAddressView
import com.caltevan.client.car.online.widget.OnlineContactPopup
import com.caltevan.client.car.online.widget.OnlineCouponPopup
import com.caltevan.client.car.online.widget.OnlineResetAddressView
import com.caltevan.client.car.online.widget.PointView
import com.caltevan.client.car.online.widget.PriceFullPopup
import com.caltevan.client.data.bean.OnlineSubmitReq
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.ReservedResult
import com.caltevan.client.data.entity.online.BizModelBusiness
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.OrderParams
import com.caltevan.client.data.entity.online.ProgressOrder
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.RoutePriceInfo
import com.caltevan.client.data.entity.online.RoutePriceResult
import com.caltevan.client.data.entity.online.ServiceArea
import com.caltevan.client.data.entity.online.SubmitOrderResult
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.AutoAddressType
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.LocationState
import com.caltevan.client.data.enums.OnlineOldType
import com.caltevan.client.util.CarDateUtil
import com.caltevan.client.widget.tmap.MapWidget
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.inter.OnCheckListener
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.picker.PickerView
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * The binding getter casts mDataBinding to HomeOnlineBinding, so the layout inflated in
 * onCreateView has to produce that binding class or every binding access fails.
 */
class OnlineCarFragment : BaseCarFragment2<ViewDataBinding>() {

    /**
     * Created in initMap and set to null in onDestroy. Outside initMap, each use either checks for
     * null or uses a safe call, because listeners and lifecycle callbacks can still arrive after
     * the map is gone.
     */
    internal var map: TxOnlineMap? = null
        private set
    /**
     * Created lazily the first time the point state is shown, then reused. The same instance is
     * passed to wifiView and added back to framePanel each time showPointPage rebuilds the panel.
     */
    internal var pointView: PointView? = null
        private set

    /**
     * A new tab is built each time the ensure page is shown. ensureListener is built once and
     * kept, so its handlers read startBean, endBean and routeId when they are clicked, not when
     * they were created.
     */
    private var ensureViewTab : EnsureViewTab? = null
    private var priceFullPopup: PriceFullPopup? = null
    private var ensureListener: EnsureViewTab.OnClickEnsure? = null

    /**
     * Created in initRunning. It posts the 100 ms delayed service-area drawing in notifyArea and
     * the delayed return to the point state in notifyPrePriceError.
     */
    private var handler: MyHandler? = null

    /**
     * Captured in onCreateView and used to post the coupon popup 300 ms later in initOutState.
     */
    private var decorView: View? = null

    /**
     * Set when the reset view asks to relocate and cleared when showPointPage enters the dotted
     * state. In the dotted state, a repeated location fix moves the pick-up only while this is
     * true.
     */
    private var locationRequested: Boolean = false

    // 行程管理模块
    private var runningModule: RunningMainModule? = null
    /** 记录当前的状态，0首页，1待命页  */
    private var viewState: Int = 0

    /**
     * Stored by startSearch so that, when the user must log in first, pageLauncher can run the
     * same search again with the same mode and centre.
     */
    private var searchMode: Int = 0
    private var choiceLatLng: LatLng? = null

    /**
     * Carries search results back: result code 0 means a pick-up was chosen, and any other code
     * means a destination was chosen.
     */
    private var searchLauncher : ActivityResultLauncher<Intent>? = null
    /**
     * Handed to RunningMainModule in initRunning; ONLINE_MAP results that carry a viewState extra
     * go to initOutState.
     */
    private var mapLauncher : ActivityResultLauncher<Intent>? = null

    /**
     * Receives the result of the login screens opened before a search, the help-old page or the
     * order list, and continues the action the user first asked for.
     */
    private var pageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Taken each time the ensure page is built and sent with submitOrder.
     */
    private var startTime: Long = 0

    /**
     * Takes 0 on the normal path. The reset view's ensure sets it to 1, or to 2 when isResetSet is
     * true. It goes back to 0 when the point state resets or when a new pick-up is chosen on the
     * ensure page, and submitOrder sends it with the order.
     */
    private var orderType = 0
    /**
     * Updated from the route the map reports in onRoute. submitOrder sends it together with
     * originalRouteId, which notifyPrePriceEnsure reads from the map after drawing the routes.
     */
    private var routeId : String? = ""

    private var originalRouteId : String = ""

    /**
     * Kept only so that onDestroy can dismiss the popup if it is still open.
     */
    private var contactPopup: OnlineContactPopup? = null

    /**
     * Any picker still showing is dismissed before a new one is built, so at most one
     * reserved-time picker is visible.
     */
    private var pickerView: PickerView? = null
    /**
     * The last location known here. It comes from the "location" argument, from reSetLocation or
     * from a successful fix, and resetView uses its adCode to pick adverts.
     */
    var locationBean: LocationBean? = null
    /**
     * Read from the arguments in onCreateView and passed to every initAdvertView call.
     */
    var bizTabCode: String = ""

    /**
     * Forwards the PointView's marker and walk-guide actions. Both actions do nothing unless
     * startBean is set.
     */
    private val pointActionListener = object : PointView.OnPointActionListener {
        override fun onActionMarkerPoint() {
            markerPoint()
        }

        override fun onActionWalkNavGuide() {
            openWalkNav()
        }
    }

    /**
     * Called after every state change with isBusy(), so the host knows whether a back press will
     * be handled by doBack.
     */
    var onCanBack: OnCheckListener? = null

    private val resetAddressListener = object : OnlineResetAddressView.OnClickPoint {

        // Ignores the type it is given and always opens the pick-up search (type 0).
        override fun onSearch(type: Int) {
            startSearch(0)
        }

        // Sets the order type, then moves to state 1, which is STATE_ENSURE.
        override fun onEnsure(isResetSet: Boolean) {
            orderType = if (isResetSet) 2 else 1
            setPreState(1)
        }

        // Unlike the choice view's onLocation, this also sets locationRequested, so that later
        // fixes in the dotted state may move the pick-up.
        override fun onLocation() {
            locationRequested = true
            startLocation(1)
            if (map != null) {
                map!!.resetDragState()
            }
            if (map != null) {
                map!!.resetRecommend()
            }
        }
    }
    private val choiceAddressListener = object : OnlineChoiceAddressView.OnClickPoint {

        override fun onSearch(type: Int) {
            // Type 1 is the destination search, which needs a pick-up first. Here it shows a toast
            // asking the user to choose a pick-up point.
            if (type == 1 && startBean == null) {
                toast("请选择上车点")
                return
            }
            startSearch(type)
        }

        override fun onLocation() {
            startLocation(1)
            if (map != null) {
                map!!.resetDragState()
            }
            if (map != null) {
                map!!.resetRecommend()
            }
        }

        override fun onHelpOld() {
            openHelpOld()
        }

        override fun onJumpToAds(result: AdvertisementResultG?) {
            if (result != null) {
                pushToAdvertisement(result)
            }
        }

        // Always false, so the choice view is never allowed to slide.
        override fun canSlide(): Boolean {
            return false
        }

        override fun onNotice(notice: ProtocolResultG?){
            val param = notice?.code
            jumpToNotice(param, BizType.CAR_HAILING.type)
        }

        override fun onRunning(order: ProgressOrder?) {
            runningModule?.navigateToOrder(order)
        }

        override fun onLogo(height: Int) {
            map?.setLogoPosition(height)
        }

        // A user who is not logged in is sent to login with the ONLINE_ORDER_LIST page type.
        // pageLauncher opens the list when that code comes back and the user is logged in.
        override fun onOrder() {
            if (BstApiImpl.getInstance().accountApi.isLogin) {
                OnlineOrderList.launchList(mContext)
            } else {
                BstApiImpl.getInstance().accountApi.toLogin { intent ->
                    intent.putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.type)
                    pageLauncher?.launch(intent)
                    mContext.overridePendingTransition(0, 0)
                }
            }
        }

        // When there is no running module, the police page gets an empty order number.
        override fun onPolice() {
            val intent = Intent(mContext, OnlinePolice::class.java)
            intent.putExtra("orderNo", runningModule?.currentOrderNo ?: "")
            customStartActivity(intent)
        }
    }

    /**
     * Replaces each scope ("fence") POI with its sub-points and gathers the fence outlines of
     * those that kept at least one sub-point. Example: for [A, B], where B is a scope POI with
     * sub-points b1 inside the service polygons and b2 outside, isInSub=true gives [A, b1] and
     * isInSub=false gives [A, b1, b2]. In both cases B's scope is added to allScope. bigScope
     * receives all outlines, and finalList receives the list plus whether any outline was
     * collected.
     */
    private fun collectRecommend(
        list: List<SearchBean>,
        isInSub: Boolean,
        bigScope: ((List<List<LatLng>>) -> Unit)?,
        finalList: ((List<SearchBean>, Boolean) -> Unit)?
    ): List<SearchBean> {
        val collectList = arrayListOf<SearchBean>()
        val allScope = arrayListOf<List<LatLng>>()
        //围栏点替换为其子点
        list.forEach { searchBean ->
            if (searchBean.isScopePoi) {
                val subList = searchBean.subList ?: emptyList()
                var isAdd = false
                if (isInSub) {
                    subList.forEach {
                        // If the map is null this comparison is false, so no sub-point is kept and
                        // the fence outline is skipped.
                        if (map?.isInPolyGons(it.latLng) == true) {
                            collectList.add(it)
                            isAdd = true
                        }
                    }
                } else {
                    collectList.addAll(subList)
                    isAdd = subList.isNotEmpty()
                }
                // A fence whose sub-points were all filtered out draws no outline.
                if (isAdd) {
                    val scope = searchBean.scope ?: emptyList()
                    allScope.addAll(scope)
                }
            } else {
                collectList.add(searchBean)
            }
        }

        bigScope?.invoke(allScope)
        finalList?.invoke(collectList, allScope.isNotEmpty())
        return collectList
    }

    /**
     * 开始定位请求
     *
     * @param request 0 自动 1手动
     */
    private fun startLocation(request: Int) {
        startBean = null
        if (map != null) {
            map!!.locationState = LocationState.WAIT_LOCATION
        }
        showStartHint(
            R.string.car_get_up_point,
            R.string.car_get_up_point,
            2
        )
        doLocation(request == 1,
            "授权精确位置获取权限（位置权限需要WIFI列表、WIFI的SSID、WIFI的BSSID辅助定位），将用于帮助您便捷输入上车地点、规划导航路线、保障账号安全",
            object : OnLocationListener {
                override fun onSuccess(result: LocationBean) {
                    locationBean = result
                    if (map != null) {
                        map!!.locationState = LocationState.LOCATION_SUCCESS
                    }
                    moveToLocation(result, request, false)
                }

                override fun onFailed(s: String) {
                    // The state is written only when it changes. Each failure path shows a hint
                    // with distType 0 in place of a pick-up.
                    if (map != null && map!!.locationState != LocationState.LOCATION_FAIL) {
                        map!!.locationState = LocationState.LOCATION_FAIL
                    }
                    showStartHint(
                        R.string.car_fail_location_input,
                        R.string.car_fail_location_input,
                        0
                    )
                    // A failed or denied fix is reported to the presenter as false. moveToLocation
                    // reports true on success.
                    presenter.recordLocation(false)
                }

                override fun noService() {
                    if (map != null && map!!.locationState != LocationState.NO_SERVICE) {
                        map!!.locationState = LocationState.NO_SERVICE
                    }
                    showStartHint(
                        R.string.car_no_location_service,
                        R.string.car_no_location_service_input,
                        0
                    )
                }

                override fun noPermission() {
                    if (map != null && map!!.locationState != LocationState.NO_PERMISSION) {
                        map!!.locationState = LocationState.NO_PERMISSION
                    }
                    showStartHint(
                        R.string.car_no_location_permission,
                        R.string.car_no_location_permission_input,
                        0
                    )
                    presenter.recordLocation(false)
                }
            })
    }

    /**
     * Any hint means there is no pick-up, so startBean is cleared here as well. In the dotted
     * state, the dotted line to the old pick-up is removed too.
     */
    private fun showStartHint(popupTip: Int, hint: Int, distType: Int) {
        startBean = null
        if(pointView != null){
            pointView!!.setPopupTip(mContext.resources.getString(popupTip))
            pointView!!.setStartHint(mContext.resources.getString(hint), distType)
            pointView!!.hideStartDistance()
        }
        if (map != null && isDottedState()) {
            map!!.hideDottedLine()
        }
    }

    /**
     * type 0 searches the pick-up and type 1 the destination. searchMode and choiceLatLng are
     * stored first because the login callback and pageLauncher read the stored values and not the
     * arguments.
     */
    private fun startSearch(type: Int, searchMode: Int = 0, choiceLatLng: LatLng? = null) {
        this.searchMode = searchMode
        this.choiceLatLng = choiceLatLng
        if (!(BstApiImpl.getInstance().accountApi.isLogin)) {
            BstApiImpl.getInstance().accountApi.toLogin { intent ->
                val pageType = if (type == 0) 8 else 9
                intent.putExtra("pageType", pageType)
                intent.putExtra("searchMode", this.searchMode)
                intent.putExtra("choiceLatLng", this.choiceLatLng)
                pageLauncher?.launch(intent)
                mContext.overridePendingTransition(0, 0)
            }
        } else {
            // A destination search cannot start without the current city.
            if (type == 1 && presenter.currentCity == null) {
                ToastUtil.showShortToast(mContext, "上车点城市不能为空")
                return
            }
            val intent = Intent(mContext, HailingSearch::class.java)
            intent.putExtra("pageType", type)
            intent.putExtra("searchMode", searchMode)
            if (map != null) {
                val it = map!!.locationLatLng
                if (it != null)
                    // The current location is sent as a "latitude,longitude" text, for example
                    // "31.2,121.4".
                    intent.putExtra("location", "${it.latitude},${it.longitude}")
            }
            intent.putExtra("city", presenter.currentCity)

            intent.putExtra("startLatLng", startBean?.latLng)
            intent.putExtra("choiceLatLng", choiceLatLng)

            searchLauncher?.launch(intent)

            mContext.overridePendingTransition(0, 0)
        }
    }

    /**
     * The running module and viewState are updated before the panel is built, so isInPointPage and
     * the other state checks used by showPointPage and showEnsurePage already see the new state.
     * isReset matters only for STATE_POINT, and STATE_DOTTED always passes false.
     */
    private fun applyViewState(state: Int, isReset: Boolean) {
        runningModule?.setMode(state)
        viewState = state
        when (state) {
            STATE_ENSURE -> showEnsurePage()
            STATE_DOTTED -> showPointPage(false)
            STATE_POINT -> showPointPage(isReset)
        }
        onCanBack?.onCheck(isBusy())
        updateCity()
    }

    private fun openReportRoad(params: OrderParams?) {
        val context = context ?: return
        val intent = Intent(context, ReportRoadActivity::class.java)
        if (params != null) {
            intent.putExtra("arg.param", params)
        }

        customStartActivity(intent)
    }

    /**
     * Picks the SearchBean type. If the fix is in another city, it moves to that city's centre
     * with type 3. If it is in the same city but its adCode differs from the current city, it
     * keeps the coordinates and also uses type 3. Otherwise the type is 0. isSelect=true makes the
     * camera move with a POI lookup.
     */
    private fun handleLocation(bean: LocationBean?) {
        var needReset = false
        if (bean != null) {
            val copyLocation = bean.copyData()
            if (!bean.isSameCity) {
                copyLocation.lat = bean.centerLat
                copyLocation.lng = bean.centerLng
                copyLocation.adCode = bean.centerAdCode
                needReset = true
            } else if (presenter.currentCity != null &&
                !OnlineHelper.isSameCity(bean.adCode, presenter.currentCity)
            ){
                needReset = true
            }
            moveToLocation(copyLocation, if(needReset) 3 else 0, true)
        } else if (BaseLibUtil.isAllowPermission(mContext)) {
            val mainGuide = LocalCache.getSimpleString(mContext, "mainGuide")
            if (mainGuide != null && mainGuide.isNotBlank()) {
                startLocation(0)
            }
        }
    }

    /**
     * type and isSelect come from the caller: 0, 2 or 3 from handleLocation and the repeat
     * listener, or the request value from startLocation. The map camera and the map's last
     * location move first, then the presenter gets the converted bean.
     */
    private fun moveToLocation(bean: LocationBean, type: Int, isSelect: Boolean = false) {
        if (map == null) {
            return
        }
        // When the location already has an address and was not selected, the camera moves without
        // a POI lookup.
        if (!TextUtil.isEmptyString(bean.address) && !isSelect) {
            map!!.moveCameraNoPoi(bean.latitude, bean.longitude)
        } else {
            map!!.moveCamera(bean.latitude, bean.longitude)
        }
        map!!.setLastLocation(bean.latitude, bean.longitude)
        presenter.selectSearchBean(OnlineHelper.changeLocationToSearchBean(bean, type))
        presenter.recordLocation(true)
        val accuracy = TextUtil.strToInt(bean.accuracy)
        // The accuracy text is turned into an integer. For example, "450" gives 450, which is at
        // least 300, so the low-accuracy warning is shown.
        pointView?.showLocationWarn(accuracy >= 300)
    }

    /** 更新地图移动吸附引导  */
    private fun updateAdsorbGuide(it: LatLng?) {
        if (map?.isInSubPolygons(it) == true) {
            val rBean = presenter.findNearestSearchBean(it)
            if (rBean != null) {
                val points = arrayListOf<LatLng>()
                points.add(it!!)
                points.add(rBean.latLng)
                map?.drawAdsorbGuideLine(points)
                return
            }
        }
        map?.clearAdsorbGuideLine()
    }

    /**
     * Pre-time and proxy-phone updates go to the tab only while the ensure page is showing.
     */
    private fun updatePreTime(cDate: String?) {
        if (isEnsurePage()) {
            ensureViewTab?.resetPreTime(cDate)
        }
    }

    private fun updateProxyPhone(phone: String?, desc: String?) {
        if (isEnsurePage()) {
            ensureViewTab?.resetProxyPhone(phone, desc)
        }
    }

    /** 显示首页,重连或重置  */
    private fun showPointPage(isFirstTime: Boolean) {
        if (isInPointPage()) {
            presenter.currentCity = null

            orderType = 0
            endBean = null
            startBean = null
            setupPointMap()
        } else {
            locationRequested = false
            resetMapListeners()
        }
        binding.framePanel.removeAllViews()
        if (pointView == null) {
            pointView =
                PointView(mContext, choiceAddressListener, resetAddressListener)
            pointView?.setOnPointActionListener(pointActionListener)
        }
        pointView?.setViewState(viewState)
        pointView?.setMapOrderViewGone(true)
        binding.wifiView.setPointView(pointView)
        pointView?.setEndHint(mContext.resources.getString(R.string.where_are_you_going))

        if (isInPointPage()) {
            if (map != null) {
                map!!.resetRecommend()
            }

            // Only a reset (setPreState, doBack) triggers an automatic fix. The first state
            // applied in initRunning passes false.
            if (isFirstTime) {
                LogF.w("ONLINE_LOG_LOCATION", "首页状态初始化，自动定位")
                startLocation(0)
            }
        } else{
            // In the dotted state the kept pick-up is shown again.
            showStartBean(startBean)
        }
        pointView?.let {
            binding.framePanel.addView(it)
        }
        if (map != null) {
            map!!.startGestureListenerForDrag()
        }
    }

    /**
     * Does nothing outside the point or dotted states. The bean becomes startBean. A scope POI
     * always counts as inside the polygons, and any other bean is checked against the map's
     * sub-polygons, which gives false when the map is null. A bean that is not a recommendation
     * also triggers a recommend-list load around it.
     */
    private fun showStartBean(bean: SearchBean?) {
        if (bean != null && isPointSelectable()) {

            if (!bean.isRecommend()) {
                presenter.loadRecommendList(bean)
            }
            val distance = map?.distanceBetweenLocation(bean) ?: 0.0
            startBean = bean
            val isInPolygons =
                if (bean.isScopePoi) true else (map?.isInSubPolygons(bean.latLng) ?: false)
            pointView?.setPopupText(
                bean.title,
                bean.isRecommend(),
                bean.often,
                isInPolygons,
                bean.navigationContentNo,
                bean.navigationContentAbstractImgUrl
            )
            pointView?.setShowLimitAddressTips(isInPolygons)
            pointView?.setStartText(bean.title, bean.often)
            pointView?.setStartDistance(distance)

            // In the dotted state the dotted line is redrawn to the new pick-up.
            if (isDottedState()) {
                map?.drawDottedLine(bean.latDouble, bean.lngDouble, false)
            }
            val type = bean.autoAddressType
            if (AutoAddressType.isChangeRecommend(type)) {
                map?.changeRecommend()
            }
        }
    }

    /**
     * The picker columns come from presenter.buildReservedTimeOptions. The "现在出发" option gives an
     * empty departure time. Any other choice is joined as "p1##p2##p3" into presenter.cityNo,
     * which is also the picker's second argument. p1 becomes a date when it equals the today or
     * tomorrow label and is passed through unchanged otherwise. After updating the tab, the
     * pre-price is requested again.
     */
    private fun showReservedPicker(result: ReservedResult?) {
        if(pickerView != null && pickerView!!.isShowing){
            pickerView!!.dismiss()
        }
        pickerView = PickerView(mContext)
            .setPickerThreeValue(presenter.buildReservedTimeOptions(result),presenter.cityNo
            ) { p1, p2, p3 ->
                val cDate = if (p1 == "现在出发") {
                    ""
                } else {
                    val sb = StringBuilder()
                    sb.append(p1).append("##").append(p2).append("##").append(p3)
                    presenter.cityNo = sb.toString()
                    val date = if(resources.getString(R.string.today) == p1){
                        DateUtil.getTodayDate()
                    } else if(resources.getString(R.string.tomorrow) == p1){
                        CarDateUtil.getTomorrow()
                    } else {
                        p1
                    }
                    presenter.formatDepartTime(date, p2, p3)
                }
                updatePreTime(cDate)
                getPrePrice()
            }
            .setTitle("请选择用车时间")
            .showDialog()
    }

    /**
     * Prepares the map for the ensure page. Unlike setupPointMap, it stops recommendations and
     * does not reset dragging or add the recommend marker listener.
     */
    private fun initMapState() {
        map?.setViewState(viewState)
        map?.stopRecommend()
        map?.refreshMap()
        bindRepeatLocation()
        map?.initOrder()
    }

    private fun registerLaunchers() {
        this.searchLauncher = this.registerForActivityResult(ActivityIntentContract()) { result ->
            val data = result.data
            val choiceBean = data?.getParcelableExtra<SearchBean>("choice")
            if (result.resultCode == 0) {
                if (choiceBean != null) {
                    // A searched place is marked as not recommended before it is used.
                    choiceBean.setIsRecommend("0")
                    // On the ensure page a new pick-up replaces the old one, resets orderType and
                    // rebuilds the ensure page, which requests a new price. Elsewhere the camera
                    // moves to the place and the presenter selects it.
                    if (isEnsurePage()) {
                        startBean = choiceBean
                        orderType = 0
                        setPreState(1)
                    } else {
                        startBean?.autoAddressType = AutoAddressType.SEARCH
                        map?.resetRecommend()
                        map?.resetDragState()
                        map?.moveCameraNoPoi(choiceBean.latDouble, choiceBean.lngDouble)
                        presenter.selectSearchBean(choiceBean)
                    }
                }
            } else {
                // A chosen destination opens OnlineHomeActivity with the location, city and both
                // points. Its hosted fragment starts on the ensure page when both points are
                // present.
                if (choiceBean != null) {
                    endBean = choiceBean
                    context?.let {
                        OnlineHomeActivity.start(
                            it,
                            locationBean,
                            presenter.currentCity,
                            startBean,
                            endBean
                        )
                    }
                }
            }
        }

        this.pageLauncher  = this.registerForActivityResult(ActivityIntentContract()) { result ->
            val isLogin = BstApiImpl.getInstance().accountApi.isLogin
            // Each code is acted on only if the user is now logged in. Leaving login without
            // logging in does nothing.
            if (result.resultCode == 8) {
                if (!isLogin) {
                    return@registerForActivityResult
                }
                startSearch(0, searchMode, choiceLatLng)
            } else if (result.resultCode == 9) {
                if (!isLogin) {
                    return@registerForActivityResult
                }
                startSearch(1, searchMode, choiceLatLng)
            } else if (result.resultCode == 7) {
                if (isLogin) {
                    openHelpOld()
                }
            } else if (result.resultCode == CarPageType.ONLINE_ORDER_LIST.type) {
                if (isLogin) {
                    OnlineOrderList.launchList(mContext)
                }
            }
        }

        this.mapLauncher = this.registerForActivityResult(ActivityIntentContract()) { result ->
            if (result.resultCode == CarPageType.ONLINE_MAP.type) {
                val data = result.data?.extras
                if (data?.containsKey("viewState") == true) {
                    initOutState(data)
                }
            }
        }
    }

    /**
     * Sets up the map for a reset point state: clears dragging and recommendations, rebinds
     * repeated location and adds the recommend marker listener.
     */
    private fun setupPointMap() {
        map?.setViewState(viewState)
        map?.refreshMap()
        bindRepeatLocation()
        map?.resetDragState()
        map?.resetRecommend()
        map?.upCenterPoint(0.36f)
        map?.initOrder()

        map?.addRecommendMarkerListener()
    }

    /**
     * Repeated fixes are ignored on the ensure page. Otherwise the pick-up distance is refreshed.
     * Once the map reports the user has moved further than the city's limit, the pick-up is moved
     * to the fix (type 2), but only if its auto type allows repeats. In the dotted state this also
     * requires locationRequested, and the dotted line is redrawn either way.
     */
    private fun bindRepeatLocation() {
        map?.setRepeatLocationListener(object : MapWidget.OnRepeatLocationListener{
            override fun location(bean: LocationBean) {
                if (isEnsurePage()) {
                    return
                }
                val distance = map?.distanceBetweenLocation(startBean) ?: 0.0
                pointView?.setStartDistance(distance)
                if (map?.isMoreThanDistance == true) {
                    val point = startBean ?: return
                    val isNeedRepeat = AutoAddressType.isNeedRepeat(point.autoAddressType)
                    val isPaintLine = if (!isDottedState()) isNeedRepeat
                    else{
                        map?.drawDottedLine(point.latDouble, point.lngDouble, false)
                        isNeedRepeat && locationRequested
                    }
                    if (isPaintLine) {
                        moveToLocation(bean, 2, false)
                        map?.resetDragState()
                    }
                }
            }

            override fun noService() {

            }

        })
    }

    /**
     * Used when entering the dotted state. It stops location updates and reattaches the map
     * listeners without clearing any points.
     */
    private fun resetMapListeners() {
        mContext.stopLocation()
        bindRepeatLocation()
        map?.setViewState(viewState)
        map?.resetRecommend()
        map?.initOrder()
        map?.addRecommendMarkerListener()
    }

    /**
     * Needs mapLauncher, so it runs after registerLaunchers. The running module's back callback
     * clears the destination and returns to the point state. The map is built before the first
     * state is applied, and STATE_POINT with isReset=false clears the city and points without
     * starting a fix.
     */
    private fun initRunning() {
        runningModule = RunningMainModule(mContext, CarPageType.ONLINE_MAP, this, object : RunningMainModule.RunningBackView{
            override fun onBack() {
                endBean = null
                if (!isInPointPage()) {
                    setPreState(0)
                }
            }

            override fun onDetail(detailResult: OrderDetailResult) {
                if ( pointView != null ) {
                    pointView?.setRunningOrderDetail(detailResult)
                }
            }

            override fun onHide() {
                if ( pointView!= null ) {
                    pointView?.hideRunningOrder()
                }
            }

            override fun onRunning(order: ProgressOrder) {
                if ( pointView != null ) {
                    pointView?.setRunningOrder(order)
                }
            }

        }, mapLauncher)
        this.handler = MyHandler(mContext)
        initMap()
        applyViewState(0, false)
        binding.wifiView.registerWifiChange()
        presenter.loadNotices()
    }

    /**
     * Back is handled here only in the ensure and dotted states.
     */
    private fun isBusy(): Boolean {
        return isEnsurePage() || isDottedState()
    }

    /**
     * Map picking (camera POIs, spots, service areas) is active in the point and dotted states.
     */
    private fun isPointSelectable(): Boolean {
        return isInPointPage() || isDottedState()
    }

    /** 初始化或重置  */
    fun isInPointPage(): Boolean {
        return viewState == STATE_POINT
    }

    /** 确认待命页  */
    private fun isEnsurePage(): Boolean {
        return viewState == STATE_ENSURE
    }

    /** 起点预下单弹框  */
    private fun isDottedState(): Boolean {
        return viewState == STATE_DOTTED
    }

    /**
     * When logged in, the help-old home opens only if the running module exists and
     * showCurrentOrder returns false. Otherwise the user logs in first with page type 7, which
     * pageLauncher resumes.
     */
    private fun openHelpOld() {
        if(BstApiImpl.getInstance().accountApi.isLogin){
            if (runningModule != null && !runningModule!!.showCurrentOrder()) {
                HelpOldHome.launchForCity(mContext, presenter.currentCity)
            }
        }else{
            BstApiImpl.getInstance().accountApi.toLogin { intent ->
                intent.putExtra("pageType", 7)
                pageLauncher?.launch(intent)
                mContext.overridePendingTransition(0, 0)
            }

        }
    }

    /**
     * Cached notices are shown again. If there are none, they are loaded, and the result reaches
     * notifyNotice.
     */
    private fun refreshNotice() {
        if (presenter.notices.isNotEmpty()) {
            notifyNotice()
        } else {
            presenter.loadNotices()
        }
    }

    /**
     * Does nothing while the presenter has no current city.
     */
    private fun updateCity() {
        val city = presenter.currentCity
        if (city != null) {
            pointView?.setCityNo(city)
            ensureViewTab?.setCityNo(city)
        }
    }

    /**
     * The order matters: launchers, then initRunning (map and first state), and only then the
     * arguments' city and points. If they were set earlier, the point-state reset would clear
     * them. When both points are given, the fragment goes straight to the ensure page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.decorView = mContext.window.decorView
        mDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_online_car, container, false)
        val bundle = arguments
        bizTabCode = bundle?.getString("bizTabCode") ?: ""
        bundle?.getParcelable<LocationBean>("location")?.let { locationBean = it }
        registerLaunchers()
        initRunning()
        // After initRunning: its point page clears the city.
        bundle?.getParcelable<TargetModel>("currentCity")?.let { presenter.currentCity = it }
        val startInfo = bundle?.getParcelable<SearchBean>("startInfo")
        val endInfo = bundle?.getParcelable<SearchBean>("endInfo")
        if (startInfo != null && endInfo != null) {
            startBean = startInfo
            endBean = endInfo
            setPreState(STATE_ENSURE)
        }
        return binding.root
    }

    /**
     * onUseCoupon does nothing. onShowCoupon opens the main activity with a fixed page type, but
     * only for a logged-in user.
     */
    private fun showCouponPopup(){
        OnlineCouponPopup(mContext).setOnCouponListener(object : OnlineCouponPopup.OnCouponListener {
            override fun onUseCoupon() {

            }

            override fun onShowCoupon() {
                if(BstApiImpl.getInstance().accountApi.isLogin){
                    val intent = Intent(mContext, BaseApplication.getInstance().mainActivity)
                    intent.putExtra("pageType", 126)
                    customStartActivity(intent)
                }
            }
        }).showPopup()
    }

    /**
     * The map is added to frameMap and told about the scroll view. Any argument location is
     * handled, then reSetLocation replaces locationBean with the cached city and handles it a
     * second time.
     */
    private fun initMap() {
        map = TxOnlineMap(mContext)
        map!!.refreshMap()
        bindMapListeners()
        binding.frameMap.addView(map)
        map!!.setExternalScrollView(binding.scrollView)

        if (locationBean != null) {
            handleLocation(locationBean)
        }

        reSetLocation(BaseApplication.getInstance().cacheCity)
    }

    private fun clearRecommendMarkers() {
        map?.clearRecommendPointMarker()
        map?.removeSubPolygons()
    }

    /**
     * Only scope POIs respond. The marker opens a pick-up search in mode 2 centred on that POI.
     */
    private fun markerPoint() {
        context ?: return
        val bean = startBean ?: return
        if (bean.isScopePoi) {
            startSearch(0, 2, bean.latLng)
        }
    }

    /**
     * Does nothing when there is no pick-up or it has no walk-guide content number.
     */
    private fun openWalkNav() {
        val context = context ?: return
        val bean = startBean ?: return
        val contentNo = bean.navigationContentNo
        if (contentNo.isNullOrBlank()) return
        WalkNavGuideActivity.start(
            context,
            contentNo,
            "${bean.title}-步行引导",
        )
    }

    /**
     * Called again on every onResume, so the camera listener is replaced rather than added.
     */
    private fun bindMapListeners() {
        map?.setOnlineCameraListener(object : TxOnlineMap.OnCameraPoiListener {
            override fun onCameraFinish() {
                if (isPointSelectable()) {
                    if (pointView != null) {
                        pointView!!.startOnAnimation()
                    }

                }
                this@OnlineCarFragment.map?.clearAdsorbGuideLine()
            }

            override fun onCameraMove(it: LatLng?) {
                if (isPointSelectable()) {
                    if (pointView != null) {
                        pointView!!.startOffAnimation()
                    }
                    updateAdsorbGuide(it)
                } else {
                    this@OnlineCarFragment.map?.clearAdsorbGuideLine()
                }
            }

            // Results are ignored while a fix is pending, so a camera move does not override it. A
            // nearby POI is selected unless the centre sits on a recommended spot. Any nearby POI,
            // including a skipped one, counts as handled. With no POI, the markers are cleared and
            // a network or address hint is shown, and that hint clears the pick-up.
            override fun onCameraPoi(latLng: LatLng?, nearPoi: Poi?) {
                if (isPointSelectable()) {
                    if (this@OnlineCarFragment.map?.locationState == LocationState.WAIT_LOCATION) {
                        return
                    }
                    var isAdd = false
                    if (nearPoi != null) {
                        //吸附点
                        if (this@OnlineCarFragment.map != null) {
                            val isSpotPoint = this@OnlineCarFragment.map!!.isSpotPoint(
                                latLng,
                                presenter.recommendList
                            )
                            if (!isSpotPoint) {
                                val isDrag = this@OnlineCarFragment.map?.isDrag ?: false
                                val searchBean = OnlineHelper.changeNearPoiToSearchBean(
                                    nearPoi,
                                    latLng,
                                    startBean,
                                    isDrag
                                )
                                presenter.selectSearchBean(searchBean)
                                if (pointView != null) {
                                    pointView!!.startAnimation()
                                }
                            }
                        }
                        isAdd = true
                    }
                    if (!isAdd) {
                        clearRecommendMarkers()
                        if (LogCode.unCheckNetworkState(BaseApplication.getInstance().activity)) {
                            showStartHint(
                                R.string.car_bad_net_address,
                                R.string.car_bad_net_address,
                                1
                            )
                        } else {
                            showStartHint(
                                R.string.car_bad_address,
                                R.string.car_bad_address,
                                1
                            )
                        }
                    }
                }
            }

            // Ignored while the fragment is not visible. In the point and dotted states, the spot
            // is rebuilt against the current pick-up and city code and then selected.
            override fun onSpotPoi(info: SearchBean, cityCode: String?) {
                if(!isVisible) return
                if (isPointSelectable()) {
                    val isDrag = this@OnlineCarFragment.map?.isDrag ?: false
                    val spotBean = OnlineHelper.resetSpotSearchBean(info, startBean, cityCode, isDrag)
                    presenter.selectSearchBean(spotBean)
                    if (pointView != null) {
                        pointView!!.startAnimation()
                    }
                }
            }

        })
    }

    /** 待命页  */
    private fun showEnsurePage() {
        val getUpType = startBean?.autoAddressType?.type
        LogF.w("ONLINE_LOG_BUSINESS","start point auto type："+getUpType)

        val getOffType = endBean?.autoAddressType?.type
        LogF.w("ONLINE_LOG_BUSINESS","end point auto type："+getOffType)

        binding.framePanel.removeAllViews()
        initMapState()
        startTime = System.currentTimeMillis()
        if (ensureListener == null) {
            ensureListener = object : EnsureViewTab.OnClickEnsure {
                override fun resetReqPrice() {
                    getPrePrice()
                }

                // Submits with the map's current location, which is null when the map or its
                // location is missing.
                override fun onSubscribe(extraReq: OnlineSubmitReq) {
                    val it = map?.locationLatLng
                    presenter.submitOrder(
                        startBean,
                        endBean,
                        startTime,
                        orderType,
                        routeId,
                        originalRouteId,
                        it,
                        extraReq
                    )
                }

                override fun onPrice(prePriceDetail: RouteBusinessInfo, isReserved: Boolean) {
                    jumpToPrice(prePriceDetail, isReserved)
                }

                override fun onPreTime() {
                    presenter.loadReservedTime()
                }

                override fun onZoomRoute() {
                    map?.ensureZoomRoute()
                }

                override fun onMapFeedback() {
                    openReportRoad(null)
                }

                override fun onPhone() {
                    showChangePhonePopup()
                }
            }
        }
        ensureViewTab = EnsureViewTab(mContext, ensureListener)
        binding.framePanel.addView(ensureViewTab)
        val city = presenter.currentCity
        city?.let { ensureViewTab?.setSupportReserved(it.reserved == BooleanType.TRUE.value) }
        presenter.initUserInfo()

        getPrePrice()
    }

    /**
     * Falls back to the application's current activity when mContext is null. The coupon popup
     * shows only if the bundle has a "viewState" key and "isCoupon" is true, and it is posted 300
     * ms later on the decor view.
     */
    fun initOutState(bundle: Bundle) {
        if (mContext == null) {
            mContext = BaseApplication.getInstance().activity
        }

        if(bundle.containsKey("viewState")){
            val isCoupon = bundle.getBoolean("isCoupon",false)
            if(isCoupon){
                decorView?.postDelayed({
                    showCouponPopup()
                },300)
            }
        }
    }

    override fun initPresenter(): OnlineHomePresenter {
        return OnlineHomePresenter(mContext, this, CarOrderApi())
    }

    /**
     * Carpool routes open OnlinePriceCarpool and all others open OnlinePriceActivity. The city
     * number is added only when a city is known.
     */
    fun jumpToPrice(prePrice: RouteBusinessInfo, isReserved: Boolean) {
        val intent = if (prePrice.isCheckCarpool) {
            Intent(mContext, OnlinePriceCarpool::class.java)
        } else {
            Intent(mContext, OnlinePriceActivity::class.java)
        }
        intent.putExtra("prePrice", prePrice)
        intent.putExtra("tradeTypeNo", prePrice.bizNo)
        val city = presenter.currentCity
        if (city != null) {
            intent.putExtra("cityNo", city.cityNo)
        }
        intent.putExtra("isReserved", isReserved)
        customStartActivity(intent)
    }

    private fun restorePreState() {
        setPreState(0)
    }

    /**
     * Null bundles are ignored.
     */
    override fun reSetBundle(outState: Bundle?) {
        if(outState != null){
            initOutState(outState)
        }
    }

    /**
     * Before the map exists the location is only stored. initMap then handles it through this
     * method.
     */
    override fun reSetLocation(location: LocationBean?) {
        locationBean = location
        if (map != null) {
            handleLocation(locationBean)
        }
    }

    /**
     * In a busy state, back returns to a reset point state, which starts an automatic fix, shows
     * any running order and reports the press as handled.
     */
    fun doBack(): Boolean {
        if (isBusy()) {
            setPreState(0)
            showRunningOrder()
            return true
        }
        return false
    }

    /**
     * Every state change from outside goes through here with isReset=true.
     */
    override fun setPreState(viewState: Int) {
        applyViewState(viewState, true)
    }

    override fun resetContactData(phone: String?, name: String?) {
        if (isEnsurePage()) {
            ensureViewTab?.resetContactData(phone, name)
        }
    }

    fun getPrePrice() {
        // Local copies let Kotlin smart-cast the mutable companion fields. The pre-price is
        // requested only on the ensure page with both points set.
        val startBean = startBean
        val endBean = endBean
        if (isEnsurePage() && startBean != null && endBean != null) {
            presenter.loadPrePrice(startBean, endBean, ensureViewTab?.priceReq)
        }
    }

    /**
     * The work waits until the view is ready. The area code comes from locationBean, then from the
     * cached city's centre, then from a fixed default. An icon style gives a 354:354 card and
     * pointView frame 0.4, and any other value, including null, gives 354:530 and 0.37.
     */
    override fun resetView(
        advertType: AdvertType?,
        title: String?,
        reqCoupon: Boolean?,
        isStyleIcon: Boolean?
    ) {
        setOnReadyViewListener(object : OnReadyView {
            override fun onViewReady() {
                advertType?.let {
                    initAdvertView(
                        it,
                        this@OnlineCarFragment.bizTabCode,
                        null,
                        locationBean?.adCode ?: BaseApplication.getInstance()?.cacheCity?.centerAdCode ?: "000000",
                        null,
                        binding.banner,
                        binding.gridMenu,
                        binding.advertWidget,
                        true
                    )
                }

                val layoutParams = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
                when (isStyleIcon) {
                    true -> {
                        layoutParams.dimensionRatio = "354:354"
                        pointView?.setPercentFrame(0.4f)
                    }
                    else -> {
                        layoutParams.dimensionRatio = "354:530"
                        pointView?.setPercentFrame(0.37f)
                    }
                }
            }
        })
    }

    /**
     * Repeated location stops before the map pauses. onResume restarts it after rebinding the
     * listeners.
     */
    override fun onPause() {
        super.onPause()
        map?.stopRepeatLocation()
        map?.onPause()
    }

    override fun onResume() {
        super.onResume()
        map?.onResume()
        bindMapListeners()
        bindRepeatLocation()
        map?.startRepeatLocation()
        // The running order is shown again only in the point state. Notices and wifi are refreshed
        // in every state.
        if (isInPointPage()) {
            showRunningOrder()
        }
        refreshNotice()
        binding.wifiView.initWifi()
    }

    override fun onStart() {
        super.onStart()
        map?.onStart()
    }

    override fun onStop() {
        super.onStop()
        map?.onStop()
    }

    /**
     * map is nulled after its own destroy, so later callbacks see null. startBean and endBean are
     * companion fields, so clearing them here clears them for every instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        map?.stopSynchro()
        map?.onDestroy()

        priceFullPopup?.dismiss()
        binding.framePanel.removeAllViews()
        endBean = null
        startBean = null
        map = null

        runningModule?.hideRunningPopup()

        pointView?.onStopNoticeTimer()
        binding.wifiView.unregisterWifiReceiver()

        ensureViewTab?.onDestroy()

        contactPopup?.dismiss()

        pickerView?.dismiss()
    }

    /**
     * Back runs doBack, but this method returns false whatever doBack reports.
     */
    fun onKeyUp(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }

    /**
     * An empty or null list shows the no-service hint, and the city is still applied afterwards.
     * On the point page the help-old entrance gets the FLOAT instruction only when helpOldEntrance
     * contains it. The map takes the city code and the repeat distance used by bindRepeatLocation.
     */
    override fun initCityBusiness(bizModels: List<BizModelBusiness>?) {
        if (bizModels.isNullOrEmpty()) {
            showStartHint(
                R.string.car_city_no_service,
                R.string.car_city_no_service,
                1
            )
        }
        val city = presenter.currentCity

        if ( city != null ) {
            if ( isInPointPage() ) {
                val isHelpOld = city.isHelpOlded
                val helpOldInstruction = city.helpOldEntrance ?: ""
                val instruction = if (helpOldInstruction.contains(OnlineOldType.FLOAT.type)
                ) OnlineOldType.FLOAT.type else ""
                pointView?.setHelpOld(isHelpOld, instruction)

                initAdvertView(
                    AdvertType.HOME,
                    bizTabCode,
                    null,
                    city.cityNo ?: "",
                    null,
                    binding.banner,
                    binding.gridMenu,
                    binding.advertWidget,
                    true
                )
            }
            map?.setCameraCityCode(city.cityNo)
            map?.setRepeatMaxDistance( city.fromAddressMoveChangeDistanceDouble )
            showAdvertisePush(city.cityNo)
        }
        updateCity()
    }

    override fun showRunningOrder() {
        runningModule?.showRunningOrder()
    }

    /**
     * Clears the city, the pick-up and the drawn service ranges, then shows the given message as
     * both the tip and the hint.
     */
    override fun notInCityList(startTextRes: Int) {
        presenter.currentCity = null
        startBean = null
        map?.removeRanger()
        showStartHint(startTextRes, startTextRes, 1)
    }

    /**
     * Ignored outside the point and dotted states. Drawn ranges are removed first. Each area with
     * points posts its own 100 ms delayed draw followed by showIsInArea, so two areas check the
     * bean twice. The pending city-models request is disposed.
     */
    override fun notifyArea(areas: List<ServiceArea>, searchBean: SearchBean) {
        if (!isPointSelectable()) {
            return
        }
        if (!areas.isEmpty()) {
            if (map != null && map!!.polygons != null
                && map!!.polygons.isNotEmpty()
            ) {
                map!!.removeRanger()
            }
            for (serviceArea in areas as List<ServiceArea>) {

                serviceArea.points?.let {
                    val points = it.map { point -> LatLng(point.latitudeDouble, point.longitudeDouble) }.toTypedArray()
                    handler?.postDelayed({
                        map?.initRanger(points)
                        showIsInArea(searchBean)
                    }, 100)
                    if (presenter.cityModelsRequest != null) {
                        presenter.cityModelsRequest!!.dispose()
                    }
                }
            }
        }
    }

    /**
     * outsideOrdered "1" means the city accepts pick-ups outside its areas. An outside bean in a
     * city without that option moves the camera when it was chosen by hand and shows the
     * not-in-service hint when it was not. Any other bean is flagged "0" when inside and "1" when
     * outside, shown, and used to search for nearby cars.
     */
    override fun showIsInArea(searchBean: SearchBean?) {
        if (presenter.currentCity == null) {
            return
        }
        if (searchBean != null && isPointSelectable()) {
            val outsideOrdered = presenter.currentCity?.outsideOrdered
            //可点单城市
            var isUnSet = "1" == outsideOrdered
            val isOtherIn = map?.isInPolyGons(searchBean.latLng) ?: false
            LogF.w("ONLINE_LOG_BUSINESS","${searchBean.title}，是否在服务范围：$isOtherIn")
            if (!isOtherIn && !isUnSet) {
                val autoType = searchBean.autoAddressType
                val isHandChoice = AutoAddressType.isHandChoice(autoType)
                if (isHandChoice) { //手动选择的地址可去任意点
                    if (map != null) {
                        map!!.isDrag = true
                        map!!.moveCamera(searchBean.latDouble, searchBean.lngDouble)
                    }
                } else {
                    clearRecommendMarkers()
                    showStartHint(
                        R.string.car_not_in_service,
                        R.string.car_not_in_service_1,
                        1
                    )
                }
            } else {
                searchBean.setIsOutSide(if (isOtherIn) "0" else "1")
                showStartBean(searchBean)
                map?.startNearby(presenter.getBizTypes(), OnlineHelper.getCarType(), null)
            }
            // The outside banner shows only when the city allows outside orders and the bean is
            // outside. For example, outsideOrdered "1" with isOtherIn false gives true.
            isUnSet = isUnSet && !isOtherIn
            if (pointView != null) {
                pointView!!.setOutside(isUnSet)
            }
        }
    }

    /**
     * later is the delay in milliseconds before returning to the point state. Zero or negative
     * values leave the state unchanged.
     */
    override fun notifyPrePriceError(later: Int) {
        if (later > 0) {
            handler?.postDelayed({ restorePreState() }, later.toLong())
        }
    }

    /**
     * The routes are drawn with the inverse of isReserved as a flag. Route callbacks update the
     * tabs and routeId or open a search. For reserved rides the first route also fills the tabs
     * directly, and originalRouteId is read after drawing.
     */
    override fun notifyPrePriceEnsure(prePrice: RoutePriceResult?, isReserved: Boolean) {
        map?.drawRouteLine(prePrice?.routes, startBean, endBean, !isReserved,
            object : TxOnlineMap.OnOnlineRouteListener {

                override fun onRoute(info: RoutePriceInfo?) {
                    info?.let {
                        ensureViewTab?.setEnsureTabs(it)
                        routeId = it.routeId
                    }
                }

                override fun onChoice(type: Int) {
                    startSearch(type)
                }

            })

        if (prePrice != null) {
            if (prePrice.routes != null && isReserved && prePrice.routes!!.isNotEmpty()) {
                ensureViewTab?.setEnsureTabs(prePrice.routes!![0])
            }
        }
        originalRouteId = map?.originalRouteId ?: ""
        map?.ensureZoomRoute()
    }
    @Suppress("UNUSED_PARAMETER")
    override fun notifyPointBannerAds(advertisements: List<AdvertisementResultG>?) {
    }

    override fun notifyPointResAds(list: List<AdvertisementResultG>) {
    }

    /**
     * Notices are shown only on the point page.
     */
    override fun notifyNotice() {
        if (isInPointPage()) {
            pointView?.setNoticeText(presenter.notices)
        }
    }

    /**
     * Unless the city supports outside orders, only sub-points inside the service polygons are
     * kept. The fence outlines go to showBigPoiScopeMap, and the list goes to showRecommend with a
     * listener tied to this request's latLng.
     */
    override fun notifyRecommendList(recommendList: MutableList<SearchBean>, latLng: LatLng) {
        val isInSub = !(presenter.currentCity?.supportOutsideOrdered() == true)
        collectRecommend(recommendList as List<SearchBean>, isInSub, {
            map?.showBigPoiScopeMap(it)
        }, { finalList, _ ->
            map?.showRecommend(finalList, RecommendListener(this, latLng))
        })
    }

    override fun notifyReservedTime(result: ReservedResult?) {
        showReservedPicker(result)
    }

    override fun notifyEnsureNetError() {
        if (isEnsurePage()) {
            ensureViewTab?.showNetError()
        }
    }

    /**
     * A prepaid result ("1") shows the prepaid popup. Any other result opens the running page with
     * the order number, which is null when there is no result.
     */
    override fun notifyBookSucceed(orderSubmit: SubmitOrderResult?) {
        if ("1" == orderSubmit?.prepaid) {
            showPrepaidPopup(orderSubmit)
        } else {
            OnlineRunActivity.start(mContext, CarPageType.ONLINE_MAP.type, orderSubmit?.orderNo)
        }
    }

    /**
     * The chosen phone and description reach the tab only while the ensure page is showing.
     */
    fun showChangePhonePopup() {
        contactPopup =  OnlineContactPopup(mContext)
            .setOnChangeListener { phone: String?, desc: String? ->
                updateProxyPhone(phone, desc)
            }
            .showPopup()
    }

    /**
     * The popup is kept for onDestroy. Its car callback calls priceFullCar(true, count) on the
     * ensure tab.
     */
    override fun showPriceFull(text: String?, count: Int) {
        priceFullPopup = PriceFullPopup(mContext)
        priceFullPopup!!.setCarCallback {
            if (ensureViewTab != null) {
                ensureViewTab!!.priceFullCar(true, count)
            }
        }
        priceFullPopup!!.setPriceData(text)
        priceFullPopup!!.showPopup()
    }

    /**
     * Confirming reloads the reserved time, which opens the picker again through
     * notifyReservedTime.
     */
    override fun showTimeTipPopup(tip: String?) {
        TextPopup(mContext)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(tip, ContextCompat.getColor(mContext, R.color.black))
            .setButton(getString(R.string.ensure))
            .setOnRightListener { presenter.loadReservedTime() }
            .showPopup()
    }

    /**
     * Replaces the contents of the presenter's recommend list in place, which onCameraPoi reads,
     * then checks again whether the request's latLng sits on a spot.
     */
    private class RecommendListener(private val fragment: OnlineCarFragment, private val latLng: LatLng) :
        TxOnlineMap.OnHailingRecommendListener {
        override fun onRecommendList(recommendList: List<SearchBean>) {
            fragment.presenter.recommendList.clear()
            fragment.presenter.recommendList.addAll(recommendList)
            fragment.map?.isSpotPoint(latLng, fragment.presenter.recommendList)
        }
    }

    /**
     * Both getters cast on every access, so they are valid only after initPresenter and
     * onCreateView have set the base fields.
     */
    private val presenter: OnlineHomePresenter
        get() = mPresenter as OnlineHomePresenter

    private val binding: HomeOnlineBinding
        get() = mDataBinding as HomeOnlineBinding

    /**
     * startBean and endBean live here, so every instance shares them and they survive view
     * recreation. The state constants are the values of viewState.
     */
    companion object {

        private var startBean: SearchBean? = null
        private var endBean: SearchBean? = null
        private const val STATE_POINT = 0
        private const val STATE_ENSURE = 1
        private const val STATE_DOTTED = 2

        @JvmStatic
        fun newInstance(bizTabCode: String): OnlineCarFragment {
            return OnlineCarFragment().apply {
                arguments = Bundle().apply {
                    putString("bizTabCode", bizTabCode)
                }
            }
        }

        /** The hosted home of OnlineHomeActivity: with both points it opens on the ensure page. */
        @JvmStatic
        fun newInstance(
            location: LocationBean?, currentCity: TargetModel?, startInfo: SearchBean?,
            endInfo: SearchBean?, pageTitle: String?, bizTabCode: String?
        ): OnlineCarFragment {
            // The keys here must match the ones onCreateView reads.
            return OnlineCarFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("location", location)
                    putParcelable("currentCity", currentCity)
                    putParcelable("startInfo", startInfo)
                    putParcelable("endInfo", endInfo)
                    putString("bizTabCode", bizTabCode ?: "")
                }
            }
        }

        @JvmStatic
        fun show(
            context: IBaseActivity, result: OrderDetailResult?,
            startInfo: SearchBean?, endInfo: SearchBean?,
            viewState: Int, isCoupon: Boolean
        ) {
            // Opens the main activity on the ONLINE_MAP page with viewState and isCoupon.
            val intent = Intent(context, BaseApplication.getInstance().mainActivity)
            intent.putExtra("pageType", CarPageType.ONLINE_MAP.type)
            if(result != null){
                val isFromUser = result.isChoiceFromAddress
                val isToUser = result.isChoiceToAddress
                // When the target is the point state, or either address was not chosen by the
                // user, only the business number is sent. Otherwise the start, end and order
                // detail are sent too.
                if(viewState == STATE_POINT || (!isFromUser || !isToUser)){
                    intent.putExtra("bizNo", result.bizNo)
                }
                else {
                    intent.putExtra("startInfo", startInfo)
                    intent.putExtra("endInfo", endInfo)
                    intent.putExtra("orderDetail", result)
                }
            }
            intent.putExtra("isCoupon", isCoupon)
            intent.putExtra("viewState", viewState)
            context.customStartActivity(intent)
            CacheActivity.finishActivity()
        }

        @JvmStatic
        fun show(context: IBaseActivity, orderNo: String?, viewState: Int) {
            val intent = Intent(context, BaseApplication.getInstance().mainActivity)
            intent.putExtra("pageType", CarPageType.ONLINE_MAP.type)
            intent.putExtra("viewState", viewState)
            // Blank order numbers are left out of the intent.
            if (!orderNo.isNullOrBlank()){
                intent.putExtra("orderNo", orderNo)
            }
            context.customStartActivity(intent)
        }
    }

}
