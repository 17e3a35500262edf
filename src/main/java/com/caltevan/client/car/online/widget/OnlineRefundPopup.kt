/*
 * A full-screen PopupWindow that lists an order's refund records together with the paid amount,
 * the refunded amount and an optional note about a coupon that is not refunded. setRefundInfo
 * fills the texts and replaces the list contents, then showPopup toggles the window at the top of
 * the activity's window. The adapter is built once over refundList, so that list object must be
 * kept and changed in place.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlineRefundAdapter
import com.caltevan.client.data.entity.online.OrderRefundInfo
import com.caltevan.lib.util.TextUtil

import app.databinding.RecyclerPageBinding

/**
 * 退款详情查看
 */
open class OnlineRefundPopup(activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT) {

    var activity: Activity
    private var adapter: OnlineRefundAdapter? = null
    val binding: RecyclerPageBinding
    /**
     * Shared with the adapter created in initView. Reassigning this field would leave the adapter
     * showing the old list.
     */
    private var refundList: MutableList<OrderRefundInfo> = ArrayList()

    init {
        this.activity = activity
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_order_refund, null, false)
        isOutsideTouchable = true
        isClippingEnabled = false
        contentView = binding.root
        initView()
    }

    private fun initView() {
        val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = activity.resources.displayMetrics.heightPixels / 4
        binding.container.layoutParams = layoutParams
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        adapter = OnlineRefundAdapter(refundList)
        binding.recyclerView.setAdapter(adapter)
        binding.iconImage.setOnClickListener { dismiss() }
        binding.recyclerView.setNestedScrollingEnabled(false)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun setRefundInfo(payAmount: Double, refundPrice: Double, disPrice: Double,
                      refundList: List<OrderRefundInfo>?): OnlineRefundPopup {
        binding.firstText.text = "¥" + TextUtil.subZeroAndDot(payAmount)
        binding.secondText.text = "-¥" + TextUtil.subZeroAndDot(refundPrice)

        // With a discount of zero or less, thirdText is not touched and keeps whatever it showed
        // before. With 5.0, the note highlights "¥5.0" in orange.
        if (disPrice > 0) {
            val activePrice = "¥$disPrice"
            val text = "您在支付时使用了$activePrice 优惠券，该金额不退款"
            binding.thirdText.text = TextUtil.getSpannableString(activity, text,
                    activePrice, R.color.orange_text_6)
        }
        // Copies the caller's items into the field's own list, so later changes to the argument do
        // not reach the adapter. A null or empty argument leaves the list empty.
        this.refundList.clear()
        if (refundList != null && refundList.isNotEmpty()) {
            this.refundList.addAll(refundList)
        }
        adapter?.notifyDataSetChanged()
        return this
    }

    /**
     * 显示窗口
     */
    fun showPopup(): OnlineRefundPopup {
        if (this.isShowing) {
            this.dismiss()
        } else {
            this.animationStyle = R.style.PickerDialogStyle
            this.showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
        return this
    }

}
