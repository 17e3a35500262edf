/*
 * Renders one bus shift row in an Epoxy list through data binding, and passes row taps and
 * pass-note taps to lambdas supplied by the caller. setDataBindingVariables acts only when the
 * binding is a ShiftItemBinding: bindHeader works out the seat count text, its colour and a
 * disabled flag, bindViews fills every view from busShiftInfo, and then click listeners are
 * attached. A shift counts as disabled when it has no seats or is forbidden, which dims the footer
 * and hides the seat type. Fixed and non-fixed shifts show the departure time in different views,
 * picked in a single when branch.
 */
package app.ticket.binding

import android.graphics.Paint
import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.enums.ShiftType
import com.caltevan.ticket.util.TicketDateUtil

@EpoxyModelClass
abstract class BusShiftModel : DataBindingEpoxyModel() {

    /**
     * Lateinit, so it must be set before the model is bound; as a hashed attribute it takes part
     * in Epoxy's model diffing.
     */
    @EpoxyAttribute
    lateinit var busShiftInfo: BusShiftInfo
    /**
     * DoNotHash keeps the lambda out of equals and hashCode, so a new lambda instance on its own
     * does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onShift: () -> Unit = {}
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onPass: () -> Unit = {}

    @LayoutRes
    override fun getDefaultLayout() = R.layout.item_bus_ticket_shift

    // ---------------------------------------------------------------------------
    // Binding
    // ---------------------------------------------------------------------------

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is left untouched, with no error.
        if (binding is ShiftItemBinding) {
            bindHeader(binding)
            bindClickListeners(binding)
        }
    }

    // ---------------------------------------------------------------------------
    // Header
    // ---------------------------------------------------------------------------

    private fun bindHeader(b: ShiftItemBinding) {
        val ctx = b.footerLayout.context
        val (countText, countColor) = busShiftInfo.getCountAndColorInfo(ctx)
        // A shift is enabled only when seatAmountInt is positive and the forbid flag is off; for
        // example, 3 seats and not forbidden gives false, while 0 seats gives true.
        val isDisable = !(busShiftInfo.seatAmountInt > 0 && !busShiftInfo.getIsForbid().isType)

        bindViews(b, busShiftInfo, countText, countColor, isDisable)

        b.footerLayout.alpha = if (isDisable) 0.4f else 1f
    }

    /**
     * Visibility is set in both branches for each conditional view, so a recycled row never keeps
     * state from an earlier shift. The arrival text falls back from target station to stop name to
     * target city, skipping null or blank values, and ends with an empty string.
     */
    private fun bindViews(b: ShiftItemBinding, info: BusShiftInfo, countText: String, countColor: Int, isDisable: Boolean) {
        // 数量与颜色
        b.endTimeText.text = countText
        b.endTimeText.setTextColor(countColor)

        // 座位类型
        val showLevel = !info.seatTypeName.isNullOrBlank() && !isDisable
        b.shiftTimeText.text = info.seatTypeName ?: ""
        b.shiftTimeText.visibility = if (showLevel) View.VISIBLE else View.GONE

        // 儿童票
        b.titleText.visibility = if (info.getChildSAmount() > 0) View.VISIBLE else View.GONE

        // 出发站
        b.tagText.text = info.startStationName

        // 到达站
        b.priceText.text = info.targetStationName?.takeIf { it.isNotBlank() }
            ?: info.stopName?.takeIf { it.isNotBlank() }
            ?: info.targetCityName?.takeIf { it.isNotBlank() } ?: ""

        // 票价
        b.startTimeText.text = info.showPrice

        // 车型与里程
        val tipStr = buildSubtitle(info)
        // Hidden when the bus type and the mileage are both blank.
        b.detailLayout.visibility = if (tipStr.isNotBlank()) View.VISIBLE else View.GONE
        b.shiftTipText.text = tipStr

        // 加班/过路提示
        val hasPass = info.getIsExtra() || info.isShowPassed()
        // The note shows for extra shifts or when isShowPassed is true; shiftInfoLayout gets a 7
        // dp bottom padding only while the note is hidden.
        b.remarkText.let { tv ->
            if (hasPass) {
                tv.text = info.passText
                b.shiftInfoLayout.setPadding(0, 0, 0, 0)
                tv.visibility = View.VISIBLE
            } else {
                b.shiftInfoLayout.setPadding(0, 0, 0, Dip.dip2px(7))
                tv.visibility = View.GONE
            }
        }

        // 划线价
        if (info.guidePrice.isNotBlank()) {
            b.seatText.text = info.guidePrice
            // Assigning flags replaces all of the existing paint flags with strike-through plus
            // anti-alias.
            b.seatText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            b.seatText.visibility = View.VISIBLE
        } else {
            b.seatText.visibility = View.GONE
        }

        // 固定班次与非固定班次的时间显示
        val isFixed = info.schTypeIdEnum == ShiftType.FIXED
        val hasDrvTime = !info.startDrvTimeStr.isNullOrBlank()

        b.shiftFareText.visibility = if (!isFixed) View.VISIBLE else View.GONE
        b.shiftDateText.visibility = if (isFixed) View.VISIBLE else View.GONE

        // termTv is the view that receives drvTimeStr: shiftDateText for fixed shifts,
        // durationText when startDrvTimeStr is present (which goes to shiftNameText), and
        // stationNameText otherwise.
        val termTv = when {
            isFixed -> {
                b.rightColumnLayout.visibility = View.GONE
                b.contentLayout.visibility = View.GONE
                b.shiftDateText
            }
            hasDrvTime -> {
                b.rightColumnLayout.visibility = View.VISIBLE
                b.contentLayout.visibility = View.GONE
                b.shiftNameText.text = info.startDrvTimeStr
                b.durationText
            }
            else -> {
                b.rightColumnLayout.visibility = View.GONE
                b.contentLayout.visibility = View.VISIBLE
                b.stationNameText
            }
        }
        termTv.text = info.drvTimeStr

        // 时长
        val minutes = info.useMinutesDouble
        // The minutes are truncated before formatting, so 90.7 is passed as 90; zero or negative
        // minutes give empty text.
        b.shiftActionText.text = if (minutes > 0) "约${TicketDateUtil.minuteToHour(minutes.toInt())}" else ""

        // 加粗文字
        listOf(
            b.tagText, b.priceText, b.startTimeText,
            b.shiftTimeText, b.shiftDateText, b.shiftNameText,
            b.durationText, b.stationNameText, b.stationCodeText,
            b.shiftFareText
        ).forEach { BaseLibUtil.setCustomBold(it) }
    }

    // ---------------------------------------------------------------------------
    // Click Listeners
    // ---------------------------------------------------------------------------

    private fun bindClickListeners(b: ShiftItemBinding) {
        // Method references adapt to View.OnClickListener; onRowClicked ignores the view it
        // receives.
        b.footerLayout.setOnClickListener(::onRowClicked)
        b.remarkText.setOnClickListener(::onPassClicked)
    }

    private fun onRowClicked(v: View?) = onShift()

    private fun onPassClicked(v: View?) {
        // A note shown only because getIsExtra is true does nothing when tapped.
        if (busShiftInfo.isShowPassed()) {
            onPass()
        }
    }

    // ---------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------

    private fun buildSubtitle(info: BusShiftInfo): String {
        // For example, bus type A with mile 12 gives "A，约12km", and both blank gives an empty
        // string.
        val seat = if (info.busTypeName.isNullOrBlank()) "" else "${info.busTypeName}，"
        val mile = if (info.mile.isNullOrBlank()) "" else "约${info.mile}km"
        return seat + mile
    }
}
