package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *认证身份证信息
 */
@Parcelize
class IdCardResultG(val fid: String? = null, val name: String? = null, val sex: String? = null, val birth: String? = null,
                    val ethnicity: String? = null, val address: String? = null, val number: String? = null,
                    val issue: String? = null, val validFrom: String? = null, val validTo: String? = null): Parcelable {
}
