/*
 * Parcelable model of four mutable, nullable string fields, so callers can fill them after
 * construction.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleItemModel(
    var rulePrice: String? = null,
    var limitEnd: String? = null,
    var limitStart: String? = null,
    var ruleDes: String? = null
) : Parcelable
