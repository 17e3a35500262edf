/*
 * A full-screen popup that explains how many free child-carry places a trip has left. It then
 * sends the confirm tap to one of two listener methods. The setters return this so they can be
 * chained, and setCarryBlock decides the mode. That mode sets the visible layout, the button text,
 * the margins and which callback runs, so it is meant to be called before showPopup.
 */
package com.caltevan.base.passenger.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.caltevan.base.R
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil

import app.binding.CarryPopupBinding

open class BaseCarryPopup(var activity:Activity):PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) {

    private val binding:CarryPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_lib_carry,null,false)
    private var listener: OnCarryPopupListener? = null

    init {
        isOutsideTouchable = true
        // Clipping is disabled so the full-screen window can extend under the system bars.
        isClippingEnabled = false
        contentView = binding.root
        initViews()
    }

    private fun initViews(){
        AppUtil.isNavigationBarExist(activity,binding.navigationBar)
        BaseLibUtil.setCustomBold(binding.titleText)
        BaseLibUtil.setCustomBold(binding.contactNameText)
        BaseLibUtil.setCustomBold(binding.confirmButton)
        binding.closeView.setOnClickListener { dismiss() }
        // hasCarry is read at tap time, so the latest setCarryBlock value decides the callback.
        // With no listener set, the tap does nothing.
        binding.confirmButton.setOnClickListener { if (hasCarry) listener?.onCarry() else listener?.onChild() }
    }

    private var hasCarry = false

    fun setCarryBlock(carryBlock:Int):BaseCarryPopup{
        // Example: carryBlock 3 gives hasCarry true, and the padded " 3 " is highlighted in red_3
        // inside the tip. A value of 0 or less hides carryLayout and routes the tap to onChild.
        hasCarry = carryBlock > 0
        val text = " $carryBlock "
        binding.tipText.text = TextUtil.getSpannableString(activity,"携童票名额占车辆总座位的10%，本班次剩余${text}张",
            text,R.color.red_3)
        binding.carryLayout.visibility = if (hasCarry) View.VISIBLE else View.GONE
        binding.confirmButton.text = if (hasCarry) "确认，携带一位免票儿童" else "我知道了，去购买儿童票"
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are 15/15/15/30 dp in carry mode and 15/31/15/80 dp otherwise.
        params.setMargins(Dip.dip2px(15),
            Dip.dip2px(if (hasCarry) 15 else 31),
            Dip.dip2px(15),
            Dip.dip2px(if (hasCarry) 30 else 80))
        binding.confirmButton.layoutParams = params
        return this
    }

    fun setContactName(name:String):BaseCarryPopup{
        binding.contactNameText.text = "监护人：$name"
        return this
    }

    fun setOnCarryPopupListener(onCarryPopupListener: OnCarryPopupListener):BaseCarryPopup{
        listener = onCarryPopupListener
        return this
    }

    fun showPopup():BaseCarryPopup{
        // Acts as a toggle: calling it while the popup is showing dismisses it instead.
        if (isShowing) dismiss() else {
            animationStyle = com.caltevan.lib.R.style.PickerDialogStyle
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
        return this
    }

    interface OnCarryPopupListener{

        fun onCarry()
        fun onChild()
    }

}
