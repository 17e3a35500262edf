/*
 * Shows a bus order on a Tencent map with the user's position, the vehicle, and either the
 * boarding or the stop point, and polls the presenter to keep them current. initCreate reads
 * orderNo from the extras, sets up the map and tab clicks, then starts a Timer that loads order
 * details once at once with true and then every five seconds. The presenter answers through
 * reqOrderDetail, which places the boarding marker on the first load, redraws the car when the map
 * allows it and re-fits the camera. The timer is cancelled in onDestroy.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusMapBinding
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.expand.bus.presenter.BusDriverLocationPresenter
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.RxViewUtils
import com.caltevan.ticket.util.TicketLocationUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.util.Timer
import java.util.TimerTask

class BusDriverLocation : BaseTicketActivity<BusDriverLocationPresenter, BusMapBinding>(), BusDriverLocationPresenter.LocationView {

    /**
     * Position of the boarding or stop marker last shown, kept so zoomToFitMarkers can include it.
     */
    private var pointLocation: LatLng? = null

    /**
     * Holds both polling tasks; it is set to null after cancel so the next start builds a new
     * Timer.
     */
    private var refreshTimer: Timer? = null

    /**
     * Current vehicle marker, removed and replaced on each update so only one car icon is shown.
     */
    private var carMarker: Marker? = null

    /**
     * Builds the info window for the car marker, showing the marker's title, which is the car time
     * text.
     */
    private val infoWindowAdapter = object : TencentMap.InfoWindowAdapter {
        private var infoView: View? = null
        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

        @SuppressLint("SetTextI18n")
        override fun getInfoWindow(marker: Marker?): View? {
            if (marker != null) {
                // A new view is inflated on each call, so the text always matches the marker
                // passed in.
                infoView = View.inflate(mContext, R.layout.item_ticket_map_address, null)
                infoView?.findViewById<TextView?>(R.id.tv_address)?.text = marker.title
                return infoView
            }
            return null
        }
    }

    override fun initPresenter(): BusDriverLocationPresenter {
        return BusDriverLocationPresenter(this, this, BusModel())
    }

    /**
     * 添加途径点
     */
    fun addStopMarker() {
        val orderInfo = mPresenter.orderInfo
        val latLng = TicketLocationUtil.getLocationLatLng(orderInfo?.stopLocation)
        // getLocationLatLng gives null when the order or the location is missing; then no marker
        // changes and pointLocation keeps its old value.
        if (latLng != null) {
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_down)
            addLocationMarker(latLng, bitmapDescriptor)
        }
    }

    /**
     *添加上车点
     */
    fun addBoardingMarker() {
        val customMap = mDataBinding.busMap
        val orderInfo = mPresenter.orderInfo
        val latLng = TicketLocationUtil.getLocationLatLng(orderInfo?.boardingLocation)
        if (latLng != null) {
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_up)
            addLocationMarker(latLng, bitmapDescriptor)
        }
    }

    private fun addLocationMarker(latLng: LatLng, bitmapDescriptor: BitmapDescriptor) {
        val customMap = mDataBinding.busMap
        // removeMark runs before the new marker goes into customMap.marks; the car marker is never
        // added to marks.
        customMap.removeMark()

        pointLocation = latLng

        // Anchor (0.5, 1) puts the icon's bottom centre on the coordinate, so the pin tip marks
        // the point.
        customMap.tencentMap?.addMarker(MarkerOptions(latLng).icon(bitmapDescriptor).anchor(0.5f, 1f).infoWindowEnable(true))?.apply {
            isClickable = false
            customMap.marks.add(this)
        }
    }

    /**
     * 开启定时器
     */
    fun startRefreshTimer() {
        // Tasks run on the Timer's own background thread, so loadOrderDetail is called off the
        // main thread.
        refreshTimer = Timer()
        // First task runs once with no delay and passes true for the initial load.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                mPresenter.loadOrderDetail(true)
            }
        }, 0)

        // Repeats every 5000 ms after a 5000 ms delay, e.g. at 5 s, 10 s and 15 s, without the
        // flag.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                mPresenter.loadOrderDetail()
            }
        }, 5 * 1000, 5 * 1000)
    }

    /**
     * 停止定时器
     */
    fun stopRefreshTimer() {
        // A cancelled Timer cannot schedule again, so the reference is dropped.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun initCreate() {
        // The binding must exist before initMap and bindTabClicks read mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_driver_location)
        intent.extras?.let {
            // orderNo has to be set before startRefreshTimer triggers the first load; missing
            // extras leave it unset.
            mPresenter.orderNo = it.getString("orderNo")
        }
        initMap()
        bindTabClicks()
        startRefreshTimer()
    }

    private fun initMap() {
        mDataBinding.busMap.let {
            // On success the user's position becomes one of the zoom points; failures are ignored,
            // so fitting then uses only the car and the point.
            doLocation(false, "授权位置权限，可以在地图上看到当前所在位置", object : OnSimplifyListener {
                override fun onFailed(errCode: String?) {}

                override fun onSuccess(location: LocationBean) {
                    mDataBinding.busMap.locationLatLng = LatLng(location.latitude, location.longitude)
                    zoomToFitMarkers()
                }

            })

            it.showLocationMark()

            // Puts the camera centre halfway across and 40% down the view.
            it.tencentMap?.setCameraCenterProportion(0.5f, 0.4f)

            // Fits the markers again once the map has finished loading.
            it.tencentMap?.setOnMapLoadedCallback {
                zoomToFitMarkers()
            }

            it.createGestureListener()
        }
    }

    /**
     * 绑定tab点击事件
     */
    private fun bindTabClicks() {
        // The selected tab gets white text on a blue shape and the other grey text on white; left
        // shapes go to subtitleText, right ones to titleText.
        val colorSelected = ContextCompat.getColor(this, R.color.white)
        val colorUnselected = ContextCompat.getColor(this, R.color.grey)
        // subtitleText acts as the boarding-point tab and titleText as the stop-point tab.
        RxViewUtils.clicks(mDataBinding.subtitleText) {
            //上车点
            addBoardingMarker()
            // Re-fits right after the marker swap so the new point is in view.
            zoomToFitMarkers()
            mDataBinding.subtitleText.setTextColor(colorSelected)
            mDataBinding.titleText.setTextColor(colorUnselected)
            mDataBinding.subtitleText.setBackgroundResource(R.drawable.shape_blue_left_23)
            mDataBinding.titleText.setBackgroundResource(R.drawable.shape_white_right_23)
        }

        RxViewUtils.clicks(mDataBinding.titleText) {
            //途径点
            addStopMarker()
            zoomToFitMarkers()
            mDataBinding.subtitleText.setTextColor(colorUnselected)
            mDataBinding.titleText.setTextColor(colorSelected)
            mDataBinding.subtitleText.setBackgroundResource(R.drawable.shape_white_left_23)
            mDataBinding.titleText.setBackgroundResource(R.drawable.shape_blue_right_23)
        }
    }

    /**
     * 更新车marker
     */
    private fun updateCarMarker() {
        val customMap = mDataBinding.busMap
        carMarker?.remove()
        carMarker?.hideInfoWindow()
        val orderInfo = mPresenter.orderInfo
        // With no car location the map has no car marker until a later poll supplies one.
        orderInfo?.getCarLocation()?.let {
            // The icon is decoded and scaled to 55 by 33 dp in pixels on every update; demand must
            // be non-null for the !! below.
            val demand = BitmapFactory.decodeResource(resources, R.mipmap.ticket_ic_car)
            val width = Dip.dip2px(55)
            val height = Dip.dip2px(33)
            val resizeBmp = Bitmap.createScaledBitmap(demand!!, width, height, true)
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resizeBmp)
            customMap.tencentMap?.addMarker(MarkerOptions(it).icon(bitmapDescriptor).anchor(0.5f, 1f).infoWindowEnable(true))?.apply {
                isClickable = false
                // An absent car time gives an empty label.
                title = mPresenter.orderInfo?.getCarTime() ?: ""
                carMarker = this
                customMap.addCustomInfoWindow(this, infoWindowAdapter)
            }
        }

    }

    /**
     * 缩放到所有marks
     */
    private fun zoomToFitMarkers() {
        // Collects up to three points, the user's position, the car and the current boarding or
        // stop point, skipping missing ones; before location succeeds only the car and point are
        // used.
        val connectPoints = mutableListOf<LatLng>()
        mDataBinding.busMap.locationLatLng?.let { connectPoints.add(it) }
        mPresenter.orderInfo?.getCarLocation()?.let { connectPoints.add(it) }
        pointLocation?.let { connectPoints.add(it) }
        mDataBinding.busMap.zoomToSpan(connectPoints, null)
    }

    override fun reqOrderDetail(isInit: Boolean) {
        // The boarding marker is placed only on the initial load, so later polls keep whichever
        // tab the user chose.
        if (isInit) {
            addBoardingMarker()
        }
        // When canAutoOperate is false the old car marker stays, but the camera still re-fits.
        if (mDataBinding.busMap.canAutoOperate()) {
            updateCarMarker()
        }
        zoomToFitMarkers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels polling so no further loadOrderDetail calls start after destruction.
        stopRefreshTimer()
        // Each activity lifecycle event is forwarded to the map view through the matching method.
        mDataBinding.busMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.busMap.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding.busMap.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.busMap.onResume()
    }

    override fun onStart() {
        super.onStart()
        mDataBinding.busMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding.busMap.onStop()
    }
}
