/*
 * Shows a trip's start and end addresses, its departure time and a boarding hint, and forwards
 * taps on the title and the navigation view to an OnTravelListener. showTimeView builds the
 * departure label and tip text from an order's shift mode, depart date and boarding time. setTime
 * writes a simpler date line into infoText.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CarNaviBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.enums.ShiftModeType
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.DateUtil

class OrderTravel: LinearLayout {

    private val binding: CarNaviBinding
    private var listener: OnTravelListener? = null
    private var departureLabel: String? = null
    private var tipText: String? = null

    /**
     * Only a Context constructor exists, so the view can be built in code but not inflated from
     * XML, which needs the AttributeSet constructor.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<CarNaviBinding>(
            LayoutInflater.from(context), R.layout.include_car_intercity_travel, this, true)
        bindClicks()
    }

    private fun bindClicks(){
        BaseLibUtil.setCustomBold(binding.thirdText)
        binding.titleText.setOnClickListener{
            listener?.change()
        }
        RxViewUtils.clicks(binding.naviView){
            listener?.startNavi()
        }
    }

    fun hideTimeView() {
        binding.contentLayout.visibility = View.GONE
    }

    fun setEndAddress(address: String?) {
        binding.leftImage.text = address
    }

    fun setOnTravelListener(onChangeListener: OnTravelListener?) {
        listener = onChangeListener
    }

    fun setStartAddress(address: String?) {
        binding.rightImage.text = address
    }

    fun setTime(date: String?, time:String) {
        binding.divider.visibility = View.VISIBLE
        binding.infoText.visibility = View.VISIBLE
        // The date is parsed as yyyy-MM-dd HH:mm:ss and reduced to yyyy-MM-dd, then the weekday
        // from DateUtil and the given time are appended with single spaces.
        val dateText = DateUtil.getDateTime(
            date,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        ) +
                " " +
                DateUtil.getDateWeek(date) +
                " " +
                time
        binding.infoText.text = dateText
    }

    fun showChange() {
        binding.titleText.visibility = View.VISIBLE
    }

    fun showTimeView(result: QuickOrderDetailResult) {
        val shiftMode = ShiftModeType.typeOf(result.shiftMode)
        val flow: Boolean = shiftMode === ShiftModeType.FLOW
        // Same date and weekday format as setTime but joined with two spaces; a null boardingTime
        // is appended as the text null.
        var time = (DateUtil.getDateTime(
            result.departDate,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        ) +
                "  " +
                DateUtil.getDateWeek(result.departDate) +
                "  " +
                result.boardingTime)
        // Flow shifts get a rolling-departure marker appended and their own tip, and they skip the
        // range check below.
        if (flow) {
            time = "$time 滚动发车"
        }

        if (!time.isNullOrBlank()) {
            if (flow) {
                departureLabel = time
                tipText = "请在最晚发车时间前乘车"
            } else {
                // A hyphen after the first character marks a time range, so boardingTime
                // 08:00-09:00 gives a pickup-window label and 08:00 gives an approximate boarding
                // label; a null boardingTime becomes the text null and takes the approximate
                // branch.
                if ("${result.boardingTime}".indexOf("-") > 0) {
                    departureLabel = "$time 接驾时段"
                    tipText = "请确保该时间段，随时可乘车"
                } else {
                    departureLabel = "约 $time 乘车"
                    tipText = "请在该时间到达上车点候车"
                }
            }
            binding.firstText.text = departureLabel
            binding.secondText.text = tipText
        } else {
            hideTimeView()
        }
    }

    interface OnTravelListener {
        fun change()
        fun startNavi()
    }
}
