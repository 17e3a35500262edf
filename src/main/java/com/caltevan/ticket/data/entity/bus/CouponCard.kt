/*
 * Holds a coupon card's number, price and name as a Parcelable.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 优惠卡信息
 */
@Parcelize
class CouponCard(
        /**
         * 卡号
         */
        var couponCardNo: String? = null,

        /**
         * 支付价格
         */
        var couponCardPrice: String? = null,

        /**
         * 优惠卡名称
         */
        var couponCardName: String? = null

) : Parcelable {

    /**
     * A null or non-numeric price, such as "abc", yields 0.0 instead of throwing.
     */
    fun getCouponCardPriceDouble(): Double = couponCardPrice?.toDoubleOrNull() ?: 0.0

}
