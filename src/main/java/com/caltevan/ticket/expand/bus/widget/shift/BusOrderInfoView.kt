/*
 * Shows a booked bus order's departure and arrival, seat type, passed cities, ride time and
 * duration, and turns taps on the two location rows into listener callbacks. setOrderInfo stores
 * the order in shiftOrder and then fills every view from it. setupTag, setupPass and setupTime
 * read shiftOrder rather than taking order data, so they only show the right values after it is
 * set. Custom schedules (ScheduleType.SHIFT_CUSTOM) use boarding and stop fields and coordinates,
 * while other schedules use station names and station numbers. The click handlers registered in
 * initView call onStartNavi and onEndNavi, which report either a LatLng through onNavi or a
 * station number through onStation.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.ticket.binding.OrderPriceBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType
import com.caltevan.ticket.util.RxViewUtils
import com.caltevan.ticket.util.TicketDateUtil
import com.caltevan.ticket.util.TicketLocationUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 *    desc   : 班次信息
 */
class BusOrderInfoView : RelativeLayout {

    /**
     * Last order passed to setOrderInfo. While it is null the click handlers do nothing, because
     * the custom check fails and the station number is null.
     */
    var shiftOrder: BusOrderDetailInfo? = null
    private val binding: OrderPriceBinding
    var shiftListener: OnShiftListener? = null

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot true so the layout becomes this view's child. binding must be
        // assigned before initView reads its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.widget_bus_order_shift_info, this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.widget_bus_order_shift_info, this, true)
        initView()
    }

    fun initView() {
        //设置加粗
        val textViews = listOf(binding.noticeText, binding.tipText, binding.totalText)
        for (textView in textViews) {
            BaseLibUtil.setCustomBold(textView)
        }
        // A tap on infoLayout goes to the departure target and a tap on feeLayout goes to the
        // arrival target. setOrderInfo hides each layout when its target is missing.
        RxViewUtils.clicks(binding.infoLayout) { onStartNavi() }
        RxViewUtils.clicks(binding.feeLayout) { onEndNavi() }
    }

    /**
     * 注册回调
     */
    fun setOnShiftListener(shiftListener: OnShiftListener) {
        this.shiftListener = shiftListener
    }

    /**
     * 设置数据
     */
    @SuppressLint("SetTextI18n")
    fun setOrderInfo(result: BusOrderDetailInfo) {
        // Must be assigned before the setup calls below, because they read shiftOrder.
        shiftOrder = result
        // 设置其他信息
        setupTag(binding.priceText)
        setupPass(binding.payText)
        setupTime(binding.totalText)

        //出发与到达
        val isShiftCustom = result.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM
        //乘车地点
        val depPair = if (isShiftCustom) {
            result.boardingName to result.boardingAddress
        } else {
            result.startStationName to result.startStationAddress
        }

        val depName = depPair.first
        val depDesc = depPair.second
        //下车地点
        var endName: String? = result.targetStationName
        // A blank target station name falls back to stopName for both schedule kinds; only the
        // address source differs below.
        if (endName.isNullOrBlank()) {
            endName = result.stopName
        }
        val arrPair = if (isShiftCustom) {
            endName to result.stopAddress
        } else {
            endName to result.targetStationAddress
        }
        val arrName = arrPair.first
        val arrDesc = arrPair.second
        //设置各项文本
        binding.tipText.text = joinWithSeparator(result.startCityName, depName)
        binding.feeText.also {
            // The address is rendered as HTML. A null or blank address gives empty or blank text,
            // and the view is hidden.
            it.text = Html.fromHtml(depDesc ?: "", Html.FROM_HTML_MODE_LEGACY)
            it.visibility = if (depDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        binding.noticeText.text = joinWithSeparator(result.targetCityName, arrName)
        binding.titleText.also {
            it.text = Html.fromHtml(arrDesc ?: "", Html.FROM_HTML_MODE_LEGACY)
            it.visibility = if (arrDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        val time = result.getUseMinutesDouble()
        var disText = ""
        // The duration is in minutes and is truncated by toInt before formatting, so 90.7 is
        // passed as 90. A null, zero or negative value leaves the text empty, which also clears an
        // earlier value.
        if (time != null && time > 0) {
            val hour = TicketDateUtil.minuteToHour(time.toInt())
            disText = "约$hour"
        }
        binding.discountText.text = disText
        // 前后导航设置
        var linkShow: Boolean
        // The departure row is shown only when its click would act: a parseable boardingLocation
        // for custom schedules, or a non-blank startStationNo otherwise, the same checks
        // onStartNavi makes.
        linkShow = if (shiftOrder?.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            val point = TicketLocationUtil.getLocationLatLng(result.boardingLocation)
            point != null
        } else {
            !result.startStationNo.isNullOrBlank()
        }
        binding.infoLayout.visibility = if (linkShow) View.VISIBLE else View.GONE
        // The same rule for the arrival row, using stopLocation or targetStationNo to match
        // onEndNavi.
        linkShow = if (shiftOrder?.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            val point = TicketLocationUtil.getLocationLatLng(result.stopLocation)
            point != null
        } else {
            !result.targetStationNo.isNullOrBlank()
        }
        binding.feeLayout.visibility = if (linkShow) View.VISIBLE else View.GONE
    }

    /**
     * Prefixes the city only when it is non-empty: ("A", "B") gives "A · B", (null, "B") gives
     * "B", and (null, null) gives "".
     */
    private fun joinWithSeparator(start: String?, desc: String?): String {
        val builder = StringBuilder()
        if (!start.isNullOrEmpty()) {
            builder.append(start)
            builder.append(" · ")
        }
        builder.append(desc ?: "")
        return builder.toString()
    }

    /**
     * 经过城市
     */
    fun setupPass(passView: TextView) {
        // Shown when the order is an extra shift or asks to show passed cities; otherwise hidden
        // and its text left as it was.
        val isExtra = shiftOrder?.getIsExtra() == true
        // 经过城市
        val shiftPass = shiftOrder?.isShowPassed() == true
        if (!isExtra && !shiftPass) {
            passView.visibility = View.GONE
        } else {
            passView.text = shiftOrder?.getPassText() ?: ""
            passView.visibility = View.VISIBLE
        }
    }

    /**
     * 座位类型
     */
    fun setupTag(tagView: TextView) {
        val typeName = shiftOrder?.seatTypeName
        if (typeName.isNullOrBlank()) {
            tagView.visibility = View.GONE
            return
        }
        // 显示座位类型并动态调整top间距
        tagView.visibility = View.VISIBLE
        tagView.text = typeName
        // With a seat type shown, tv_order_show_pass is pinned 6dp below the top of contentLayout
        // and its bottom constraint is dropped. The constraints are cloned from the current layout
        // first, so all other constraints stay as they are.
        val set = ConstraintSet()
        set.clone(binding.contentLayout)
        val topMargin = Dip.dip2px(6)
        set.connect(R.id.tv_order_show_pass, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)
        set.clear(R.id.tv_order_show_pass, ConstraintSet.BOTTOM)
        set.applyTo(binding.contentLayout)
    }

    /**
     * 设置时间
     */
    @SuppressLint("SetTextI18n")
    fun setupTime(timeView: TextView) {
        val time = shiftOrder?.drvTime
        // Both date strings come from drvTime read with the yyyy-MM-dd HH:mm pattern. The week
        // call gets drvTime with ":00" appended.
        val date = DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "MM月dd日")
        val week = DateUtil.getDateWeek(time + ":00")
        val drvTime = DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "HH:mm")
        val driveText: String
        // 约乘车单独处理
        if (shiftOrder?.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            // A boardingSequence of "0" drops the 约 prefix. With drvTime 08:30 this gives " 08:30
            // 乘车" instead of "约 08:30 乘车".
            val timeStr = if (shiftOrder?.boardingSequence == "0") "" else "约"
            val takeText = timeStr + " " + drvTime + " 乘车"
            driveText = takeText
        } else {
            val timeStr = shiftOrder?.getStartDrvTime()
            val builder = StringBuilder()
            // With drvTime 08:30: FIXED gives "08:30发车", a non-blank start time "07:00" gives
            // "07:00-08:30滚动发车", and otherwise "08:30前滚动发车".
            if (shiftOrder?.getSchTypeId() == ShiftType.FIXED) {
                builder.append(drvTime)
                builder.append("发车")
            } else if (!timeStr.isNullOrBlank()) {
                builder.append(timeStr)
                builder.append('-')
                builder.append(drvTime)
                builder.append("滚动发车")
            } else {
                builder.append(drvTime)
                builder.append("前滚动发车")
            }
            driveText = builder.toString()
        }
        val timeValue = "$date $week $driveText"
        timeView.text = timeValue
    }

    /**
     * 站点导航
     */
    fun onStartNavi() {
        // Custom schedules send boardingName with the parsed boardingLocation to onNavi, and skip
        // the call if parsing returns null. Others send a non-blank startStationNo to onStation.
        // With no listener nothing happens.
        if (shiftOrder?.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            val name: String = shiftOrder?.boardingName ?: ""
            val location: String? = shiftOrder?.boardingLocation
            TicketLocationUtil.getLocationLatLng(location)?.let {
                shiftListener?.onNavi(name, it)
            }
        } else {
            val code = shiftOrder?.startStationNo
            if (!code.isNullOrBlank()) {
                shiftListener?.onStation(code)
            }
        }
    }

    /**
     * 站点导航
     */
    fun onEndNavi() {
        if (shiftOrder?.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            // Unlike the displayed arrival name, this name is always stopName, with no fallback to
            // targetStationName.
            val name: String = shiftOrder?.stopName ?: ""
            val location: String? = shiftOrder?.stopLocation
            TicketLocationUtil.getLocationLatLng(location)?.let {
                shiftListener?.onNavi(name, it)
            }
        } else {
            val code = shiftOrder?.targetStationNo
            if (!code.isNullOrBlank()) {
                shiftListener?.onStation(code)
            }
        }
    }

    /**
     * Implemented by the host: onNavi carries a display name and coordinates, and onStation
     * carries a station number.
     */
    interface OnShiftListener {
        fun onNavi(endName: String, latLng: LatLng)

        fun onStation(stationNo: String)
    }

}
