/*
 * Parcelable sub-line of a service phone entry, with its own business codes.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubTelG(val showText:String? = null, val telNo:String? = null, val bizTypeCodes:List<String>? = null) :Parcelable
