/*
 * Groups service packages and member cards with their display and label strings; each field
 * defaults to null, so a missing list stays null rather than empty.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PackageAndMemberResultG(
    val servicePackageByTradeTypeResDtos: List<ServicePackageInfo>? = null,
    val memberCardResDtos: List<MemberLineResultG>? = null,
    val displayType: String? = null,
    val displayPriority: String? = null,
    val showDialog: String? = null,
    val memberCardLabelName: String? = null,
    val servicePackageLabelName: String? = null
) : Parcelable
