/*
 * Holds one route's pricing and product data for a single vehicle/business product, almost all as
 * nullable strings, alongside nested provider and starting-fare details. It is Parcelable, so it
 * can be passed between Android components. Two helpers turn the string flags into booleans, while
 * isCheck and isCheckCarpool are plain Booleans that default to false.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.client.data.enums.CarpoolCalcWayType
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties only, so any new
 * field must be added there to be written to the parcel. Because every parameter has a default,
 * the class can also be built with no arguments.
 */
@Parcelize
class RouteBusinessInfo(
        var amount: String? = null,//价格
        var realAmount: String? = null, //降价金额
        var mileage: String? = null, //本产品多预估公里数，单位公里
        var extraLongMileage: String? = null, //超长程里程(公里)
        var mileageAmount: String? = null, //公里计费  本产品公里费用
        var useTimeAmount: String? = null, //时长计费  本产品时间费用
        var extraLongMileageAmount: String? = null, //超长程公里计费
        var disDes: String? = null, //本次搭乘产品优惠的文本说明，例如“已优惠17.50元”
        var disAmount: String? = null, //本次搭乘产品优惠的金额
        var basicAmount: String? = null, //基础价格
        var invoiceFee: String? = null,
        var useTime: String? = null, //本产品多预估时长，单位分钟
        var checked: String? = null, //本产品是否可提供本级别用车  0：不可提供   1：可提供；
        var serviceTime: String? = null, //服务时长
        var providerInfo: ProviderInfo? = null,
        var vehicleLevelNo: String? = null,
        var vehicleLevelName: String? = null,
        var carpooled: String? = null, //产品是否拼车
        var carpoolDiscountRate: String? = null,//拼车折扣率 0.8 代表 八折
        var calcWay: String? = null,//计算方式
        var calcWayDes: String? = null,//计算方式描述
        var chargeWay: String? = null,
        var preDisplayed: String? = null,//前端是否显示预估价
        var fixUpDes: String? = null, //固定金额计费说明
        var fixUpAmount: String? = null, //固定金额计费公里费用
        var prepayUpDes: String? = null, //事前计费
        var prepayUpAmount: String? = null, //事前计费费用
        var carpoolCalcWay: String? = null, //拼车计费方式
        var bizNo: String? = null, //本业务产品编号
        var bizName: String? = null, //本业务产品编号名称
        var bizDes: String? = null, //业务产品描述
        var iconUrl: String? = null, //产品图标
        var carpoolAmount: String? = null, //拼车会员价
        var carpoolCouponAmount: String? = null, //拼车优惠券额度
        var carpoolCouponDes: String? = null, //拼车优惠券的描述
        var carpoolRealAmount: String? = null, //行程金额
        var carpoolDisAmount: String? = null, //拼车折扣金额
        var fromOutsideUpAmount: String? = null,
        var toOutsideUpAmount: String? = null, //出城费
        var qrCarpooled: String? = null, //该产品是否可以走阴阳单-拼车 0：不可以 1：可以
        var masterBizNo: String? = null, //主流程产品编号
        var motorwayAmount: String? = null, //高速费用
        var isCheck: Boolean = false, //是否勾选中
        var isCheckCarpool: Boolean = false,
        var useTimeDec: String? = null,//时间计费变化率额外拼接文本
        var mileageDec: String? = null,//公里计费变化率额外拼接文本
        var extraLongMileageDec: String? = null,//超长程 文案
        var giftInsureServiceAmount: String? = null,//服务费用
        var giftInsureServiceDes: String? = null,//服务金额描述
        var startingFareAmount: String? = null,//起步价金额（总起步价金额）
        var startingFareExtendInfo: StartFareExtendInfo? = null,
        var calcMileage: String? = null,//计费公里数1公里 1000米
        var calcUseTime: String? = null//计费时长 1分钟 60秒
) : Parcelable {

    // Kotlin's == is null-safe here, so a null carpoolCalcWay matches only a wayType whose type is
    // also null, and any other mismatch returns false.
    fun isCarpoolCalcWay(wayType: CarpoolCalcWayType)=                   carpoolCalcWay == wayType.type

    // Only the exact string "1" counts as carpooled; null, "0", " 1" or any other value return
    // false.
    fun isCarpooled()= carpooled=="1"
}
