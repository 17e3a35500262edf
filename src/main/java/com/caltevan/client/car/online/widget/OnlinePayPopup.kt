/*
 * A full-screen PopupWindow that shows an order's amount breakdown, a member card selector and two
 * payment buttons, and reports user actions to a single OnPayListener. Callers set it up through
 * chainable setters, usually setOrderDetail first because refreshOrderAmount reuses the stored
 * detail, then call showPopup. The payAmountZero flag is shared by the setters and both click
 * handlers: setOrderDetail and setPayButtonText each overwrite it, and whichever ran last decides
 * the value passed to onPay and onOther. Member card events from MemberShiftDetailView are
 * forwarded to the listener unchanged.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.MemberMatchResultG
import com.caltevan.base.member.widget.MemberShiftDetailView
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.TextUtil

import app.databinding.OnlineOrderBinding

open class OnlinePayPopup(activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT) {
    var activity: Activity
    private var onPayListener: OnPayListener? = null
    private var orderDetail: OrderDetailResult? = null
    /**
     * True when the amount to pay is zero or below. For example, a price of 0.0 gives true and
     * 12.5 gives false.
     */
    private var payAmountZero = false
    val binding: OnlineOrderBinding

    init {
        this.activity = activity
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_order_pay,
                null, false)
        isOutsideTouchable = true
        isClippingEnabled = false
        contentView = binding.root
        initView()
    }

    private fun initView() {
        var layoutParams = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        // Pushes the content down by a quarter of the screen height, for example 500 px on a
        // display 2000 px tall, leaving the top quarter of the window above it.
        layoutParams.topMargin = activity.resources.displayMetrics.heightPixels / 4
        binding.rootLayout.layoutParams = layoutParams
        AppUtil.isNavigationBarExist(activity, binding.root)
        RxViewUtils.clicks(binding.orderTitle) { onPayClick() }
        RxViewUtils.clicks(binding.orderTip) { onOtherClick() }
        binding.memberShift.setMemberListener(object : MemberShiftDetailView.OnMemberListener {

            override fun onChangeCheck(choiceMember: MemberLineResultG?) {
                onPayListener?.onCheckMemberCard(choiceMember)
            }

            override fun onShowRight(cardId: String, position: Int) {
                onPayListener?.onMemberCard(cardId, position)
            }

        })
        binding.orderImage.setOnClickListener { dismiss() }
    }

    private fun onOtherClick() {
        // With no listener set, clicks on either button are ignored.
        if (onPayListener != null)
            onPayListener!!.onOther(payAmountZero)
    }

    private fun onPayClick() {
        if (onPayListener != null)
            onPayListener!!.onPay(payAmountZero)
    }

    /**
     * 会员卡使用权益金额
     */
    fun refreshOrderAmount(memberMatch: MemberMatchResultG?) {
        binding.orderAmount.refreshOrderAmount(orderDetail, memberMatch)

    }

    /**
     * 设置会员卡列表
     */
    fun setMemberCardList(cardList: MutableList<MemberLineResultG>?): OnlinePayPopup {
        // A null or empty list hides the member selector instead of showing an empty one, and any
        // data set on the selector earlier is left in place.
        if (cardList == null || cardList.isEmpty()) {
            binding.memberShift.visibility = View.GONE
        } else {
            binding.memberShift.setData(cardList)
            binding.memberShift.visibility = View.VISIBLE
        }
        return this

    }

    /**
     * 设置监听
     */
    fun setOnPayListener(listener: OnPayListener?): OnlinePayPopup {
        this.onPayListener = listener
        return this
    }

    /**
     * 设置订单详情
     */
    @SuppressLint("SetTextI18n")
    fun setOrderDetail(orderDetail: OrderDetailResult?): OnlinePayPopup {
        this.orderDetail = orderDetail
        // A null detail is still stored, so a later refreshOrderAmount passes null, but the
        // amounts, tip and button text already on screen keep their previous values.
        if (orderDetail != null) {
            binding.orderAmount.setExpandAmount(true)
            binding.orderAmount.setOrderDetail(orderDetail)
            val state = orderDetail.isState(OnlineOrderState.SERVICE_COMPLETED)
            // The other-payment tip is offered only when the order is in the SERVICE_COMPLETED
            // state.
            binding.orderTip.setVisibility(if (state) View.VISIBLE else View.GONE)
            payAmountZero = orderDetail.realAmountDouble <= 0
            binding.orderTitle.text = "直接支付" + TextUtil.subDoubleText(orderDetail.realAmountDouble) + "元"

        }
        return this
    }

    /**
     * 设置支付金额
     */
    fun setPayButtonText(price: Double, disPrice: Double) {
        payAmountZero = price <= 0
        val proText: String = TextUtil.subDoubleText(price)
        val tipText = "直接支付" + proText + "元"
        binding.orderTitle.text = tipText
        var packAmount: String? = null
        // A discount of zero or less is passed on as null. A positive one is sent through
        // Double.toString, so 5.0 becomes "5.0".
        if (disPrice > 0) {
            packAmount = disPrice.toString()
        }
        binding.orderAmount.refreshOrderPrice(proText, packAmount)
    }

    /**
     * 设置会员卡使用权益
     */
    fun setUseRight(position: Int) {
        binding.memberShift.setUseRight(position)
    }

    /**
     * 显示窗口
     */
    fun showPopup(): OnlinePayPopup {
        // Acts as a toggle: calling it while the popup is showing dismisses it instead of showing
        // it again.
        if (isShowing) {
            dismiss()
        } else {
            animationStyle = com.caltevan.lib.R.style.PickerDialogStyle
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
        return this
    }

    /**
     * 支付监听
     */
    interface OnPayListener {

        /**
         * 支付
         * @param isZero 金钱为空
         */
        fun onPay(isZero: Boolean)

        /**
         * 其他支付方式
         * @param isZero 金钱为空
         */
        fun onOther(isZero: Boolean)

        /**
         * 展示会员卡权益
         */
        fun onMemberCard(cardId: String, position: Int)

        /**
         * 切换选择的会员卡
         */
        fun onCheckMemberCard(choiceMember: MemberLineResultG?)
    }
}
