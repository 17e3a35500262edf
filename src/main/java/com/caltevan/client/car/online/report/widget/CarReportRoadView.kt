/*
 * Builds a road-report form with a static map preview and a set of rows, and passes each tap on
 * those rows to one OnReportRoadViewListener set by the host. The host picks a layout with
 * setNoOrderReportMode or setOrderReportMode. Each of these toggles which rows are visible, then
 * fills the values through the same update methods the host can call later. Five different rows
 * all end in onClickMap. The host must forward its lifecycle calls to the matching methods here so
 * the embedded map widget follows them.
 */
package com.caltevan.client.car.online.report.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CarReportFormBinding
import com.caltevan.car.client.R
import com.caltevan.client.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CarReportRoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Callbacks for the host; every call site uses a safe call, so no callback runs while
     * onReportRoadViewListener is null.
     */
    interface OnReportRoadViewListener {
        fun onClickReportOrder()
        fun onClickTime()
        fun onTimeTypeChanged(pickup: Boolean)
        fun onClickReportType()
        fun onClickMap()
    }

    private lateinit var binding: CarReportFormBinding

    /**
     * Read at each tap rather than captured at setup, so it can be set or replaced at any time
     * after construction.
     */
    var onReportRoadViewListener: OnReportRoadViewListener? = null

    init {
        initViews(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Clears any children before inflating so the bound layout is the only child; the final
        // true argument attaches it to this FrameLayout.
        removeAllViews()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_car_report_road, this, true
        )

        // The map is only a preview: with gestures off, a tap on the map does not pan or zoom it,
        // and the camera moves only through updateLocation.
        binding.mapWidget.apply {
            setGesturesEnabled(false)
            setMapApprovalNumberGone(true)
        }
        RxViewUtils.clicks(binding.originNameBar) { onReportOrderClick(it) }
        RxViewUtils.clicks(binding.moreBar) { onTimeClick(it) }
        // These two texts use plain click listeners and act as a pair of mutually exclusive
        // toggles managed by selectTimeType.
        binding.correctTitleText.setOnClickListener { onPickupClick(it) }
        binding.phoneText.setOnClickListener { onDropoffClick(it) }
        RxViewUtils.clicks(binding.describeBar) { onReportTypeClick(it) }
        RxViewUtils.clicks(binding.addressBar) { onTitleMapClick(it) }
        RxViewUtils.clicks(binding.sceneBar) { onRequireMapClick(it) }
        RxViewUtils.clicks(binding.submitText) { onAddressMapClick(it) }
        RxViewUtils.clicks(binding.imageIcon) { onNoOrderMapClick(it) }
        RxViewUtils.clicks(binding.dividerView) { onConfirmMapClick(it) }
    }

    private fun onDropoffClick(view: View) = selectTimeType(false)

    private fun onPickupClick(view: View) = selectTimeType(true)

    private fun onReportOrderClick(v: Void?) {
        onReportRoadViewListener?.onClickReportOrder()
    }

    /**
     * Keeps exactly one of the two texts selected. Example: with correctTitleText selected,
     * selectTimeType(false) deselects it, selects phoneText and calls onTimeTypeChanged(false); a
     * second identical call changes nothing and notifies no one.
     */
    private fun selectTimeType(pickup: Boolean) {
        // isChanged is false when the requested text is already selected; every other call
        // notifies the listener.
        val isChanged = if (pickup) !binding.correctTitleText.isSelected else !binding.phoneText.isSelected

        if (pickup) {
            binding.phoneText.isSelected = false
            binding.correctTitleText.apply {
                isSelected = true
            }
        } else {
            binding.correctTitleText.isSelected = false
            binding.phoneText.apply {
                isSelected = true
            }
        }

        if (isChanged) {
            onReportRoadViewListener?.onTimeTypeChanged(pickup)
        }
    }

    private fun onTimeClick(v: Void?) {
        onReportRoadViewListener?.onClickTime()
    }

    private fun onReportTypeClick(v: Void?) {
        onReportRoadViewListener?.onClickReportType()
    }

    /**
     * This and the next four handlers all report onClickMap, so the listener cannot tell which row
     * was tapped.
     */
    private fun onTitleMapClick(v: Void?) {
        onReportRoadViewListener?.onClickMap()
    }

    private fun onRequireMapClick(v: Void?) {
        onReportRoadViewListener?.onClickMap()
    }

    private fun onAddressMapClick(v: Void?) {
        onReportRoadViewListener?.onClickMap()
    }

    private fun onNoOrderMapClick(v: Void?) {
        onReportRoadViewListener?.onClickMap()
    }

    private fun onConfirmMapClick(v: Void?) {
        onReportRoadViewListener?.onClickMap()
    }

    /**
     * Each lifecycle method passes straight to the map widget; binding is assigned during init, so
     * these can be called right after construction.
     */
    fun onDestroy() {
        binding.mapWidget.onDestroy()
    }

    fun onPause() {
        binding.mapWidget.onPause()
    }

    fun onRestart() {
        binding.mapWidget.onRestart()
    }

    fun onResume() {
        binding.mapWidget.onResume()
    }

    fun onStart() {
        binding.mapWidget.onStart()
    }

    fun onStop() {
        binding.mapWidget.onStop()
    }

    /**
     * Hides the order row and the time-type toggle and shows the time row; the three updates that
     * follow fill the rows left visible.
     */
    fun setNoOrderReportMode(reportTime: String, reportType: String, address: String?, location: LatLng) {
        binding.originNameBar.visibility = View.GONE
        binding.timeTypeLayout.visibility = View.GONE
        binding.moreBar.visibility = View.VISIBLE

        updateReportTime(reportTime)
        updateReportType(reportType)
        updateLocation(address, location)
    }

    /**
     * Mirrors setNoOrderReportMode: hides the time row and shows the order number and the
     * pickup/dropoff toggle. Because it goes through selectTimeType, the listener gets
     * onTimeTypeChanged whenever pickup differs from the current selection, even though the host
     * triggered the change.
     */
    fun setOrderReportMode(orderNo: String, pickup: Boolean, reportType: String, address: String?, location: LatLng) {
        binding.moreBar.visibility = View.GONE
        binding.timeTypeLayout.visibility = View.VISIBLE
        binding.originNameBar.apply {
            visibility = View.VISIBLE
            setText(orderNo)
        }

        selectTimeType(pickup)
        updateReportType(reportType)
        updateLocation(address, location)
    }

    /**
     * A null or empty address puts a prompt in addressBar, clears sceneBar and shows submitText
     * instead of imageIcon. Otherwise sceneBar shows the coordinates, e.g. latitude 31.2 and
     * longitude 121.5 give the fixed prefix followed by "31.2,121.5". The camera moves to location
     * at zoom 17 in both cases, so a location is needed even when there is no address.
     */
    fun updateLocation(address: String?, location: LatLng) {
        if (address.isNullOrEmpty()) {
            binding.addressBar.setTitle("请选择问题发生位置")
            binding.sceneBar.setTitle("")
            binding.submitText.visibility = View.VISIBLE
            binding.imageIcon.visibility = View.GONE
        } else {
            binding.addressBar.setTitle(address)
            binding.sceneBar.setTitle("经纬度${location.latitude},${location.longitude}")
            binding.submitText.visibility = View.GONE
            binding.imageIcon.visibility = View.VISIBLE
        }
        binding.mapWidget.moveCamera(location, 17f)
    }

    fun updateReportTime(reportTime: String) {
        binding.moreBar.setText(reportTime)

    }

    fun updateReportType(reportType: String) {
        binding.describeBar.setText(reportType)
    }

}
