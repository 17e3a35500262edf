package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TagFlowBinding
import com.caltevan.base.data.global.CouponMatchResultG
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.hire.HireShiftResult
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil

/**
 * Order-option panel: agreement checkbox, notes row, coupon row and a summary line. All views come
 * from binding, and every setter tolerates a missing binding.
 */
class CreateOtherView(context: Context):LinearLayout(context) {
    private var checked = false
    private var listener:OnProtocolListener?=null

    private var binding: TagFlowBinding? = null
    var notes:String=""

    init {
        initView()
        this.notes = ""
    }

    private fun addTextView(text:String):TextView{
        val textView = TextView(context)
        textView.text = (text)
        // COMPLEX_UNIT_PX takes the value as raw pixels, so the 12 is converted before it is
        // passed in.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        textView.setTextColor(ContextCompat.getColor(context, R.color.blue_8))
        // Views are appended, so call order is display order.
        binding?.tagLayout?.addView(textView)
        return textView
    }

    private fun initView(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_car_create_other, this, true)
        binding?.arrowIcon?.setOnClickListener { refreshCheck() }
        // The listener is read at click time, so setting it after construction still takes effect.
        RxViewUtils.clicks(binding?.startLabel) { listener?.onNotes() }
    }

    fun hideCoupon(){
        binding?.endLabel?.visibility = View.GONE
    }

    /**
     * Only refreshCheck and setCheck change checked, and both keep the arrow icon in step with it.
     */
    fun isCheck(): Boolean = checked

    fun refreshCheck(){
        checked = !checked
        binding?.arrowIcon?.setImageResource(if (checked) R.mipmap.icon_checked_1 else R.mipmap.icon_check_able_1)
    }

    fun setBrandShow(brand:String?){
        binding?.summaryText?.text = brand
        binding?.summaryText?.visibility = View.VISIBLE
    }

    /**
     * A coupon shows its name in black. Null shows the count in grey, and 0 still reads "0张可用";
     * unAbleCoupon gives the "无可用" text instead.
     */
    fun setCoupon(coupon: CouponMatchResultG.CouponMatchInfo?, count:Int){
        binding?.endLabel?.visibility = View.VISIBLE
        if (coupon != null){
            binding?.endLabel?.let {
                it.setRightText(coupon.couponName)
                it.setRightColor(ContextCompat.getColor(context, R.color.black))
            }
        }else{
            binding?.endLabel?.let {
                it.setRightText("${count}张可用")
                it.setRightColor(ContextCompat.getColor(context,
                        R.color.light_grey))
            }
        }
    }

    fun setCouponListener(onClickListener:OnClickListener?){
        binding?.endLabel?.setOnClickListener(onClickListener)
    }

    /**
     * Without carInfo the summary is hidden, even if shiftInfo is given.
     */
    fun setHireBrandShow(carInfo: NetCityHireQueryResult.CarInfo?,shiftInfo: HireShiftResult.HireShiftInfo?){
        if (carInfo != null){
            var providerName = carInfo.providerName
            // Empty names on the car fall back to the shift's names, when a shift is given.
            if (TextUtil.isEmptyString(providerName) && shiftInfo != null) providerName = shiftInfo.providerName
            var supplierName = carInfo.supplierName
            if (TextUtil.isEmptyString(supplierName) && shiftInfo != null) supplierName = shiftInfo.supplierName
            binding?.summaryText?.text = "供应商：${providerName}     承运方：${supplierName}"
            binding?.summaryText?.visibility = View.VISIBLE
        }else{
            binding?.summaryText?.visibility = View.GONE
        }

    }

    fun setIsShowNoteView(isShow:Boolean){
        binding?.startLabel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setMemberTipShow(isShow:Boolean){
        binding?.leftPanel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * notes only ever holds real input, never the grey placeholder. Blank input is stored as "".
     */
    fun setNotesText(notes:String?){
        if (notes.isNullOrBlank()){
            this.notes = ""
            binding?.startLabel?.let {
                it.setRightText("请填写您的特殊要求")
                it.setRightColor(ContextCompat.getColor(context, R.color.grey_text_10))
            }
        }else{
            this.notes = notes
            binding?.startLabel?.let {
                it.setRightText(notes)
                it.setRightColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    fun setOnProtocolListener(listener:OnProtocolListener?){
        this.listener = listener
    }

    fun setCheck(isCheck:Boolean){
        this.checked = isCheck
        binding?.arrowIcon?.setImageResource(if (isCheck) R.mipmap.icon_checked_1 else R.mipmap.icon_check_able_1)
    }

    fun unAbleCoupon(){
        binding?.endLabel?.visibility = View.VISIBLE
        binding?.endLabel?.setRightText("无可用")
        binding?.endLabel?.setRightColor(ContextCompat.getColor(context, R.color.light_grey))
    }

    fun updateProtocolView(protocolName:String){
        // Clearing first lets repeated calls replace the row instead of duplicating it. The order
        // is prefix, protocol name, separator, rules link.
        binding?.tagLayout?.removeAllViews()
        val textView = TextView(context)
        textView.text = "我已阅读并同意: "
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        textView.setTextColor(ContextCompat.getColor(context, R.color.car_grey_text_16))
        binding?.tagLayout?.addView(textView)
        // Tapping the prefix toggles agreement, as the arrow does.
        textView.setOnClickListener {refreshCheck()  }
        addTextView(protocolName).run { RxViewUtils.clicks(this) { listener?.onProtocol() } }
        addTextView("、")
        addTextView("《预订须知》").run { RxViewUtils.clicks(this) { listener?.onRule() } }
    }

    interface OnProtocolListener{
        fun onProtocol()
        fun onRule()
        fun onNotes()
    }
}
