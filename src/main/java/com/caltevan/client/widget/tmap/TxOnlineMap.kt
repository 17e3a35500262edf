/*
 * Extends SynchroMap with the map side of a ride order: it draws candidate routes with start and
 * end label markers, lets the user pick a route by tapping its polyline, snaps the camera to
 * nearby recommended or frequent spots, reverse-geocodes the camera target when a move ends, and
 * shows a car bubble chosen by service state. Camera moves, camera-change callbacks and a 4 s
 * timeout timer share isMoveCallBack and lastCameraTarget, so a move that never reports completion
 * still ends in a geocode and onCameraFinish. Driver position is queried through tripService once
 * at once and again through a handler-posted runnable. refreshMap removes markers, timers, the
 * gesture listener and recommendations, and drawRouteLine and onDestroy call it.
 */
package com.caltevan.client.widget.tmap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OnlineTripResult
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.entity.online.RoutePriceInfo
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.LocationState
import com.caltevan.client.widget.tmap.manager.RecommendManager
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.AlphaAnimation
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener
import com.tencent.tencentmap.mapsdk.maps.model.AnimationSet
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener

import java.util.Collections

import kotlin.jvm.JvmField

import app.databinding.CarOrderApi
import app.databinding.PriceRuleDialog

/**
 * Extends SynchroMap, so tencentMap, projection, onlineMarkers, serviceState, reserved, carMarker
 * and the remaining-time and remaining-distance fields used below come from that base class.
 */
class TxOnlineMap : SynchroMap {
    companion object {
        /**
         * 两个屏幕点之间的像素距离
         */
        fun distance(a: Point, b: Point): Double {
            // Both differences are Ints and are squared before the conversion to Double; for
            // points (0,0) and (3,4) the result is sqrt(9 + 16) = 5.0 pixels.
            val dx = b.x - a.x
            val dy = b.y - a.y
            return Math.sqrt((dx * dx + dy * dy).toDouble())
        }
    }

    /**
     * The context must be an AppCompatActivity or null; any other Context fails the cast here. The
     * cast also lets showPriceRuleDialog treat it as a FragmentActivity and the screen helpers
     * treat it as an Activity.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // context is assigned before initComponents, because MyHandler and RecommendManager are
        // both built from it.
        this.context = context as AppCompatActivity?
        initComponents()
    }

    /**
     * Same setup as the XML constructor, for a map created in code.
     */
    constructor(context: AppCompatActivity?) : super(context) {
        this.context = context
        initComponents()
    }

    /** 当前选中的线路 */
    internal var selectedRoute: RoutePriceInfo? = null

    /**
     * Holds the polyline at the same index as selectedRoute in the lists drawRouteLine builds;
     * snapTouchMarkerToRoute reads its points.
     */
    private var selectedPolyline: Polyline? = null
    /**
     * Kept only so ensureZoomRoute can fit the camera to every candidate route again later.
     */
    private var routeList: List<RoutePriceInfo>? = null

    /**
     * startInfo and endInfo are set only by drawRouteLine and only when both are non-null. Their
     * isSelfed flag picks the pin icon, and endInfo's title is used again when updateLinePriceIcon
     * redraws the end label.
     */
    private var startInfo: SearchBean? = null
    private var endInfo: SearchBean? = null

    /**
     * Set to true by the drag gesture listener on scroll or fling and by a recommend-marker tap;
     * only resetDragState sets it back to false.
     */
    @JvmField
    var isDrag = false
    /**
     * Carries the route bubble shown through carInfoWindowAdapter. Its title holds the screen
     * coordinates it was placed at, and it is replaced each time the marker is snapped to the
     * route.
     */
    private var touchMarker: Marker? = null

    /**
     * startMarker and endMarker are the clickable label markers from addEnsureMark;
     * onRouteMarkerClick tells them apart by marker id.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null

    /**
     * Becomes true after a successful trip query with an empty body and false after one with data.
     * The "no driver location" toast shows only when it was false, so repeated empty replies toast
     * once.
     */
    var isNotGetDriver = false

    /** Bubble styles of the car marker: the plain bubble instead of the distance and driving ones. */
    var isSimpleBubble = false
    /**
     * In the DRIVING state, either of these flags or isSimpleBubble switches the car bubble from
     * the driving adapter to the pick-up adapter.
     */
    var isDrivingDetail = false
    var isDrivingRefresh = false

    /**
     * Rules shown by showPriceRuleDialog; with a null or empty list no dialog opens.
     */
    internal var priceRules: List<RuleResult>? = null
    /**
     * Built on the first showPriceRuleDialog call with rules present and reused by later calls.
     */
    internal var ruleDialog: PriceRuleDialog? = null
    internal var onRuleDialogListener: OnRuleDialogListener? = null

    /**
     * 获取当前已经绘制路线的id
     */
    var originalRouteId = ""
        /**
         * Written only by drawRouteLine, from the first route's routeId, or an empty string when
         * that id is null.
         */
        private set

    /**
     * Filled by addCarInfoWindow: "--" when remainingTime is 0, otherwise that number as text.
     */
    private var pickUpLeftTime: String? = null

    /**
     * Filled by addCarInfoWindow: "--公里" when remainingDistance is 0, otherwise
     * TextUtil.caluaDistance of it. getPickUpDistance trims it further.
     */
    private var pickUpDistance: String? = null

    /**
     * Created in initComponents with the same map, so recommendation markers share it with the
     * markers drawn here.
     */
    private var recommendManager: RecommendManager? = null
    /**
     * The 5 s gesture timer of startLocationCacheTimer. onDestroy cancels it, but refreshMap does
     * not.
     */
    private var countDownTimer: CountDownTimer? = null
    private var cameraTimeoutTimer: CountDownTimer? = null
    /**
     * Created once by addFindPointMark while null; refreshPointInfoSecond rewrites its title, and
     * removeFindPointMarkers removes it and sets the field back to null.
     */
    private var findPointMarker: Marker? = null
    /**
     * The outer scroll container that onInterceptTouchEvent tells whether it may take touch
     * events.
     */
    var scrollView: ScrollView? = null

    /**
     * Receives remainingTime at the start of every addCarInfoWindow call, even when serviceState
     * is null.
     */
    private var leftTimeListener: OnLeftTimeListener? = null
    /**
     * Gets camera move, finish, POI and snap callbacks. setOnlineCameraListener also sets it,
     * along with the map's camera-change listener.
     */
    var onCameraPoiListener: OnCameraPoiListener? = null
    var onAgentSearchListener: OnAgentSearchListener? = null

    /**
     * bgMarker1 and bgMarker2 are the two pulsing rings under the calling marker. Each ring's
     * animation restarts itself when it ends, and removeFindPointMarkers removes both.
     */
    var bgMarker1: Marker? = null

    var bgMarker2: Marker? = null
    /**
     * The map holds a single info-window adapter, so each show helper sets its own adapter on the
     * map before showing a marker's bubble. The adapter set last decides how bubbles render from
     * then on.
     */
    private var drivingInfoWindowAdapter: TencentMap.InfoWindowAdapter = DrivingBubbleAdapter(this)
    private var pickUpInfoWindowAdapter: TencentMap.InfoWindowAdapter = TripBubbleAdapter(this)
    private var carInfoWindowAdapter: TencentMap.InfoWindowAdapter = RouteBubbleAdapter(this)
    private var waitInfoWindowAdapter: TencentMap.InfoWindowAdapter = DriverBubbleAdapter(this)
    private var findInfoWindowAdapter: TencentMap.InfoWindowAdapter = FindBubbleAdapter(this)
    /**
     * Set to false only by moveCameraNoPoi. Set back to true by moveCamera, by the animation's
     * finish or cancel, by the timeout timer and by reverseGeocodeCamera. While false,
     * onCameraChange skips onCameraMove, and the next reverseGeocodeCamera calls onCameraFinish
     * without geocoding.
     */
    var isMoveCallBack = false // 相机移动后的回调：true 地址解析完毕
    /**
     * The target from the last onCameraChangeFinished. A camera change that reports this same
     * target again is ignored.
     */
    private var lastCameraTarget: LatLng? = null
    /**
     * Only the listener started most recently is kept here, and it is the one refreshMap removes
     * from the map.
     */
    private var gestureListener: TencentMapGestureListener? = null
    /**
     * zoomToSpan skips refitting while the user's location stays within 20 m of this cache. The
     * gesture timer clears it 5 s after the last gesture.
     */
    var historyLocationCache: LatLng? = null //  位置缓存，用于缩放最佳显示视图范围

    /**
     * Set by postDelay and cleared by cancelDelayedTask. stopPreSynchro only cancels when it is
     * non-null.
     */
    internal var delayListener: OnDelayListener? = null
    /**
     * Used only by queryDriverLocation to fetch the trip for an order number.
     */
    private val tripService = CarOrderApi()
    /**
     * Recomputed by each postDelay call as seconds × 1000, so the default of 3 seconds gives 3000
     * ms.
     */
    internal var delayMillis = 3000

    /**
     * Null until initComponents runs. postDelay and cancelDelayedTask both go through it with safe
     * calls.
     */
    internal var handler: MyHandler? = null

    /**
     * 线路价格文字
     */
    @JvmField
    var priceView: TextView? = null
    /**
     * Only the value 1 lets checkTouchMarkerVisible and snapTouchMarkerToRoute place the touch
     * marker; any other value turns both into no-ops.
     */
    private var viewState: Int = 0 //  根据信息状态切换UI显示

    /**
     * 延时执行的任务
     */
    var runnable: Runnable = DelayedNotifier(this)
    /**
     * Snap radius in metres, compared with TencentLocationUtils.distanceBetween. Without a target
     * point it is compared with each bean's parsed distance string instead. It is 35 by default
     * and 10 after changeRecommend.
     */
    private var recommendRange = 35
    /**
     * Reused in place by drawAdsorbGuideLine while it has not been removed; clearAdsorbGuideLine
     * removes it but keeps the reference.
     */
    private var adsorbGuideLine: Polyline? = null

    /**
     * 按距离升序排列
     */
    val mPOIInfoExtComparator: Comparator<POIInfoExt> = Comparator { lhs, rhs ->
        lhs.distanceValue.compareTo(rhs.distanceValue)
    }

    /**
     * Runs after the super constructor, because the RecommendManager is built on the map object
     * the base class provides.
     */
    private fun initComponents() {
        handler = MyHandler(context)
        setLogoPosition(0)
        recommendManager = RecommendManager(context, tencentMap)
    }

    /**
     * Every gesture callback except onMapStable restarts the 5 s timer, so auto zoom stays off
     * while the user keeps touching the map.
     */
    fun startGestureListenerForZoom() {
        gestureListener = object : TencentMapGestureListener {
            override fun onSingleTap(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onDoubleTap(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return true
            }

            override fun onScroll(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onDown(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onUp(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onFling(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onTwoFingerMoveAgainst(
                p0: TencentMapGestureListener.TwoFingerMoveAgainstStatus?,
                p1: CameraPosition?
            ): Boolean {
                startLocationCacheTimer()
                return false
            }

            override fun onMapStable() {}
            override fun onLongPress(p0: Float, p1: Float): Boolean {
                startLocationCacheTimer()
                return false
            }
        }
        // Stores the new listener in gestureListener, so refreshMap can remove it later; the
        // non-null assertion throws if the map is not ready.
        tencentMap!!.addTencentMapGestureListener(gestureListener)
    }

    /**
     * Only scroll and fling set isDrag. Taps, long presses and two-finger moves leave it
     * unchanged.
     */
    fun startGestureListenerForDrag() {
        gestureListener = object : TencentMapGestureListener {
            override fun onSingleTap(p0: Float, p1: Float): Boolean {
                return false
            }

            override fun onDoubleTap(p0: Float, p1: Float): Boolean {
                return false
            }

            override fun onScroll(p0: Float, p1: Float): Boolean {
                isDrag = true
                return false
            }

            override fun onDown(p0: Float, p1: Float): Boolean {
                return false
            }

            override fun onUp(p0: Float, p1: Float): Boolean {
                return false
            }

            override fun onFling(p0: Float, p1: Float): Boolean {
                isDrag = true
                return false
            }

            override fun onTwoFingerMoveAgainst(
                p0: TencentMapGestureListener.TwoFingerMoveAgainstStatus?,
                p1: CameraPosition?
            ): Boolean {
                return false
            }

            override fun onMapStable() {}
            override fun onLongPress(p0: Float, p1: Float): Boolean {
                return false
            }
        }

        tencentMap!!.addTencentMapGestureListener(gestureListener)
    }

    /**
     * 手势操作后5秒内不自动缩放，结束后清除位置缓存
     */
    private fun startLocationCacheTimer() {
        // Cancelling first means that only the newest timer can clear the cache and turn zoom back
        // on.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // zoomToSpan checks zoomEnabled before fitting, so auto zoom stays off until onFinish sets
        // it back.
        zoomEnabled = false
        // Uses its own countDownTimer field, separate from startCameraTimeoutTimer, so neither
        // cancels the other's pending run. Any gesture restarts this window: auto zoom stays off
        // until 5 s after the last gesture, and then the location cache is cleared.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                historyLocationCache = null
                zoomEnabled = true
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Only clears the flag; it does not touch any gesture listener.
     */
    fun resetDragState() {
        isDrag = false
    }

    /**
     * 重置吸附范围
     */
    fun resetRecommend() {
        // Back to the 35 m snap radius used by isSpotPoint.
        recommendRange = 35
    }

    fun changeRecommend() {
        // Narrows the snap radius to 10 m, so isSpotPoint only takes spots closer to the target.
        recommendRange = 10
    }

    /**
     * 高亮所选线路的索引（1.高亮；2.高层级覆盖）
     *
     * @param polyLines 线路折线
     * @param selectIdx 所选索引
     */
    private fun highlightRoute(polyLines: List<Polyline>, selectIdx: Int) {
        // selectIdx must be a valid index of polyLines; callers pass 0 or an index taken from the
        // same list.
        val size = polyLines.size
        for (i in 0 until size) {
            // The selected index gets one colour and all others the default colour, so an earlier
            // highlight is cleared in the same pass.
            val lineColor = if (i == selectIdx) -0xee428b else Color.parseColor("#B0E0CC")
            polyLines[i].setColor(lineColor)
            polyLines[i].level = 0
        }

        // 将polyline层级设为1
        polyLines[selectIdx].level = 1
        // The end label's bubble is refreshed so it matches the newly selected route.
        endMarker?.refreshInfoWindow()
    }

    /**
     * 处理选择线路
     *
     * @param polylines  线路折线集合
     * @param owner      实例引用
     * @param polyLines  线路价格信息集合
     * @param listener   线路选择回调接口
     * @param polyline   被点击的折线
     * @param clickPoint 单击点
     */
    private fun onRoutePolylineClick(
        polylines: List<Polyline>,
        owner: TxOnlineMap,
        polyLines: List<RoutePriceInfo>,
        listener: OnOnlineRouteListener?,
        polyline: Polyline,
        clickPoint: LatLng
    ) {
        // If no polyline matches the tapped id, the index stays 0 and the first route is selected.
        // Both lists must share size and order, which drawRouteLine checks before it installs this
        // handler.
        var selectedIdx = 0
        for (i in polylines.indices) {
            if (polylines[i].id == polyline.id) {
                selectedIdx = i
                break
            }
        }
        // Callers pass this map itself as owner, so these writes update the current selection.
        owner.selectedPolyline = polylines[selectedIdx]
        owner.selectedRoute = polyLines[selectedIdx]

        owner.highlightRoute(polylines, selectedIdx)

        // Redraws the end label with the new route's mileage and time before listeners are told.
        owner.updateLinePriceIcon()

        listener?.onRoute(owner.selectedRoute)

        // Moves the touch bubble onto the new route. This does nothing unless viewState is 1.
        owner.snapTouchMarkerToRoute()
    }

    /**
     * 处理起点与终点标记的点击
     *
     * @param owner    实例引用
     * @param listener 线路选择回调接口
     * @param marker   被点击的标记
     */
    private fun onRouteMarkerClick(
        owner: TxOnlineMap,
        listener: OnOnlineRouteListener?, marker: Marker
    ): Boolean {
        // 0 reports the start label and 1 the end label. Taps on any other marker report nothing.
        if (owner.startMarker?.id == marker.id) {
            listener?.onChoice(0)
        } else if (owner.endMarker?.id == marker.id) {
            listener?.onChoice(1)
        }
        // Returns true for every marker, so each marker click counts as handled.
        return true
    }

    /**
     * 相机移动后4秒内未结束时，强制解析当前位置
     */
    private fun startCameraTimeoutTimer() {
        // A new camera change or move restarts the 4 s window instead of adding a second timer.
        if (cameraTimeoutTimer != null) {
            cameraTimeoutTimer!!.cancel()
        }
        cameraTimeoutTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(l: Long) {
            }

            // Setting isMoveCallBack first makes reverseGeocodeCamera geocode the current target
            // instead of only reporting finish.
            override fun onFinish() {
                LogF.w("ONLINE_LOG_CAMERA", "处理异常的定时器")
                isMoveCallBack = true
                reverseGeocodeCamera()
            }
        }
        cameraTimeoutTimer!!.start()
    }

    /**
     * Cancels only the camera timeout timer; the gesture timer keeps running.
     */
    private fun cancelCountDown() {
        cameraTimeoutTimer?.cancel()
    }

    /**
     * 启动预同步
     *
     * @param orderNo 订单号
     */
    override fun startPreSynchro(orderNo: String) {
        // One query runs at once; the listener given to postDelay runs the same query again after
        // the default 3 s.
        queryDriverLocation(orderNo)
        postDelay(object : OnDelayListener {
            override fun delay() {
                queryDriverLocation(orderNo)
            }
        })
    }

    /**
     * 停止预同步
     */
    override fun stopPreSynchro() {
        // The posted runnable is removed only when a listener is still set.
        if (delayListener != null) {
            cancelDelayedTask()
        }
    }

    /**
     * 查询司机位置
     *
     * @param orderNo 订单号
     */
    private fun queryDriverLocation(orderNo: String?) {
        // A null or blank order number sends no request.
        if (orderNo.isNullOrBlank()) {
            return
        }
        // A single-entry map holding only the order number.
        val params = HashMap<String, String>(1)
        params["orderNo"] = orderNo
        tripService.getTrip(params, object : SingleCallBack<BaseResult<OnlineTripResult>>() {
            override fun onResult(response: BaseResult<OnlineTripResult>) {
                // Failed responses and onError change nothing: no toast, no flag change and no
                // drawing.
                if (response.isSuccess) {
                    if (response.body == null) {
                        if (!isNotGetDriver) {
                            ToastUtil.showShortToast(context, "获取不到司机位置")
                        }
                        isNotGetDriver = true
                    } else {
                        isNotGetDriver = false
                        // drawPreTrack updates the remaining time and distance, draws the line and
                        // car, and fits the camera to the path.
                        response.body?.let { drawPreTrack(it) }
                    }
                }
            }

            override fun onError(e: Throwable) {}
        })
    }

    /**
     * Replaces any earlier touch marker, so at most one exists at a time.
     */
    private fun addTouchMarker(touchPoint: Point) {
        removeTouchMarker()
        // The screen point becomes a map coordinate through the current projection, so the same
        // pixel gives a different place after the camera moves.
        val show = projection.fromScreenLocation(touchPoint)
        val options = MarkerOptions(show).apply {
            infoWindowEnable(false)
            flat(true)
            clockwise(false)
            viewInfoWindow(true)
            // Stores the pixel position as "x,y"; for example Point(540, 840) gives the title
            // "540,840".
            title("${touchPoint.x},${touchPoint.y}")
            icon(BitmapDescriptorFactory.fromResource(R.drawable.trans_icon))
        }
        // Not clickable; it only carries the route bubble, which is shown right after.
        touchMarker = tencentMap?.addMarker(options)
        touchMarker?.isClickable = false
        showCarInfoWindow(touchMarker)
    }

    /**
     * 将相机吸附到附近的大地点、常用点或推荐点
     *
     * @return 是否发生吸附
     */
    fun isSpotPoint(moveTo: LatLng?, recommendList: List<SearchBean>?): Boolean {
        // A null list never snaps. An empty list reaches the end and returns false.
        if (recommendList == null) {
            return false
        }
        // The zoom level that spans the visible region keeps the current zoom when the camera
        // snaps; 17 is used when either corner cannot be projected.
        val topLeft = projection?.fromScreenLocation(Point(0, 0))
        val bottomRight = projection?.fromScreenLocation(Point(width, height))
        val w = if (topLeft != null && bottomRight != null) {
            tencentMap.getZoomToSpanLevel(topLeft, bottomRight)
        } else {
            17F
        }
        // Inside a big-place polygon, the nearest bean is taken whatever its distance, and
        // recommendRange is ignored.
        val inSubPolygons = isInSubPolygons(moveTo)
        LogF.d("SpotPoint", "<<<<<<<<<<<<<<<<<<<<<<$inSubPolygons")
        if (inSubPolygons) {
            // 处在大地点范围内：吸附到最近的点
            val bigPoint = findNearestBean(moveTo, recommendList)
            LogF.d("SpotPoint", "大地点:${bigPoint?.title}")
            // Null when moveTo is null or the list is empty; then the camera does not move.
            if (bigPoint == null) {
                return false
            }
            // Marks the chosen bean with "1" before it is passed on. This branch takes its city
            // code from the bean, while the later branches use cameraCityCode.
            bigPoint.setIsRecommend("1")
            moveCameraNoPoi(bigPoint.latDouble, bigPoint.lngDouble, true, w)
            onCameraPoiListener?.onSpotPoi(bigPoint, "" + bigPoint.cityNo)
            return true
        }
        // A distance of -1.0 means nothing was found yet in that category; the distance tests
        // below rely on that value.
        var recommendDistance = -1.0
        var starDistance: Double
        var maxStarBean: SearchBean? = null
        var maxRecommendBean: SearchBean? = null
        // With a target point, the nearest frequent spot and the nearest other spot within
        // recommendRange are tracked separately.
        if (moveTo != null) {
            var oftenDistance = -1.0
            // A frequent spot that is not closer than the best frequent spot so far falls into the
            // else branch and can become the recommended candidate. For example, frequent spots at
            // 12 m and then 20 m leave 12 m as starred and 20 m as recommended.
            for (recommendBean in recommendList) {
                val pointDistance = TencentLocationUtils.distanceBetween(
                    recommendBean.latDouble,
                    recommendBean.lngDouble,
                    moveTo.latitude,
                    moveTo.longitude
                )
                // Spots farther than the range are never candidates; with the default 35, a spot
                // 36 m away is skipped.
                if (pointDistance <= recommendRange) {
                    if (recommendBean.often && (oftenDistance < 0 || pointDistance < oftenDistance)) {
                        maxStarBean = recommendBean
                        oftenDistance = pointDistance
                    } else if (recommendDistance < 0 || pointDistance < recommendDistance) {
                        maxRecommendBean = recommendBean
                        recommendDistance = pointDistance
                    }
                }
            }
            // Stays -1.0 when no frequent spot is within range.
            starDistance = oftenDistance
        } else {
            // Without a target point, no distances are measured here, so the recommended-first
            // branch below cannot run and starred spots win.
            starDistance = -1.0
            // 没有位置时按列表中的距离查找
            for (i in recommendList) {
                // Each bean's stored distance string is parsed. The first frequent bean and the
                // first other bean within range, in list order, are taken; later beans are not
                // compared.
                val distanceRecommend = TextUtil.strToDouble(i.distance)
                if (i.often) {
                    if (maxStarBean == null && distanceRecommend <= recommendRange) {
                        maxStarBean = i
                    }
                    continue
                }
                if (maxRecommendBean == null && distanceRecommend <= recommendRange) {
                    maxRecommendBean = i
                }
            }
        }
        LogF.d("SpotPoint", "最近的常用点:${maxStarBean?.title}")
        LogF.d("SpotPoint", "最近的推荐点:${maxRecommendBean?.title}")
        // Recommended spots win only when they are strictly closer than a frequent spot that
        // exists. Example: recommended 8 m and frequent 20 m, 8 < 20, so the recommended spot is
        // used. With recommended 25 m and frequent 20 m, the frequent one is used. With no
        // frequent spot, -1 < -1 is false, so the else branch tries the starred spot (none) and
        // then the recommended one.
        if (moveTo != null && recommendDistance < starDistance) {
            if (maxRecommendBean != null) {//优先推荐点
                moveCameraNoPoi(
                    maxRecommendBean.latDouble,
                    maxRecommendBean.lngDouble,
                    true,
                    w
                )
                // The city code comes from the last reverse geocode of the camera, not from the
                // bean.
                onCameraPoiListener?.onSpotPoi(maxRecommendBean, "" + cameraCityCode)
                return true
            }
            if (maxStarBean != null) {
                moveCameraNoPoi(
                    maxStarBean.latDouble,
                    maxStarBean.lngDouble,
                    true,
                    w
                )
                onCameraPoiListener?.onSpotPoi(maxStarBean, "" + cameraCityCode)
                return true
            }
        } else {
            // Reached on ties, when no frequent spot is in range, or when there is no target; the
            // starred spot goes first.
            if (maxStarBean != null) {
                moveCameraNoPoi(
                    maxStarBean.latDouble,
                    maxStarBean.lngDouble,
                    true,
                    w
                )
                onCameraPoiListener?.onSpotPoi(maxStarBean, "" + cameraCityCode)
                return true
            }
            if (maxRecommendBean != null) {
                moveCameraNoPoi(
                    maxRecommendBean.latDouble,
                    maxRecommendBean.lngDouble,
                    true,
                    w
                )
                onCameraPoiListener?.onSpotPoi(maxRecommendBean, "" + cameraCityCode)
                return true
            }
        }
        // Neither category had a candidate within range.
        LogF.e("SpotPoint", "不吸附")
        return false
    }

    /**
     * 查找距离指定位置最近的地点
     */
    private fun findNearestBean(latLng: LatLng?, list: List<SearchBean>?): SearchBean? {
        // The first bean is always taken, and a later one replaces it only when strictly closer,
        // so the earlier bean wins a tie.
        var nearest: SearchBean? = null
        // A null point or a null or empty list returns null.
        if (latLng != null && !list.isNullOrEmpty()) {
            var minDistance = 0.0
            for (bean in list) {
                val distance = TencentLocationUtils.distanceBetween(
                    bean.latDouble,
                    bean.lngDouble,
                    latLng.latitude,
                    latLng.longitude
                )
                // minDistance starts at 0.0 but is not compared until nearest is set, so the first
                // bean always gets in.
                if (nearest != null && distance >= minDistance) {
                    continue
                }
                nearest = bean
                minDistance = distance
            }
        }
        return nearest
    }

    /**
     * 查找处在区域内且距离最近的poi
     */
    private fun findNearestPoiInPolygons(list: List<Poi>?): Poi? {
        // Only POIs whose position lies in the drawn polygons count; among them, the smallest
        // search-result _distance wins, and the earlier POI wins a tie.
        var nearest: Poi? = null
        if (list != null) {
            for (poi in list) {
                // Returns null when the list is null or no POI lies inside a polygon.
                if (isInPolyGons(poi.latLng) && (nearest == null || poi._distance < nearest._distance)) {
                    nearest = poi
                }
            }
        }
        return nearest
    }

    /**
     * The pin's bottom centre sits on the point. The marker is added to onlineMarkers, which
     * drawPreTrack clears.
     */
    private fun addIconMarker(b: LatLng, resourceId: Int) {
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId)
        val marker = tencentMap.addMarker(
            MarkerOptions(b)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1.0f)
        )
        marker?.isClickable = false
        onlineMarkers.add(marker)
    }

    /**
     * Same pin as addIconMarker, placed at the bean's coordinates; returns null without adding
     * anything when the bean is null.
     */
    private fun addPointIconMarker(bean: SearchBean?, resourceId: Int): Marker? {
        if (bean != null) {
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId)
            val options = MarkerOptions(LatLng(bean.latDouble, bean.lngDouble))
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1.0f)
            val marker = tencentMap.addMarker(options)
            marker?.isClickable = false
            onlineMarkers.add(marker)
            return marker
        }
        return null
    }

    /**
     * 以视图为图标添加标记
     *
     * @return 标记id，未添加时为"-1"
     */
    private fun addViewMarker(bean: SearchBean?, view: View): String {
        // "-1" stands for nothing added: a null bean, or a marker or id that came back null.
        var markerId = "-1"
        if (bean != null) {
            // The view is rendered to a bitmap once, so later changes to the view do not reach the
            // marker.
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view))
            val marker = tencentMap.addMarker(
                MarkerOptions(LatLng(bean.latDouble, bean.lngDouble))
                    .icon(bitmapDescriptor)
                    .zIndex(1.0f)
                    .anchor(0.5f, 1.0f)
            )
            marker?.isClickable = false
            onlineMarkers.add(marker)
            val id = marker?.id
            if (id != null) {
                markerId = id
            }
        }
        return markerId
    }

    private fun addRouteMarkers(
        optimalRoute: RoutePriceInfo,
        listener: OnOnlineRouteListener?
    ) {
        // The first and last points of the route's path become the start and end; a path that
        // converts to no points adds no markers.
        val paths = optimalRoute.routePaths
        val polyLines = optimalRoute.toLatLngList(paths)
        val empty = polyLines.isEmpty()
        if (empty) {
            return
        }
        // With a single point, a and b are the same coordinate, so the start and end markers
        // overlap.
        val a = polyLines[0]
        val b = polyLines[polyLines.size - 1]
        // The route's mileage and time appear only in the end label; the start label shows just
        // the title.
        val closeDistance = optimalRoute.customMileage()
        val costTimeStr = optimalRoute.customTimeStr()

        //用于标识起点终点的icon
        val startIcon = if (startInfo?.isSelfed == true) R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2

        // Each end gets two markers: a pin added with addIconMarker and a label from addEnsureMark
        // at the same point.
        addIconMarker(LatLng(a), startIcon)
        // Only the label is kept in a field, because onRouteMarkerClick compares clicks against
        // these ids.
        startMarker = addEnsureMark(a, getEnsureMark(startInfo))

        val endIcon = if (endInfo?.isSelfed == true) R.mipmap.car_end_icon_3 else R.mipmap.car_end_icon_2
        addIconMarker(LatLng(b), endIcon)
        // The end label is built with distance and time, which getEnsureMark turns into the
        // highlighted description line.
        endMarker = addEnsureMark(b, getEnsureMark(endInfo, closeDistance, costTimeStr))

        val owner = this@TxOnlineMap
        // Replaces any marker click listener already set on the map, including one set by earlier
        // code.
        tencentMap.setOnMarkerClickListener { marker -> onRouteMarkerClick(owner, listener, marker) }
    }

    /**
     * Sets the listener before posting, so it is already set when the runnable runs; delayMillis
     * keeps the last delay used.
     */
    private fun postDelay(listener: OnDelayListener?, second: Int = 3) {
        // For example, postDelay(listener, 5) stores 5000 and posts the runnable 5000 ms later.
        delayMillis = second * 1000
        setDelayListener(listener)
        handler?.postDelayed(runnable, delayMillis.toLong())
    }

    /**
     * Clearing the listener and removing pending posts of the shared runnable together stop the
     * next delayed query.
     */
    private fun cancelDelayedTask() {
        delayListener = null
        handler?.removeCallbacks(runnable)
    }

    /**
     * Only sets the listener; nothing is posted until postDelay runs.
     */
    fun setDelayListener(codeListener: OnDelayListener?) {
        delayListener = codeListener
    }

    // 带气泡
    private fun showWaitInfoWindow(marker: Marker?) {
        // Sets the adapter before showing the bubble, then refreshes so the adapter redraws with
        // the marker's current title.
        tencentMap!!.setInfoWindowAdapter(waitInfoWindowAdapter)
        if (marker != null) {
            marker.showInfoWindow()
            marker.refreshInfoWindow()
        }
    }

    /**
     * The ring markers are removed, but their fields keep the old references.
     */
    private fun removeFindPointMarkers() {
        findPointMarker?.remove()
        findPointMarker = null
        bgMarker1?.remove()
        bgMarker2?.remove()
    }

    /**
     * 开始显示推荐地点
     *
     * @param recommendList 推荐地点
     * @param listener      推荐回调
     */
    fun showRecommend(
        recommendList: List<SearchBean>,
        listener: OnHailingRecommendListener
    ) {
        // The manager draws the list on the same map and reports through the listener.
        recommendManager?.showRecommendList(recommendList, listener)
    }

    /**
     * 停止推荐
     */
    fun stopRecommend() {
        // Same call as clearRecommendPointMarker; both clear the manager's markers.
        recommendManager?.clearMarkers()
    }

    /**
     * Same call as stopRecommend.
     */
    fun clearRecommendPointMarker() {
        recommendManager?.clearMarkers()
    }

    fun addRecommendMarkerListener() {
        // Tapping a recommend marker moves the camera through the moveCamera override.
        recommendManager?.setMarkerClickListener(object : RecommendManager.OnRecommendListener {
            override fun onClick(latLng: LatLng) {
                // Set before the move, so code that reads isDrag sees the tap as a user move.
                isDrag = true
                moveCamera(latLng.latitude, latLng.longitude)
            }
        })
    }

    /**
     * Does nothing until a route has been selected.
     */
    private fun updateLinePriceIcon() {
        if (selectedRoute != null) {
            val closeDistance = selectedRoute?.customMileage()
            val costTimeStr = selectedRoute?.customTimeStr()
            // The end label is rebuilt from a new view and replaces the end marker's icon; the
            // marker itself stays.
            val icon =
                ImageUtil.convertViewToBitmap(getEnsureMark(endInfo, closeDistance, costTimeStr))
            endMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
        }
    }

    private fun drawRoutePolyline(
        points: Array<LatLng>,
        fillColor: Int,
        strokeColor: Int
    ): Polyline? {
        // Draws nothing and returns null when OnlineHelper.isDrawLine rejects the current
        // serviceState and reserved values. drawRouteLine treats any null as a reason to skip
        // route selection.
        if (OnlineHelper.isDrawLine(serviceState, reserved)) {
            // Every route line gets the same erase colour and direction arrows. Only fill and
            // border colours vary per call, with a 1 dp border.
            val options = PolylineOptions().add(*points).eraseColor(-6183247).arrow(true)
            options.borderWidth(Dip.dip2px(1).toFloat()).color(fillColor).borderColor(strokeColor)
            return tencentMap.addPolyline(options)
        }
        return null
    }

    /**
     * 绘制订单线路
     *
     * @param routeList   线路信息集合
     * @param fillColor   内填充色
     * @param strokeColor 外线颜色
     */
    fun drawOrderLine(
        routeList: List<RoutePathInfo>,
        fillColor: Int = Color.parseColor("#98A8C9"),
        strokeColor: Int = Color.parseColor("#848FA6")
    ) {
        // Coordinates arrive as strings and are parsed with TextUtil.strToDouble.
        val polyLines: MutableList<LatLng> = ArrayList()
        for (path in routeList) {
            val vat = TextUtil.strToDouble(path.lat)
            val vog = TextUtil.strToDouble(path.lng)
            polyLines.add(LatLng(vat, vog))
        }
        // The returned polyline is not stored, so only a map-wide clear such as refreshMap removes
        // it.
        drawRoutePolyline(polyLines.toTypedArray(), fillColor, strokeColor)
    }

    /**
     * Removes the previous guide line first, so only one exists.
     */
    fun drawAdsorbGuideLine(options: PolylineOptions) {
        clearAdsorbGuideLine()
        adsorbGuideLine = addPolyline(options)
    }

    fun drawAdsorbGuideLine(
        points: List<LatLng>,
        color: Int = Color.parseColor("#FF3198FF"),
        width: Float = 4.0f
    ) {
        // An existing line that has not been removed is updated in place. Otherwise a new line is
        // built at level 2 and z-index 0.
        val line = adsorbGuideLine
        if (line != null && !line.isRemoved) {
            adsorbGuideLine?.setColor(color)
            adsorbGuideLine?.setWidth(width)
            adsorbGuideLine?.setPoints(points)
        } else {
            // The width parameter is the line width and shadows the view's own width inside this
            // method.
            val options = PolylineOptions().addAll(points).lineType(0).zIndex(0).level(2)
                .color(color).width(width)
            drawAdsorbGuideLine(options)
        }
    }

    /**
     * After this, adsorbGuideLine still points at the removed line, and the isRemoved check in
     * drawAdsorbGuideLine makes it build a new one.
     */
    fun clearAdsorbGuideLine() {
        adsorbGuideLine?.remove()
    }

    /**
     * Storing the rules opens the dialog at once when the list is not empty.
     */
    fun setPriceRule(ruleData: List<RuleResult>?) {
        priceRules = ruleData
        showPriceRuleDialog()
    }

    internal fun showPriceRuleDialog() {
        // A null or empty list returns before any dialog is built.
        if (priceRules.isNullOrEmpty()) return
        // The dialog is built once, with the rules present at that time and the reserved flag.
        if (ruleDialog == null) {
            ruleDialog = PriceRuleDialog().setRules(priceRules, reserved)
        }
        // An AppCompatActivity is a FragmentActivity, so this cast holds for every non-null
        // context the constructors accept.
        ruleDialog?.show((context as FragmentActivity).supportFragmentManager, "dialog")
    }

    fun setOnRuleDialogListener(listener: OnRuleDialogListener?) {
        onRuleDialogListener = listener
    }

    /**
     * "元" is appended to the price; for example "12.5" shows as "12.5元". The text is also stored
     * in SynchroMap.priceText.
     */
    fun setPriceText(price: String) {
        LogF.w("ONLINE_LOG_BUSINESS", "刷新金额展示:$price")
        val text = price + "元"
        SynchroMap.priceText = text
        priceView?.text = text
    }

    /**
     * 绘制司机的预估轨迹
     *
     * @param info 在线行程结果
     */
    fun drawPreTrack(info: OnlineTripResult) {
        // Integer division by 60: preUseTimeInt 150 gives remainingTime 2, which addCarInfoWindow
        // formats with formatMinutes.
        remainingTime = info.preUseTimeInt / 60
        remainingDistance = info.preMileageInt
        // One slot per path point; every slot is filled in the loop below.
        val points = arrayOfNulls<LatLng>(info.paths.size)
        val size = info.paths.size
        for (i in 0 until size) {
            val path = info.paths[i]
            val point = LatLng(path.latDouble, path.lngDouble)
            points[i] = point
            val viaed: String? = path.viaed
            // At each flagged path point, every marker in onlineMarkers is removed and a car_self
            // pin is added. After the loop, only the last flagged point's pin remains, and earlier
            // start or end markers in that list are gone too.
            if (!TextUtil.isEmptyString(viaed) && BooleanType.TRUE.value == viaed) {
                val onlineMarkerSize: Int = onlineMarkers.size
                for (j in 0 until onlineMarkerSize) {
                    onlineMarkers[j].remove()
                }
                onlineMarkers.clear()
                //添加已接的点
                addIconMarker(point, R.mipmap.car_self)
            }
        }
        // The track line uses the same isDrawLine gate as drawRoutePolyline, while the car marker
        // and zoom below run either way.
        if (OnlineHelper.isDrawLine(serviceState, reserved)) {
            drawSynchroLine(points, true, null, null)
        }
        //绘制小车
        addCarMarkerFor(points)
        // The camera fits all path points whether or not the line was drawn.
        zoomToSpan(300, points)
    }

    /**
     * The car goes on the first path point and faces calcBearing of the whole array. An empty
     * array puts it at a default LatLng().
     */
    private fun addCarMarkerFor(points: Array<LatLng?>) {
        var end = LatLng()
        if (points.isNotEmpty()) {
            val b = points[0]
            if (b != null) {
                end = LatLng(b.latitude, b.longitude)
            }
        }
        // A null first argument is passed to the base class's addCarMarker along with the end
        // point and bearing.
        addCarMarker(null, end, calcBearing(points))
    }

    /**
     * 绘制备选线路及起终点
     *
     * @param routes           线路集合
     * @param startInfo        起点
     * @param endInfo          终点
     * @param isShowLine       是否绘制线路
     * @param onChoiceListener 线路选择回调
     */
    @JvmName("drawRouteLine")
    fun drawRouteLine(
        routes: List<RoutePriceInfo>?,
        startInfo: SearchBean?,
        endInfo: SearchBean?,
        isShowLine: Boolean,
        onChoiceListener: OnOnlineRouteListener?
    ) {
        // Without both a start and an end, nothing is drawn and the stored start and end stay as
        // they were.
        if (startInfo != null && endInfo != null) {
            this.startInfo = startInfo
            this.endInfo = endInfo
            // An empty route list still stores the new start and end, but returns before the map
            // is cleared.
            if (routes.isNullOrEmpty()) {
                return
            }
            routeList = routes
            val info = routes[0]
            // The first route counts as the original one and is also the one selected by default
            // below.
            originalRouteId = info.routeId ?: ""
            // Clears everything drawn before, including the touch marker and timers, before the
            // new markers are added.
            refreshMap()
            addRouteMarkers(info, onChoiceListener)
            // Without lines, only the markers are shown, and the current selection and listeners
            // are left as they were.
            if (!isShowLine) {
                return
            }
            // polylines collects only the lines that were actually drawn, in route order, so an
            // index into it matches an index into routes when no line was skipped.
            val polylines: MutableList<Polyline> = ArrayList()
            val allPoints: MutableList<LatLng> = ArrayList()
            for (route in routes) {
                val points = route.toLatLngList(route.routePaths)
                allPoints.addAll(points)
                val lineColor = Color.parseColor("#B0E0CC")
                val polyline = drawRoutePolyline(points.toTypedArray(), lineColor, lineColor)
                if (polyline != null) {
                    polylines.add(polyline)
                }
            }
            // The camera fits every route's points, not just the selected one.
            zoomToSpan(380, allPoints)
            // A skipped line would shift the indexes between polylines and routes, so selection is
            // set up only when every route was drawn.
            if (polylines.size != routes.size) {
                return
            }
            val owner = this@TxOnlineMap
            // Replaces any polyline click listener already on the map.
            tencentMap.setOnPolylineClickListener { polyline, latLng ->
                onRoutePolylineClick(polylines, owner, routes, onChoiceListener, polyline, latLng)
            }
            // The first route starts selected and highlighted, and listeners are told just as they
            // are after a tap.
            selectedPolyline = polylines[0]
            selectedRoute = info
            highlightRoute(polylines, 0)
            onChoiceListener?.onRoute(selectedRoute)
            // Snaps the touch marker 1000 ms later on a new MyHandler. It does nothing unless
            // viewState is 1 at that time.
            MyHandler(context).postDelayed({ owner.snapTouchMarkerToRoute() }, 1000L)
        }
    }

    /**
     * Fits the camera to the points of every stored route. Before any drawRouteLine with routes,
     * nothing happens.
     */
    fun ensureZoomRoute() {
        val list: MutableList<LatLng> = ArrayList()
        val routes = routeList
        if (routes != null) {
            for (info in routes) {
                list.addAll(info.toLatLngList(info.routePaths))
            }
            zoomToSpan(380, list)
        }
    }

    /**
     * 刷新派单时间
     *
     * @param time 时间：秒
     */
    @SuppressLint("DefaultLocale")
    fun refreshPointInfoSecond(time: Int) {
        // Returns early when the base class's marker list is null.
        if (onlineMarkers == null) {
            return
        }
        // Minutes wrap at 60, so 125 s shows "02:05" and 3725 s also shows "02:05".
        val second = time % 60
        val minut = time / 60 % 60
        // The placeholder title set by addFindPointMark is overwritten here; with no calling
        // marker, nothing changes.
        val timeText = String.format("%02d:%02d", minut, second)
        findPointMarker?.title = "正在呼叫中…${timeText}"
        findPointMarker?.refreshInfoWindow()
    }

    /**
     * 缩放地图，使我的位置与上车地点可见
     *
     * @param startInfo 上车地点
     */
    fun zoomToSpan(startInfo: LatLng?) {
        // Fits the camera to the user's location and the pick-up point, skipping the fit when the
        // user has moved less than 20 m since the last cached location.
        val polyLines: MutableList<LatLng> = ArrayList()

        //添加缓存：我的位置
        val me = locationLatLng
        // With no cache the distance is taken as 20.0, which fails the < 20 test, so the first
        // call always goes on.
        if (me != null) {
            val cache = historyLocationCache
            // For example, a cache 12 m from the current location returns early with no zoom,
            // while 25 m goes on and replaces the cache.
            val distance = if (cache != null) TencentLocationUtils.distanceBetween(
                cache.latitude,
                cache.longitude,
                me.latitude,
                me.longitude
            ) else 20.0
            // This early return skips the pick-up point too, so nothing is fitted at all.
            if (distance < 20) {
                return
            }

            // A zero latitude or longitude is neither added nor cached.
            if (me.latitude != 0.0 && me.longitude != 0.0) {
                polyLines.add(me)
                historyLocationCache = me
            }
        }

        //添加上车地点
        if (startInfo != null) {
            // A zero coordinate for the pick-up point is left out as well.
            val c = LatLng(startInfo.latitude, startInfo.longitude)
            if (c.latitude != 0.0 && c.longitude != 0.0) {
                polyLines.add(c)
            }
        }

        // While zoomEnabled is false, the points are still gathered and the cache still updated,
        // but the camera stays put.
        if (zoomEnabled) {
            fitsWithRoute(
                polyLines,
                Dip.dip2px(100),
                Dip.dip2px(120),
                Dip.dip2px(100),
                Dip.dip2px(450)
            )
        }
    }

    /**
     * 移动到指定位置
     *
     * @param lat 纬度
     * @param lng 经度
     */
    override fun moveCamera(lat: Double, lng: Double) {
        // Setting the flag first makes the camera change that follows end in a reverse geocode
        // instead of a bare finish.
        isMoveCallBack = true
        super.moveCamera(lat, lng)
    }

    /**
     * 移动中心点（不带poi）
     *
     * @param lat       纬度
     * @param lng       经度
     * @param isAnimate 是否带有动画
     * @param zoomLevel 缩放级别，不大于0时使用当前视野的级别
     */
    fun moveCameraNoPoi(
        lat: Double,
        lng: Double,
        isAnimate: Boolean = false,
        zoomLevel: Float = 17F
    ) {
        // A zero or negative level is replaced by the level spanning the visible region. If the
        // projection gives no corners, the level passed in is used.
        var zoomLevel = zoomLevel
        // The default 17 never takes this branch; isSpotPoint passes a computed level.
        if (zoomLevel <= 0) {
            val topLeft = projection?.fromScreenLocation(Point(0, 0))
            val bottomRight = projection?.fromScreenLocation(Point(width, height))
            if (topLeft != null && bottomRight != null) {
                zoomLevel = tencentMap.getZoomToSpanLevel(topLeft, bottomRight)
            }
        }
        // Invalid coordinates do nothing at all, and no timeout timer is started.
        if (OnlineHelper.isValid(lat, lng)) {
            LogF.w("ONLINE_LOG_CAMERA", "moveCameraNoPoi: start ...")
            // While false, camera changes from this move report no onCameraMove, and
            // reverseGeocodeCamera reports finish without geocoding.
            isMoveCallBack = false
            val cp = CameraPosition(
                LatLng(lat, lng),
                zoomLevel,
                .0f, .0f
            )
            val update = CameraUpdateFactory.newCameraPosition(cp)
            // Started before the move. If no finish callback cancels it within 4 s, it sets the
            // flag and geocodes anyway.
            startCameraTimeoutTimer()
            // Only the animated path has callbacks that set the flag back to true. The instant
            // move leaves it false until reverseGeocodeCamera or the timer runs.
            if (isAnimate) {
                tencentMap!!.animateCamera(update, object : TencentMap.CancelableCallback {
                    override fun onFinish() {
                        isMoveCallBack = true
                        cancelCountDown()
                        LogF.w("ONLINE_LOG_CAMERA", "moveCameraNoPoi：finish in animateCamera onFinish")
                    }

                    override fun onCancel() {
                        isMoveCallBack = true
                        cancelCountDown()
                        LogF.w("ONLINE_LOG_CAMERA", "moveCameraNoPoi：finish in animateCamera onCancel")
                    }
                })
            } else {
                // No callback here: the flag stays false until onCameraChangeFinished calls
                // reverseGeocodeCamera, which resets it and calls onCameraFinish.
                tencentMap!!.moveCamera(update)
            }
        }
    }

    /**
     * 添加带文字的确认标记
     *
     * @param largePoint 地点
     * @param marker     标记视图
     * @return 标记
     */
    fun addEnsureMark(largePoint: LatLng?, marker: View?): Marker? {
        // Returns null without adding a marker when the point is null.
        if (largePoint == null) {
            return null
        }
        // The view is rendered once; updateLinePriceIcon replaces the icon instead of changing the
        // view.
        val bitmap = ImageUtil.convertViewToBitmap(marker)
        // An anchor y of 1.35 puts the bitmap's bottom above the point by 0.35 of its height,
        // above the pin added at the same point.
        val ensureMarker = tencentMap!!.addMarker(
            MarkerOptions(largePoint)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 1.35F)
        )
        // Clickable, unlike the other markers here, because onRouteMarkerClick depends on taps on
        // these labels.
        ensureMarker?.isClickable = true
        onlineMarkers.add(ensureMarker)
        return ensureMarker
    }

    /**
     * 获取起点|终点文字视图
     *
     * @param info     地点
     * @param distance 全程距离
     * @param time     预计时间
     * @return 装饰视图
     */
    fun getEnsureMark(
        info: SearchBean?,
        distance: String? = null,
        time: String? = null
    ): View? {
        // Each call inflates a new view; the non-null assertions throw if the layout lacks either
        // text view.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_car_ensure_marker, null)
        val markerTitle = view.findViewById<TextView>(R.id.popup_car_rect_marker_title)!!
        val markerDec = view.findViewById<TextView>(R.id.popup_car_rect_marker_dec)!!

        markerTitle.text = info?.title
        // The description is filled only when both values are non-blank; the start label passes
        // neither and so shows just the title.
        if (!distance.isNullOrBlank() && !time.isNullOrBlank()) {
            val desc = "全程${distance}公里，预计行驶${time}"
            val textList: MutableList<String> = ArrayList()
            textList.add(distance)
            textList.add(time)
            // Both values are coloured inside the sentence, e.g. distance "12.3" and a time string
            // give "全程12.3公里，预计行驶" followed by that time.
            val spannableString = TextUtil.getSpannableStrings(context, desc, textList, R.color.blue_text_8)
            markerDec.text = spannableString
        }
        return view
    }

    /**
     * Inflates a new icon-and-name view on each call; addDefaultMarkPopup passes it to
     * addWayPointMark.
     */
    fun getDecView(endName: String?, endIcon: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_car_text_icon, null)
        val markerIcon = view.findViewById<ImageView>(R.id.online_end_icon)!!
        val markerTitle = view.findViewById<TextView>(R.id.online_end_name)!!
        markerIcon.setImageResource(endIcon)
        markerTitle.text = endName
        return view
    }

    /**
     * Used by addOrderMark, which centres the rendered view on the point.
     */
    private fun createBottomView(title: String?, icon: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_car_map_bottom, null)
        val ivIcon = view.findViewById<ImageView>(R.id.online_bottom_icon)!!
        val tvTitle = view.findViewById<TextView>(R.id.online_bottom_name)!!
        ivIcon.setImageResource(icon)
        tvTitle.text = title
        return view
    }

    /**
     * Sets the pick-up adapter before showing the bubble, then refreshes it with the current
     * title.
     */
    private fun showPickUpInfoWindow(marker: Marker?) {
        tencentMap!!.setInfoWindowAdapter(pickUpInfoWindowAdapter)
        if (marker != null) {
            marker.showInfoWindow()
            marker.refreshInfoWindow()
        }
    }

    /**
     * Sets the driving adapter before showing the bubble, then refreshes it.
     */
    private fun showDrivingInfoWindow(marker: Marker?) {
        tencentMap!!.setInfoWindowAdapter(drivingInfoWindowAdapter)
        if (marker != null) {
            marker.showInfoWindow()
            marker.refreshInfoWindow()
        }
    }

    // 带气泡
    private fun showCarInfoWindow(marker: Marker?) {
        // Sets the route adapter, which is the one the touch marker's bubble uses.
        tencentMap!!.setInfoWindowAdapter(carInfoWindowAdapter)
        if (marker != null) {
            marker.showInfoWindow()
            marker.refreshInfoWindow()
        }
    }

    /**
     * Clears the field even when no marker existed, so addTouchMarker can always start fresh.
     */
    private fun removeTouchMarker() {
        val marker = touchMarker
        // The bubble is hidden before the marker is removed.
        marker?.hideInfoWindow()
        marker?.remove()
        touchMarker = null
    }

    /**
     * Runs after each camera change finishes; it resnaps only when the marker has left the visible
     * band.
     */
    private fun checkTouchMarkerVisible() {
        if (viewState != 1) {
            return
        }
        val marker = touchMarker
        if (marker != null && !isPointVisible(marker.position)) {
            snapTouchMarkerToRoute()
        }
    }

    /**
     * 将触摸标记放到所选线路上离屏幕参考点最近的位置
     */
    private fun snapTouchMarkerToRoute() {
        // Picks the polyline vertex nearest on screen to the anchor point. Only vertices are
        // checked, not points between them.
        if (viewState != 1) {
            return
        }
        if (selectedPolyline != null && selectedRoute != null) {
            // The anchor comes from screen size, not map size, so it assumes the map fills the
            // screen width.
            val anchor = getRouteAnchorPoint()
            var nearest: Point? = null
            val points = selectedPolyline?.points
            if (points != null) {
                var minDistance = -1.0
                // Every vertex is projected with the current camera, so the result depends on
                // where the camera is now.
                for (i in 0 until points.size) {
                    val screenPoint = projection.toScreenLocation(points[i])
                    val pointDistance = distance(screenPoint, anchor)
                    // A negative minDistance means no vertex has been taken yet; strict < keeps
                    // the earlier vertex on a tie.
                    if (pointDistance < minDistance || minDistance < 0.0) {
                        nearest = screenPoint
                        minDistance = pointDistance
                    }
                }
            }
            if (nearest != null) {
                addTouchMarker(nearest)
            }
        }
    }

    /**
     * 线路吸附的屏幕参考点：水平居中，略高于屏幕中心
     */
    internal fun getRouteAnchorPoint(): Point {
        // A null context gives a screen size of 0 and an anchor at (0, 0).
        val screenWidth: Int = context?.let { ScreenUtil.getScreenWidth(it as Activity) } ?: 0
        val screenHeight: Int = context?.let { ScreenUtil.getScreenHeight(it as Activity) } ?: 0
        // 15 % of the screen height above the centre: on a 1080×2400 screen, the anchor is (540,
        // 1200 − 360) = (540, 840).
        return Point(screenWidth / 2, (screenHeight / 2 - screenHeight * 0.15).toInt())
    }

    /**
     * 判定点在规定范围内
     *
     * @param point 点
     * @return 是否可见
     */
    private fun isPointVisible(point: LatLng): Boolean {
        // The point counts as visible only inside the band from 20 % to 80 % of the width and from
        // 5 % to 45 % of the height.
        val pt = projection.toScreenLocation(point)
        val screenWidth: Int = context?.let { ScreenUtil.getScreenWidth(it as Activity) } ?: 0
        val screenHeight: Int = context?.let { ScreenUtil.getScreenHeight(it as Activity) } ?: 0
        // All four bounds are strict. On a 1080×2400 screen, x must lie in (216, 864) and y in
        // (120, 1080).
        return pt.x > screenWidth * 0.2 && pt.y > screenHeight * 0.05 && pt.x < screenWidth * 0.8 && pt.y < screenHeight * 0.45
    }

    /**
     * Ends every camera settle: either a bare finish after a no-POI move, or a geocode of the
     * current target.
     */
    private fun reverseGeocodeCamera() {
        // Cancelled first so that the timer does not fire again for a move that has already ended.
        cancelCountDown()
        // This branch resets the flag, so the next camera settle is geocoded.
        if (!isMoveCallBack) {
            LogF.w("ONLINE_LOG_CAMERA", "moveCameraNoPoi：finish in currCameraChange")
            isMoveCallBack = true
            onCameraPoiListener?.onCameraFinish()
            return
        }
        // With no camera position there is no geocode and no finish callback.
        if (tencentMap!!.cameraPosition == null) return
        val latLng = tencentMap!!.cameraPosition.target
        // The target is captured now, so a failure reports the place where the request started.
        toGeoAddress(latLng, object : HttpResponseListener<Geo2AddressResultObject> {
            override fun onSuccess(
                statusCode: Int,
                geoResult: Geo2AddressResultObject?
            ) {
                // The city code is set before the POI callbacks run, so isSpotPoint and listeners
                // see the new city.
                setCameraCityCode(geoResult?.result?.ad_info?.adcode)
                setMoveChangeAddress(geoResult?.result)
            }

            override fun onFailure(
                statusCode: Int,
                responseString: String?,
                throwable: Throwable?
            ) {
                LogF.w("ONLINE_LOG_CAMERA", "返地理编码失败")
                // On failure, a listener gets the target with a null POI, then onCameraFinish.
                if (onCameraPoiListener != null) {
                    onCameraPoiListener?.onCameraPoi(latLng, null)
                    onCameraPoiListener?.onCameraFinish()
                }
            }
        })
    }

    /**
     * 根据逆地理编码结果回调相机所在位置的poi
     */
    fun setMoveChangeAddress(result: Geo2AddressResultObject.ReverseAddressResult?) {
        // The camera target is read again when the result arrives, so it can differ from the point
        // sent for geocoding if the camera moved meanwhile.
        val target = tencentMap.cameraPosition?.target
        // A result POI inside the drawn polygons comes first; only without one is a POI built from
        // the address.
        var poi = findNearestPoiInPolygons(result?.pois)
        // A null result skips the fallback, so the listener gets a null POI.
        if (poi == null && result != null) {
            var title = result.formatted_addresses?.recommend
            val address = result.address
            // The recommended formatted address is used when present; otherwise the plain address
            // is used. If both are blank, no POI is built.
            if (title.isNullOrBlank()) {
                title = address
            }
            // The built POI takes the current camera target, not a position from the result.
            if (!title.isNullOrBlank()) {
                val addressPoi = Poi()
                addressPoi.latLng = target
                addressPoi.title = title
                addressPoi.address = address
                addressPoi.ad_info = result.ad_info
                poi = addressPoi
            }
        }
        // onCameraPoi always comes before onCameraFinish, with a null POI when nothing was found.
        onCameraPoiListener?.onCameraPoi(target, poi)
        onCameraPoiListener?.onCameraFinish()
    }

    /**
     * Replaces both the stored listener and the map's camera-change listener.
     */
    fun setOnlineCameraListener(listener: OnCameraPoiListener?) {
        onCameraPoiListener = listener
        // Each change restarts the 4 s timeout, so a move that never sends a finish event still
        // ends in reverseGeocodeCamera.
        tencentMap.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
                // Restarted even for changes ignored below, which pushes the timeout back.
                startCameraTimeoutTimer()
                val target = cameraPosition?.target
                // 与上次结束时的位置相同则不回调
                if (target?.latitude == lastCameraTarget?.latitude &&
                    target?.longitude == lastCameraTarget?.longitude
                ) {
                    return
                }
                // Moves started by moveCameraNoPoi report no onCameraMove until its flag is set
                // again.
                if (isMoveCallBack) {
                    onCameraPoiListener?.onCameraMove(target)
                }
            }

            // This is where a move normally ends.
            override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
                cancelCountDown()
                // Recorded before geocoding, so repeated change events at this spot are ignored
                // afterwards.
                lastCameraTarget = cameraPosition?.target
                // This may only report finish, when the move came from moveCameraNoPoi without
                // animation.
                reverseGeocodeCamera()
                // Runs after every camera settle, so panning the route out of view brings the
                // bubble back onto the route.
                checkTouchMarkerVisible()
            }
        })
    }

    /**
     * 获取剩余时间
     */
    fun getPickUpLeftTime(): String {
        // Empty until addCarInfoWindow has run with a service state.
        return pickUpLeftTime ?: ""
    }

    /**
     * 获取剩余距离
     */
    @JvmName("getPickUpDistance")
    fun getPickUpDistance(): String {
        // Empty until addCarInfoWindow has run; otherwise the stored text is trimmed with
        // TextUtil.subZeroAndDot.
        val distance = pickUpDistance
        return if (distance == null) "" else TextUtil.subZeroAndDot(distance)
    }

    /**
     * The JVM name matches the Kotlin name, so Java callers see setLeftTimeListener1.
     */
    @JvmName("setLeftTimeListener1")
    fun setLeftTimeListener1(leftTimeListener: OnLeftTimeListener) {
        this.leftTimeListener = leftTimeListener
    }

    /**
     * Only the value 1 turns on touch-marker snapping; the new value takes effect on the next snap
     * or camera settle.
     */
    @JvmName("setViewState")
    fun setViewState(viewState: Int) {
        this.viewState = viewState
    }

    /**
     * Same as assigning scrollView directly.
     */
    fun setExternalScrollView(view: ScrollView?) {
        scrollView = view
    }

    /**
     * 将分钟数格式化为“x小时y分钟”
     */
    private fun formatMinutes(minutes: Int): String {
        // For example, 125 gives "2小时5分钟", 120 gives "2小时", 45 gives "45分钟" and 0 gives an empty
        // string.
        val hours = minutes / 60
        val restMinutes = minutes % 60
        var text = ""
        if (hours > 0) {
            text = hours.toString() + "小时"
        }
        // The minutes part is left out when the remainder is 0.
        return if (restMinutes > 0) text + restMinutes + "分钟" else text
    }

    /**
     * Updates the pick-up texts and picks the car bubble and title by service state, using the
     * remaining time and distance fields.
     */
    override fun addCarInfoWindow() {
        // Reported before any check, so the listener hears the time even when there is no service
        // state or car marker.
        leftTimeListener?.leftTime(remainingTime.toLong())
        // With no state, neither the texts nor the bubble change.
        if (serviceState == null) {
            return
        }
        // Both texts use "--" placeholders when the value is 0, so the bubble never shows a zero.
        pickUpLeftTime = if (remainingTime == 0) "--" else "" + remainingTime
        val leftTimeText = if (remainingTime == 0) "--分钟" else formatMinutes(remainingTime)
        pickUpDistance = if (remainingDistance == 0) "--公里" else TextUtil.caluaDistance(remainingDistance.toDouble())
        // The texts above are updated even when there is no car marker to show them.
        val marker = carMarker ?: return
        val state = serviceState
        val title: String
        // The three waiting or arrival states use the wait bubble with a fixed title and then stop
        // the synchro line.
        if (state == CarServiceState.PRE_DRIVER) {
            showWaitInfoWindow(marker)
            title = "车辆已到达，即将出发"
        } else if (state == CarServiceState.VEHICLE_TIMEOUT) {
            showWaitInfoWindow(marker)
            title = "开始计算超时等待费"
        } else if (state == CarServiceState.ARRIVE) {
            showWaitInfoWindow(marker)
            title = "已到达目的地"
        } else {
            val text: String
            if (state == CarServiceState.PICK_UP || state == CarServiceState.PICK_UP_ED) {
                // A zero time or zero distance, or isSimpleBubble, falls back to the fixed "driver
                // coming" text in the wait bubble.
                if (remainingTime == 0 || remainingDistance == 0 || isSimpleBubble) {
                    showWaitInfoWindow(marker)
                    text = "司机正在赶来接您"
                } else {
                    showPickUpInfoWindow(marker)
                    text = "距您" + pickUpDistance + "\n预计还需" + leftTimeText
                }
            } else if (state == CarServiceState.DRIVING) {
                // The driving bubble is used only when all three flags are false; the text is the
                // same either way.
                if (!isDrivingDetail && !isDrivingRefresh && !isSimpleBubble) {
                    showDrivingInfoWindow(marker)
                } else {
                    showPickUpInfoWindow(marker)
                }
                text = "距终点" + pickUpDistance + "\n预计还需" + leftTimeText
            } else {
                // Any other state returns without changing the title, and the bubble is not
                // switched.
                return
            }
            // Pick-up and driving states return here, so only the waiting and arrival states reach
            // stopSynchroLine.
            marker.title = text
            return
        }
        // The bubble was shown before the title changed, so the new title appears on the bubble's
        // next refresh.
        marker.title = title
        stopSynchroLine()
    }

    /**
     * Each end is drawn in a style chosen by service state; a null bean skips that end.
     */
    fun addDefaultMarkPopup(startInfo: SearchBean?, endInfo: SearchBean?) {
        if (startInfo != null) {
            val startIcon = if (startInfo.isSelfed) R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2
            val state = serviceState
            // While the driver waits at the pick-up point, the start uses the side-label layout
            // from getDecView, anchored on the icon; otherwise it uses the popup view.
            if (state != CarServiceState.PRE_DRIVER && state != CarServiceState.VEHICLE_TIMEOUT) {
                addViewMarker(startInfo, createPopupView(startInfo.title, startIcon))
            } else {
                // The icon bitmap's width is passed, so addWayPointMark can centre the anchor on
                // the icon part of the wider view.
                addWayPointMark(
                    LatLng(startInfo.latDouble, startInfo.lngDouble),
                    getDecView(startInfo.title, startIcon),
                    BitmapDescriptorFactory.fromResource(startIcon).width
                )
            }
        }
        if (endInfo != null) {
            val endIcon = if (endInfo.isSelfed) R.mipmap.car_end_icon_3 else R.mipmap.car_end_icon_2
            // On arrival, the end shows just its pin, without the popup view.
            if (serviceState == CarServiceState.ARRIVE) {
                addPointIconMarker(endInfo, endIcon)
            } else {
                addViewMarker(endInfo, createPopupView(endInfo.title, endIcon))
            }
        }
    }

    /**
     * The first ring grows from 0 to 1.1 scale while fading from 1.0 to 0.5 alpha over 1800 ms.
     */
    private fun getAnim1(): AnimationSet {
        val set = AnimationSet(true)
        // The scale gets its own 1800 ms; the alpha uses the set's duration.
        val animation = ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f)
        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
        animation.setDuration(1800L)
        set.setDuration(1800L)
        set.addAnimation(animation)
        set.addAnimation(alphaAnimation)
        // 动画结束后重新播放，形成循环
        set.setAnimationListener(object : AnimationListener {
            override fun onAnimationEnd() {
                // Restarting on end loops the ring until the marker is removed.
                bgMarker1?.startAnimation()
            }

            override fun onAnimationStart() {}
        })
        return set
    }

    /**
     * The second ring starts at the first ring's end values, 1.1 scale and 0.5 alpha, and goes on
     * to 2.0 and 0.1 over 1800 ms, so the two rings look like one expanding pulse.
     */
    private fun getAnim2(): AnimationSet {
        val set = AnimationSet(true)
        // The scale gets its own 1800 ms; the alpha uses the set's duration.
        val animation = ScaleAnimation(1.1f, 2.0f, 1.1f, 2.0f)
        val alphaAnimation = AlphaAnimation(0.5f, 0.1f)
        animation.setDuration(1800L)
        set.setDuration(1800L)
        set.addAnimation(animation)
        set.addAnimation(alphaAnimation)
        set.setAnimationListener(object : AnimationListener {
            override fun onAnimationEnd() {
                bgMarker2?.startAnimation()
            }

            override fun onAnimationStart() {}
        })
        return set
    }

    /**
     * 添加呼叫中的上车点标记及扩散动画
     */
    fun addFindPointMark(searchBean: SearchBean?, isReserved: Boolean?) {
        // A null bean does nothing, not even a camera move.
        if (searchBean == null) {
            return
        }
        // The camera moves on every call, even when the markers already exist.
        moveCamera(searchBean.latDouble, searchBean.lngDouble)
        val icon = if (searchBean.isSelfed) R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2
        val options = MarkerOptions(LatLng(searchBean.latDouble, searchBean.lngDouble))
            .anchor(0.5f, 1.0f)
            .icon(BitmapDescriptorFactory.fromResource(icon))
            .flat(true)
            .viewInfoWindow(true)
            .clockwise(false)
        // Created only when absent; a later call with a different bean leaves the existing marker
        // where it was.
        if (findPointMarker == null) {
            val marker = tencentMap.addMarker(options)
            findPointMarker = marker
            marker?.isClickable = false
            addInfoWindowCar(findPointMarker, findInfoWindowAdapter)
            // Reserved orders get a fixed title; others get a placeholder that
            // refreshPointInfoSecond overwrites.
            findPointMarker?.title = if (isReserved == true) "正在为您预约车辆" else "正在呼叫中…--:--"
        }
        // Both rings share these options. The anchor y of 0.52 centres the ring image slightly
        // above its middle on the point.
        val bgOptions = MarkerOptions(LatLng(searchBean.latDouble, searchBean.lngDouble))
            .anchor(0.5f, 0.52f)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_find_bg))
        // Each ring is created and started only when its field is null.
        if (bgMarker1 == null) {
            val marker = tencentMap.addMarker(bgOptions)
            bgMarker1 = marker
            marker?.isClickable = false
            bgMarker1?.setAnimation(getAnim1())
            bgMarker1?.startAnimation()
        }
        if (bgMarker2 == null) {
            val marker = tencentMap.addMarker(bgOptions)
            bgMarker2 = marker
            marker?.isClickable = false
            bgMarker2?.setAnimation(getAnim2())
            bgMarker2?.startAnimation()
        }
    }

    /**
     * Both ends are centred on their points and not clickable. They go into onlineMarkers, so
     * drawPreTrack can clear them.
     */
    fun addOrderMark(startInfo: SearchBean?, endInfo: SearchBean?) {
        if (startInfo != null) {
            val icon = if (startInfo.isSelfed) R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2
            val descriptor = BitmapDescriptorFactory.fromBitmap(
                ImageUtil.convertViewToBitmap(createBottomView(startInfo.title, icon))
            )
            // Uses the bean's latLng property, where the other methods build a LatLng from
            // latDouble and lngDouble.
            val options = MarkerOptions(startInfo.latLng).icon(descriptor).anchor(0.5f, 0.5f)
            val marker = tencentMap.addMarker(options)
            marker?.isClickable = false
            onlineMarkers.add(marker)
        }
        if (endInfo != null) {
            val icon = if (endInfo.isSelfed) R.mipmap.car_end_icon_3 else R.mipmap.car_end_icon_2
            val descriptor = BitmapDescriptorFactory.fromBitmap(
                ImageUtil.convertViewToBitmap(createBottomView(endInfo.title, icon))
            )
            val options = MarkerOptions(endInfo.latLng).icon(descriptor).anchor(0.5f, 0.5f)
            val marker = tencentMap.addMarker(options)
            marker?.isClickable = false
            onlineMarkers.add(marker)
        }
    }

    /**
     * Adds a pin with the given text as its bubble title, shows it with the wait adapter and
     * centres the camera on it. A null bean does nothing.
     */
    fun addPointMarkByText(startInfo: SearchBean?, textInfo: String?, icon: Int) {
        if (startInfo != null) {
            val descriptor = BitmapDescriptorFactory.fromResource(icon)
            val marker = tencentMap.addMarker(
                MarkerOptions(LatLng(startInfo.latDouble, startInfo.lngDouble))
                    .icon(descriptor)
                    .anchor(0.5f, 1.0f)
            )
            marker?.isClickable = false
            marker?.title = textInfo
            // The bubble is lifted by 7 dp, converted to pixels.
            marker?.setInfoWindowOffset(0, -Dip.dip2px(7))
            onlineMarkers.add(marker)
            // Shown at once, so the text is visible without a tap.
            showWaitInfoWindow(marker)
            moveCamera(startInfo.latDouble, startInfo.lngDouble)
        }
    }

    /**
     * Goes into otherMarkers rather than onlineMarkers, so drawPreTrack leaves it in place.
     */
    fun addWayPointMark(latLng: LatLng?, view: View, bmpWidth: Int) {
        if (latLng != null) {
            // The first anchor is overwritten after the icon is set.
            val options = MarkerOptions(latLng).anchor(0.5f, 1.0f)
            val descriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view))
            // 锚点对准图标的水平中心
            options.icon(descriptor).anchor(bmpWidth / 2.0f / view.width, 1.0f)
            // The anchor x is the icon's centre as a fraction of the view width; for a 60 px icon
            // in a 300 px wide view, that is 30 / 300 = 0.1.
            val marker = tencentMap.addMarker(options)
            marker?.isClickable = false
            // Not clickable, like the other display markers.
            otherMarkers.add(marker)
        }
    }

    /**
     * Returns the distance in metres from the user's location to the bean, or 0.0 when there is no
     * location service or permission, no location, or no bean.
     */
    fun distanceBetweenLocation(searchBean: SearchBean?): Double {
        val state = locationState
        var distance = 0.0
        // Any other location state, including unknown ones, goes on to measure.
        if (state != LocationState.NO_SERVICE && state != LocationState.NO_PERMISSION) {
            val location = locationLatLng
            if (location != null && searchBean != null) {
                distance = TencentLocationUtils.distanceBetween(
                    searchBean.latDouble,
                    searchBean.lngDouble,
                    location.latitude,
                    location.longitude
                )
            }
        }
        return distance
    }

    /**
     * Forwards all arguments unchanged to onAgentSearchListener; nothing happens when no listener
     * is set.
     */
    fun doSearchQueryByAgent(
        keywords: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean
    ) {
        // Forwarded unchanged.
        onAgentSearchListener?.handleAgentSearch(keywords, lat, lng, cityNo, cityName, type, isSort, isPoly)
    }

    /**
     * 处理代理搜索结果：按需排序，并最多保留10条
     */
    fun handleAgentSearchResult(
        data: List<POIInfoExt>,
        keywords: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean
    ) {
        // Sorts only when asked and when the given point is valid, since distances from an invalid
        // point would not mean anything.
        if (isSort && OnlineHelper.isValid(lat, lng)) {
            // Sorts the caller's list in place by distanceValue, nearest first.
            Collections.sort(data, mPOIInfoExtComparator)
        }
        val result = ArrayList<POIInfoExt>()
        var count = 0
        // With polygons, only POIs inside them are kept, and the scan stops after 10 matches; 30
        // POIs with 4 inside give 4 results.
        if (isPoly) {
            val iterator = data.iterator()
            // The hasNext check comes first, so an empty list gives an empty result.
            do {
                if (!iterator.hasNext()) {
                    break
                }
                val ext = iterator.next()
                if (isInPolyGons(LatLng(ext.latitude, ext.longitude))) {
                    result.add(ext)
                    count++
                }
            } while (count < 10)
        } else {
            // Without polygons, the first 10 are kept in their current order; subList is a view of
            // the caller's list.
            result.addAll(if (data.size > 10) data.subList(0, 10) else data)
        }
        onAgentSearchListener?.notifyAgentSearchResult(result, keywords, lat, lng, cityNo, cityName, type, isSort, isPoly)
    }

    /**
     * Each group is drawn as its own set of polygons with the same style.
     */
    private fun addSubPolygonGroups(
        groups: List<List<LatLng>>,
        fillColor: Int,
        strokeColor: Int,
        width: Float
    ) {
        for (group in groups) {
            addSubPolygons(group, fillColor, strokeColor, width)
        }
    }

    /**
     * Removes the existing polygons before drawing the new groups, so only the latest scope is
     * shown.
     */
    fun showBigPoiScopeMap(groups: List<List<LatLng>>) {
        // The drawn polygons are the ones isInPolyGons and isInSubPolygons check for snapping and
        // filtering.
        removeSubPolygons()
        addSubPolygonGroups(groups, Color.parseColor("#1A3198FF"), Color.parseColor("#FF3198FF"), 2.0f)
    }

    /**
     * 设置上下车地点视图
     *
     * @param title 名称
     * @param icon  图标
     */
    private fun createPopupView(title: String?, icon: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_car_online_1, null)
        val tvTitle = view.findViewById<TextView>(R.id.online_popup_bobble_1)!!
        val ivIcon = view.findViewById<ImageView>(R.id.online_popup_pic_1)!!

        tvTitle.text = title
        ivIcon.setImageResource(icon)
        return view
    }

    /**
     * Mirrors the base class's initRouteNeeded flag.
     */
    var isPreSynchro: Boolean
        /**
         * 是否是预同步状态
         *
         * @return true：是；false：否
         */
        get() = this.initRouteNeeded
        /**
         * 设置预同步状态
         *
         * @param isPre true：是；false：否
         */
        set(isPre) {
            // Changing the flag while a car marker exists removes the car; setting the same value
            // keeps it.
            if (carMarker != null && this.initRouteNeeded != isPre) {
                LogF.w("ONLINE_LOG_SYNCHRO", "接力单删除小车")
                removeCarMark()
            }
            // The flag is written after any removal, so removeCarMark still sees the old value.
            this.initRouteNeeded = isPre
        }

    /**
     * 只保留双指缩放操作
     */
    fun setSupportZoom() {
        // Turns off fling, scroll, tilt and rotate and leaves zoom on; each call is skipped if the
        // map or its settings are null.
        tencentMap?.uiSettings?.setFlingGestureEnabled(false)
        tencentMap?.uiSettings?.setScrollGesturesEnabled(false)
        tencentMap?.uiSettings?.setTiltGesturesEnabled(false)
        tencentMap?.uiSettings?.setRotateGesturesEnabled(false)
        tencentMap?.uiSettings?.setZoomGesturesEnabled(true)
    }

    /**
     * Places the camera centre at mid-width and 35 % of the height from the top.
     */
    fun upCenterPoint() {
        tencentMap.setCameraCenterProportion(0.5f, 0.35f)
    }

    /**
     * Same as the no-argument version, with a vertical proportion chosen by the caller.
     */
    fun upCenterPoint(center: Float) {
        tencentMap.setCameraCenterProportion(0.5f, center)
    }

    /**
     * Runs the base teardown first, then clears markers and timers here, removes pending delayed
     * queries and cancels the gesture timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        // refreshMap also cancels the camera timeout timer and removes the gesture listener.
        refreshMap()
        cancelDelayedTask()
        countDownTimer?.cancel()
    }

    /**
     * The map never takes events for itself here; it only tells the outer scroll view whether to
     * keep out.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 抬起时允许外部滚动，其余时候由地图处理手势
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            // On a finger lift, the scroll view may take touch events again.
            scrollView?.requestDisallowInterceptTouchEvent(false)
        } else {
            scrollView?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false lets touch events reach the map's child views.
        return false
    }

    /**
     * Clears the map for a new drawing: base state first, then this map's own timer, listener,
     * markers, synchro and recommendations.
     */
    override fun refreshMap() {
        // The base refresh runs first, so the removals below apply to what the base class left.
        super.refreshMap()
        cancelCountDown()
        // Only the listener stored last is removed; the field keeps its reference.
        if (gestureListener != null) {
            tencentMap!!.removeTencentMapGestureListener(gestureListener)
        }
        removeTouchMarker()
        removeOnlineMark()
        removeFindPointMarkers()
        stopSynchro()
        stopRecommend()
        // Runs after stopRecommend, which has already cleared the manager's markers.
        recommendManager?.clearAll()
    }

    /**
     * doSearchQueryByAgent passes a search to handleAgentSearch, and notifyAgentSearchResult
     * receives the filtered results from handleAgentSearchResult with the same arguments.
     */
    interface OnAgentSearchListener {
        fun handleAgentSearch(
            keywords: String,
            lat: Double,
            lng: Double,
            cityNo: String,
            cityName: String,
            type: Int,
            isSort: Boolean,
            isPoly: Boolean
        )

        fun notifyAgentSearchResult(
            data: List<POIInfoExt>,
            keywords: String,
            lat: Double,
            lng: Double,
            cityNo: String,
            cityName: String,
            type: Int,
            isSort: Boolean,
            isPoly: Boolean
        )
    }

    /**
     * onCameraPoi comes before onCameraFinish on both geocode paths, and onCameraFinish comes
     * alone when no geocode runs. onSpotPoi comes from isSpotPoint when it moves the camera.
     */
    interface OnCameraPoiListener {
        fun onCameraFinish()

        fun onCameraMove(latLng: LatLng?)

        fun onCameraPoi(latLng: LatLng?, nearPoi: Poi?)

        fun onSpotPoi(info: SearchBean, cityCode: String?)
    }

    /**
     * postDelay stores this listener and cancelDelayedTask clears it.
     */
    interface OnDelayListener {
        fun delay()
    }

    /**
     * Passed through to RecommendManager by showRecommend.
     */
    interface OnHailingRecommendListener {
        fun onRecommendList(list: List<SearchBean>)
    }

    /**
     * Called with remainingTime as a Long at the start of each addCarInfoWindow.
     */
    interface OnLeftTimeListener {
        fun leftTime(time: Long)
    }

    /**
     * onChoice gets 0 for the start label and 1 for the end label. onRoute gets the selected route
     * after drawing and after each tap.
     */
    interface OnOnlineRouteListener {
        fun onChoice(type: Int)

        fun onRoute(info: RoutePriceInfo?)
    }

    /**
     * A fun interface, so callers can pass a lambda to setOnRuleDialogListener.
     */
    fun interface OnRuleDialogListener {
        fun onRule()
    }
}
