/*
 * One starting-fare tier as strings: a range from limitStart to limitEnd, its price and
 * description, plus extra configuration.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleStartFarePrice (
    var limitStart: String? = null,
    var limitEnd: String? = null,
    var rulePrice: String? = null,
    var ruleDes: String? = null,
    var extendConf:StartFareExtendInfo? = null
) : Parcelable
