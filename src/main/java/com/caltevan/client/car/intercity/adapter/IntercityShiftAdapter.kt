/*
 * Binds each intercity shift (QuickShiftInfo) to a card with pickup and departure times, prices,
 * start and end service areas, trip duration, a seat block, a ticket count and an optional
 * schedule label. convert fills the whole row, calling formatDuration for the trip text and
 * bindShiftDetail for the seat block, which builds recommendation chips with createTag. Whether
 * lineState is SHIFT_SELL decides most colors, markers, the opacity and the ticket text. A FLOW
 * shiftMode swaps the fixed time block for a flowTime-to-departure range.
 */
package com.caltevan.client.car.intercity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.client.data.enums.ShiftModeType
import com.caltevan.client.util.ServicePackageUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TextImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import kotlin.math.floor

/**
 * @des 班次列表适配器
 */
class IntercityShiftAdapter(private val context: Context, data: List<QuickShiftInfo>?) :
    BaseQuickAdapter<QuickShiftInfo, BaseViewHolder>(R.layout.item_car_intercity_shift, data) {

    /**
     * Builds a chip in code with 10 dp text, a fixed text color, the car_shape_blue_frame_2
     * background, 4 dp horizontal and 1 dp vertical padding, and font padding off; a null label
     * gives an empty chip.
     */
    private fun createTag(label: String?): TextView {
        val textSize: Float = Dip.dip2px(10).toFloat()
        val tag = TextView(context)
        tag.text = label ?: ""
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tag.setTextColor(Color.parseColor("#526DCC"))
        tag.setBackgroundResource(R.drawable.car_shape_blue_frame_2)
        val paddingH: Int = Dip.dip2px(4)
        val paddingV: Int = Dip.dip2px(1)
        tag.setPadding(paddingH, paddingV, paddingH, paddingV)
        tag.includeFontPadding = false
        return tag
    }

    /**
     * Splits the minutes into hours and leftover minutes and drops any zero part; the minute unit
     * is "分" after an hour count and "分钟" when it stands alone. For example, 135 gives "2小时15分",
     * 45 gives "45分钟", 120 gives "2小时", and 0 or a negative value gives an empty string.
     */
    private fun formatDuration(minutes: Int): String {
        val hours: Int = floor((minutes / 60).toDouble()).toInt()
        val mins: Int = minutes % 60
        var text = ""
        if (hours > 0) {
            text = "$hours" + "小时"
        }
        if (mins > 0) {
            text += mins
            text += (if (hours >= 1) "分" else "分钟")
        }
        return text
    }

    /**
     * While the shift is on sale, uses the car_blue_text_18 color and the blue icon, otherwise
     * grey_text_10 and the grey icon, then shows either recommendation chips or the official
     * remark, never both.
     */
    @SuppressLint("SetTextI18n")
    private fun bindShiftDetail(holder: BaseViewHolder, item: QuickShiftInfo) {
        // Pairs the text color with the icon resource so both come from one sale-state check.
        val colors =
            if (item.lineState == CarShiftState.SHIFT_SELL) R.color.car_blue_text_18 to R.mipmap.car_intercity_shift_blue
            else R.color.grey_text_10 to R.mipmap.car_intercity_shift_grey
        val textColor = colors.first
        val iconRes = colors.second
        val primaryColor: Int = ContextCompat.getColor(context, textColor)
        val icon: ImageView = holder.getView(R.id.iv_shift_tip)
        icon.setImageResource(iconRes)
        val intercityShift: TextView = holder.getView(R.id.tv_shift_seat)
        intercityShift.text = item.seat
        intercityShift.setTextColor(primaryColor)
        val intercityShiftDes: TextView = holder.getView(R.id.tv_shift_dec)
        val shiftDecTag: FlowLayout = holder.getView(R.id.v_shift_dec)
        // Clears chips from the previous bind first, because the holder is reused and addView
        // would otherwise add the new tags next to the old ones.
        shiftDecTag.removeAllViews()

        // A null or empty tag list takes the remark branch; with at least one tag the remark is
        // hidden and one chip is added per tag.
        if (item.getRecommendTags()?.takeIf { it.isNotEmpty() } != null) {
            for (tag in item.getRecommendTags()!!) {
                intercityShiftDes.visibility = View.GONE
                shiftDecTag.visibility = View.VISIBLE
                shiftDecTag.addView(createTag(tag))
            }
        } else {
            shiftDecTag.visibility = View.GONE
            intercityShiftDes.visibility = View.VISIBLE
            intercityShiftDes.text = item.officialRemark
            intercityShiftDes.setTextColor(primaryColor)
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: QuickShiftInfo) {
        // The setGone flag means visible here: the guide price shows only when guidePrice is
        // non-empty, and the pickup block only when takeTime is non-empty. Taps on the whole card
        // reach the child click listener.
        viewHolder
            .setText(R.id.intercity_shift_time_take, item.takeTime)
            .setText(R.id.intercity_shift_time_driver, item.departureTime)
            .setGone(R.id.intercity_shift_marking_amount, !TextUtil.isEmptyString(item.guidePrice))
            .setText(R.id.intercity_shift_marking_amount, item.guidePrice)
            .setGone(R.id.intercity_shift_take_layout, !TextUtil.isEmptyString(item.takeTime))
            .setText(R.id.intercity_shift_amount, item.showPrice)
            .addOnClickListener(R.id.intercity_shift_layout)

        val start: String? = item.departureServiceAreaName
        val textStart: TextImage = viewHolder.getView(R.id.intercity_shift_start)
        textStart.setText(start)
        textStart.setTextBold()

        // A start name longer than 13 characters gives the connector line a 60 dp minimum height
        // instead of 11 dp; a null name counts as length 0.
        viewHolder.getView<View>(R.id.intercity_shift_line).minimumHeight = if ((start?.length ?: 0) > 13) Dip.dip2px(60) else Dip.dip2px(11)

        val startTip: TextView = viewHolder.getView(R.id.intercity_shift_start_tip)
        val textEnd: TextImage = viewHolder.getView(R.id.intercity_shift_end)
        textEnd.setText(item.arrivalServiceAreaName)
        textEnd.setTextBold()

        val tripMinutes = TextUtil.strToInt(item.tripTime)
        // Only a positive minute count shows a duration, so "135" becomes "约2小时15分" and zero
        // leaves the text empty.
        val duration = if (tripMinutes > 0) "约" + formatDuration(tripMinutes) else ""
        viewHolder.setText(R.id.intercity_shift_trip_time, duration)

        bindShiftDetail(viewHolder, item)

        // Assigning the flags replaces any earlier ones, so the guide price is always drawn struck
        // through and anti-aliased.
        viewHolder.getView<TextView>(R.id.intercity_shift_marking_amount)
            .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // These defaults describe a shift that is not on sale: half opacity and grey text,
        // overridden below for a selling shift.
        var stateText: String?
        var isCandidate = item.isCandidate
        var alpha = 0.5f
        var primaryTextColor = ContextCompat.getColor(context, R.color.grey_text)

        // On sale and not a candidate, the count reads block plus "张". When block is non-empty and
        // parses to 5 or less, it becomes "仅剩" plus block plus "张" in orange_3, so "3" gives
        // "仅剩3张" while "12" stays "12张" in grey. A selling candidate shows no count, and every
        // selling shift gets full opacity.
        if (item.lineState == CarShiftState.SHIFT_SELL) {
            if (!isCandidate) {
                stateText = item.block + "张"
                if (!TextUtil.isEmptyString(item.block)) {
                    val remain = item.block?.toInt() ?: 0
                    if (remain <= 5) {
                        stateText = "仅剩" + item.block + "张"
                        primaryTextColor = ContextCompat.getColor(context, R.color.orange_3)
                    }
                }
            } else {
                stateText = ""
            }
            alpha = 1f
            textStart.setIcon(R.drawable.cyclic_blue_8)
            textEnd.setIcon(R.drawable.cyclic_orange_8)
            startTip.setTextColor(ContextCompat.getColor(context, R.color.grey_text_14))
        } else {
            // Any other state shows the state's own name and grey markers.
            stateText = item.lineState?.getName()
            startTip.setTextColor(ContextCompat.getColor(context, R.color.grey_text_10))
            textStart.setIcon(R.drawable.cyclic_grey_8)
            textEnd.setIcon(R.drawable.cyclic_grey_8)
            // Cleared so the candidate view stays hidden for a shift that is not on sale.
            isCandidate = false
        }

        // The candidate view shows only for a selling candidate. The price and its unit are
        // orange_3 while selling and otherwise follow the count's grey.
        viewHolder
            .setGone(R.id.intercity_shift_candidate, isCandidate)
            .setText(R.id.intercity_shift_count, stateText)
            .setAlpha(R.id.intercity_shift_layout, alpha)
            .setTextColor(R.id.intercity_shift_count, primaryTextColor)
            .setTextColor(R.id.intercity_shift_amount_unit, if (item.lineState == CarShiftState.SHIFT_SELL) ContextCompat.getColor(context, R.color.orange_3) else primaryTextColor)
            .setTextColor(R.id.intercity_shift_amount, if (item.lineState == CarShiftState.SHIFT_SELL) ContextCompat.getColor(context, R.color.orange_3) else primaryTextColor)

        viewHolder.addOnClickListener(R.id.intercity_shift_start_tip)

        // setCompoundDrawables draws with the bounds already on the drawable, so the arrow is
        // sized to 10 dp first; a null drawable clears the end icon.
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.car_next_blue_small)
        if (drawable != null) {
            val iconSize: Int = Dip.dip2px(10)
            drawable.setBounds(0, 0, iconSize, iconSize)
        }
        startTip.setCompoundDrawables(null, null, drawable, null)

        // The service-package area shows, and is filled by ServicePackageUtil with the provider
        // and shown prices, only when isCheckServicePackage is true.
        viewHolder.setGone(R.id.intercity_shift_extra, item.isCheckServicePackage())
        if (item.isCheckServicePackage()) {
            ServicePackageUtil.initServicePackage(context, viewHolder, item, item.providerPriceDouble, item.showPrice)
        }

        // A FLOW shift hides the fixed time layout and shows the roll layout from flowTime to
        // departureTime; any other mode, or a null one, keeps the fixed layout.
        val shiftMode: ShiftModeType? = ShiftModeType.typeOf(item.shiftMode)
        val isFlow: Boolean = shiftMode == ShiftModeType.FLOW

        viewHolder
            .setGone(R.id.intercity_shift_time_layout, !isFlow)
            .setGone(R.id.intercity_shift_roll_layout, isFlow)

        if (isFlow) {
            viewHolder
                .setText(R.id.intercity_roll_start_text, item.flowTime)
                .setText(R.id.intercity_roll_end_text, item.departureTime)
        }

        // A null or blank schLabel hides the label, and a null label is written as empty text.
        val hasLabel: Boolean = !(item.schLabel.isNullOrBlank())

        viewHolder
            .setText(R.id.intercity_shift_label, item.schLabel ?: "")
            .setGone(R.id.intercity_shift_label, hasLabel)

        val timeRootLayout: ConstraintLayout = viewHolder.getView(R.id.intercity_shift_time_root)
        val timeLayoutParams = timeRootLayout.layoutParams as LinearLayout.LayoutParams
        // The top margin is 7 dp under a label, otherwise 14 dp for FLOW and 11 dp for other
        // modes.
        timeLayoutParams.topMargin = Dip.dip2px(
            if (hasLabel) 7 else (if (isFlow) 14 else 11)
        )
        timeRootLayout.layoutParams = timeLayoutParams

        // Both roll texts are made bold on every bind, even while the roll layout is hidden.
        BaseLibUtil.setCustomBold(viewHolder, R.id.intercity_roll_start_text)
        BaseLibUtil.setCustomBold(viewHolder, R.id.intercity_roll_end_text)
    }
}
