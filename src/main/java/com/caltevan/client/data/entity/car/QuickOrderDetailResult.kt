/*
 * Holds a quick-ride order's detail as mostly nullable strings and lists, with helpers that turn
 * raw string flags and amounts into typed values. @Parcelize generates the Parcelable code from
 * the primary-constructor properties, so the body's derived values are recomputed on each access
 * and never written to the parcel. The private state and supportShowSeatNo fields are read only
 * through getState and getSupportShowSeatNo. canRefund keeps its raw string under a renamed JVM
 * getter so that getCanRefund can return a BooleanType instead.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.client.data.enums.QuickOrderState
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

/**
 * @Description 次约车详情实体
 */
@Parcelize
class QuickOrderDetailResult(
    /**
     * 估算金额
     */
    var amount: String? = null,

    /**
     * 是否可退款
     */
    @get:JvmName("getCanRefundText") var canRefund: String? = null,

    /**
     * 完成时间
     */
    var completeTime: String? = null,

    /**
     * 乘车人联系人姓名
     */
    var contactName: String? = null,

    /**
     * 乘车人联系人电话
     */
    var contactPhone: String? = null,

    /**
     * 出发日期
     */
    var departDate: String? = null,

    /**
     * 出发时间
     */
    var departTime: String? = null,

    /**
     * 活动优惠金额
     */
    var disAmount: String? = null,

    /**
     * 活动优惠
     */
    var disDes: String? = null,

    /**
     * 申请有效期
     */
    var expireTime: String? = null,

    /**
     * 出发纬度
     */
    var formLatitude: String? = null,

    /**
     * 出发经度
     */
    var formLongitude: String? = null,

    /**
     * 出发地址
     */
    var fromAddress: String? = null,

    /**
     * 出发城市名称
     */
    var fromCityName: String? = null,

    var makeTime: String? = null,

    /**
     * 订单号
     */
    var orderNo: String? = null,

    /**
     * 乘车人数
     */
    var passengerNum: String? = null,

    /**
     * 下单时间
     */
    var placeTime: String? = null,

    /**
     * 次约车产品编号
     */
    var productNo: String? = null,

    /**
     * 实付金额
     */
    var realAmount: String? = null,

    /**
     * 退款金额
     */
    var refundAmount: String? = null,

    /**
     * 退款优惠
     */
    var refundDiscount: String? = null,

    /**
     * 退款手续费
     */
    var refundFee: String? = null,

    /**
     * 退款时间
     */
    var refundTime: String? = null,

    /**
     * 取消原因
     */
    var revokeReason: String? = null,

    /**
     * 取消时间
     */
    var revokeTime: String? = null,

    /**
     * 服务器当前时间
     */
    var serverTime: String? = null,

    /**
     * 服务电话
     */
    var servicePhoneNum: String? = null,

    /**
     * 状态
     */
    private val state: String? = null,

    /**
     * 到达地址
     */
    var toAddress: String? = null,

    /**
     * 到达城市名称
     */
    var toCityName: String? = null,

    /**
     * 到达纬度
     */
    var toLatitude: String? = null,

    /**
     * 到达经度
     */
    var toLongitude: String? = null,

    /**
     * 电子客票信息列表
     */
    var tickets: List<TicketInfo>? = null,

    /**
     * 调度信息
     */
    var dispatchs: List<QuickDispatchInfo>? = null,

    /**
     * 车辆信息
     */
    var vehicles: List<VehiclesInfo>? = null,

    /**
     * 是否可以改签
     */
    var canEndorse: String? = null,

    /**
     * 会员卡类型名称
     */
    var memberCardName: String? = null,

    /**
     * 会员卡价格
     */
    var memberCardPrice: String? = null,

    /**
     * 优惠券名称
     */
    var couponName: String? = null,

    /**
     * 商家名称
     */
    var providerName: String? = null,

    /**
     * 商家编号
     */
    var providerNo: String? = null,

    /**
     * 商家名称
     */
    var supplierName: String? = null,

    /**
     * 商家编号
     */
    var supplierNo: String? = null,

    /**
     * 是否支持显示座位号
     */
    private var supportShowSeatNo: String? = null,

    /**
     * 是否候补订单
     */
    var candidate: String? = null,

    /**
     * 出发城市编号
     */
    var fromCityNo: String? = null,

    /**
     * 到达城市编号
     */
    var toCityNo: String? = null,

    /**
     * 乘车时间
     */
    var boardingTime: String? = null,

    /**
     * 服务包编号
     */
    var servicePackageNo: String? = null,

    /**
     * 会员卡编号
     */
    var memberCardId: String? = null,

    /**
     * 保险列表
     */
    var insureList: List<QuickInsureInfo>? = null,

    /**
     * 保险实付金额
     */
    var servicePackageAmount: String? = null,

    /**
     * 保险单价
     */
    var servicePackagePrice: String? = null,
    /**
     * 保险数量
     */
    var servicePackageCount: String? = null,

    /**
     * 结算价
     */
    var schPrice: String? = null,

    /**
     * 自定义服务包名称
     */
    var customServicePackageName: String = "安心出行",

    /**
     * 备注
     */
    var remark: String? = null,

    /**
     * 取消费当前价格
     */
    var serviceChargePrice:String?=null,

    /**
     * 时间提示
     */
    var flowTime: String?=null,

    /**
     * 班次类型
     */
    var  shiftMode: String? = null,

    /**
     * 多次上车
     */
    var multiTrip:String?=null,

    /**
     * 可以改签一次
     */
    val oneEndorse: String? = null,

    /**
     * 线路编号
     */
    val lineNo: String? = null,

    /**
     * 改签时候  次约车乘车人号码
     */
    val changeOrderPhone: String? = null,

    /**
     * 改签时候  次约车上车地址
     */
    val changeOrderAddress: String? = null,

    /**
     * 出发地址简称
     */
    val shortFromAddress: String? = null,

    /**
     * 到达地址简称
     */
    val shortToAddress: String? = null,

    /**
     * 出发区域编号
     */
    var fromAreaNo: String? = null,

    /**
     * 到达区域编号
     */
    var toAreaNo: String? = null

) : Parcelable {

    /**
     * 是否可退款（枚举形式）；canRefund 的字符串 getter 在 JVM 上名为 getCanRefundText，Java 的 getCanRefund() 即本方法
     */
    fun getCanRefund(): BooleanType {
        // Converts the raw canRefund string on every call, so the result follows later changes to
        // the property. Without the JvmName rename, the property getter and this method would both
        // compile to getCanRefund() with only the return type differing, which Kotlin rejects as a
        // platform declaration clash.
        return BooleanType.valuesOf(canRefund)
    }

    // Has no backing field, so it is evaluated on each read. Whenever TextUtil.isEmptyString
    // reports couponName as empty, the fixed activity label is returned in its place.
    val couponDiscount: String?
        /**
         * 优惠券活动名称
         */
        get() = if (TextUtil.isEmptyString(couponName)) "活动优惠" else couponName

    // Parses realAmount again on every access, so changes to the string are picked up. The result
    // for a null or malformed amount depends entirely on TextUtil.strToDouble.
    val realAmountDouble: Double get() = TextUtil.strToDouble(realAmount)

    // Works like realAmountDouble, but parses serviceChargePrice.
    val serviceChargePriceDouble:Double get()=TextUtil.strToDouble(serviceChargePrice)

    // Gives callers only the typed state, since the raw string field is private.
    fun getState(): QuickOrderState? {
        // The nullable return type allows typeOf to yield null for a state string it does not map.
        return QuickOrderState.typeOf(state)
    }

    /**
     * 判断次约车 是否可以显示 选座 判断是否安排座位，为空时默认 "0"
     */
    fun getSupportShowSeatNo():String{
        // Only null is replaced. For example, null yields "0", while an empty string "" is
        // returned unchanged because the elvis operator does not test for emptiness.
        return supportShowSeatNo ?: "0"
    }

    /**
     * 判断 是否候补
     */
    fun isCandidate():Boolean{
        // An empty value short-circuits to false. Otherwise the result is true only for an exact
        // match with BooleanType.TRUE.value, and any other text counts as false.
        return if (TextUtil.isEmptyString(candidate)) false else
            (candidate==BooleanType.TRUE.value)
    }

    /**
     * 是否有电子码
     */
    fun isHasCode():Boolean{
        // A null tickets list skips the scan and falls through to false.
        tickets?.let {
            // forEach is inline, so the return inside the lambda exits isHasCode itself. The scan
            // therefore stops at the first ticket that reports a code.
            it.forEach { ticket ->
                // 如果有电子码 则直接返回
                if(ticket.isHasCode()) return true
            }
        }
        // Reached when tickets is null or empty, or when no ticket reports a code.
        return false
    }

    /**
     * 是否有车辆信息
     */
    val isVehicles:Boolean get()=(vehicles!=null&&vehicles!!.isNotEmpty())
}
