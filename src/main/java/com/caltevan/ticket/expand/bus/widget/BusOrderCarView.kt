/*
 * Shows the vehicle assigned to a bus order, or one of two waiting messages when no vehicle is
 * assigned yet. Each constructor inflates the layout into this view, then initViews makes the two
 * station texts bold and routes clicks on the call icon and the footer to the listener set through
 * setOnCarClick. setOrderInfo fills the fields from an order and decides whether the call icon
 * shows. A call click only reaches the listener after setOrderInfo has stored a driver phone.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ticket.binding.ItemInfoBinding2
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.data.entity.bus.CarTransportInfo
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.util.RxViewUtils

class BusOrderCarView : RelativeLayout {
    /**
     * Callback for the card's two actions; onCall receives the driver phone stored by
     * setOrderInfo, never null.
     */
    interface OnCarClick {
        /**
         * 联系司机
         */
        fun onCall(call: String?)

        /**
         * 当前位置
         */
        fun onLocation()
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this RelativeLayout; each
     * constructor assigns it before initViews, which reads it.
     */
    private val binding: ItemInfoBinding2

    private var listener: OnCarClick? = null
    /**
     * Set only in the branch of setOrderInfo that makes the call icon visible; while it is null,
     * call clicks are dropped.
     */
    private var driverPhone: String? = null

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_bus_detail_car, this, true
        )
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_bus_detail_car, this, true
        )
        initViews(context)
    }

    private fun initViews(context: Context) {
        BaseLibUtil.setCustomBold(binding.startStation)
        BaseLibUtil.setCustomBold(binding.endStation)
        RxViewUtils.clicks(binding.iconStart) { handleCallClick(this, it) }
        RxViewUtils.clicks(binding.footerLayout) { handleLocationClick(this, it) }
    }

    private fun handleCallClick(view: BusOrderCarView, v: Void?) {
        // Returns without notifying when no phone has been stored.
        val phone = view.driverPhone ?: return
        view.listener?.onCall(phone)
    }

    private fun handleLocationClick(view: BusOrderCarView, v: Void?) {
        view.listener?.onLocation()
    }

    fun setOnCarClick(onCarClick: OnCarClick?) {
        listener = onCarClick
    }

    /**
     * 显示车辆信息，未分配车辆时显示提示
     */
    @SuppressLint("SetTextI18n")
    fun setOrderInfo(result: BusOrderDetailInfo) {
        // Only ScheduleType.SHIFT_CUSTOM allows the call icon and selects the seat-booking waiting
        // message; every other type takes the other branch of each choice.
        val isLocation = result.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM
        val car: CarTransportInfo? = result.transportInfo
        if (car != null) {
            binding.dateText.visibility = GONE
            binding.rootLayout.visibility = VISIBLE
            binding.startStation.text = car.carNum
            binding.timeText.text = car.driverName
            binding.startCity.text = car.carColor
            // Each part falls back to an empty string when blank or null: carSeats "7" and
            // carPassengerSeats "6" give "7座(可载6人)", and both blank leave endCity empty.
            val carSeat = car.carSeats.takeIf { !it.isNullOrBlank() }?.let { "${it}座" } ?: ""
            val passengerSeat = car.carPassengerSeats.takeIf { !it.isNullOrBlank() }?.let { "(可载${it}人)" } ?: ""
            binding.endCity.text = "${carSeat}${passengerSeat}"
            // The phone is stored inside the visible branch, so a number is kept only when the
            // icon can actually be tapped.
            binding.iconStart.visibility = if (isLocation && !car.driverPhone.isNullOrBlank()) {
                this.driverPhone = car.driverPhone
                VISIBLE
            } else {
                GONE
            }
        } else {
            // With no vehicle, the details block is hidden and dateText shows the waiting message
            // chosen by isLocation.
            binding.rootLayout.visibility = GONE
            binding.dateText.visibility = VISIBLE
            binding.dateText.text = if (isLocation) {
                "订座成功，待分配车辆"
            } else {
                "订票成功，待车辆到站报班"
            }
        }
    }
}
