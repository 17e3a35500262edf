/*
 * Shows up to three sell-point lines of a revenue strategy and turns two kinds of them into
 * tappable links. The three text views are collected once at construction, and setRevenueInfo
 * fills them in order, tagging each with its sell type. The view itself is the click listener for
 * linked lines. onClick reads the tag back and calls the matching listener method.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusTipBinding
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo

class BusOrderRevenueView : LinearLayout, View.OnClickListener {
    interface OnOrderRevenueListener {
        /**
         * 联系客服
         */
        fun onService()

        /**
         * 查看保险说明
         */
        fun onInsure()
    }

    /**
     * Initialized in the property declaration, which runs before the constructor body, so
     * bindSellPointViews can already read it.
     */
    private val binding: BusTipBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_bus_order_revenue_view, this, true
    )
    /**
     * Slots in display order; their count, three, caps how many sell points can show.
     */
    private val sellPointViews = ArrayList<AppCompatTextView>()
    var result: RevenueStrategyInfo? = null
    var listener: OnOrderRevenueListener? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        bindSellPointViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindSellPointViews() {
        val tvView = binding
        sellPointViews.clear()
        sellPointViews.add(tvView.firstText)
        sellPointViews.add(tvView.secondText)
        sellPointViews.add(tvView.thirdText)
    }

    override fun onClick(v: View?) {
        // 按卖点类型标签分发点击
        if (v != null) {
            // Matches the tags written by setRevenueInfo as "###" plus the sell type; any other
            // tag does nothing.
            when (v.tag) {
                "###tel" -> {
                    listener?.onService()
                }

                "###ins" -> {
                    listener?.onInsure()
                }
            }
        }
    }

    /**
     * 设置卖点点击监听
     */
    fun setOnOrderRevenueListener(listener: OnOrderRevenueListener) {
        this.listener = listener
    }

    /**
     * 设置数据
     */
    @SuppressLint("SetTextI18n")
    fun setRevenueInfo(result: RevenueStrategyInfo) {
        this.result = result
        val info = result.sellPoints
        // A null sellPoints leaves every slot as the previous call set it.
        if (info != null) {
            // Caps the count at the slot count. With 5 sell points the first 3 show. With 2, the
            // first two slots are filled and the rest are hidden.
            val f = sellPointViews.size.coerceAtMost(info.size)
            if (f > 0) {
                for (i in 0..<f) {
                    val view = sellPointViews[i]
                    view.visibility = VISIBLE
                    view.text = info[i].desc
                    val sellType = info[i].sellType
                    view.tag = "###$sellType"
                    // Only "tel" and "ins" get the arrow icon and this click listener. Other types
                    // clear both, because slots are reused across calls and may still hold a link
                    // from earlier data.
                    if (sellType == "tel" || sellType == "ins") {
                        val icon = ContextCompat.getDrawable(context, R.mipmap.next_blue)
                        // setCompoundDrawables draws with the drawable's own bounds, so a 10dp
                        // square is set first.
                        icon?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                        view.setCompoundDrawables(null, null, icon, null)
                        view.setOnClickListener(this)
                    } else {
                        view.setCompoundDrawables(null, null, null, null)
                        view.setOnClickListener(null)
                    }
                }
            }
            // Hides the unused slots from f onward; when all three are filled, this range is
            // empty.
            for (i in f..<sellPointViews.size) {
                sellPointViews[i].visibility = GONE
            }
        }
    }
}
