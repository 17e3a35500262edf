/*
 * Parcelable record of one package benefit with its code, product id, times kept as strings and a
 * nested list of insurance entries that is parcelled along with it.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageBenefitOnce(
    val code: String? = null,
    val name: String? = null,
    val type: String? = null,
    val iconPath: String? = null,
    val describe: String? = null,
    val productId: String? = null,
    val updateTime: String? = null,
    val createTime: String? = null,
    val insurances: List<ServicePackageInsuranceInfo>? = null,
    val data: String? = null
) : Parcelable
