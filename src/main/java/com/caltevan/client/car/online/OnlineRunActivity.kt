/*
 * Runs the passenger screen for an online-hailing order after it is placed, switching between a
 * waiting view (FindView) and an in-trip view (TakeView) over one shared TxOnlineMap. Order data
 * comes from OnlineRunPresenter, which calls back into this activity through the OnlineMapView
 * overrides. A heartbeat listener reports state changes, and these lead either to detail reloads
 * or to the order-detail page. orderStage is both the current stage and the handler message code,
 * so posting it schedules refreshFindMap for 2 or refreshRunMap for 3. Cached states let repeated
 * data be skipped.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.CarOrderApi
import app.databinding.OnlineMainBinding
import app.contract.ActivityIntentContract
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.DriverCommentResult
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.online.module.heart.HeartModule
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineRunPresenter
import com.caltevan.client.car.online.price.OnlinePriceActivity
import com.caltevan.client.car.online.price.OnlinePriceCarpool
import com.caltevan.client.car.online.search.HailingSearch
import com.caltevan.client.car.online.widget.FindView
import com.caltevan.client.car.online.widget.OnlinePrepaidPopup
import com.caltevan.client.car.online.widget.OnlineRecommendPopup
import com.caltevan.client.car.online.widget.QrCodePopup
import com.caltevan.client.car.online.widget.TakeView
import com.caltevan.client.data.bean.PrePriceBean
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.car.OrderStateResult
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.CarpoolOrderResult
import com.caltevan.client.data.entity.online.ChangeApplyResult
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CalcWayType
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.data.enums.RedispatchState
import com.caltevan.client.main.PayActivity
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.MapWidget
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.jvm.JvmStatic

/**
 * Implements the presenter's OnlineMapView, so the override methods below are the entry points the
 * presenter calls with fresh data; the private methods turn that data into views and map layers.
 */
class OnlineRunActivity : BaseOnlineActivity<OnlineRunPresenter, OnlineMainBinding>(),
    OnlineRunPresenter.OnlineMapView {

    /**
     * Holds 2 while waiting for a driver and 3 once the trip view is shown; the same value is sent
     * as the handler message code, and notifyPriceRule only applies rules at 3.
     */
    private var orderStage = 2
    private var startBean: SearchBean? = null
    private var endBean: SearchBean? = null
    /**
     * Last service state acted on; onOrderState compares each heartbeat state against it, and it
     * is reset to OTHER or UNASSIGN before a rebuild so the next reported state counts as a
     * change.
     */
    private var serviceState: CarServiceState? = CarServiceState.OTHER

    /**待应答时,页面*/
    private var findView: FindView? = null

    /**行程中,页面*/
    private var takeView: TakeView? = null
    /**
     * Handles the delayed map-refresh messages whose codes are the orderStage values.
     */
    private var handler: MyHandler? = null

    /**司机推荐弹框*/
    private var recommendPopup: OnlineRecommendPopup? = null

    /**选择目的地*/
    private var toChoiceLauncher: ActivityResultLauncher<Intent>? = null

    /**支付结果返回*/
    private var payResultLauncher: ActivityResultLauncher<Intent>? = null

    /**定位失败重试次数*/
    private var locationRetryCount = 0
    /**
     * Last redispatch state handled; it is only updated in handleOrderState when a navigation
     * state is reached.
     */
    private var redispatchState: RedispatchState? = RedispatchState.NO_REDISPATCH

    /**拼车车辆时的状态缓存*/
    private var carpoolSucceedCache: String? = ""

    /**拼车手机尾号的状态缓存*/
    private var phoneTailCache: String = ""

    /**拼车目的地*/
    private var carpoolFromBean: SearchBean? = null
    private var qrDialog: QrCodePopup? = null
    private var errorDialog: TextPopup? = null
    private var prepaidDialog: OnlinePrepaidPopup? = null
    /**
     * Posts the payment polling runnable; stopRefreshRunnable sets it to null to end the loop, and
     * startRefreshRunnable recreates it.
     */
    private var handlerRefresh: MyHandler? = null
    private var refreshRunnable: Runnable? = null
    /**
     * Order number of the pending pre-authorisation, set in showAccreditPop and read by each
     * polling run of refreshRunnable.
     */
    private var prepayOrderNo: String = ""

    override fun initPresenter(): OnlineRunPresenter {
        return OnlineRunPresenter(this, this, CarOrderApi())
    }

    override fun initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_map)

        // Result launchers must be registered before the activity is started, so this runs from
        // initCreate before any launch can happen.
        registerResultLauncher()
        // The polling runnable exists before any payment popup can start it.
        initRefreshRunnable()
        initViews()
    }

    /**注册回调*/
    private fun registerResultLauncher() {
        /**目的地查询*/
        toChoiceLauncher = registerForActivityResult(ActivityIntentContract()
        ) { result ->
            if (result.resultCode == 1) {
                // Only result code 1 with a chosen SearchBean proceeds, and only while the trip
                // view exists and the car is DRIVING; the retry counter is reset for this new
                // attempt.
                val searchBean = result.data?.getParcelableExtra<SearchBean>("choice")
                if (searchBean != null && takeView != null && serviceState == CarServiceState.DRIVING) {
                    locationRetryCount = 0
                    initMapLocationPermissions(searchBean)
                }
            }
        }

        /**预授权支付回调，不校验支付结果，直接去重新查询*/
        payResultLauncher = registerForActivityResult(ActivityIntentContract()
        ) { startRefreshRunnable() }
    }

    private fun initViews() {
        initMap()
        // Any heartbeat left running is stopped first; it is started again from orderCreate or
        // showRunning once the order detail is known.
        stopHeartbeat()
        LogF.w("ONLINE_LOG_HEART", "初始化界面,停止心跳")
        /**wifi-消息广播监听*/
        mDataBinding?.wifiView?.registerWifiChange()
        mDataBinding?.titleView?.setOnBackListener { doBack() }

        // An orderNo extra triggers the first detail load; extras without that key close the
        // screen, and with no extras at all nothing is requested.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("orderNo")) {
                val orderNo = intent.extras?.getString("orderNo")
                mPresenter.refreshOrderDetail(orderNo, null)
            } else {
                finish()
            }
        }
        // Message 2 redraws the waiting map; message 3 redraws the trip map only once tMapWidget
        // reports it can synchronise, otherwise it re-posts orderStage every 300 ms, so if the
        // stage has meanwhile dropped back to 2 the retry becomes a waiting-map refresh.
        handler = MyHandler(mContext) { msg: Message ->
            if (msg.what == 2) { //刷新待派车地图
                refreshFindMap()
            } else if (msg.what == 3) { //刷新行程定位点
                if (tMapWidget.isCanSynchro) {
                    refreshRunMap()
                } else {
                    handler?.sendEmptyMessageDelayed(orderStage, 300L)
                }
            }
            false
        }

        /**查看聊天信息*/
        RxViewUtils.clicks(mDataBinding?.imMsgNoticeView) {
            // The notice is read before hide() so the chat opens for the message that was
            // displayed.
            val info = mDataBinding?.imMsgNoticeView?.curMsg
            openChat(info)
            mDataBinding?.imMsgNoticeView?.hide()
        }
    }

    /**定位后规划至新目的地*/
    private fun initMapLocationPermissions(searchBean: SearchBean) {
        // Each failure retries the whole locate-and-plan call; locationRetryCount allows ten
        // retries after the first try, and the eleventh failure is dropped silently.
        doLocation(true, "通过授权位置权限，变更和规划至新目的地的导航路线", object : OnSimplifyListener {
            // The current fix is turned into a SearchBean and used as the origin, with the chosen
            // place as the new destination.
            override fun onSuccess(mapLocation: LocationBean) {
                /**当前位置到目的地规划路线*/
                mPresenter?.requestChangePopup(OnlineHelper.changeLocationToSearchBean(mapLocation, 0), searchBean)
            }

            override fun onFailed(errorText: String) {
                if (locationRetryCount >= 10) {
                    return
                }
                locationRetryCount += 1
                initMapLocationPermissions(searchBean)
            }
        })
    }

    /**打开聊天*/
    private fun openChat(info: OrderStateResult.NoticeInfo?) {
        if (info == null) {
            return
        }
        val orderNo = info.orderNo
        // A missing order number is passed on as an empty string rather than skipping the chat.
        OnlineChatActivity.start(this, orderNo ?: "")
    }

    /**和司机聊天*/
    private fun openChatWithDriver(result: OrderDetailResult?) {
        if (result == null) {
            return
        }
        val orderNo = result.orderNo
        OnlineChatActivity.start(this, orderNo ?: "", result.driverName)
    }

    /**显示司机推荐信息*/
    private fun showRecommend(car: OrderStateResult.RecommendCar?) {
        if (car == null) {
            return
        }
        // Any previous recommendation popup is dismissed first; the listener reports whether the
        // user declined, along with this car's vehicle number.
        recommendPopup?.dismiss()
        /**行程中推荐司机*/
        recommendPopup = OnlineRecommendPopup(mContext)
            .setOnRecommendListener { unSelect: Boolean ->
                mPresenter.respondRecommend(
                    mPresenter.orderDetail?.orderNo,
                    unSelect,
                    car.getVehicleNo()
                )
            }
            .setCarData(car)
            .showPopup()
    }

    /**预授权支付*/
    private fun showAccreditPop(prepaidData: ChangeApplyResult) {
        dismissPopups()
        // prepayOrderNo is stored before the popup appears because each polling run of
        // refreshRunnable queries this number.
        prepayOrderNo = prepaidData.getPrepayOrderNo()!!
        prepaidDialog = OnlinePrepaidPopup(mContext)
            .setPriceText(prepaidData.getPrepayAmount())
            .setOnPrepaidListener(object : OnlinePrepaidPopup.OnPrepaidListener {
                override fun onOtherPay() {
                    // Both pay buttons go through checkOrderBeforePay with the same data and
                    // differ only in the second argument (1 here, 0 in onToPay).
                    mPresenter?.checkOrderBeforePay(prepaidData, 1)
                }

                override fun onToPay() {
                    mPresenter?.checkOrderBeforePay(prepaidData, 0)

                }

                override fun onProtocol() {
                    jumpToProtocol(CarProtocolType.ONLINE_PREPAID_PROTOCOL)
                }

                override fun onCancel() {

                }
            }).showPopup()

        // Closing the popup stops payment polling, which then runs one final query before ending.
        prepaidDialog?.setOnDismissListener { stopRefreshRunnable() }
    }

    /**显示发单界面*/
    private fun orderCreate(orderNo: String, pre: PrePriceBean, carpool: Boolean) {
        // Clears whatever child view was shown and sets the waiting title before the FindView is
        // built.
        mDataBinding?.shadowLayout?.visibility = View.GONE
        mDataBinding?.titleView?.setTitle("等待应答")
        mDataBinding?.secondFrameLayout?.removeAllViews()
        // The waiting-map refresh is queued before the null check, so it runs even when no order
        // detail exists yet and no FindView is built.
        handler?.sendEmptyMessageDelayed(orderStage, 300L)
        val data = mPresenter.orderDetail ?: return
        // FindView callbacks route cancel, extra vehicle types, price details and price increases
        // back to the presenter or to the price screens; onSeconds feeds the waiting timer into
        // the map's point label.
        findView = FindView(this, object : FindView.OnFindListener {
            override fun onCancel() {
                preCancelOrder(mPresenter.orderDetail, "", "")
            }

            override fun onSeconds(seconds: Int) {
                /**刷新计时*/
                tMapWidget.refreshPointInfoSecond(seconds)
            }

            /**
             * 选择车型回调
             * @param vehicleList 车辆型号列表以及对应价格
             * @param count 选择数量
             */
            override fun onAddVehicle(vehicleList: List<RouteBusinessInfo>, count: Int) {
                mPresenter.addVehicleTypes(mPresenter.orderDetail?.orderNo, vehicleList, count)
            }

            /**
             * 选择车型价格回调
             * @param businessInfo 车辆型号
             */
            override fun onPrice(businessInfo: CallBusinessInfo) {
                openPriceActivity(businessInfo)
            }

            override fun onPrice(prePrice: RouteBusinessInfo) {
                openPriceActivity(prePrice)
            }

            /**region 加价回调*/
            override fun addPrices() {
                // Uses the orderNo given to orderCreate, whereas the other callbacks read the
                // current detail.
                mPresenter.addPrice(orderNo)
            }
        })

        /**region 设置预显示车辆型号*/
        if (data.isReserved()) {
            /**预约车*/
            findView?.setReserved(data.expireTime)
        } else {
            /**叫车*/
            findView?.setEnableAppendBiz(data.calcWay ?: "", data.enableAppendBizs)
        }

        // Carpool mode is configured with the carpool calc way and passenger count taken from the
        // detail.
        findView?.setCarpool(carpool, data.getCarpoolCalcWay(), data.getPassengerNumInt());

        /**region 设置来源列表*/
        findView?.setChoiceBiz(data.callBusinesses)

        /**region 设置默认价格*/
        findView?.setPreAddPrice(pre)
        // The same setOutSideRobed call is also made later from the heartbeat's refreshOutSide.
        if (data.isOutSideRobed) findView?.setOutSideRobed()

        /**region 添加发单提示图*/
        mDataBinding?.secondFrameLayout?.addView(findView)

        /**region 设置计费规则*/
        mPresenter.updateFindViewSeconds(pre)

        /**region 设置城市编号*/
        findView?.setCityNo(data.getFromHailingCityNo(), data.isHasGiftInsured)

        LogF.w("ONLINE_LOG_HEART", "待派车,开启心跳");
        // Starting the heartbeat here and in showRunning passes the current order number and state
        // and installs a fresh listener.
        startHeart()
    }

    /**行程中,界面*/
    private fun showRunning() {
        // Broadcasts the price-rule action and redraws the map before the trip view is laid out.
        sendPriceRuleBroadcast()
        if (tMapWidget != null) {
            tMapWidget.refreshMap()
        }
        // The trip-map refresh is queued rather than run inline, so it reads the startBean and
        // endBean that notifyOrderDetail assigns after this call returns.
        handler?.sendEmptyMessage(orderStage)
        mDataBinding?.shadowLayout?.visibility = View.GONE
        mDataBinding?.titleView?.setTitle(mPresenter.orderDetail?.getServiceStateEnum()?.getName())
        mDataBinding?.secondFrameLayout?.removeAllViews()

        // The TakeView and its listener are created once and reused, so later calls only re-add it
        // and refresh its chat state and driver info.
        if (null == takeView) {
            takeView = TakeView(this)
            takeView?.setOnTake(object : TakeView.OnTakeListener {
                override fun onDriver() {
                    jumpToDriver(mPresenter.orderDetail)
                }

                override fun onChat() {
                    openChatWithDriver(mPresenter.orderDetail)
                }

                override fun onCall(driverPhone: String?) {
                    doCall(driverPhone ?: "")
                }

                override fun onPolice() {
                    jumpToPolice(mPresenter.orderDetail?.getOrderNo())
                }

                override fun onCancel() {
                    preCancelOrder(mPresenter.orderDetail, tMapWidget.getPickUpDistance(), tMapWidget.getPickUpLeftTime())
                }

                override fun onDoChange(lastBean: SearchBean, nextBean: SearchBean) {
                    mPresenter.requestChangeOrder(lastBean, nextBean)
                }

                override fun onPreChange() {
                    mPresenter.matchDepartureCity(mPresenter.orderDetail?.fromCityNo)
                }
            })
        }
        // The chat badge shows only when a detail exists with unread messages, and the chat entry
        // is hidden when there is no detail or chat is not open for it.
        takeView?.setChatView(mPresenter.orderDetail != null && mPresenter.orderDetail?.isHasUnreadImMsged!!)
        takeView?.setChatViewGone(mPresenter.orderDetail == null || !mPresenter.orderDetail?.isOpenImed!!)
        takeView?.setDriverInfo(mPresenter.orderDetail)
        mDataBinding?.secondFrameLayout?.addView(takeView)
        LogF.w("ONLINE_LOG_HEART", "行程中,开启心跳");
        startHeart()
    }

    /**开启心跳并监听订单状态*/
    private fun startHeart() {
        // The heartbeat uses the order number and service state of the detail at this moment; a
        // later call passes newer values and sets a new listener.
        startHeartbeat(mPresenter.orderDetail?.orderNo, mPresenter.orderDetail?.getServiceStateEnum())
        setOnlineRunningListener(object : HeartModule.OnlineRunningListener {
            override fun notifyIM(newMsg: Int, openIm: Boolean) {
                // Both chat indicators follow each heartbeat: a positive unread count shows the
                // badge, and openIm false hides the entry.
                takeView?.setChatView(newMsg > 0)
                takeView?.setChatViewGone(!openIm)
            }

            override fun notifyNoticeInfo(info: OrderStateResult.NoticeInfo?) {
                if (info != null) {
                    mDataBinding?.imMsgNoticeView?.setNewMsg(info)
                }
            }

            override fun onOrderState(order: OrderStateResult, price: String) {
                LogF.w("ONLINE_LOG_BUSINESS", "OnlineRunActivity onOrderState 订单状态：" + order.state)
                /**设置价格*/
                tMapWidget.setPriceText(price)
                /**服务状态或改派状态变化时处理*/
                val stage = order.serviceState
                val redispatchState = order.redispatchState
                // Acts only when the service state changed to a non-null value or the redispatch
                // state differs from the last one handled; for example, DRIVING reported twice
                // with the same redispatch state does nothing the second time. The waiting timer
                // stops on any such change.
                if ((stage != null && stage != serviceState)
                    || (redispatchState != null
                            && redispatchState != this@OnlineRunActivity.redispatchState)
                ) {
                    // serviceState takes the new value before handleOrderState runs, so
                    // jumpToDetailFinish sees it when it checks for COMPLETE.
                    serviceState = stage
                    findView?.stopTimer()
                    val orderNo = order.orderNo
                    val state: OnlineOrderState = order.state
                    handleOrderState(orderNo, stage, redispatchState, state)
                }
            }

            /**
             * region 拼车、非拼车状态刷新车辆
             * @param isCarpool 返回车辆时刷新标识
             */
            override fun refreshCarpool(isCarpool: Boolean) {
                // A carpool signal reloads the whole detail while no carpool group number is
                // known, and otherwise queries the group's orders; a non-carpool signal clears the
                // left-time text through notifyCarpoolOrders(null).
                if (isCarpool) {
                    if (mPresenter.orderDetail?.carpoolGroupNo.isNullOrBlank()) { //详情拼车
                        mPresenter.refreshOrderDetail(mPresenter.orderDetail?.orderNo, null)
                    } else { //拼车
                        mPresenter.queryCarpoolOrders(mPresenter.orderDetail?.carpoolGroupNo)
                    }
                } else { //详情单车
                    notifyCarpoolOrders(null)
                }
            }

            override fun refreshOutSide() {
                findView?.setOutSideRobed()
            }

            override fun refreshRecommend(recommend: String) {
                // An empty payload is ignored; otherwise the JSON is parsed into a RecommendCar,
                // shown, and the driver's rating is requested by phone number.
                if (TextUtil.isEmptyString(recommend)) {
                    return
                }
                val car = JasonParsons.parseToObject(recommend, OrderStateResult.RecommendCar::class.java)
                showRecommend(car)
                mPresenter.queryDriverComment(car.getDriverPhone())
            }

            // isPreSynchro keeps the inverse of the last flag, so the detail reloads only when
            // isSynchro is true after a call with false, or after refreshRunMap set the flag for a
            // relay trip; false then true reloads once, but true then true does not.
            override fun refreshTrip(isSynchro: Boolean) {
                if (tMapWidget.isPreSynchro && isSynchro) {
                    mPresenter.refreshOrderDetail(mPresenter.orderDetail?.orderNo, null)
                }
                tMapWidget.isPreSynchro = !isSynchro
            }
        })
    }

    /**刷新地图*/
    private fun refreshRunMap() {
        val data = mPresenter.orderDetail
        if (data == null) {
            return
        }
        tMapWidget.setOrder(data)

        // Before pickup (neither DRIVING nor ARRIVE) the map shows the start point; after pickup
        // it shows the destination and carpool vehicles.
        val isReDispatching = data.isRedispatchState(RedispatchState.REDISPATCHING)
        val isDrivering = data.isServiceState(CarServiceState.DRIVING)
        if (!isDrivering && !data.isServiceState(CarServiceState.ARRIVE)) {
            // The driver position seeds the last point only when the map has none and no
            // redispatch is involved.
            if (tMapWidget.lastLatLng == null && data.isRedispatchState(RedispatchState.NO_REDISPATCH)) {
                tMapWidget.setLastPoint(data.getDriverLatLng())
            }
            // The start icon depends on OrderDetailResult.isSelfPOI for the start POI type.
            val icon = if (OrderDetailResult.isSelfPOI(data.fromPoiType)) R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2
            // Marker priority: redispatch text first, then a relay-trip waypoint, then the default
            // start popup if the start address was chosen; otherwise no start marker is added.
            if (isReDispatching) {
                tMapWidget.addPointMarkByText(startBean, "正在改派中...", icon)
            } else if (data.isShowRelayTrip()) {
                // Missing start coordinates fall back to 0.0; the marker width comes from the icon
                // bitmap, and isPreSynchro is set so the next synchronised refreshTrip reloads the
                // detail.
                val latLng = LatLng(startBean?.latDouble ?: 0.0, startBean?.lngDouble ?: 0.0)
                val desc = tMapWidget.getDecView(startBean?.getTitle(), icon)
                val bmp = BitmapDescriptorFactory.fromResource(icon)
                tMapWidget.addWayPointMark(latLng, desc, bmp.width)
                tMapWidget.isPreSynchro = true
            } else if (data.isChoiceFromAddress) {
                tMapWidget.addDefaultMarkPopup(startBean, null)
            }
            initRepeatLocationListener()
        } else {
            tMapWidget.setShowLocationMarker(false)
            /**拼车刷新行程车辆*/
            if (mPresenter.orderDetail?.isCarpoolSucceed() == true) {
                mPresenter.queryCarpoolOrders(data.carpoolGroupNo)
            } else {
                notifyCarpoolOrders(null)
            }
            // The start point seeds the last point when the map has none yet.
            if (tMapWidget.lastLatLng == null) {
                val start = startBean
                if (start != null) {
                    tMapWidget.setLastPoint(LatLng(start.latDouble, start.lngDouble))
                }
            }
            tMapWidget.addDefaultMarkPopup(null, endBean)
        }
        //非改派时开始轨迹同步
        if (!isReDispatching) {
            // For a successful carpool, the caches are cleared so that any result with a phone
            // tail or flag set takes the full branch of notifyCarpoolOrders, which starts
            // synchronisation itself; otherwise the track is synchronised by the contact phone.
            if (data.isCarpoolSucceed()) {
                phoneTailCache = ""
                carpoolSucceedCache = ""
                mPresenter.queryCarpoolOrders(data.carpoolGroupNo)
            } else {
                tMapWidget.initLocusSynchro(data.contactPhone)
                tMapWidget.startSynchro()
            }
        } else {
            // During redispatch the track synchronisation is stopped.
            tMapWidget.stopSynchro()
        }
        // Updates are ignored while the captured detail is PRE_DRIVER or before a TakeView exists;
        // the value is multiplied by 60 * 1000 as minutes, so 12 becomes 720,000 ms before
        // DateUtil formats it as HH:mm.
        tMapWidget.setLeftTimeListener1(object : TxOnlineMap.OnLeftTimeListener {
            override fun leftTime(leftTime: Long) {
                if (!data.isServiceState(CarServiceState.PRE_DRIVER)
                    && takeView != null
                ) {
                    val date = DateUtil.afterDate(leftTime * 60 * 1000, "HH:mm")
                    takeView?.setLeftTime(date)
                }
            }
        })
        // Repeated location and zoom gestures are started in both the pre-pickup and post-pickup
        // branches.
        tMapWidget.startRepeatLocation()
        tMapWidget.startGestureListenerForZoom()
    }

    /**重复定位，未上车时绘制到上车点的虚线*/
    private fun initRepeatLocationListener() {
        // On every location update the current detail is read again: before pickup a dotted line
        // is drawn to the start point and the camera zooms to include it; after pickup the line is
        // hidden.
        tMapWidget?.setRepeatLocationListener(object : MapWidget.OnRepeatLocationListener {
            override fun location(mapLocation: LocationBean) {
                val order = mPresenter.orderDetail
                if (order == null) {
                    return
                }
                if (!order.isServiceState(CarServiceState.DRIVING) && !order.isServiceState(CarServiceState.ARRIVE)) {
                    val lat = startBean?.latDouble ?: 0.0
                    val lng = startBean?.lngDouble ?: 0.0
                    tMapWidget.drawDottedLine(lat, lng, true)
                    tMapWidget.zoomToSpan(LatLng(lat, lng))
                } else {
                    tMapWidget.hideDottedLine()
                }
            }

            override fun noService() {}
        })
    }

    /**重置发单界面*/
    private fun orderCreateAgain(orderNo: String, pre: PrePriceBean, carpool: Boolean) {
        // Resets stage and service state to the waiting values, so the queued message is a
        // waiting-map refresh and the next heartbeat state is compared against UNASSIGN.
        serviceState = CarServiceState.UNASSIGN
        orderStage = 2
        orderCreate(orderNo, pre, carpool)
    }

    private fun initMap() {
        // The map is created before anything else touches tMapWidget; initViews calls this first.
        tMapWidget = TxOnlineMap(mContext)
        tMapWidget.upCenterPoint()
        mDataBinding?.thirdFrameLayout?.addView(tMapWidget)
        tMapWidget.refreshMap()

        // Tapping the rules entry requests rules for the order's city, business and vehicle level.
        tMapWidget.setOnRuleDialogListener {
            mPresenter.requestPriceRules(
                mPresenter.orderDetail?.getFromCityNo(),
                mPresenter.orderDetail?.getBizNo(),
                mPresenter.orderDetail?.getVehicleLevelNo()
            );
        }
        // Location failure is ignored here, unlike the retried lookup in
        // initMapLocationPermissions.
        doLocation(false, "授权位置权限，可显示您的当前位置", object : OnSimplifyListener {
            override fun onSuccess(mapLocation: LocationBean) {
                tMapWidget.moveCamera(mapLocation.latitude, mapLocation.longitude);
            }

            override fun onFailed(errorText: String) {}
        });
    }

    /**刷新待派车地图*/
    private fun refreshFindMap() {
        // Sets the order and the find marker only when a detail exists, but starts repeated
        // location and the dotted-line listener in either case.
        val order = mPresenter.orderDetail
        if (order != null) {
            tMapWidget.setOrder(mPresenter.orderDetail)
            if (order.isChoiceFromAddress) {
                tMapWidget.addFindPointMark(startBean, order.isReserved)
            }
        }
        tMapWidget.startRepeatLocation()
        initRepeatLocationListener()
        tMapWidget.startGestureListenerForZoom()
    }

    /**
     * 处理订单状态
     * @param orderNo 订单编号
     * @param stage 服务状态
     * @param redispatchState 改派状态
     * @param state 订单状态
     */
    private fun handleOrderState(orderNo: String?,
                                 stage: CarServiceState?,
                                 redispatchState: RedispatchState?,
                                 state: OnlineOrderState) {
        // A null stage is ignored. Finished orders go to the detail page, and navigation states
        // store the redispatch state and reload the detail for that stage. Other states change
        // nothing beyond the serviceState already set by onOrderState.
        if (stage == null) {
            return
        }
        if (OnlineHelper.isFinishState(stage, state)) { //行程结束
            jumpToDetailFinish(orderNo)
        } else if (OnlineHelper.isNaviState(stage, redispatchState)) { //导航状态
            this.redispatchState = redispatchState
            mPresenter.refreshOrderDetail(orderNo, stage)
        }
    }

    /**订单结束*/
    private fun jumpToDetailFinish(orderNo: String?) {
        // Stops the heartbeat and opens the detail page; the activity is finished here only if
        // serviceState is COMPLETE.
        LogF.w("ONLINE_LOG_HEART", "跳转到订单详情页,停止心跳");
        stopHeartbeat()
        jumpToDetail(mPageType, orderNo)
        LogF.w("ONLINE_LOG_BUSINESS", "OnlineRunActivity jumpToDetail："+serviceState)
        if (serviceState == CarServiceState.COMPLETE) {
            finish()
        }
    }

    /**
     * Releases popups, map sync, the waiting timer and the recommendation popup; the wifi receiver
     * is unregistered only when the binding was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissPopups()
        tMapWidget?.stopSynchro()
        tMapWidget?.onDestroy()
        findView?.stopTimer()
        recommendPopup?.onDestroy()
        if (mDataBinding == null) {
            return
        }
        mDataBinding?.wifiView?.unregisterWifiReceiver()
    }

    /**
     * super.onKeyUp is not called, so the back key is routed to doBack here rather than to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }

    /**返回*/
    private fun doBack() {
        // From the online map page type, the car fragment is shown and
        // CacheActivity.finishActivity is called; any other page type simply finishes.
        if (mPageType == CarPageType.ONLINE_MAP.type) {
            OnlineCarFragment.show(this, "", 0)
            CacheActivity.finishActivity()
        } else {
            finish()
        }
    }

    /**
     * Opens the carpool price screen when isCheckCarpool is set, otherwise the normal one;
     * isReserved is always false from here.
     */
    fun openPriceActivity(prePrice: RouteBusinessInfo) {
        val intent = Intent(
            mContext,
            if (prePrice.isCheckCarpool) OnlinePriceCarpool::class.java else OnlinePriceActivity::class.java
        )
        intent.putExtra("prePrice", prePrice)
        intent.putExtra("tradeTypeNo", prePrice.bizNo)
        intent.putExtra("cityNo", mPresenter.orderDetail?.fromCityNo)
        intent.putExtra("isReserved", false)
        customStartActivity(intent)
    }

    /**
     * Same as the RouteBusinessInfo overload, except that the carpool screen is chosen when
     * carpooled equals "1" and the extra key is businessInfo.
     */
    fun openPriceActivity(businessInfo: CallBusinessInfo) {
        val intent = Intent(
            mContext,
            if (businessInfo.carpooled == "1") OnlinePriceCarpool::class.java else OnlinePriceActivity::class.java
        )
        intent.putExtra("businessInfo", businessInfo)
        intent.putExtra("tradeTypeNo", businessInfo.bizNo)
        intent.putExtra("cityNo", mPresenter.orderDetail?.fromCityNo)
        intent.putExtra("isReserved", false)
        customStartActivity(intent)
    }

    /**
     * Only acts once a FindView has been built.
     */
    override fun addPriceSuccess() {
        if (findView == null) return
        findView!!.addPriceSuccess()
        toast("已扩大寻车范围，继续努力为您寻车......")
    }

    private fun sendPriceRuleBroadcast() {
        val intent = Intent()
        // The broadcast carries only this action name and no extras.
        intent.action = "com.caltevan.client.car.online.presenter.PriceRuleReceiver"
        sendBroadcast(intent)
    }

    override fun setFindViewSeconds(seconds: Int, prePriceBean: PrePriceBean) {
        if (findView != null) {
            findView!!.setSeconds(seconds)
            findView?.setPreAddPrice(prePriceBean)
        }
    }

    /**
     * A pre-price from the presenter rebuilds the waiting view from scratch through
     * orderCreateAgain.
     */
    override fun notifyOrderPrePrice(findCar: PrePriceBean, carpool: Boolean) {
        orderCreateAgain(findCar.orderNo, findCar, carpool)
    }

    override fun notifyOrderDetail() {
        val body = mPresenter.orderDetail ?: return
        tMapWidget.setOrder(body)
        // Finished orders leave at once; an assigned or redispatching order moves to stage 3 and
        // the trip view; an unassigned one asks the presenter for the in-progress order instead.
        if (body.isFinishState) {
            jumpToDetailFinish(body.orderNo)
            return
        } else if (!body.isServiceState(CarServiceState.UNASSIGN)
            || body.isRedispatchState(RedispatchState.REDISPATCHING)
        ) {
            serviceState = body.getServiceStateEnum()
            orderStage = 3
            showRunning()
        } else {
            mPresenter.queryProgressOrder()
        }
        // Start and end are rebuilt from this detail on every call and passed to setSearchInfo
        // along with it.
        startBean = null
        endBean = null
        startBean = OnlineHelper.searchBeanStart(body)
        endBean = OnlineHelper.searchBeanEnd(body)
        setSearchInfo(startBean, endBean, body)
    }

    override fun notifyRecommend() { /**关闭司机推荐*/
        if (recommendPopup == null) {
            return
        }
        // Does nothing if no recommendation popup was ever shown.
        recommendPopup!!.onDestroy()
    }

    /**刷新对应车辆的价格变更规则*/
    override fun notifyPriceRule() {
        // Price rules are applied to the map only in the trip stage.
        if (orderStage != 3) {
            return
        }
        tMapWidget.setPriceRule(mPresenter.ruleResults)
    }

    override fun notifyChangePopup(
        lastBean: SearchBean,
        nextBean: SearchBean,
        prePrice: String,
        alreadyPayment: String?
    ) {
        // The change popup is shown only during DRIVING with a trip view; alreadyPayment is passed
        // only when it parses above zero (12.5 passes through, 0 becomes empty), and an offline
        // calc way is flagged.
        if (takeView == null || serviceState != CarServiceState.DRIVING) {
            return
        }
        val offlinePay = mPresenter.orderDetail?.isCalcWay(CalcWayType.OFFLINE) == true
        takeView?.showChangePopup(
            lastBean, nextBean, prePrice,
            if (TextUtil.strToFloat(alreadyPayment) > 0) alreadyPayment else "",
            offlinePay
        )
    }

    /**
     * One driver score is applied to both the trip view and the recommendation popup, whichever
     * exist.
     */
    override fun setStarValue(body: DriverCommentResult) {
        if (takeView != null) {
            takeView!!.setStarValue(body.getScore())
        }
        if (recommendPopup != null) {
            recommendPopup!!.setStarValue(body.getScore())
        }
    }

    /**
     * Without a trip view nothing happens, and a null result clears the left-time text. A change
     * in the carpool flag or phone tail redraws the markers, the order on the map and track sync
     * for that tail. If both match but the destination moved, only the destination marker is
     * replaced; for example, the same tail and flag with a new toLat takes the second branch.
     */
    override fun notifyCarpoolOrders(body: CarpoolOrderResult?) {
        if (takeView == null) {
            return
        }
        if (body == null) {
            takeView?.setLeftTime(null)
            return
        }
        val carpoolSucceed = mPresenter.orderDetail?.carpoolSucceed
        if (carpoolSucceedCache != carpoolSucceed || phoneTailCache != body.phoneTailNum) {
            carpoolSucceedCache = carpoolSucceed
            phoneTailCache = body.phoneTailNum!!
            // The second argument tells the view whether this carpool result is the passenger's
            // own order.
            takeView?.setCarpoolData(
                body.phoneTailNum,
                mPresenter.orderDetail?.orderNo == body.orderNo
            )
            tMapWidget.removeOnlineMark()
            tMapWidget.setOrder(body, mPresenter.orderDetail?.getBizNo())
            carpoolFromBean = OnlineHelper.changeCarpoolToSearchBean(
                body,
                mPresenter.orderDetail?.toAddressSource
            )
            tMapWidget.addDefaultMarkPopup(null, carpoolFromBean)
            tMapWidget.initLocusSynchro(body.phoneTailNum)
            tMapWidget.startSynchro()
        } else if (body.toLat != carpoolFromBean?.lat || body.toLng != carpoolFromBean?.lng) {
            tMapWidget.removeOnlineMark()
            carpoolFromBean = OnlineHelper.changeCarpoolToSearchBean(
                body,
                mPresenter.orderDetail?.toAddressSource
            )
            tMapWidget.addDefaultMarkPopup(null, carpoolFromBean)
        }
    }

    override fun notifyQrPrePayDetail(outTime: Long, codeUrl: String) {
        // Nothing is shown for a zero timeout or an empty code URL; otherwise the QR popup starts
        // polling, and dismissing it stops polling.
        if (outTime == 0L || TextUtil.isEmptyString(codeUrl)) return
        qrDialog = QrCodePopup(mContext)
            .setQrCode(codeUrl).setTime(outTime)
        qrDialog?.showPopup()
        qrDialog?.setOnDismissListener { stopRefreshRunnable() }
        startRefreshRunnable()
    }

    override fun notifyToSearchTarget(model: TargetModel) {
        // Without a known car position the search page is not opened; its result returns to
        // toChoiceLauncher.
        if (null == tMapWidget.carLatLng) { //未获取车辆位置时不跳转
            return
        }
        val intent = Intent(mContext, HailingSearch::class.java)
        intent.putExtra("pageType", 1)
        intent.putExtra("location", tMapWidget.carLatLng)
        intent.putExtra("city", model)
        intent.putExtra("startLatLng", startBean?.getLatLng())
        toChoiceLauncher?.launch(intent)
        // Passing 0 for both animations turns off the transition.
        overridePendingTransition(0, 0)
    }

    /**跳转预授权支付*/
    override fun jumpToPrepaidPay(url: String, orderNo: String) {
        // The pay page is launched through payResultLauncher, so returning from it restarts
        // payment polling whatever the outcome.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", BizType.CAR_HAILING.type)
        intent.putExtra("pageType", CarPageType.ONLINE_MAP.type)
        intent.putExtra("isTip", true)
        payResultLauncher?.launch(intent)
        overridePendingTransition(0, 0)
    }

    override fun notifyChangeSucceed(screen: SearchBean, result: ChangeApplyResult) {
        // A change that needs pre-authorisation shows the prepaid popup; otherwise heartbeat and
        // track sync stop and serviceState becomes OTHER, so the reloaded detail and later
        // heartbeat states are handled afresh.
        val needPayPrepay: Boolean = result.isNeedPrepaid()
        if (needPayPrepay) {
            showAccreditPop(result)
        } else {
            LogF.w("ONLINE_LOG_HEART", "重新获取订单详情,停止心跳");
            stopHeartbeat()
            tMapWidget?.stopSynchro()
            serviceState = CarServiceState.OTHER
            mPresenter.refreshOrderDetail(mPresenter.orderDetail?.orderNo, null)
        }
    }

    override fun notifyPrePaySucceed() {
        // Same reset as a change without prepayment, after closing any payment popups.
        dismissPopups()
        LogF.w("ONLINE_LOG_HEART", "重新获取订单详情,停止心跳");
        stopHeartbeat()
        tMapWidget?.stopSynchro()
        serviceState = CarServiceState.OTHER
        mPresenter.refreshOrderDetail(mPresenter.orderDetail?.orderNo, null)
    }

    override fun showPrepaidErrorPopup(errorMsg: String) {
        dismissPopups()
        // Replaces any open payment popup with a single-button text popup showing the error.
        errorDialog = TextPopup(this)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(errorMsg, ContextCompat.getColor(this, R.color.dim))
            .setButton("我知道了")
            .showPopup()
    }

    override fun notifyCancelRule(html: String) {
        // Shows the cancellation rules HTML in a rich-text page.
        val intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("title", getString(R.string.cancel_rule))
        intent.putExtra("html", html)
        customStartActivity(intent)
    }

    /**启动预付款状态刷新,每秒查询一次*/
    private fun startRefreshRunnable() {
        // The handler is recreated if a previous stop cleared it; the first query runs after 10
        // ms.
        if (handlerRefresh == null) handlerRefresh = MyHandler(mContext)
        if (refreshRunnable != null) {
            handlerRefresh?.postDelayed(refreshRunnable!!, 10L)
        }
    }

    /**停止刷新预付款状态*/
    private fun stopRefreshRunnable() {
        if (refreshRunnable != null) {
            // Pending runs are removed and one final run is posted at the front; because
            // handlerRefresh is then null, that run's own re-post is skipped and the loop ends.
            handlerRefresh?.removeCallbacks(refreshRunnable!!)
            /**执行最后一次回调, */
            handlerRefresh?.postAtFrontOfQueue(refreshRunnable!!)
            /**置空后不再循环*/
            handlerRefresh = null
        }
    }

    private fun initRefreshRunnable() {
        handlerRefresh = MyHandler(mContext)
        // Each run queries the stored prepayOrderNo and re-posts itself one second later through
        // handlerRefresh, so the loop lasts only while that field is non-null.
        refreshRunnable = object : Runnable {
            override fun run() {
                mPresenter?.queryPrePayResult(prepayOrderNo)
                handlerRefresh?.postDelayed(this, 1000L)
            }
        }
    }

    private fun dismissPopups() {
        // Dismisses each payment-related popup that has been created.
        if (errorDialog != null) errorDialog!!.dismiss()
        if (prepaidDialog != null) prepaidDialog!!.dismiss()
        if (qrDialog != null) qrDialog!!.dismiss()
    }

    /**
     * Passes the order number and page type as the orderNo and pageType extras; initViews reads
     * orderNo to load the detail.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: IBaseActivity, pageType: Int, orderNo: String?) {
            val intent = Intent(context, OnlineRunActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("pageType", pageType)
            context.customStartActivity(intent)
        }
    }
}
