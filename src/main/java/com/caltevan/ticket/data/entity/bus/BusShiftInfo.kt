/*
 * Holds one bus schedule as a ticket service returns it, with every field a nullable string, and
 * derives display values from those strings. Numeric fields are parsed through TextUtil on each
 * read, and flag fields are compared against "1" or BooleanType.TRUE.value. getCountAndColorInfo,
 * passText, guidePrice, showPrice and showPriceText turn the fields into sale-status labels,
 * colors and price text. startStationInfo and endStationInfo build BusCityInfo objects for the
 * departure and arrival places. Nothing is cached, so each getter recomputes from the current
 * field values, and Parcelize writes the primary-constructor properties to a Parcel.
 */
package com.caltevan.ticket.data.entity.bus

import android.content.Context
import android.text.SpannableString

import androidx.core.content.ContextCompat

import com.caltevan.base.data.enums.BooleanType
import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.enums.BusPlaceType
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType

import kotlin.math.roundToInt

import kotlinx.android.parcel.Parcelize

@Parcelize
class BusShiftInfo(
    var startStationNo: String? = null, //起点站编码
    var startStationName: String? = null, //起点站名称
    var signId: String? = null, //班次签证号
    var schId: String? = null, //班次编码
    var drvTime: String? = null, //发车时间
    var fullPrice: String? = null, //票价
    var seatAmount: String? = null, //余票量
    var childSAmount: String? = null,
    var schTypeId: String? = null, //班次类型编码
    var mile: String? = null, //里程
    var extraFlag: String? = null, //是否加班车
    var schTypeName: String? = null, //班次类型名称
    var busTypeName: String? = null, //巴士类型名称
    var passId: String? = null, //途径id
    var targetStationNo: String? = null, //目的站编码
    var targetStationName: String? = null, //目的站名称
    var startCityNo: String? = null, //起点城市编码
    var startCityName: String? = null, //起点城市名称
    var targetCityNo: String? = null, //到达城市编码
    var targetCityName: String? = null, //到达城市名称
    var stopName: String? = null, //终点站
    var endName: String? = null, //目的站名称
    var halfPrice: String? = null, //半价
    var scheduleType: String? = null, //班次类型
    var isForbid: String? = null, //是否禁售：0否，1是
    var busNo: String? = null, //车型编码
    var isPassStation: String? = null, // 是否途经目的站 0:否 1：是
    var isRealNameLine: String? = null, // 是否为实名制线路 0:否 1：是

    var boardings: MutableList<PointStartBoard>? = null, //起点站   上车点集合
    var alightings: MutableList<PointEndBoard>? = null, //目的站  下车点集合

    var scheduleTypeName: String? = null, //班次类型

    var seatTypeName: String? = null, //座位类型名称汇总 用/分割
    var displayExtraFlag: String? = null, //0：加班车不显示标签，1：加班车显示标签
    var useMinutes: String? = null, //用时（分钟）
    var startDrvTime: String? = null, //可售的开始时间
    var stationGuidePrice: String? = null, //指导价
    var showPassed: String? = null, //是否显示途径，0：不显示，1：显示
    var revenueStrategys: MutableList<RevenueStrategyInfo>? = null, //优惠集合

    var departIdentify: String? = null, // 0:否 1:是
    var discountedPrice: String? = null, //优惠后票价，无优惠票价为空串

    var stationLabel: String? = null, //站点标签

    var boardingRegion: String? = null, //上车点区域
    var stopRegion: String? = null, //下车点区域

    var seat: String? = null, //座位类型汇总

    var stationTips: String? = null, // 站点说明
    var startDrvTimeDesc: DrvTimeDesc? = null, // 上车点站别描述
    var stopDrvTimeDesc: DrvTimeDesc? = null // 下车点站别描述

) : ServicePackageBean() {
    val fullPriceDouble: Double
        get() = TextUtil.strToDouble(fullPrice)
    val mileDouble: Double
        get() = TextUtil.strToDouble(mile)
    val useMinutesDouble: Double
        get() = TextUtil.strToDouble(useMinutes)
    val schTypeIdEnum: ShiftType
        get() = ShiftType.typeOf(schTypeId)
    val scheduleTypeEnum: ScheduleType
        get() = ScheduleType.typeOf(scheduleType)
    val isDepartIdentify: Boolean
        get() = "1" == departIdentify
    val isHasSeat: Boolean
        get() = TextUtil.strToInt(seatAmount) > 0

    // Returns the label and a color int, checked in priority order. A SHIFT_BST schedule always
    // gets the booking label in orange. Otherwise a banned sale gets the banned label in blue.
    // Only after both checks does the remaining seat count decide.
    fun getCountAndColorInfo(context: Context): Pair<String, Int> {
        val text: String
        val orangeColor = ContextCompat.getColor(context, R.color.orange_3)
        val blueColor = ContextCompat.getColor(context, R.color.ticket_blue_text_10)
        var color = blueColor
        if (scheduleTypeEnum == ScheduleType.SHIFT_BST) {
            text = "预定"
            color = orangeColor//橙色
        } else if (getIsForbid().isType) {
            text = "已禁售"
            color = blueColor
        } else {
            // For example, 3 seats gives "仅剩3张" in orange, 0 or fewer gives sold out, 1000 or more
            // gives the ample label, and 12 gives "余12张" in blue. The count comes from
            // seatAmountInt, so "4.6" is treated as 5.
            val amount = seatAmountInt
            text = if (amount <= 0) {
                "售罄"
            } else if (amount in 1..5) {
                "仅剩" + amount + "张"
            } else if (amount >= 1000) {
                "余票充足"
            } else {
                "余" + amount + "张"
            }
            // 余票较少时用橙色提示
            color = if (amount in 1..5) orangeColor else blueColor
        }
        return text to color
    }

    val guidePrice: String
        get() {
            val info: String
            // stationGuidePrice takes precedence. fullPrice is used only when discountedPrice is
            // non-blank. With neither, the result is an empty string and no currency sign is
            // added.
            info = if (!stationGuidePrice.isNullOrBlank()) {
                "¥" + TextUtil.subZeroAndDot(stationGuidePrice)
            } else if (!discountedPrice.isNullOrBlank()) {
                "¥" + TextUtil.subZeroAndDot(fullPrice)
            } else {
                ""
            }
            return info
        }

    /**
     * 【仅加班，途径】
     */
    val passText: String
        get() {
            val extra = getIsExtra()
            val showPassed = isShowPassed()
            // Both flags true gives "加班途径车", only extra gives "加班车", and neither gives just "车".
            // The text always ends with 车.
            val builder = StringBuilder()
            if (extra) {
                builder.append("加班")
            }
            if (showPassed) {
                builder.append("途径")
            }
            builder.append("车")
            return builder.toString()
        }

    /**
     * 是否加班
     */
    fun getIsExtra(): Boolean {
        // Both displayExtraFlag and extraFlag must equal TRUE. An extra bus whose display flag is
        // off reports false.
        return displayExtraFlag == BooleanType.TRUE.value &&
                extraFlag == BooleanType.TRUE.value
    }

    /**
     * 是否显示途经
     */
    fun isShowPassed(): Boolean {
        // Both showPassed and isPassStation must equal TRUE. A null or blank value in either
        // yields false.
        return !showPassed.isNullOrBlank() && !isPassStation.isNullOrBlank() && showPassed == BooleanType.TRUE.value && isPassStation == BooleanType.TRUE.value
    }

    // Picks the most specific target that is known. A non-empty station number wins, then a city
    // number, and otherwise DESTINATION.
    private val targetPlaceType: BusPlaceType
        get() {
            if (!TextUtil.isEmptyString(targetStationNo)) {
                return BusPlaceType.STATION
            }
            return if (!TextUtil.isEmptyString(targetCityNo)) {
                BusPlaceType.CITY
            } else BusPlaceType.DESTINATION
        }

    fun getIsForbid(): BooleanType {
        return BooleanType.valuesOf(isForbid)
    }

    // Always typed STATION, even when startStationNo is null. The start station name is set as
    // alias on both the BusCityInfo and its chosen station.
    val startStationInfo: BusCityInfo
        get() {
            val cityInfo = BusCityInfo()
            cityInfo.type = BusPlaceType.STATION.type
            val stationInfo = StationInfo()
            stationInfo.stationNo = startStationNo
            stationInfo.alias = startStationName
            cityInfo.choiceStation = stationInfo
            cityInfo.alias = startStationName
            return cityInfo
        }
    val endStationInfo: BusCityInfo
        get() {
            val endInfo = BusCityInfo()
            // CITY fills alias and cityNo. STATION fills only choiceStation and leaves
            // endInfo.alias unset. DESTINATION uses stopName as both cityNo and alias.
            val target = targetPlaceType
            endInfo.type = target.type
            if (target == BusPlaceType.CITY) {
                endInfo.alias = targetCityName
                endInfo.cityNo = targetCityNo
            } else if (target == BusPlaceType.STATION) {
                val targetInfo = StationInfo()
                targetInfo.stationNo = targetStationNo
                targetInfo.alias = targetStationName
                endInfo.choiceStation = targetInfo
            } else {
                endInfo.cityNo = stopName
                endInfo.alias = stopName
            }
            return endInfo
        }

    // Reformats a "yyyy-MM-dd HH:mm" value down to its "HH:mm" part. A null startDrvTime gives an
    // empty string rather than null.
    val startDrvTimeStr: String?
        get() = if (startDrvTime != null) DateUtil.getDateTime(
            startDrvTime,
            "yyyy-MM-dd HH:mm",
            "HH:mm"
        ) else ""

    // Same conversion as startDrvTimeStr, applied to drvTime, and null also maps to an empty
    // string.
    val drvTimeStr: String?
        get() = if (drvTime != null) DateUtil.getDateTime(
            drvTime,
            "yyyy-MM-dd HH:mm",
            "HH:mm"
        ) else ""

    // Parses as a double and then rounds, so "4.5" becomes 5 because roundToInt rounds ties
    // upward. isHasSeat parses the same field with strToInt instead.
    val seatAmountInt: Int
        get() = TextUtil.strToDouble(seatAmount).roundToInt()

    // Uses the same parse-and-round rule as seatAmountInt, applied to childSAmount.
    fun getChildSAmount(): Int {
        return TextUtil.strToDouble(childSAmount).roundToInt()
    }

    val showPrice: SpannableString
        get() {
            var price: SpannableString
            // A non-blank discounted price is always styled with
            // BusStyle.createPriceWithSmallStart. Without a discount, only SHIFT_CUSTOM
            // (chartered) schedules get that styling, and other schedules show fullPrice as plain
            // text.
            if (!discountedPrice.isNullOrBlank()) {
                val mDiscountedPrice = TextUtil.subZeroAndDot(discountedPrice)
                price = BusStyle.createPriceWithSmallStart(mDiscountedPrice)
            } else {
                val mText = TextUtil.subZeroAndDot(fullPrice)
                if (scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM) {//如果是包车
                    price = BusStyle.createPriceWithSmallStart(mText)
                } else {
                    price = SpannableString(mText)
                }
            }
            return price
        }

    val showPriceText: String
        get() {
            // Follows the same precedence as showPrice but without styling: discountedPrice, then
            // fullPrice. When both are blank it returns "" before subZeroAndDot is reached.
            var discount: String? = ""
            if (!discountedPrice.isNullOrBlank()) {
                discount = discountedPrice
            } else if (!fullPrice.isNullOrBlank()) {
                discount = fullPrice
            } else {
                return ""
            }
            return TextUtil.subZeroAndDot(discount)
        }
}
