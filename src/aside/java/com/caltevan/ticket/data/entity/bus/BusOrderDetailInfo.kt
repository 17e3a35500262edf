package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.enums.CarState
import com.caltevan.ticket.data.enums.OrderState
import com.caltevan.ticket.data.enums.RefundModeType
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType
import com.caltevan.ticket.data.enums.TicketState
import com.caltevan.ticket.util.TicketTextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

/**
 * 长途客运订单详情信息
 */
@Parcelize
class BusOrderDetailInfo(
    private var totalPrice: String? = null,//订单金额（包括票价）（仅用于展示）
    var serverPrice: String? = null,//服务费（取服务费最高的一项）
    var insurancePrice: String? = null,//保险
    var otherPrice: String? = null,//其他费用
    var ticketPrice: String? = null,//票价
    var signId: String? = null,//班号
    var startCityNo: String? = null,//发车城市ID
    var startCityName: String? = null,//发车城市名称
    var startStationNo: String? = null,//上车站点code
    var startStationName: String? = null,//上车站点名称
    var targetCityNo: String? = null,//到达城市ID
    var targetCityName: String? = null,//到达城市名称
    var targetStationNo: String? = null,//到达站点code
    var targetStationName: String? = null,//到达站点名称
    var stopName: String? = null,//停靠站名
    var drvTime: String? = null,//发车时间
    var schId: String? = null,//Sch_ID
    var busTypeName: String? = null,//排量
    var passId: String? = null,//车型
    var mile: String? = null,//里程
    var busNo: String? = null,//车次ID
    private var schTypeId: String? = null,//班次类型(0 固定班次，1 滚动班次)
    var schTypeName: String? = null,//班次名称(0 固定班次，1 滚动班次)
    var extraFlag: String? = null, //加班标志 (1 是 0 否)
    private var orderState: String? = null,//-1，已取消（包括支付时间超时和出票失败） ；
    // 0待支付；1待取票；2已取票；3逾期未取；4已退票
    var sellSucceededTime: String? = null,//购票成功时间
    var expireTime: String? = null,//订单过期时间
    var orderNo: String? = null,//订单编号
    var contactPhone: String? = null,//购票人手机号
    var contactName: String? = null,//购票人姓名
    var serverTime: String? = null,//服务器时间
    var channelOrderNo: String? = null,//渠道订单编号
    var ticketDetails: ArrayList<BusDetailInfo>? = null,//乘车人信息

    var endName: String? = null,//终点站名
    private var isRefund: String? = null,//是否存在退款中或者退款成功票 1为是，0为否
    var refundType: String? = null, //0 整单退；1 普通退
    var createTime: String? = null,//成单时间
    var isDisplayETicket: String? = null, //是否显示电子检票二维码  0-不显示 1-显示
    var eTicketDisplayType: String? = null, //二维码显示班次类型 null 不限制 0 固定班次  1 滚动班次
    var eTicketCode: String? = null, //电子检票二维码
    var isIns: String? = null, //是否购买保险   0否  1 是
    private var isComment: String? = null, //是否点评  0否  1 是
    var insJumpUrl: String? = null,//进入保险页面的跳转方式
    private var scheduleType: String? = null,//行程类型   0 单程   1来回程 4往返票
    var preSaleDate: String? = null,//提前售票天数
    var premiumPrice: String? = null,//溢价
    var refundFee: String? = null,//平台手续费
    var refundPrice: String? = null,//原路返还金额
    private var showRefundType: String? = null,//显示退款类型   0 不显示退款规则 1整单退票规则(或单独退款规则) 2 分段退规则
    private var isFace: String? = null,//是否刷脸乘车 0-否，1-是
    var refundServiceCharge: String? = null,//跑腿手续费
    var discountPrice: String? = null,//优惠券金额部分
    var rateTargetNo: String? = null,//点评规则id
    var boardingCode: String? = null,//上车站code
    var boardingName: String? = null,//上车站名称
    var boardingAddress: String? = null,//上车站地址  ,前端自行判断站点类型，异常状态返回空字符串或不返回
    var stopAddress: String? = null,//下车站地址  ,前端自行判断站点类型，异常状态返回空字符串或不返回
    var stopTime: String? = null,//出发时间HH:MM
    var driverPhone: String? = null,//司机电话
    var driverName: String? = null,//司机姓名
    private var carState: String? = null,//车辆状态   3 -上站，4 -到站，5 在途，6返程  -
    var seatTypeName: String? = null,//座位类型(0直达/1中转)
    var displayExtraFlag: String? = null,//前端是否显示加班标识 0扩展使用，1加班标识
    var ticketTakeOutInfo: List<List<String>>? = null,//背景为蓝色的取票方式列表
    var couponCard: CouponCard? = null,//卡券信息
    var invoiceJumpUrl: String? = null,//查看电子行程单
    private var startDrvTime: String? = null,//起始时间
    private var ticketCollectionCard: String? = null,//取票卡号
    var transportInfo: CarTransportInfo? =null,
    var showTransportInfo: String? = null,//显示车辆运行轨迹：0否，1 是
    var errandRefundMode: String? = null,//跑腿退费方式
    var errandRefundIdentify: String? = null,//跑腿退费标识
    var errandRefundBackIdentify: String? = null,//申请退款后是否执行跑腿标识
    var errandRefundRefundAmount: String? = null,//跑腿退费金额
    var errandRefundServiceAmount: String? = null,//服务费退费
    var revenueStrategy: RevenueStrategyInfo? = null,//单独支付信息
    var isPassStation: String? = null,//是否途径站 0-否(查看不到途径站)，1-是
    var showPassed: String? = null,//是否显示是否经过途径站 0不显示，1显示(isPassStation==1才显示途径)
    var boardingSequence: String? = null,//上车站所在线路的第几站
    var useMinutes: String? = null,//全程所用时间
    var startStationAddress:String? = null,//出发车站地址
    var targetStationAddress:String? = null,//到达车站地址
    var boardingLocation:String? = null,//上车站坐标
    var stopLocation:String? = null,//到达车站坐标
):Parcelable {

    /**
     * 获取显示详情信息
     */
    fun getShowTicketDetails(): List<BusDetailInfo> {
        // toList returns a new list, so callers cannot change ticketDetails through it. Null gives
        // an empty list.
        return ticketDetails?.toList() ?: ArrayList()
    }

    /**
     * 车辆运行状态
     */
    fun getCarState(): CarState? {
        return CarState.typeOf(carState)
    }

    /**
     * 车辆当前坐标
     */
    fun getCarLocation(): LatLng? {
        return transportInfo?.getCarLocation()
    }

    /**
     * 车辆运行更新时间
     */
    fun getCarTime(): String? {
        return transportInfo?.getUpdateTime()
    }

    /**
     * 显示车辆运行轨迹
     */
    fun isShowTransportInfo(): BooleanType? {
        // A null or empty value maps straight to FALSE, without a lookup.
        if(TextUtil.isEmptyString(showTransportInfo)){
            return BooleanType.FALSE
        }
        return BooleanType.valuesOf(showTransportInfo)
    }

    /**
     * 是否是加班
     */

    fun getIsExtra(): Boolean {
        // Both the display flag and the extra flag must be "1".
        return displayExtraFlag == "1" && extraFlag == "1"
    }

    /**
     * 是否途径站
     */
    fun isShowPassed(): Boolean {
        // Passed stations show only when both showPassed and isPassStation are "1".
        return showPassed == "1" && isPassStation == "1"
    }

    /**
     * 标签
     */
    fun getPassText()=StringBuilder().also {
        // The order of appends is fixed. Both flags give "加班途径车", and neither gives "车".
        if (getIsExtra()){
            it.append("加班")
        }
        if (isShowPassed()){
            it.append("途径")
        }
        it.append("车")
    }.toString()


    fun getTicketCollectionCard() = ticketCollectionCard ?: ""

    /**
     * 乘坐时间
     */
    fun getStartDrvTime(): String {
        val time = startDrvTime
        if (!time.isNullOrBlank()) {
            // The input must match "yyyy-MM-dd HH:mm", and only the hour and minute are kept. A
            // null result becomes "".
            return DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "HH:mm") ?: ""
        }
        return ""
    }

    /**
     * 获取溢价金额
     */
    fun getPremiumPriceDouble(): Double {
        // A null or non-numeric premium becomes 0.0.
        return premiumPrice?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 获取优惠券金额部分
     */
    fun getDiscountPriceDouble(): Double {
        // A null or non-numeric discount becomes 0.0.
        return discountPrice?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 是否刷脸乘车
     */
    fun getFace(): String {
        return isFace ?: ""
    }

    /**
     * 车票是否已全部退款
     *
     * @return 是否已全部退款
     */
    fun isTicketRefunded(): Boolean {
        // A null list counts as not refunded. An empty list skips the loop and counts as fully
        // refunded.
        if (ticketDetails == null) {
            return false
        }
        var isAllBack = true
        for (i in ticketDetails!!.indices) {
            // Stops at the first ticket that is not BACKED.
            if (ticketDetails!![i].getState() != TicketState.BACKED) {
                isAllBack = false
                break
            }
        }
        return isAllBack
    }

    /**
     * 获取取票方式列表
     */
    fun getTicketTakeOutInfoList(): List<String> {
        val strings: MutableList<String> = ArrayList()
        ticketTakeOutInfo?.forEach { item->
            val newList = item.filter { text-> !text.isBlank() }
            if (newList.isNotEmpty()) {
                strings.add(newList.joinToString("\n"))
            }
        }
        return strings
    }

    /**
     * 获取行程类型
     */
    fun getScheduleTypeEnum(): ScheduleType {
        return ScheduleType.typeOf(scheduleType)
    }

    /**
     * 总计，为空时返回空字符串
     */
    fun getTotalPrice(): String? {
        // A null or blank total returns "" so subZero is never given an empty value.
        if (totalPrice.isNullOrBlank()) {
            return ""
        }
        return TicketTextUtil.subZero(totalPrice)
    }

    /**
     * 订单状态枚举类
     */
    fun getOrderState(): OrderState? {
        return OrderState.typeOf(orderState)
    }

    /**
     * 获取订单金额数值
     */
    fun getTotalPriceInt(): Double {
        // A null or non-numeric total becomes 0.0.
        return totalPrice?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 全程所用时间数值
     */
    fun getUseMinutesDouble(): Double {
        return TextUtil.strToDouble(useMinutes)
    }

    fun setIsComment(type: BooleanType?) {
        // A null type clears isComment to null.
        isComment = type?.value
    }

    /**
     * 班次类型(0 固定班次，1 滚动班次)
     */
    fun getSchTypeId(): ShiftType {
        return ShiftType.typeOf(schTypeId)
    }

    /**
     * 是否显示电子票二维码
     */
    fun getIsDisplayETicketBoolean(): Boolean {
        return isDisplayETicket == "1"
    }

    /**
     * 显示退款类型，为空时为0
     */
    fun getShowRefundType(): String {
        // A null or blank value is treated as "0", meaning no refund rules are shown.
        return showRefundType?.takeIf { it.isNotBlank() } ?: "0"
    }

    /**
     * 是否显示二维码
     */
    fun isShowDiaplayETicket(): Boolean {
        // The display flag must be "1" before the shift-type rule is checked.
        if (!getIsDisplayETicketBoolean()) {
            return false
        }
        val schType = getSchTypeId()
        // A null or blank eTicketDisplayType places no limit on the shift type. "0" shows the code
        // only for fixed shifts, "1" only for rolling shifts, and any other value hides it.
        val eTicketType = eTicketDisplayType ?: return true
        return when (eTicketType) {
            "" -> true
            "0" -> schType === ShiftType.FIXED
            "1" -> schType === ShiftType.ROLL
            else -> false
        }
    }

    fun getIsComment(): BooleanType? {
        return BooleanType.valuesOf(isComment)
    }

    /**
     * 弹窗中显示的取票方式，第一项为名称，其余非空项为说明
     */
    fun getTicketTakeOutInfoForPopup(isSupportCard:Boolean):List<TabBean>{
        return ticketTakeOutInfo?.mapNotNull {modes->
            if (modes.size<2){
                return@mapNotNull null
            }
            val name = modes.firstOrNull()
            if (name.isNullOrBlank()){
                return@mapNotNull null
            }
            val description = modes.drop(1).filter { !it.isBlank() }
            if (description.isEmpty()){
                return@mapNotNull null
            }
            return@mapNotNull TabBean().also { bean->
                bean.name = name
                bean.mark = description.joinToString("\n")
                // Every entry gets the same tabNo, taken from isSupportCard.
                bean.tabNo = if (isSupportCard) "1" else "0"
            }
        } ?: emptyList()
    }

    /**
     * 存在退款退款中或者退款成功票
     */
    fun isRefund(): Boolean {
        return isRefund == "1"
    }

    /**
     * 是否可以退票
     */
    fun isCanRefund(): Boolean {
        // This reads the raw showRefundType rather than getShowRefundType(), so a null or blank
        // value does not block refunds here. At least one ticket must allow refund, and a null
        // list gives false.
        return showRefundType != "0" && ticketDetails?.any { it.isCanRefund() } == true
    }

    /**
     * 判断子票是否有需要跑腿退费的票
     */

    fun isDoOrderRunRefund(): Boolean {
        return errandRefundIdentify == "1"
    }

    /**
     * 判断订单是否有需要跑腿退费的票
     */
    fun isDoRunRefund(): Boolean {
        // A refund service charge that parses above zero, or the order flag "1", is enough. A null
        // or non-numeric charge is left to TextUtil.strToDouble.
        return TextUtil.strToDouble(refundServiceCharge) > 0 || isDoOrderRunRefund()
    }

    /**
     * 获取退费方式
     */
    fun getErrandRefundModeEnum(): RefundModeType? {
        return RefundModeType.typeOf(errandRefundMode)
    }

    /**
     * 是否有跑腿退款已完成的票
     */
    fun isRunRefunded(): Boolean {
        // Requires a run refund on the order, plus at least one ticket already BACKED.
        return isDoRunRefund() && ticketDetails?.any { e-> e.getState() == TicketState.BACKED } == true
    }

    /**
     * 是否有跑腿退款中的票
     */
    fun isRunRefunding(): Boolean {
        // Requires a run refund on the order, plus at least one ticket still BACKING.
        return isDoRunRefund() && ticketDetails?.any { e-> e.getState() == TicketState.BACKING } == true
    }

}
