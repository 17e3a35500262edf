/*
 * Carries the quoted pricing for one business type: the base estimate with its breakdown list, its
 * real and discounted amounts and discount text, and a matching set of carpool fields for rate,
 * calculation way, mode, coupon and discount. All values are nullable strings, so callers must
 * parse any numbers themselves.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CallBusinessInfo(
        var bizNo:String?=null,
        var bizName:String?=null,
        var bizDes:String?=null,
        var preAmount:String?=null,
        var preAmountInfos:List<PreAmountInfo>?=null,
        var carpooled:String?=null,
        var carpoolDiscountRate:String?=null,
        var carpoolCalcWay:String?=null,
        var carpoolMode:String?=null,
        var carpoolDisAmount:String?=null,
        var carpoolCouponAmount:String?=null,
        var carpoolCouponDes:String?=null,
        var preRealAmount:String?=null,
        var preDisAmount:String?=null,
        var preDisDes:String?=null,
        var carpoolRealAmount:String?=null,
        var carpoolAmount:String?=null
):Parcelable
