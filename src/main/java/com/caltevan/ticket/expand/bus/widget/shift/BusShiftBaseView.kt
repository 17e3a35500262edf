/*
 * Open base view that holds a shift's detail (shiftDetail) and shift info (shiftInfo). Its helpers
 * write seat count and color, passed cities, ride time, seat type and refund text into TextViews
 * supplied by the caller. Both fields are expected to be set before the helpers run, and
 * setupCount does nothing while shiftDetail is null. Custom schedules build their ride time from
 * shiftInfo's time descriptions, while other schedules use the fixed or rolling wording built from
 * shiftDetail.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType

/**
 *    desc   : 班次其他信息
 */
open class BusShiftBaseView : RelativeLayout {
    var shiftDetail: ShiftDetailResult? = null
    var shiftInfo: BusShiftInfo? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * 选座信息
     */
    fun setupCount(countView: TextView) {
        if (shiftDetail != null) {
            val context: Context = getContext()
            // getCountAndColorInfo returns a Pair whose first value is the text and whose second
            // is the text color.
            val info = shiftDetail!!.getCountAndColorInfo(context)
            val countText = info.first
            val countColor = info.second
            countView.text = countText
            countView.setTextColor(countColor)
        }
    }

    /**
     * 设置经过城市
     */
    fun setupPass(passView: TextView) {
        // 经过城市
        val isShowPass = shiftDetail?.isShowPassed == true
        val isExtra = shiftDetail?.getIsExtra() == true
        // Shown if either flag is set, and then filled with passText or empty text.
        if (isExtra || isShowPass) {
            passView.text = shiftDetail?.passText ?: ""
            passView.visibility = VISIBLE
        } else {
            passView.visibility = GONE
        }
    }

    /**
     * 设置时间
     */
    fun setupTime(timeView: TextView) {
        val time = shiftDetail?.drvTime
        // The date pattern ends with a space, so the template below joins date and week with no
        // separator of its own.
        val date = DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "MM月dd日 ")
        val week = DateUtil.getDateWeek(time + ":00")
        val drvTime = DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "HH:mm")
        val driveText: String
        // 约乘车单独处理
        if (shiftDetail?.scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM) {
            //发车时间
            val builder = StringBuilder()
            val stopDrvTimeDesc = shiftInfo?.stopDrvTimeDesc
            // With a stop time, the text reads 约 + start time + "-" + stop time, such as
            // "约08:00-09:00 乘车". A missing start time leaves "约-09:00 乘车".
            if (stopDrvTimeDesc != null && !stopDrvTimeDesc.time.isNullOrBlank()) {
                val idleTime = shiftInfo?.startDrvTimeDesc?.time ?: ""
                builder.append("约")
                builder.append(idleTime)
                builder.append("-")
                builder.append(stopDrvTimeDesc.time)
            } else {
                // Without a stop time, the optional start prefix is followed by the start time. If
                // startDrvTimeDesc is null, only " 乘车" remains.
                val startDrvTimeDesc = shiftInfo?.startDrvTimeDesc
                if (startDrvTimeDesc != null) {
                    if (!startDrvTimeDesc.start.isNullOrBlank()) {
                        builder.append(startDrvTimeDesc.start)
                    }
                    builder.append(startDrvTimeDesc.time)
                }
            }
            builder.append(" 乘车")
            driveText = builder.toString()
        } else {
            val startTime = shiftDetail?.getStartDrvTime()
            val builder = StringBuilder()
            // With drvTime 08:30, fixed shifts give "08:30发车", rolling shifts with start time
            // 07:00 give "07:00-08:30滚动发车", and otherwise "08:30前滚动发车".
            if (shiftDetail?.getSchTypeId() == ShiftType.FIXED) {
                builder.append(drvTime)
                builder.append("发车")
            } else if (!startTime.isNullOrBlank()) {
                builder.append(startTime)
                builder.append('-')
                builder.append(drvTime)
                builder.append("滚动发车")
            } else {
                builder.append(drvTime)
                builder.append("前滚动发车")
            }
            driveText = builder.toString()
        }
        val timeValue = "$date$week $driveText"
        timeView.text = timeValue
    }

    /**
     * 座位类型
     */
    fun setupTag(tagView: TextView) {
        val tagText = shiftDetail?.seatTypeName
        if (tagText.isNullOrBlank()) {
            tagView.visibility = GONE
        } else {
            tagView.visibility = VISIBLE
            tagView.text = tagText
        }
    }

    /**
     * 设置退票信息
     */
    fun setupRefund(refundView: TextView) {
        val timeText = shiftDetail?.refundTimeLimitStr ?: ""
        refundView.text = timeText
        val drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_ticket_check_mark)
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // 15dp square first. If getDrawable returns null, no icon is set.
        drawable?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
        refundView.compoundDrawablePadding = Dip.dip2px(4)
        refundView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 经过城市 协议
     */
    interface OnShiftBaseClick {
        fun onPass()

        fun onProtocol()
    }
}
