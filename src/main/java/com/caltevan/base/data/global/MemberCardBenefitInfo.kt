/*
 * Parcelable holder of nullable strings and a nullable list of MemberCardBenefitItem, which is
 * parceled along with it.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberCardBenefitInfo(val content: String? = null, val priority: String? = null, val benefitId: String? = null, val benefitItems: MutableList<MemberCardBenefitItem>? = null): Parcelable {
}
