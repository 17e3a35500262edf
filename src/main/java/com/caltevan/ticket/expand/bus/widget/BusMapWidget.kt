/*
 * A FrameLayout that hosts a Tencent MapView with a small text overlay, offers helpers for
 * markers, info windows, polygon areas and camera fitting, and acts as its own location listener
 * for continuous positioning. The host must forward its lifecycle calls (onStart, onResume,
 * onPause, onStop, onRestart, onDestroy) so the MapView follows them. startRepeatLocation installs
 * a LocationSource whose activate method registers this widget with TencentLocationManager. Each
 * fix then arrives in onLocationChanged, which updates locationState, locationLatLng, the
 * current-location pin, the application location cache and the OnRepeatLocationListener. Shared
 * state is the lazily created currentLocationMarker, the polygons list read by isInPolyGons, and
 * the marks list that callers fill and removeMark empties.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.BaseApplication
import com.caltevan.base.R
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.MapHelper
import com.caltevan.client.data.enums.LocationState
import com.caltevan.client.data.tmap.PolygonBean
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.geolocation.TencentPoi
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

/*
 * 车辆地图控制
 */
open class BusMapWidget : FrameLayout, TencentLocationListener {
    /**
     * Created once in initView; the lifecycle methods check it for null before forwarding.
     */
    private var mapView: MapView? = null
    /**
     * Taken from mapView in initView; every overlay and camera call uses ?. on it, so when it is
     * null those calls do nothing and the marker helpers return null.
     */
    var tencentMap: TencentMap? = null

    //位置图标
    var currentLocationMarker: Marker? = null

    //持续定位
    var locationRequest: TencentLocationRequest? = null

    /**
     * When this is null, onLocationChanged still updates the pin and state but skips building the
     * LocationBean and updating the application cache.
     */
    private var repeatLocationListener: OnRepeatLocationListener? = null
    /**
     * Holds only the last successful fix, because it is assigned only when the status is ERROR_OK.
     */
    var locationLatLng: LatLng? = null

    //作为路径或线段的Polyline
    private var polyline: Polyline? = null

    //日志TAG
    private var logTag = "ONLINE_LOG_MANY_LOCATION"

    //标记
    var marks: MutableList<Marker> = ArrayList()

    //定位状态
    var locationState: LocationState? = LocationState.WAIT_LOCATION

    //是否显示定位图标
    private var showLocationMarker = true

    //区域
    var polygons: MutableList<PolygonBean?>? = ArrayList()

    /**
     * Both constructors call initView, so the map exists as soon as the widget is constructed.
     */
    constructor(context: Activity) : super(
        context
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * 设置路线边界
     */
    private fun fitRouteBounds(
        list: List<LatLng?>?,
        leftMargin: Int,
        rightMargin: Int,
        topMargin: Int,
        bottomMargin: Int,
    ) {
        // This returns only when the map exists and is destroyed; a null map passes through, and
        // the later ?. call then does nothing.
        if (tencentMap != null && tencentMap!!.isDestroyed) {
            return
        }
        try {
            // Null points are dropped, so [A, null, B] fits the bounds of A and B; a null list or
            // an all-null list returns without moving the camera.
            val tempPoints = list?.filterNotNull() ?: return
            if (tempPoints.isEmpty()) return
            val builder = LatLngBounds.builder()
            for (point in tempPoints) {
                builder.include(point)
            }
            // Margins are passed as left, right, top, bottom; fitsWithRoute reorders its own
            // (left, top, right, bottom) parameters into this order. Any exception from building
            // or animating is swallowed.
            tencentMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    leftMargin,
                    rightMargin,
                    topMargin,
                    bottomMargin
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 设置路线边界
     */
    private fun fitBoundsWithCenter(tempPoints: List<LatLng>, center: LatLng) {
        // There is no empty check here; zoomToSpan returns on an empty list before posting this
        // call.
        val builder = LatLngBounds.builder()
        for (point in tempPoints) {
            builder.include(point)
        }
        //设置地图为指定范围
        tencentMap?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsWithMapCenter(
                builder.build(),
                center,
                Dip.dip2px(200)
            )
        )
    }

    /**
     * 添加当前位置点
     */
    open fun addCurrentLocationMarker(lat: Double, lng: Double, bear: Double) {
        // When the pin is hidden, any existing pin is removed and the field cleared, so
        // re-enabling the pin later makes the next call create a fresh one.
        if (!showLocationMarker) {
            if (currentLocationMarker != null) {
                currentLocationMarker?.remove()
            }
            currentLocationMarker = null
            return
        }
        // The first call creates the pin centered on the point (anchor 0.5, 0.5) and rotated by
        // the bearing; later calls only move and rotate it. The pin is not put into marks, so
        // removeMark leaves it alone.
        if (null == currentLocationMarker) {
            currentLocationMarker = addMarker(
                LatLng(lat, lng),
                R.mipmap.lib_main_ic_location, bear.toFloat(), 0.5f, 0.5f
            )
            currentLocationMarker?.isClickable = false
            LogF.e(
                logTag,
                "创建图钉:" + currentLocationMarker?.isVisible
            )
        } else {
            currentLocationMarker!!.setPosition(LatLng(lat, lng))
            currentLocationMarker?.setRotation(bear.toFloat())
        }
    }

    /**
     * 自定义信息窗
     */
    fun addCustomInfoWindow(
        marker: Marker?, adapter: TencentMap.InfoWindowAdapter?,
    ) {
        // Hides the info window of every marker in marks, then shows the given marker's window;
        // the adapter is replaced only when a non-null one is passed.
        for (marker in marks) {
            marker.hideInfoWindow()
        }
        if (null != adapter) {
            tencentMap?.setInfoWindowAdapter(adapter)
        }
        marker?.showInfoWindow()
        marker?.refreshInfoWindow()
    }

    /**
     * 添加自定义Marker
     */
    fun addCustomMarker(
        latLng: LatLng, markerId: Int, rotation: Float,
        anchorX: Float, anchorY: Float, tag: String?,
    ): Marker? {
        // Unlike addMarker, this sets the tag as the title and enables a view-based info window,
        // so the marker can later show content from an InfoWindowAdapter.
        val markerOptions = MarkerOptions(latLng)
            //设置为覆盖物图标
            .icon(BitmapDescriptorFactory.fromResource(markerId))
            .rotation(rotation)
            .title(tag)
            .infoWindowEnable(true)
            .viewInfoWindow(true)
            .anchor(anchorX, anchorY)
        return tencentMap?.addMarker(markerOptions)
    }

    /**
     * 信息窗
     *
     * @param marker 车辆
     */
    fun addInfoWindowCar(marker: Marker?, infoWindowAdapter: TencentMap.InfoWindowAdapter?) {
        // The adapter is set even when it is null and even when marker is null; only the show and
        // refresh steps depend on the marker.
        tencentMap?.setInfoWindowAdapter(infoWindowAdapter)
        if (marker == null) return
        // 更新 window 内容
        marker.showInfoWindow()
        marker.refreshInfoWindow()
    }

    /**
     * 添加Marker
     */
    fun addMarker(
        latLng: LatLng,
        markerId: Int,
        rotation: Float,
        anchorX: Float,
        anchorY: Float,
    ): Marker? {
        // Returns null when there is no map; the marker is not added to marks, so callers must add
        // it themselves if removeMark should clear it.
        val markerOptions = MarkerOptions(latLng)
            //设置为覆盖物图标
            .icon(BitmapDescriptorFactory.fromResource(markerId))
            .rotation(rotation)
            .anchor(anchorX, anchorY)
        return tencentMap?.addMarker(markerOptions)
    }

    /**
     * 拟合路线
     *
     * @param routePoints 路线点
     * @param leftMargin  留白
     * @param topMargin   留白
     * @param rightMargin 留白
     * @param bottomMargin
     */
    fun fitsWithRoute(
        routePoints: List<LatLng?>?,
        leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int,
    ) {
        if (routePoints == null || routePoints.isEmpty()) {
            return
        }
        if (tencentMap != null && tencentMap!!.isDestroyed) {
            return
        }
        // The fit is posted to the main looper, so the camera moves on the UI thread even when
        // this is called from another thread, and it runs after the current task finishes.
        Handler(Looper.getMainLooper()).post {
            fitRouteBounds(
                routePoints, leftMargin, rightMargin, topMargin,
                bottomMargin
            )
        }
    }

    /**
     * 设置区域
     */
    fun initRanger(latLngs: List<LatLng?>) {
        // Converts the list to an array and delegates to the array overload.
        initRanger(latLngs.toTypedArray())
    }

    /**
     * If the map is null, polygon is null and a bean holding a null polygon is still added to the
     * list; isInPolyGons skips such beans.
     */
    fun initRanger(latLngs: Array<LatLng?>) {
        val polygon =
            tencentMap?.addPolygon(
                PolygonOptions().add(*latLngs)
                    .strokeColor(ContextCompat.getColor(context, R.color.base_map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.base_map_area)).strokeWidth(2f)
            )
        // Each call adds a bean, so repeated calls stack areas until removeRanger or refreshMap
        // clears them.
        polygons?.add(PolygonBean(polygon, ""))
    }

    /**
     * 初始化当前视图
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        // The map key must be set in the options before the MapView is constructed with them.
        val options = TencentMapOptions()
        options.setMapKey(BaseLibUtil.getTencentMapKey())
        mapView = MapView(context, options)
        // The MapView is added before the TextView, so the text is drawn above the map at the
        // FrameLayout's default top-left position.
        addView(mapView)
        val textView = TextView(context)
        textView.text = """
     腾讯计算机系统有限公司
     GS(2022)2224 号
     """.trimIndent()
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        // The size is given in pixels, using the value from Dip.dip2px(9).
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Dip.dip2px(9).toFloat()
        )
        addView(textView)
        tencentMap = if (null != mapView) mapView!!.map else null
        tencentMap?.setDrawPillarWith2DStyle(true)
        // Tilt and rotate gestures are turned off, and pinch zoom scales around the map center
        // rather than around the fingers.
        tencentMap?.uiSettings?.isTiltGesturesEnabled = false
        tencentMap?.uiSettings?.isRotateGesturesEnabled = false
        tencentMap?.uiSettings?.setGestureScaleByMapCenter(true)
        tencentMap?.setMapStyle(1)
    }

    /**
     * 判断是否在区域范围
     */
    fun isInPolyGons(markers: LatLng?): Boolean {
        // Returns true at the first polygon that contains the point; null beans and beans without
        // a polygon count as not containing it.
        if (null == markers) {
            return false
        }
        if (polygons.isNullOrEmpty()) return false
        for (bean in polygons!!) {
            val inPolyGons = if (null != bean?.polygon)
                isInPolyGons(markers, bean.polygon)
            else false
            if (inPolyGons) return true
        }
        return false
    }

    /**
     * 判断指定的点是否在多边形中
     *
     * @param point   指定的点
     * @param polygon 多边形
     */
    fun isInPolyGons(point: LatLng?, polygon: Polygon?): Boolean {
        return if (null == polygon || point == null) {
            false
        } else polygon.contains(point)
    }

    /**
     * 移动地图界面
     *
     * @param latitude  位置纬度
     * @param longitude 位置经度
     */
    fun moveCamera(latitude: Double, longitude: Double) {
        // Only positive coordinates move the camera, so (0.0, 116.4) or any southern or western
        // point is ignored. The camera then jumps without animation to zoom 17 with no tilt or
        // rotation.
        if (latitude <= 0.0 || longitude <= 0.0) return
        val update =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude, longitude),
                    17f, 0f, 0f
                )
            )
        tencentMap?.moveCamera(update)
    }

    open fun onDestroy() {
        if (null != mapView) {
            mapView!!.onDestroy()
        }
    }

    override fun onLocationChanged(
        tencentLocation: TencentLocation?,
        status: Int,
        reason: String?,
    ) {
        if (null == tencentLocation) {
            return
        }
        // The location-service check runs before the status check. noService fires only when the
        // state changes into NO_SERVICE, so repeated fixes while services are off do not repeat
        // the callback.
        if (BaseLibUtil.isLocationUnEnabled(context)) {
            if (locationState != LocationState.NO_SERVICE) {
                repeatLocationListener?.noService()
            }
            locationState = LocationState.NO_SERVICE
            return
        }
        if (status == TencentLocation.ERROR_OK) {
            locationState = LocationState.LOCATION_SUCCESS
            // Bearing is preferred; only when it is exactly 0 is the direction used, e.g. bearing
            // 0 with direction 90.0 gives 90.
            val direction =
                if (tencentLocation.bearing != 0f) {
                    tencentLocation.bearing
                } else tencentLocation.direction.toFloat()
            locationLatLng =
                LatLng(
                    tencentLocation.latitude,
                    tencentLocation.longitude
                )
            addCurrentLocationMarker(
                tencentLocation.latitude,
                tencentLocation.longitude, direction.toDouble()
            )
            if (null != repeatLocationListener) {
                // Takes the first POI of the fix, or null when the list is null or empty.
                val tencentPoi: TencentPoi? =
                    if (tencentLocation.poiList != null
                    ) tencentLocation.poiList.firstOrNull() as TencentPoi?
                    else null
                val bean: LocationBean =
                    MapHelper.changeMapToLocationBean(
                        tencentLocation,
                        tencentPoi
                    )
                // The application-wide location cache is updated only on this path, i.e. when a
                // listener is set.
                BaseApplication.getInstance()
                    .setLocationCache(bean)
                repeatLocationListener?.location(bean)
            }
            return
        }
        // Any non-OK status sets LOCATION_FAIL without moving the pin or notifying the listener.
        locationState = LocationState.LOCATION_FAIL
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    /**
     * These lifecycle methods only forward to the MapView when it exists.
     */
    fun onPause() {
        if (null != mapView) {
            mapView!!.onPause()
        }
    }

    fun onRestart() {
        if (null != mapView) {
            mapView!!.onRestart()
        }
    }

    fun onResume() {
        if (null != mapView) {
            mapView!!.onResume()
        }
    }

    fun onStart() {
        if (null != mapView) {
            mapView!!.onStart()
        }
    }

    fun onStop() {
        mapView?.onStop()
    }

    /**
     * 刷新地图
     */
    fun refreshMap() {
        // Re-enables the pin, clears all map overlays, drops the polygon list and the polyline,
        // and stops location updates. The marks list is not cleared here.
        showLocationMarker = true
        tencentMap?.clearAllOverlays()
        removeRanger()
        polyline?.remove()
        polyline = null
        // This removes this widget from the location manager; the map's location source stays
        // installed.
        stopRepeatLocation()
    }

    /**
     * 删除所有标记
     */
    fun removeMark() {
        // The markers are hidden and removed using a copy of the list, and the list is cleared
        // afterwards.
        val temp: List<Marker> =
            marks.toList() as List<Marker>
        for (marker in temp) {
            marker.hideInfoWindow()
            marker.remove()
        }
        marks.clear()
    }

    /**
     * 删除所有区域
     */
    fun removeRanger() {
        // Each bean's polygon is removed from the map before the list is emptied; null beans or
        // polygons are skipped.
        if (null == polygons) return
        for (bean in polygons!!) {
            bean?.polygon?.remove()
        }
        polygons?.clear()
    }

    /**
     * 设置定位监听器
     */
    fun setRepeatLocationListener(repeatLocationListener: OnRepeatLocationListener?) {
        this.repeatLocationListener = repeatLocationListener
    }

    fun setShowLocationMarker(b: Boolean) {
        showLocationMarker = b
    }

    /**
     * 图钉点击事件
     */
    fun setOnMarkerClickListener(onMarkerClickListener: TencentMap.OnMarkerClickListener?) {
        tencentMap?.setOnMarkerClickListener(onMarkerClickListener)
    }

    /**
     * 开始连续定位
     */
    fun startRepeatLocation() {
        // The request updates every 2000 ms with direction, indoor mode and GPS enabled. It is
        // stored in the field because activate reads it later.
        locationRequest = TencentLocationRequest.create()
        locationRequest?.setInterval(2000)
        locationRequest?.setAllowDirection(true)
        locationRequest?.setIndoorLocationMode(true)
        locationRequest?.setAllowGPS(true)
        locationRequest?.setRequestLevel(4)
        val locationSource =
            object : LocationSource {
                /**
                 *
                 * 持续定位开始时调用
                 */
                override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                    // The map calls activate once my-location is enabled. Updates are delivered to
                    // this widget on the calling thread's looper. Result 0 means success; 1 to 3
                    // are logged with the messages below, and other codes are ignored.
                    val error =
                        TencentLocationManager.getInstance(context)
                            .requestLocationUpdates(
                                locationRequest, this@BusMapWidget,
                                Looper.myLooper()
                            )
                    when (error) {
                        0 -> {}
                        1 -> LogF.e(
                            logTag,
                            "设备缺少使用腾讯定位服务需要的基本条件"
                        )
                        2 -> LogF.e(
                            logTag,
                            "manifest 中配置的 key 不正确"
                        )
                        3 -> LogF.e(
                            logTag,
                            "自动加载libtencentloc.so失败"
                        )
                        else -> {}
                    }
                }

                /**
                 *
                 * 持续定位停止时调用
                 */
                override fun deactivate() {
                    // Stops updates for this widget, logging any exception, and then removes the
                    // location pin.
                    LogF.e(logTag, "持续定位停止回调")
                    if (null != TencentLocationManager.getInstance(context)) {
                        try {
                            TencentLocationManager.getInstance(context)
                                .removeUpdates(
                                    this@BusMapWidget
                                )
                        } catch (e: Exception) {
                            LogF.e(logTag, "清除监听异常$e")
                        }
                    }
                    if (null != currentLocationMarker) {
                        currentLocationMarker?.remove()
                    }
                    currentLocationMarker = null
                }
            }
        // The source is installed before my-location is enabled, so the map has it ready when it
        // starts location.
        tencentMap?.setLocationSource(locationSource)
        tencentMap?.isMyLocationEnabled = true
    }

    /**
     * 停止连续定位
     */
    fun stopRepeatLocation() {
        // Removes the pin and unregisters this widget; the next fix would recreate the pin only if
        // updates are requested again.
        currentLocationMarker?.remove()
        currentLocationMarker = null
        TencentLocationManager.getInstance(context)?.removeUpdates(this)
    }

    /**
     * 根据中心点定位路线
     */
    fun zoomToSpan(tempPoints: List<LatLng>, center: LatLng?) {
        // A single point only recenters at zoom 17, which still requires positive coordinates.
        // With no center, fitsWithRoute gets left 80, top 250, right 80 and bottom 80 (in
        // Dip.dip2px units). With a center, an empty list returns, and otherwise the fit is posted
        // through MyHandler.
        if (tempPoints.size == 1) {
            val latLng: LatLng? =
                tempPoints.firstOrNull() as LatLng?
            if (null != latLng) {
                moveCamera(latLng.latitude, latLng.longitude)
            }
            return
        }
        if (center == null) {
            fitsWithRoute(
                tempPoints,
                Dip.dip2px(80),
                Dip.dip2px(250),
                Dip.dip2px(80),
                Dip.dip2px(80)
            )
            return
        }
        if (tempPoints.isEmpty()) return
        MyHandler(context).post(
            Runnable {
                fitBoundsWithCenter(
                    tempPoints,
                    center
                )
            })
    }

    /**
     * 重复定位监听器
     */
    interface OnRepeatLocationListener {
        /**
         * 定位成功监听器
         */
        fun location(bean: LocationBean?)
        /**
         * Called once each time location services change from available to unavailable, as
         * detected in onLocationChanged.
         */
        fun noService()
    }
}
