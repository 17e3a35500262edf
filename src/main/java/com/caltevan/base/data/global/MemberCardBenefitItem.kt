/*
 * Parcelable record of nullable strings that nests an optional MemberCardIntroduceInfo, itself
 * Parcelable, so both are written to and read from a parcel as one unit.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so an item built with no arguments is all-null and readers must
 * null-check each value.
 */
@Parcelize
class MemberCardBenefitItem(val benefitNo: String? = null, val name: String? = null, val intro: String? = null,
                            val benefitType: String? = null,
                            val couponPackageId: String? = null, val couponDescType: String? = null, val couponDescValue: String? = null,
                            val backgroundImg: String? = null, val backgroundImgUrl: String? = null, val iconImg: String? = null, val iconImgUrl: String? = null,
                            val estimatePrice:String? = null,
                            val introduceType: String? = null, val introduceText: String? = null,
                            val h5IntroduceInfo: MemberCardIntroduceInfo? = null): Parcelable {

}
