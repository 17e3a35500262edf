/*
 * Parcelable record of one package benefit's name, icon path, type and description, all optional
 * strings.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageBenefitInfo(
    val name: String? = null,
    val iconPath: String? = null,
    val type: String? = null,
    val describe: String? = null
) : Parcelable
