/*
 * Parcelable wrapper around one optional price string, null when absent.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleOutsideInfo(
    val rulePrice: String? = null
) : Parcelable
