/*
 * Binds one bus shift row in an Epoxy list: setDataBindingVariables fills the row's views from
 * busShiftInfo, then wires three tap callbacks supplied by the list owner. Seat count, prices,
 * stations, tags and departure and arrival times are pushed into OrderItemBinding views, and a
 * sold-out or forbidden shift is dimmed. The two time views get styled text, where the nested span
 * classes shrink the start and end labels, grey the end label and tighten the line height.
 */
package app.ticket.binding

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.util.TicketDateUtil
import kotlin.math.max
import kotlin.math.min

/**
 * Epoxy generates the concrete subclass; busShiftInfo must be set before binding, because it is
 * lateinit and read on every bind.
 */
@EpoxyModelClass
abstract class BusPointShiftModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var busShiftInfo: BusShiftInfo

    /**
     * DoNotHash keeps the callback out of the model's equals and hashCode, so passing a fresh
     * lambda on each build does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onShift: () -> Unit = { }

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onPass: () -> Unit = { }

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onPoints: () -> Unit = { }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_bus_point_shift

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is ignored, so the layout must generate OrderItemBinding for the
        // row to be filled.
        if (binding is OrderItemBinding) {
            setupPointInfo(binding)
            bindClickListeners(binding)
        }
    }

    fun setupPointInfo(binding: OrderItemBinding) {
        val context = binding.actionLayout.context
        val countInfo = busShiftInfo.getCountAndColorInfo(context)
        val count = countInfo.first
        val color = countInfo.second
        // A shift is disabled when it has zero or fewer seats left or when its forbid flag reports
        // the type; a disabled row fades to 40% alpha and also hides the seat-type text.
        val disable = busShiftInfo.seatAmountInt <= 0 || busShiftInfo.getIsForbid().isType()
        bindPointInfo(binding, busShiftInfo, count, color, disable)
        binding.actionLayout.alpha = if(disable) 0.4f else 1f
    }

    private fun bindClickListeners(binding: OrderItemBinding) {
        binding.actionLayout.setOnClickListener { onShift() }
        binding.durationText.setOnClickListener {
            // The duration text can also be visible for extra shifts, but a tap only reaches
            // onPass when isShowPassed is true.
            if (busShiftInfo.isShowPassed()) onPass()
        }
        binding.seatText.setOnClickListener { onPoints() }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPointInfo(
        binding: OrderItemBinding,
        point: BusShiftInfo,
        count: String,
        color: Int,
        disable: Boolean
    ) {
        binding.priceText.text = count
        binding.priceText.setTextColor(color)
        val station = point.stationLabel
        binding.rightText.apply {
            text = if(station.isNullOrBlank()) "" else station
            visibility = if(station.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        val seat = point.seatTypeName
        binding.bottomText.apply {
            text = if(seat.isNullOrBlank()) "" else seat
            visibility = if(seat.isNullOrBlank() || disable) View.GONE else View.VISIBLE
        }
        binding.titleText.visibility = if(point.getChildSAmount() > 0) View.VISIBLE else View.GONE
        binding.statusText.text = point.boardingRegion ?: ""
        binding.dateText.text = point.stopRegion ?: ""
        binding.subtitleText.text = point.showPrice
        val guidePrice = point.guidePrice
        if(guidePrice.isNotBlank()) {
            binding.timeText.text = guidePrice
            // Assigning flags replaces the paint's whole flag set with strike-through plus
            // anti-aliasing, so the guide price shows crossed out.
            binding.timeText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.timeText.visibility = View.VISIBLE
        } else {
            binding.timeText.visibility = View.GONE
        }
        val pointDesc = getPointDesc(point)
        binding.logoImage.visibility = if(pointDesc.isNotBlank()) View.VISIBLE else View.GONE
        binding.tagText.text = pointDesc
        binding.durationText.apply {
            val showPass = point.getIsExtra() || point.isShowPassed()
            // When the pass text is not shown, the old text stays in place but the view is gone.
            if (showPass) text = point.passText
            visibility = if(showPass) View.VISIBLE else View.GONE
        }
        getPointStartTime(binding.noticeText, point)
        getPointEndTime(binding.stationText, point)
        val useMinutes = point.useMinutesDouble
        // A zero or negative duration leaves the text empty instead of showing an estimate.
        binding.leftText.text = if(useMinutes > 0) "约${TicketDateUtil.minuteToHour(useMinutes.toInt())}" else ""
        listOf(
            binding.statusText, binding.dateText, binding.subtitleText, binding.rightText,
            binding.bottomText, binding.noticeText, binding.stationText
        ).forEach { view ->
            BaseLibUtil.setCustomBold(view)
        }
    }

    /**
     * Joins up to three parts with a full-width comma: the seat with 座 appended, the station tips,
     * and an approximate distance once mileDouble reaches 2. For seat 3, tips A and mile 5 the
     * result is 3座，A，约5km; with none present it is empty, which hides logoImage.
     */
    fun getPointDesc(item: BusShiftInfo): String {
        val seatTip = (item.seat.takeIf { !it.isNullOrBlank() }?.plus("座") ?: "")
            .takeIf { it.isNotEmpty() } ?: ""
        val stationTip = item.stationTips.takeIf { !it.isNullOrBlank() } ?: ""
        val elements = mutableListOf<CharSequence>()
        if (seatTip.isNotEmpty()) elements.add(seatTip)
        if (stationTip.isNotEmpty()) elements.add(stationTip)
        if (item.mileDouble >= 2) elements.add("约${item.mile}km")
        return elements.joinToString("，")
    }

    fun getPointEndTime(textView: TextView, item: BusShiftInfo) {
        val builder = StringBuilder()
        // Only a non-null description with a non-blank time counts; otherwise the view is hidden
        // and the method returns early.
        val defInfo = item.stopDrvTimeDesc?.takeIf { !it.time.isNullOrBlank() }
        if(defInfo != null){
            textView.visibility = View.VISIBLE
            // Produces two lines: the start label followed by the time, then the end label.
            builder.append(defInfo.start ?: "").append(defInfo.time).append("\n").append(defInfo.end ?: "")
        } else return textView.run { visibility = View.GONE }
        val value = builder.toString()
        SpannableString(value).apply {
            // The start label is shrunk, and the end label is shrunk and greyed; the 0.8 spacing
            // span then covers the whole text.
            applyStyleToText(value, defInfo.start)
            applyStyleToText(value, defInfo.end, important = true)
            setSpan(LineSpacingSpan(0.8f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also { sp -> textView.text = sp }
    }

    fun getPointStartTime(textView: TextView, item: BusShiftInfo) {
        val builder = StringBuilder()
        // Unlike getPointEndTime, this never hides the view; a null description yields empty text
        // with no styling.
        val defInfo = item.startDrvTimeDesc
        if(defInfo != null){
            builder.append(defInfo.start ?: "").append(defInfo.time ?: "").append("\n").append(defInfo.end ?: "")
        }
        val value = builder.toString()
        SpannableString(value).apply {
            applyStyleToText(value, defInfo?.start)
            applyStyleToText(value, defInfo?.end, important = true)
            setSpan(LineSpacingSpan(0.8f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also { sp -> textView.text = sp }
    }

    // Shrinks the first occurrence of content (and greys it out when important)
    private fun SpannableString.applyStyleToText(string: String, content: String?, startFrom: Int = 0, important: Boolean = false) {
        // A null or blank content returns without styling; the search starts at startFrom, and a
        // missing match also returns.
        val at = string.indexOf(content?.takeIf { it.isNotBlank() } ?: return, startIndex = startFrom)
        if(at < 0) return
        setSpan(ScaledReplacementSpan(0.67f, if (important) Color.parseColor("#95A0B6") else null), at, at + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class ScaledReplacementSpan(private val scale: Float, private val color: Int? = null) : ReplacementSpan() {
        /**
         * Measures the width at the scaled size, then restores the size, because the same Paint
         * goes on to draw the rest of the line.
         */
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
            val originalTextSize = paint.textSize
            paint.textSize = originalTextSize * scale

            val width = paint.measureText(text, start, end).toInt()
            // 如果传入了 FontMetricsInt，必须更新它
            fm?.let { updateMetrics(paint, it) }

            paint.textSize = originalTextSize
            return width
        }

        /**
         * Draws at the scaled size on the unchanged baseline y, so the smaller text sits on the
         * line's baseline; the color and size are restored afterwards.
         */
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val originalTextSize = paint.textSize
            val originalColor = paint.color
            color?.let { paint.color = it }
            paint.textSize = originalTextSize * scale
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            paint.textSize = originalTextSize
            paint.color = originalColor
        }

        /**
         * Ascent and descent take the scaled font's values, while top and bottom are only widened,
         * never narrowed, since they are negative-up and positive-down.
         */
        private fun updateMetrics(paint: Paint, fmi: FontMetricsInt) {
            val fm = paint.fontMetrics
            fmi.descent = fm.descent.toInt()
            fmi.ascent = fm.ascent.toInt()
            fmi.top = min(fmi.top, fm.top.toInt())
            fmi.bottom = max(fmi.bottom, fm.bottom.toInt())
        }
    }

    class LineSpacingSpan(private val spacingMultiplier: Float) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: FontMetricsInt) {
            val originHeight = fm.descent - fm.ascent
            // With a multiplier below 1 the increase is negative: an originHeight of 40 at 0.8
            // gives 32, an increase of -8 and a half of -4, so ascent moves down by 4 and descent
            // up by 4, and each line shrinks by 8.
            val increase = ((originHeight * spacingMultiplier).toInt() - originHeight)
            val newTopPadding = increase / 2 // 将增加的空间平均分配给 top 和 bottom
            fm.ascent -= newTopPadding
            fm.descent += newTopPadding
        }
    }
}
