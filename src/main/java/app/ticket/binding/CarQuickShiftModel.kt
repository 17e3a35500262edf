/*
 * Binds one bus-shift row of an Epoxy list to a data-binding layout, filling its views from a
 * CarBusQuiteInfo and wiring three click callbacks. setDataBindingVariables proceeds only when the
 * binding is a ConfirmOrderBinding, then runs bindViews (which calls bindSeatAndTags partway
 * through) followed by setClickListeners. The sell state from getLineState drives colours, icons
 * and the row's alpha, and the shift mode decides whether the flow-time block or the fixed-time
 * block is shown.
 */
package app.ticket.binding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R as CarR
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.client.data.enums.ShiftModeType
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo

@EpoxyModelClass
abstract class CarQuickShiftModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var carBusQuiteInfo: CarBusQuiteInfo

    /**
     * Marked DoNotHash so a fresh lambda on each rebuild does not count as a model change; the
     * same holds for onMark and onStation.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onShift: () -> Unit = {}

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onMark: () -> Unit = {}

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onStation: () -> Unit = {}

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_bus_car_quick_shift

    /**
     * A binding of any other type is ignored and its views keep their previous content.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        (binding as? ConfirmOrderBinding)?.run {
            bindViews(this)
            setClickListeners(this)
        }
    }

    /**
     * Builds one tag chip with 10dp text and 4dp by 1dp padding, converted to pixels; a null text
     * becomes an empty label.
     */
    private fun createTagView(context: Context, text: String?): TextView {
        val textSizePx = Dip.dip2px(10).toFloat()
        val horizontalPadding = Dip.dip2px(4)
        val verticalPadding = Dip.dip2px(1)
        return TextView(context).apply {
            this.text = text ?: ""
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
            setTextColor(Color.parseColor("#526DCC"))
            setBackgroundResource(CarR.drawable.car_shape_blue_frame_2)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            includeFontPadding = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews(binding: ConfirmOrderBinding) = with(binding) {
        val context = passengerLayout.context

        // Uses the online mix label, or schLabel when that is null or blank; the label is shown
        // only when the visible flag equals "1".
        val onlineMixLabelValue = carBusQuiteInfo.onlineMixLabelValue.orEmpty()
            .ifBlank { carBusQuiteInfo.schLabel.orEmpty() }
        val onlineMixLabelVisible = carBusQuiteInfo.onlineMixLabelVisible == "1"
        phoneLabel.visibility = if (onlineMixLabelVisible) View.VISIBLE else View.GONE
        phoneLabel.text = onlineMixLabelValue

        refundLabel.text = carBusQuiteInfo.takeTime
        ticketLabel.text = carBusQuiteInfo.departureTime
        // The block holding takeTime is hidden when takeTime is null or blank, even though
        // refundLabel is still set.
        insuranceLayout.visibility = if (carBusQuiteInfo.takeTime.isNullOrBlank()) View.GONE else View.VISIBLE

        // Prefers the area name and falls back to the city name when the area name is empty; the
        // arrival side below uses the same rule.
        val depCity = if (TextUtil.isEmptyString(carBusQuiteInfo.departureAreaName))
            carBusQuiteInfo.departureCityName
        else
            carBusQuiteInfo.departureAreaName
        insuranceImage.run {
            text = depCity
            setTextBold()
        }

        val arrivalCity = if (TextUtil.isEmptyString(carBusQuiteInfo.arrivalAreaName))
            carBusQuiteInfo.arrivalCityName
        else
            carBusQuiteInfo.arrivalAreaName
        seatImage.run {
            text = arrivalCity
            setTextBold()
        }

        // A departure name longer than 13 characters gives a 60dp minimum height, otherwise 11dp.
        val minHeight = if ((depCity?.length ?: 0) > 13) 60 else 11
        detailLayout.minimumHeight = Dip.dip2px(minHeight)

        // The arrow needs explicit 10dp bounds because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
        val arrowIcon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.car_next_blue_small)
            ?.also { it.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10)) }
        insuranceLabel.setCompoundDrawables(null, null, arrowIcon, null)

        // Trip time is parsed as minutes; for 90 the text becomes 约1小时30分, and zero or less leaves
        // the field empty.
        val minutes = TextUtil.strToInt(carBusQuiteInfo.tripTime)
        refundValue.text = if (minutes > 0) "约${formatDuration(minutes)}" else ""

        bindSeatAndTags(binding)

        nameLabel.text = carBusQuiteInfo.getShowPrice()
        val guidePrice = carBusQuiteInfo.getGuidePrice()
        if (!guidePrice.isBlank()) {
            idLabel.run {
                text = guidePrice
                // Replaces the paint flags, so the guide price is drawn struck through and
                // anti-aliased.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                visibility = View.VISIBLE
            }
        } else {
            idLabel.visibility = View.GONE
        }

        // Selling lines show the remaining-seat text; other states show the state name in grey.
        val lineSell = carBusQuiteInfo.getLineState() == CarShiftState.SHIFT_SELL
        val (tipText, tipColorId) = if (lineSell) {
            buildRemainingLabel(carBusQuiteInfo, context)
        } else {
            carBusQuiteInfo.getLineState()?.getName() to ContextCompat.getColor(context, R.color.ticket_grey_1)
        }

        totalLabel.run {
            text = tipText
            setTextColor(tipColorId)
        }
        // When not selling, the price takes the same grey as the status text.
        val priceColorId = if (lineSell) {
            ContextCompat.getColor(context, R.color.orange_3)
        } else tipColorId

        priceLabel.setTextColor(priceColorId)
        nameLabel.setTextColor(priceColorId)

        // Flow mode hides ticketLayout and shows tipLayout with flowTime and departureTime.
        val isOpen = ShiftModeType.typeOf(carBusQuiteInfo.shiftMode) == ShiftModeType.FLOW
        ticketLayout.visibility = if (isOpen) View.GONE else View.VISIBLE
        tipLayout.visibility = if (isOpen) View.VISIBLE else View.GONE
        if (isOpen) {
            arrowLabel.text = carBusQuiteInfo.flowTime
            binding.tipText.text = carBusQuiteInfo.departureTime
        }

        val tagsVisible = onlineMixLabelVisible
        // Top spacing is 22dp when the mix label is visible and 14dp when it is not; in flow mode
        // insuranceImage uses 16dp instead.
        val spacingV = if (tagsVisible) Dip.dip2px(22) else Dip.dip2px(14)
        ticketLayout.setPadding(0, spacingV, 0, 0)
        insuranceImage.setPadding(0, if (isOpen) Dip.dip2px(16) else spacingV, 0, 0)

        if (isOpen) {
            tipLayout.setPadding(0, if (tagsVisible) Dip.dip2px(22) else Dip.dip2px(18), 0, 0)
        }

        listOf(phoneLabel, nameLabel, arrowLabel, binding.tipText).forEach { BaseLibUtil.setCustomBold(it) }

        // Rows that are not selling are dimmed to 40% opacity.
        passengerLayout.alpha = if (lineSell) 1.0f else 0.4f
    }

    @SuppressLint("SetTextI18n")
    private fun bindSeatAndTags(binding: ConfirmOrderBinding) = with(binding) {
        val context = passengerLayout.context

        // Chooses the tint colour and shift icon together from the sell state, so both always
        // match.
        val (tintResId, iconResId) = with(carBusQuiteInfo) {
            if (getLineState() == CarShiftState.SHIFT_SELL)
                R.color.car_blue_text_18 to R.mipmap.car_intercity_shift_blue
            else
                R.color.grey_text_10 to R.mipmap.car_intercity_shift_grey
        }

        val tint = ContextCompat.getColor(context, tintResId)
        closeImage.setImageResource(iconResId)

        totalValue.text = carBusQuiteInfo.seat
        totalValue.setTextColor(tint)

        val tags = carBusQuiteInfo.recommendTags
        var showTags = false
        // Tags are shown only for a non-empty list, and then the remark is hidden. Each tag is
        // appended to tagLayout.
        tagLayout.removeAllViews()
        tags?.takeIf { it.isNotEmpty() }?.forEach { tagText ->
            showTags = true
            submitLabel.visibility = View.GONE
            tagLayout.visibility = View.VISIBLE
            tagLayout.addView(createTagView(context, tagText))
        }

        if (!showTags) {
            tagLayout.visibility = View.GONE
            submitLabel.run {
                visibility = View.VISIBLE
                text = carBusQuiteInfo.officialRemark
                setTextColor(tint)
            }
        }

        // The icon is hidden only when seat, remark and tags are all absent; a blank seat is still
        // set on totalValue.
        val allEmpty = carBusQuiteInfo.seat.isNullOrBlank() &&
                carBusQuiteInfo.officialRemark.isNullOrBlank() &&
                carBusQuiteInfo.recommendTags.isNullOrEmpty()

        closeImage.visibility = if (allEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Each listener calls whatever lambda the model holds at click time.
     */
    private fun setClickListeners(binding: ConfirmOrderBinding) = with(binding) {
        passengerLayout.setOnClickListener { onShift() }
        phoneLabel.setOnClickListener { onMark() }
        insuranceLabel.setOnClickListener { onStation() }
    }

    /**
     * Returns the text and colour for the remaining count: "3" gives 仅剩3张 in orange, "12" gives
     * 12张 in grey, and null or blank gives empty text in grey.
     */
    private fun buildRemainingLabel(info: CarBusQuiteInfo, context: Context): Pair<String, Int> {
        val defaultColor = ContextCompat.getColor(context, R.color.ticket_grey_1)
        val block = info.block ?: return "" to defaultColor
        if (block.isBlank()) return "" to defaultColor

        return try {
            val count = block.toInt()
            // Five or fewer, including zero and negative values, counts as low stock.
            if (count <= 5) {
                val warningColor = ContextCompat.getColor(context, R.color.orange_3)
                "仅剩" + info.block + "张" to warningColor
            } else {
                info.block + "张" to defaultColor
            }
        } catch (e: NumberFormatException) {
            info.block + "张" to defaultColor
        }
    }

    /**
     * Splits minutes into hours and remainder: 120 gives 2小时, 45 gives 45分钟, and 0 gives an empty
     * string.
     */
    private fun formatDuration(totalMinutes: Int): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return buildString {
            if (hours > 0) append("${hours}小时")
            // The shorter 分 is used after an hour part, and the longer 分钟 when minutes stand
            // alone.
            if (minutes > 0) append(minutes).append(if (hours >= 1) "分" else "分钟")
        }
    }
}
