/*
 * Shows a full-screen popup that offers an add-on package for a bus ticket and reports the user's
 * choice through OnRevenueListener. The caller chains setRevenueData and setOnRevenueListener,
 * then calls showPopup, which toggles the window at the top of the activity's decor view.
 * setRevenueData fills the footer and confirm texts from the strategy and binds up to three sell
 * points into fixed image slots. The click handlers dismiss the popup and pass cancel, confirm or
 * protocol taps to whichever listener is set at the moment of the click.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TextImage
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.caltevan.ticket.data.entity.bus.SellPointInfo
import app.ticket.binding.ToolbarItemsBinding
import com.caltevan.lib.R as LibR

/**
 * 汽车票营销弹窗
 */
open class BusRevenuePopup(var activity: Activity) : PopupWindow(-1, -1) {

    /**
     * Inflated without a parent and set as the content view in init, so the binding's views exist
     * before any setter runs.
     */
    val binding: ToolbarItemsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.popup_bus_revenue, null, false
        )

    private var revenueInfo: RevenueStrategyInfo? = null

    private var listener: OnRevenueListener? = null

    /**
     * Both -1 sizes passed to PopupWindow mean match parent. Outside touches are enabled, and
     * clipping is off so the window may extend past the screen edges.
     */
    init {
        isOutsideTouchable = true
        isClippingEnabled = false
        contentView = binding.root
        bindClicks()
    }

    /**
     * Cancel and confirm dismiss the popup before notifying the listener. The protocol text
     * notifies without dismissing, and the arrow only dismisses, with no callback.
     */
    private fun bindClicks() {
        RxViewUtils.clicks(binding.titleText) { this.onCancelClick(it) }
        RxViewUtils.clicks(binding.subtitleText) { this.onEnsureClick(it) }
        RxViewUtils.clicks(binding.footerText) { this.onProtocolClick(it) }
        binding.arrowImage.setOnClickListener { this.onCloseClick(it) }
    }

    /**
     * A null info leaves the slot's visibility as the layout set it. Otherwise the slot is shown
     * with the description, and the icon URL is loaded by PicassoUtil with pic passed alongside
     * it.
     */
    private fun bindSellPoint(info: SellPointInfo?, image: TextImage, pic: Int) {
        info?.apply {
            image.visibility = View.VISIBLE
            image.text = desc
            PicassoUtil.picasso(activity, iconUrl, pic, image.imageView)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: Void?) {
        dismiss()
        listener?.apply {
            onCancel()
        }
    }

    private fun onEnsureClick(view: Void?) {
        dismiss()
        listener?.apply {
            onEnsure()
        }
    }

    private fun onProtocolClick(view: Void?) {
        listener?.apply {
            onProtocol()
        }
    }

    fun setOnRevenueListener(listener: OnRevenueListener?): BusRevenuePopup {
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setRevenueData(
        revenueInfo: RevenueStrategyInfo?,
        count: Int
    ): BusRevenuePopup {
        this.revenueInfo = revenueInfo
        this.revenueInfo?.apply {
            binding.footerText.text = "建议添加 ${this.sellPointTitle}套餐"
            // The confirm amount is the parsed unit price times count. For example, a sellPrice of
            // 12.5 with count 2 gives 25.0 before TextUtil.subZeroAndDot formats it.
            val price = TextUtil.strToDouble(sellPrice)
            binding.subtitleText.text = "确认加购 +¥${TextUtil.subZeroAndDot(price * count)}"
            sellPoints?.apply {

                // The first sell point goes to secondItem, the second to thirdItem and the third
                // to firstItem. Entries beyond three are ignored, and a null revenueInfo leaves
                // every view unchanged.
                if (this.isNotEmpty()) {
                    bindSellPoint(
                        this[0],
                        binding.secondItem,
                        R.mipmap.ticket_shift_rapid
                    )
                }
                if (this.size > 1) {
                    bindSellPoint(
                        this[1],
                        binding.thirdItem,
                        R.mipmap.ticket_shift_service
                    )
                }
                if (this.size > 2) {
                    bindSellPoint(
                        this[2],
                        binding.firstItem,
                        R.mipmap.ticket_shift_insure
                    )
                }
            }
        }
        return this
    }

    fun showPopup(): BusRevenuePopup {
        // Calling this while the popup is showing dismisses it instead, so a second call acts as a
        // toggle.
        if (isShowing) {
            dismiss()
        } else {
            animationStyle = LibR.style.PickerDialogStyle
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
        return this
    }

    interface OnRevenueListener {
        fun onCancel()
        fun onProtocol()
        fun onEnsure()
    }

}
