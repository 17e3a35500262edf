package com.caltevan.ticket.expand.bus.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.ImageUtil
import com.caltevan.ticket.client.R
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener

/**
 * Map widget that tracks recent user gestures on the map so that automatic camera moves can wait
 * for them, draws the current-location marker and custom view markers, and feeds location fixes
 * into the map's my-location layer.
 */
class TxBusMap : BusMapWidget {
    /**
     * Quiet period that canAutoOperate requires after the last gesture: 10 × 1000 = 10,000 ms.
     */
    private val autoOperateIntervalMs = 10 * 1000L

    /**
     * 地图手势监听
     */
    private var gestureListener: TencentMapGestureListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Both are created in showLocationMark and nulled in the location source's deactivate.
     */
    protected var locationManager: TencentLocationManager? = null
    protected var tencentLocationManyListener: TencentLocationListener? = null

    /**
     * Creates the marker once, centred on the point by the 0.5/0.5 anchor; later calls only move
     * and rotate it, so one marker is reused for the whole tracking session.
     */
    override fun addCurrentLocationMarker(lat: Double, lng: Double, bear: Double) {
        if (null == currentLocationMarker) {
            // 添加当前位置Marker，并设置定位图标
            currentLocationMarker = addMarker(LatLng(lat, lng), R.mipmap.lib_main_ic_location, bear.toFloat(), 0.5f, 0.5f)
            // The marker is made unclickable only when addMarker actually returned one.
            if (currentLocationMarker != null) {
                // 设置Marker为不可点击
                currentLocationMarker?.isClickable = false
            }
        } else {
            // 更新Marker位置
            currentLocationMarker?.position = LatLng(lat, lng)
            // 更新Marker图标方向
            currentLocationMarker?.setRotation(bear.toFloat())
        }
    }

    /**
     * 加延点自定markert标点
     */
    fun addPointCustomMark(lat: Double, lng: Double, view: View) {
        // The view is rendered to a bitmap, so later changes to the view do not change the marker.
        val bitmap = ImageUtil.convertViewToBitmap(view)
        val draw = BitmapDescriptorFactory.fromBitmap(bitmap)
        // Anchor (0.5, 1) puts the bottom centre of the image on the point; when tencentMap is
        // null nothing is added or recorded.
        val options = tencentMap?.addMarker(MarkerOptions(LatLng(lat, lng)).icon(draw).anchor(0.5f, 1f))
        if (options != null) {
            options.isClickable = false
            marks.add(options)
        }
    }

    /**
     * True from a gesture's first event until onUp or onMapStable.
     */
    private var interacting = false

    /**
     * Starts at 0, so canAutoOperate is true before any gesture has happened.
     */
    private var lastInteractionTime = 0L

    private fun markInteraction() {
        interacting = true
        lastInteractionTime = System.currentTimeMillis()
    }

    private fun clearInteraction() {
        interacting = false
    }

    /**
     * Every marked event moves lastInteractionTime forward, so the 10 s window counts from the
     * last gesture event. Example: last scroll at t=100,000 ms gives false at t=105,000 and true
     * at t=110,000.
     */
    fun canAutoOperate(): Boolean {
        return !interacting &&
                System.currentTimeMillis() - lastInteractionTime >= autoOperateIntervalMs
    }

    /**
     * Returns a new listener each call that only updates the interaction state; it does not
     * register itself or store itself in gestureListener. Down, long-press and single-tap events
     * leave the state unchanged.
     */
    fun createGestureListener(): TencentMapGestureListener {
        return object : TencentMapGestureListener {
            override fun onDoubleTap(x: Float, y: Float): Boolean {
                markInteraction()
                return true
            }

            override fun onDown(x: Float, y: Float): Boolean {
                return false
            }

            override fun onFling(x: Float, y: Float): Boolean {
                markInteraction()
                return false
            }

            override fun onLongPress(x: Float, y: Float): Boolean {
                return false
            }

            override fun onMapStable() {
                clearInteraction()
            }

            override fun onScroll(x: Float, y: Float): Boolean {
                markInteraction()
                return false
            }

            override fun onSingleTap(x: Float, y: Float): Boolean {
                return false
            }

            override fun onTwoFingerMoveAgainst(status: TencentMapGestureListener.TwoFingerMoveAgainstStatus?, cameraPosition: CameraPosition?): Boolean {
                markInteraction()
                return false
            }

            /**
             * Clears the flag but keeps lastInteractionTime, so the quiet period still applies
             * after the finger lifts.
             */
            override fun onUp(x: Float, y: Float): Boolean {
                clearInteraction()
                return false
            }
        }
    }

    /**
     * 设置地图手势监听
     */
    fun setTencentMapGestureListener(listener: TencentMapGestureListener?) {
        // Only stores the listener; onDestroy passes this stored value to
        // removeTencentMapGestureListener.
        gestureListener = listener
    }

    /**
     * 移动中心点
     */
    fun moveCamera(lat: Double, lng: Double, zoomLevel: Int) {
        // Skips any zero or negative coordinate. For example (0, 116.4) leaves the camera where it
        // is.
        if (!(lat <= 0) && !(lng <= 0)) {
            val latLng = LatLng(lat, lng)
            val cameraUpdate = CameraUpdateFactory
                    .newCameraPosition(CameraPosition(latLng, zoomLevel + 0f, 0f, 0f))
            tencentMap?.moveCamera(cameraUpdate)
        }
    }

    /**
     * 获取地图手势监听
     */
    fun getTencentMapGestureListener(): TencentMapGestureListener? = gestureListener

    override fun onDestroy() {
        super.onDestroy()
        // 移除地图手势监听
        tencentMap?.removeTencentMapGestureListener(gestureListener)
    }

    /** 显示用户位置　 */
    fun showLocationMark() {
        // Each call builds a new request, manager reference and listener, replacing the ones from
        // any earlier call.
        locationRequest = TencentLocationRequest.create()
        //设置定位请求间隔，单位毫秒
        locationRequest?.interval = 1000
        //设置定位结果包含方向
        locationRequest?.isAllowDirection = true
        //设置开启室内定位
        locationRequest?.isIndoorLocationMode = true
        //允许gps
        locationRequest?.isAllowGPS = true
        //设置定位请求层级
        locationRequest?.requestLevel = 4
        locationManager = TencentLocationManager.getInstance(context)
        tencentLocationManyListener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                if (location == null) return
                // A non-zero movement bearing wins; otherwise the device direction is used. For
                // example, bearing 0 with direction 90.0 gives 90f.
                val rotate: Float = if (location.bearing != 0F) location.bearing else location.direction.toFloat()
                addCurrentLocationMarker(location.latitude, location.longitude, rotate.toDouble())
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            }
        }
        val locationSource = object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                // Updates are delivered on the looper of the thread running activate. Codes 1 to 3
                // are logged; any other result, including null when locationManager was already
                // cleared, returns silently.
                val ret = locationManager?.requestLocationUpdates(locationRequest, tencentLocationManyListener, Looper.myLooper())
                val error: String = when (ret) {
                    1 -> "设备缺少使用腾讯定位服务需要的基本条件"
                    2 -> "manifest 中配置的 key 不正确"
                    3 -> "自动加载libtencentloc.so失败"
                    else -> return
                }
                LogF.w("TMapWidget", error)
            }

            // Stops updates, drops the listener and marker, and nulls the manager, so a later
            // activate requests nothing until showLocationMark runs again.
            override fun deactivate() {
                if (locationManager != null && tencentLocationManyListener != null) {
                    try {
                        locationManager?.removeUpdates(tencentLocationManyListener)
                    } catch (e: Exception) {
                        LogF.w("TMapWidget", "" + e)
                    }
                    tencentLocationManyListener = null
                }
                if (currentLocationMarker != null) {
                    currentLocationMarker?.remove()
                }
                // Nulling makes the next addCurrentLocationMarker create a fresh marker.
                currentLocationMarker = null
                locationManager = null
            }
        }
        // The source is set before the my-location layer is enabled, so the map uses this source
        // when it calls activate.
        tencentMap?.apply {
            setLocationSource(locationSource)
            isMyLocationEnabled = true
        }
    }

}
