/*
 * Parcelable refund record whose amounts and refunded flag arrive as strings and are interpreted
 * through helper methods.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import com.caltevan.base.data.enums.BooleanType
import com.caltevan.lib.util.TextUtil

import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderRefundInfo(
    var refundNo:String? = null,
    var refundReason:String? = null,
    var refundTime:String? = null,
    var refunded:String? = null,
    var refundAmount:String? = null,
    var refundDisAmount:String? = null,
    var refundRealAmount:String? = null
):Parcelable{

    fun isRefunded():Boolean{
        // The flag is true only when refunded equals the string held by BooleanType.TRUE.
        return this.refunded == BooleanType.TRUE.value
    }

    fun getRefundDisAmountDouble():Double{
        // Converting the string, including null or malformed input, is left to
        // TextUtil.strToDouble.
        return TextUtil.strToDouble(refundDisAmount)
    }
}
