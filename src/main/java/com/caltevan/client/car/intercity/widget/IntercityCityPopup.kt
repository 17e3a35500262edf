/*
 * Shows a full-screen popup for choosing a departure city and an arrival city, holding both
 * choices in `startCity` and `endCity`. Taps on the two city fields build an Intent for the picker
 * screen but hand it to OnCityListener.onSelectCity rather than starting it. The caller then feeds
 * the picker's result back through selectCity. The swap and reset buttons work only on the stored
 * pair, and a reset reaches the listener only when both cities are set.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TripInfoBinding
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.IntercityCity
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ToastUtil

@SuppressLint("ResourceAsColor")
class IntercityCityPopup(var activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding:TripInfoBinding=DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_intercity_city, null, false)
    private var listener:OnCityListener?=null
    private var startCity:CarCityResult?=null
    private var endCity:CarCityResult?=null

    init {
        // The popup is focusable so it takes touches and the back key. Clipping is off so it can
        // extend over screen edges such as the status bar.
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        this.isFocusable = true
        this.contentView = binding.root
        initListeners()
        initArrowIcon()
    }

    private fun initListeners(){
        // A tap on the outer frame dismisses the popup. The content layout has its own click
        // handler, so taps inside it are consumed and do not reach the frame.
        binding.contentFrame.setOnClickListener {  dismiss() }
        binding.contentLayout.setOnClickListener { LogF.d("IntercityCityPopup","onClick") }
        //点击选择出发地
        binding.valueText.let { RxViewUtils.clicks(it) { openCityPicker(0) } }
        //点击选择到达地
        binding.titleText.let { RxViewUtils.clicks(it) { openCityPicker(1) } }
        //点击切换
        binding.iconImage.let { RxViewUtils.clicks(it) { confirm() } }
        //点击重置城市
        binding.subtitleText.let { RxViewUtils.clicks(it) {
            if (startCity != null && endCity != null)
                listener?.onResetCity(startCity!!, endCity!!)
        }}
        binding.titleView.setOnBackListener { dismiss() }
        binding.titleView.titleView.let { RxViewUtils.clicks(it) {dismiss()  } }
    }

    /**
     * Despite its name, this swaps the two cities. With start A and end B, the result is start B
     * and end A. Both are read into locals first, so the second update still uses the original
     * start.
     */
    private fun confirm(){
        val start = startCity
        if (start == null){
            ToastUtil.showShortToast(activity, R.string.set_departure)
            return
        }
        val end = endCity
        if (end == null){
            ToastUtil.showShortToast(activity, R.string.set_destination)
            return
        }
        updateStartCity(end)
        updateEndCity(start)
    }

    /**
     * pageTag 0 picks the departure and 1 picks the arrival. An arrival can't be chosen before a
     * departure, and the departure is passed along so the picker can use it.
     */
    private fun openCityPicker(pageTag:Int){
        if (pageTag == 1 && startCity == null){
            ToastUtil.showShortToast(activity, R.string.set_departure)
            return
        }
        val intent = Intent(activity, IntercityCity::class.java)
        intent.putExtra("pageType", pageTag)
        if (pageTag == 1) intent.putExtra("startCity", startCity)
        listener?.onSelectCity(intent)
    }

    /**
     * resultCode must match the pageType sent to the picker. Any value other than 0 or 1 is
     * ignored. Returns this so calls can be chained.
     */
    fun selectCity(resultCode:Int, carCityResult:CarCityResult?):IntercityCityPopup{
        when (resultCode) {
            0 -> updateStartCity(carCityResult)
            1 -> updateEndCity(carCityResult)
        }
        return this
    }

    private fun updateStartCity(city:CarCityResult?){
        if (city != null){
            this.startCity = city
            binding.valueText.text = (city.displayCurName)
            binding.valueText.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }else{
            // A null city clears the stored value and restores the prompt text.
            this.startCity = null
            binding.valueText.text = "请选择出发地"
        }
    }

    private fun updateEndCity(city:CarCityResult?){
        if (city != null){
            this.endCity = city
            binding.titleText.text = city.displayCurName
            binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }else{
            this.endCity = null
            binding.titleText.text = "请选择到达地"
        }
    }

    fun setOnCityListener(listener:OnCityListener):IntercityCityPopup{
        this.listener = listener
        return this
    }

    fun showPopup(view:View?):IntercityCityPopup{
        // Acts as a toggle: a call while the popup is showing closes it. With a null anchor,
        // nothing is shown.
        if (isShowing){
            dismiss()
        }else{
            animationStyle = com.caltevan.lib.R.style.PickerDialogStyle
            if (view != null) showAsDropDown(view, 0, 0, Gravity.TOP)
        }
        return this
    }

    private fun initArrowIcon(){
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to a 14dp
        // square; otherwise the icon would not size itself.
        val icon = ContextCompat.getDrawable(this.activity, R.mipmap.car_intercity_arrow_down)
        icon?.setBounds(0,0, Dip.dip2px(14), Dip.dip2px(14))
        binding.titleView.titleView.compoundDrawablePadding = Dip.dip2px(3)
        binding.titleView.titleView.setCompoundDrawables(null,null,icon,null)
    }

    interface OnCityListener{
        fun onResetCity(carStartCity: CarCityResult, carEndCity: CarCityResult)
        fun onSelectCity(intent:Intent?)
    }
}
