/*
 * Shows a full-screen popup with a seat map and a line that confirms the chosen seat number.
 * Building the popup binds its click listeners, sets the second text to bold and sizes the seat
 * view to the screen width minus 62dp. Callers then pass the seat rows to setSeatList and call
 * showPopup, which shows the popup or dismisses it if it is already showing. Taps on the frame and
 * the image dismiss the popup; a tap on the constraint layout only logs.
 */
package com.caltevan.client.car.intercity.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.databinding.CarSelectSeatBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.TextUtil

class IntercitySeatPopup(var activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding: CarSelectSeatBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_intercity_seat, null, false)

    init {
        setClippingEnabled(false)
        isOutsideTouchable = true
        initView()
        contentView = binding.root
    }

    private fun initView() {
        bindClickListeners()
        BaseLibUtil.setCustomBold(binding.secondTextView)
        setupSeatView()
    }

    private fun bindClickListeners() {
        RxViewUtils.clicks(binding.frameLayout) { onCloseClick(it) }
        RxViewUtils.clicks(binding.imageView) { onCancelClick(it) }
        RxViewUtils.clicks(binding.constraintLayout) { onTipClick(it) }
    }

    private fun setupSeatView() {
        binding.seatView.showSeatNo()
        binding.seatView.setWidgetWidth(ScreenUtil.getScreenWidth(activity) - Dip.dip2px(62))
    }

    /**
     * Each inner list is one row of seats, passed unchanged to the seat view. The seatNo text
     * inside the sentence is styled with orange_text_6 by TextUtil.getSpannableString.
     */
    fun setSeatList(list: List<List<SeatBean>>, seatNo: String) {
        binding.seatView.setSeatList(list)
        val seatText = "您已选择 $seatNo 座位"
        binding.firstTextView.text = TextUtil.getSpannableString(activity, seatText, seatNo, R.color.orange_text_6)
    }

    private fun onCloseClick(v: Void?) {
        dismiss()
    }

    private fun onCancelClick(v: Void?) {
        dismiss()
    }

    private fun onTipClick(v: Void?) {
        LogF.d(TAG, "onclick")
    }

    /**
     * Calling this while the popup is showing dismisses it rather than showing it again.
     */
    fun showPopup() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
    }

    companion object {
        private const val TAG = "IntercitySeatPopup"
    }
}
