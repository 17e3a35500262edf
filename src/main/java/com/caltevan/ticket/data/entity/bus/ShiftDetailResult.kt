/*
 * Holds one bus shift's details, mostly as nullable strings, and derives typed values and display
 * text from them on every read. Numeric fields are parsed leniently and fall back to a default
 * when missing or unparsable. Flag fields count as true only when exactly "1". Display helpers
 * combine these values: the seat label checks schedule type, then the forbid flag, then seat
 * count, and the price text prefers discountedPrice over fullPrice. No getter changes any field,
 * so they can be called in any order.
 */
package com.caltevan.ticket.data.entity.bus

import android.content.Context
import android.text.SpannableString

import androidx.core.content.ContextCompat

import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType

class ShiftDetailResult(
    var signId: String? = null,
    var drvTime: String? = null,
    var schId: String? = null,
    var endName: String? = null,
    var stopName: String? = null,
    private var fullPrice: String? = null,
    private var halfPrice: String? = null,
    var seatAmount: String? = null,
    var childSAmount: String? = null,
    // Java reads the text as getSchTypeIdText(); getSchTypeId() is the ShiftType below.
    @get:JvmName("getSchTypeIdText") var schTypeId: String? = null,
    var mile: String? = null,
    var extraFlag: String? = null,
    var busNo: String? = null,
    var busTypeName: String? = null,
    var passId: String? = null,
    var motName: String? = null,
    var startStationName: String? = null,
    var startStationNo: String? = null,
    var startCityNo: String? = null,
    var startCityName: String? = null,
    var targetCityName: String? = null,
    var targetCityNo: String? = null,
    var targetStationNo: String? = null,
    var targetStationName: String? = null,
    var scheduleType: String? = null,
    var isForbid: String? = null,
    var tip: String? = null,
    var allowTicketType: String? = null,
    var maxSellNum: String? = null,
    private var servicePrice: String? = null,
    private var isIns: String? = null,
    var insProducts: List<BusInsuranceModel>,
    var allowIdCardType: String? = null,
    var premiumRate: String? = null,
    var isRealNameLine: String? = null,
    var suffixTips: String? = null,

    var boardingCode: String? = null,
    var boardingName: String? = null,
    var boardingAddress: String? = null,
    var stopCode: String? = null,
    var stopAddress: String? = null,
    var stopTime: String? = null,

    var seatTypeName: String? = null,
    var displayExtraFlag: String? = null,
    var refundTimeLimit: String? = null,
    private var childUseAdultIdcard: String? = null,
    private var startDrvTime: String? = null,
    var isPassStation: String? = null,
    var showPassed: String? = null,

    var revenueStrategys: List<RevenueStrategyInfo>,

    var totalPrice: Double,
    val discountedPrice: String? = null
) {
    // A missing or non-integer maxSellNum, such as "" or "abc", gives 5, not 0.
    val maxSellNumInt: Int
        get() = maxSellNum?.toIntOrNull() ?: 5

    val childSAmountInt: Int
        get() = childSAmount?.toIntOrNull() ?: 0

    val seatAmountInt: Int
        get() = seatAmount?.toIntOrNull() ?: 0

    // refundTimeLimitInt is also 0 for missing or unparsable text, so "" gets the "refund online
    // any time before departure" wording. Any other value passes the raw minute text to
    // CarDateUtil.minuteToHour.
    val refundTimeLimitStr: String
        get() = when {
            refundTimeLimitInt == 0 -> "发车前皆可在线退票"
            else -> "发车前${CarDateUtil.minuteToHour(refundTimeLimit)}之前可在线退票"
        }

    // Blank names are skipped as well as nulls, so a station name of " " falls back to the city
    // name, and all-blank input yields "".
    val customStart: String
        get() = listOfNotNull(startStationName, startCityName).firstOrNull { it.isNotBlank() }
            ?: ""

    // The fallback order is target station, then stop name, then target city; the first non-blank
    // one wins.
    val customEnd: String
        get() = listOfNotNull(targetStationName, stopName, targetCityName)
            .firstOrNull { it.isNotBlank() } ?: ""

    // Blank input returns "" without calling DateUtil; otherwise the "yyyy-MM-dd HH:mm" text is
    // reparsed and only the hour and minute are kept.
    fun getStartDrvTime(): String =
        if (startDrvTime.isNullOrBlank()) ""
        else DateUtil.getDateTime(startDrvTime, "yyyy-MM-dd HH:mm", "HH:mm")!!

    // Non-numeric fullPrice returns "" instead of throwing; only a parsed Double reaches
    // TextUtil.subZeroAndDot.
    fun getFullPrice(): String =
        fullPrice?.toDoubleOrNull()?.let { TextUtil.subZeroAndDot(it) } ?: ""

    // Despite the name this is a Double, 0.0 when fullPrice is missing or unparsable.
    val fullPriceInt: Double
        get() = fullPrice?.toDoubleOrNull() ?: 0.0

    fun getHalfPrice(): String =
        halfPrice?.toDoubleOrNull()?.let { TextUtil.subZeroAndDot(it) } ?: ""

    val halfPriceInt: Double
        get() = halfPrice?.toDoubleOrNull() ?: 0.0

    fun getIsForbid(): Boolean = isForbid == "1"

    fun getServicePrice(): String =
        servicePrice?.toDoubleOrNull()?.let { TextUtil.subZeroAndDot(it) } ?: ""

    val servicePriceInt: Double
        get() = servicePrice?.toDoubleOrNull() ?: 0.0

    fun isIns(): Boolean = isIns == "1"

    fun getPremiumRateInt(default: Double = 0.0): Double =
        premiumRate?.toDoubleOrNull() ?: default

    fun getDisplayExtraFlag(): Boolean = displayExtraFlag == "1"

    // Resolved from the raw schTypeId text on every call through ShiftType.typeOf.
    fun getSchTypeId(): ShiftType = ShiftType.typeOf(schTypeId)

    val scheduleTypeEnum: ScheduleType
        get() = ScheduleType.typeOf(scheduleType)

    // Both flags must be "1": extraFlag alone is not shown unless displayExtraFlag also allows it.
    fun getIsExtra(): Boolean = displayExtraFlag == "1" && extraFlag == "1"

    val isShowPassed: Boolean
        get() = showPassed == "1" && isPassStation == "1"

    /**
     * 根据业务规则获取余票数量和颜色
     */
    fun getCountAndColorInfo(context: Context): Pair<String, Int> {
        val yellow = ContextCompat.getColor(context, R.color.orange_3); // 用于引起注意
        val blue = ContextCompat.getColor(context, R.color.ticket_blue_text_10) // 蓝色，用于正常显示

        // This check comes first, so a SHIFT_BST shift shows the booking label even when it is
        // forbidden or has no seats.
        if (scheduleTypeEnum == ScheduleType.SHIFT_BST) {
            return Pair("预定", yellow)
        }

        if (getIsForbid()) {
            return Pair("已禁售", blue)
        }

        return when {
            // Worked cases: 0 or an unparsable count gives sold out; 3 gives "仅剩3张" in yellow; 6
            // or 999 gives "余6张"/"余999张" in blue; 1000 or more gives "余票充足".
            seatAmountInt <= 0 -> Pair("售罄", blue)
            seatAmountInt in 1..5 -> Pair("仅剩${seatAmountInt}张", yellow)
            seatAmountInt >= 1000 -> Pair("余票充足", blue)
            else -> Pair("余${seatAmountInt}张", blue)
        }
    }

    // The prefixes are added in a fixed order: both flags true gives "加班途径车", neither gives "车".
    val passText: String
        get() = buildString {
            if (getIsExtra()) append("加班")
            if (isShowPassed) append("途径")
            append("车")
        }

    /**
     * 获取展示价格，有折扣价时展示折扣价，否则展示全价
     */
    val showPrice: SpannableString
        get() = if (!discountedPrice.isNullOrBlank()) {
            // 营销价格
            BusStyle.createPriceWithSmallStart(TextUtil.subZeroAndDot(discountedPrice))
        } else {
            // 原价
            SpannableString(TextUtil.subZeroAndDot(fullPrice))
        }

    /**
     * 获取儿童票使用成人证件配置，若为空则默认返回"0"
     */
    fun getChildUseAdultIdcard(): String? =
        childUseAdultIdcard.orEmpty().ifBlank { "0" }

    /**
     * 获取退票时间限制，若为空则默认返回 0
     */
    val refundTimeLimitInt: Int
        get() = refundTimeLimit?.toIntOrNull() ?: 0
}
