/*
 * Parcelable read-only pair of optional description and price strings, null by default.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleOtherPrice(
    val ruleDes: String? = null,
    val rulePrice: String? = null
) : Parcelable
