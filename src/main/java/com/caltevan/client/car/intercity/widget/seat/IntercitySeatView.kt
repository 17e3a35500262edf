/*
 * Wraps a CarSelectSeatView that shows seat numbers under a header text, and forwards seat data,
 * the listener and the limit to it. Because init reads binding, the lazy inflation happens during
 * construction.
 */
package com.caltevan.client.car.intercity.widget.seat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CarSeatBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ScreenUtil

class IntercitySeatView(context: Context) : LinearLayout(context) {
    private val binding by lazy {
        DataBindingUtil.inflate<CarSeatBinding>(
            LayoutInflater.from(context),
            R.layout.widget_car_intercity_seat,
            this,
            true
        )
    }

    init {
        BaseLibUtil.setCustomBold(binding.thirdText)
        binding.seatView.showSeatNo()
        // The context is cast to Activity, so this view must be built from an Activity. The inner
        // view subtracts its own margin from this width again.
        binding.seatView.setWidgetWidth(ScreenUtil.getScreenWidth(context as Activity) - Dip.dip2px(62))
    }

    fun getSeatData(): List<SeatBean> = binding.seatView.getSeatData()

    @SuppressLint("SetTextI18n")
    fun setMaxCount(count: Int) {
        // A count of zero or less hides the whole view and leaves the inner limit unchanged,
        // although the header text is still set.
        if (count > 0) {
            binding.seatView.setMaxCount(count)
        }
        val v = if (count > 0) VISIBLE else GONE
        visibility = v
        binding.firstText.text = "可选择${count}个座位"
    }

    fun setOnSelectSeatListener(listener: CarSelectSeatView.OnSelectSeatListener) {
        binding.seatView.setOnSelectSeatListener(listener)
    }

    fun setSeatList(data: List<List<SeatBean>>) {
        binding.seatView.setSeatList(data)
    }
}
