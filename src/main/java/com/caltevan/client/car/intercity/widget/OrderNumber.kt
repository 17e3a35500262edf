/*
 * Shows a ride-hailing order's number, time and optional notes, and copies the order number when
 * secondTextView is tapped. setNumberDate stores the number in a field that the click handler
 * reads, so taps before that call copy nothing.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CarActivityBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils

/**
 * @description:网约车编号信息
 */
class OrderNumber: LinearLayout {

    private val binding: CarActivityBinding
    private var orderNo: String? = null

    /**
     * Both constructors inflate the same layout into this view and run the same setup, so
     * code-built and XML-built instances behave alike.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<CarActivityBinding>(
            LayoutInflater.from(context), R.layout.include_car_intercity_number, this, true)
        inintView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<CarActivityBinding>(
            LayoutInflater.from(context), R.layout.include_car_intercity_number, this, true)
        inintView(context)
    }

    private fun inintView(context: Context){
        // 设置粗体字样
        BaseLibUtil.setCustomBold(binding.firstTextView)
        // 点击复制

        RxViewUtils.clicks(binding.secondTextView){
            // Reads the field at click time, so the most recent number passed to setNumberDate is
            // the one copied.
            orderNo?.let {
                CarAppUtil.doCopyText(context, it)
            }
        }
    }

    fun setNotesText(notes: String?){
         // Null or blank notes leave secondRelativeLayout as it is, so they never hide notes shown
         // by an earlier call.
         if (!notes.isNullOrBlank()) {
             binding.secondRelativeLayout.visibility = View.VISIBLE
             binding.fourthTextView.text = notes
         }
    }

    @SuppressLint("SetTextI18n")
    fun setNumberDate(orderNo: String?, orderTime: String?) {
        this.orderNo = orderNo
        binding.sixthTextView.text = orderNo
        binding.seventhTextView.text = orderTime
    }
}
