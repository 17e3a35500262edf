/*
 * A parcelable car ticket record whose fields hold raw server strings, with helpers that read
 * "1"/"0" flags and match status codes against enums. Parcelize generates the parceling from the
 * primary constructor properties. cloneInfo builds a copy by assigning fields one by one onto a
 * default instance. The JvmName on state renames the string getter to getStateText, so getState()
 * can return the CarTicketState enum without a JVM signature clash.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import com.caltevan.base.data.enums.IdType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.enums.CarTicketState
import com.caltevan.client.data.enums.CheckState
import com.caltevan.lib.util.TextUtil

import kotlinx.android.parcel.Parcelize

@Parcelize
class TicketInfo(
    var amount: String? = null,// 总费用
    var canRefund: String? = null,// 是否可退改签（1是0否）
    var changeTime: String? = null,// 改签时间
    var coordinateNo: String? = null,// 协调单号
    var departDate: String? = null,// 出发日期
    var departTime: String? = null,// 出发时间
    var dispatchNo: String? = null,// 调度单号
    var dispatchTime: String? = null,// 发车时间
    var driverName: String? = null,// 司机姓名
    var driverPhone: String? = null,// 司机电话
    var passengerCardNo: String? = null,// 证件号
    var passengerCardType: String? = null,// 证件类型
    var passengerName: String? = null,// 乘客姓名
    var productNo: String? = null,// 产品编号
    var refundAmount: String? = null,// 退款金额
    var refundDiscount: String? = null,// 退款优惠金额
    var refundFee: String? = null,// 退款手续费
    var refundTime: String? = null,// 退款时间
    var seatNo: String? = null,// 座位号
    var serviceState: String? = null,// 服务质量
    @get:JvmName("getStateText") var state: String? = null,// 车票状态（Java 的 getState() 是下面的枚举方法）
    var ticketNo: String? = null,// 车票号码
    var vehicleNo: String? = null,// 车牌号
    var vehicleType: String? = null,// 车型名称
    var passengerType: String? = null,// 乘客类型
    var vehicleLevel: String? = null,// 客车级别代码
    var vehicleSeatNum: String? = null,// 客车座位数目
    var capacityNo: String? = null,// 运力资源ID
    var isCheck: Boolean = false,
    var changeCount: Int = 0,// 改签次数
    var childUseAdultCard: String? = null,// 是否儿童使用成人票（1是0否）
    var ticketCode: String? = null,// 车票二维码、条形码信息
    var ticketCodeBarMode: String? = null,// 车票二维码、条形码模式
    var ticketCodeQr: String? = null,// 车票二维码、条形码加密之后的信息
    var passId: String? = null,
    var sitePort: String? = null,// 站点端口
    var checkState: String? = null,// 乘客检 乘车状态
    var checkTime: String? = null,// 检 乘车时间
    var checkOperName: String? = null,// 检 操作人
    var passengerChecked: String? = null,
    var boardingTime: String? = null,
    var supportShowSeatNo: String? = null,// 是否展示座位号
    val chooseSeat: String? = null, //是否可选座
    val seatMap: List<List<SeatBean>>? = null,//座位表
    val shiftDispatchBillNo:String?=null,

    ) : Parcelable {

    // Starts from a default instance and copies only the fields assigned below; every other field
    // keeps its constructor default of null. chooseSeat, seatMap and shiftDispatchBillNo are vals
    // and cannot be set after construction. So on the copy, isChooseSeat() is false and
    // getCustomSeatNo() returns "". Although the return type is nullable, a non-null copy is
    // always returned.
    fun cloneInfo(): TicketInfo? {
        return TicketInfo().also {
            it.amount = amount
            it.canRefund = canRefund
            it.changeTime = changeTime
            it.coordinateNo = coordinateNo
            it.departDate = departDate
            it.departTime = departTime
            it.dispatchNo = dispatchNo
            it.dispatchTime = dispatchTime
            it.driverName = driverName
            it.driverPhone = driverPhone
            it.passengerCardNo = passengerCardNo
            it.passengerCardType = passengerCardType
            it.passengerName = passengerName
            it.productNo = productNo
            it.refundAmount = refundAmount
            it.refundDiscount = refundDiscount
            it.refundFee = refundFee
            it.refundTime = refundTime
            it.seatNo = seatNo
            it.serviceState = serviceState
            // Goes through the property, not getState(), so the raw status string is copied
            // unchanged.
            it.state = state
            it.ticketNo = ticketNo
            it.vehicleNo = vehicleNo
            it.vehicleType = vehicleType
            it.passengerType = passengerType
            it.vehicleLevel = vehicleLevel
            it.vehicleSeatNum = vehicleSeatNum
            it.capacityNo = capacityNo
            it.isCheck = isCheck
            it.changeCount = changeCount
            it.ticketCode = ticketCode
            it.ticketCodeBarMode = ticketCodeBarMode
            it.ticketCodeQr = ticketCodeQr
            it.passId = passId
            it.sitePort = sitePort
            it.checkState = checkState
            it.checkTime = checkTime
            it.checkOperName = checkOperName
            it.passengerChecked = passengerChecked
        }
    }

    // Always 0, which tells the framework the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Parsing is delegated to TextUtil, so its handling of null or malformed amounts decides the
    // result.
    fun getAmountDouble(): Double {
        return TextUtil.strToDouble(amount)
    }

    // Shows the seat only when supportShowSeatNo is exactly "1". For example, "1" with seatNo "12"
    // gives "12", while "0" or null gives "". A null seatNo also gives "".
    fun getCustomSeatNo(): String {
        return if ("1" == supportShowSeatNo) seatNo ?: "" else ""
    }

    // Linear scan over all IdType values that returns the first one whose type equals
    // passengerCardType, or null if none matches.
    fun getPassengerCardTypeEnum(): IdType? {
        return IdType.values().find { it.type == passengerCardType }
    }

    // Turns the raw state string into an enum through CarTicketState.typeOf; Java callers read the
    // string through getStateText().
    fun getState(): CarTicketState? {
        return CarTicketState.typeOf(state)
    }

    // Both conditions must hold. A ticket flagged "1" is still not refundable once checkState
    // differs from the UNCHECK code.
    fun isCanRefund(): Boolean {
        return canRefund == "1" && isCheckState(CheckState.UNCHECK)
    }

    fun isCheckState(carState: CheckState): Boolean {
        return checkState == carState.type
    }

    fun isChooseSeat(): Boolean {
        return chooseSeat == "1"
    }

    // True if either the plain code or the QR payload has non-blank text. A refunded ticket never
    // reports a code, even when both strings are filled.
    fun isHasCode(): Boolean {
        return (!ticketCode.isNullOrBlank() || !ticketCodeQr.isNullOrBlank()) && !isState(CarTicketState.REFUNDED)
    }

    fun isPassengerChecked(): Boolean {
        return passengerChecked == "1"
    }

    fun isPassengerType(carPassengerType: PassengerType): Boolean {
        return passengerType == carPassengerType.type
    }

    // Exact string match against the enum's type code; isHasCode uses it to exclude refunded
    // tickets.
    fun isState(carTicketState: CarTicketState): Boolean {
        return state == carTicketState.type
    }

}
