/*
 * Builds a full-screen popup that lists fixed notices for intercity riders. It adds a refund
 * summary made from the refund rules, and, if refundRules is present and cancelCountMax is not
 * null, a daily cancel limit. The init block must come after the binding property so the inflated
 * layout exists before initViews and before it becomes the content view. Closing the popup while
 * the check box is ticked stores the current time under a LocalCache key.
 */
package com.caltevan.client.car.intercity.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CharterLineLayoutBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.IntercityMustAdapter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.data.entity.car.CarRefundRuleResult
import com.caltevan.client.util.CarDateUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil

class IntercityMustPopup(var activity: Activity, var refundRule: CarRefundRuleResult, var cancelCountMax:String?) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    private var popupListener: OnPopupListener? = null
    /**
     * Inflated with no parent; the init block later makes its root the popup's content view.
     */
    val binding: CharterLineLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_intercity_must, null, false)

    private fun initViews() {
        BaseLibUtil.setCustomBold(binding.headerTitle)
        RxViewUtils.clicks(binding.emptyText) {
            popupListener?.onProtocol()
        }
        RxViewUtils.clicks(binding.emptyIcon) {
            // The time, in milliseconds, is only written when the box is ticked. The popup closes
            // either way.
            if (binding.checkLeft.isCheck){
                val currentTime = System.currentTimeMillis()
                LocalCache.writeSimpleString(activity,"intercityMustQuick","$currentTime")
            }
            dismiss()
        }
        initRecyclerView(activity)
    }

    private fun initRecyclerView(activity: Activity) {
        val datas: MutableList<ItemBean> = ArrayList()
        datas.add(ItemBean("• 儿童、婴儿需按规定购票", ""))
        datas.add(ItemBean("• 每位乘客可免费携带一件非超限行李", ""))
        datas.add(ItemBean("• 禁止携带违规禁物品上车", ""))
        datas.add(ItemBean("• 为保证准时发车，请您提前至约定地点候车，请保持手机畅通", ""))

        refundRule.refundRules?.let {
            var noChange:String =""
            var fullRefund:String =""
            var canRefund:String =""
            for (i in it.indices) {
                val refund = it[i]
                // Each rule is sorted by its fee percent. 0 builds the full-refund text from
                // endMinute, and 100 builds the no-change text from startMinute. Any other value,
                // for example "20" (20.0), adds a startMinute-to-endMinute range charging 20%.
                val percent: Double = TextUtil.strToDouble(refund.feePercent)
                if (percent == 0.0) {
                    // A later rule at 0% or 100% replaces the text from an earlier one, while
                    // rules at other percents all stack up in canRefund.
                    fullRefund =  "发车前${CarDateUtil.minuteToHour(refund.endMinute, "前")}，全额退票"
                } else if (percent == 100.toDouble()) {
                    noChange = "发车前${CarDateUtil.minuteToHour(refund.startMinute, "内不")}可改签、退票"
                } else {
                    if(!canRefund.isBlank()){
                        canRefund += ";"
                    }
                    canRefund+= "；发车前${CarDateUtil.minuteToHour(refund.startMinute)}至发车前${CarDateUtil.minuteToHour(refund.endMinute)}，收取${refund.feePercent}%手续费"
                }
            }
            // The no-change text is also passed as the second ItemBean field, which the adapter
            // receives along with the line.
            datas.add(ItemBean("• $noChange；$fullRefund $canRefund。详细退改签、发票规则请查看预订须知",noChange))
            // Only added when refundRules is present, because it sits inside the same let block.
            cancelCountMax?.let {
                datas.add(ItemBean("• 一天内最多取消未支付订单${it}次",cancelCountMax?:""))
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = IntercityMustAdapter(activity, datas)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 设置监听
     */
    fun setOnPopupListener(onPopupListener: OnPopupListener?): IntercityMustPopup {
        popupListener = onPopupListener
        // Returns the popup so the listener can be set and showPopup called in one chain.
        return this
    }

    fun showPopup() {
        // Acts as a toggle: a second call while the popup is showing closes it.
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
    }

    interface OnPopupListener {
        fun onProtocol()
    }

    init {
        // With clipping off, the popup can extend past the screen edges, and outside touches can
        // reach it.
        isClippingEnabled = false
        isOutsideTouchable = true
        initViews()
        contentView = binding.root
    }
}
