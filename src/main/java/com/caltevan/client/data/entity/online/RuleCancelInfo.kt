/*
 * Parcelable value of four optional strings and an optional ArrayList of RuleCancelDec items, each
 * defaulting to null.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleCancelInfo(
    val freeTime: String? = null,
    val notCancelTime: String? = null,
    val chargeVal: String? = null,
    val calcWay: String? = null,
    val decs: ArrayList<RuleCancelDec>? = null
) : Parcelable
