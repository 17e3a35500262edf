/*
 * Parcelable value with a limit range, a price and a type, each an optional string defaulting to
 * null.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleCancelDec(
    val limitStart: String? = null,
    val limitEnd: String? = null,
    val rulePrice: String? = null,
    val ruleType:String? = null
): Parcelable
