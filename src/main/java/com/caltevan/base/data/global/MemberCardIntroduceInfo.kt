/*
 * Parcelable holder of three nullable strings, nested inside MemberCardBenefitItem.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberCardIntroduceInfo(val h5Url: String? = null, val h5HeadType:String? = null, val benefitShowType: String? = null ) :Parcelable{
}
