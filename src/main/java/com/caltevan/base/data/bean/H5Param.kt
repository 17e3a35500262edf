/*
 * Parcelable H5 page arguments; CommonParam sets isHead to "1" or "0".
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class H5Param(
    val jumpUrl: String,
    var appArousalType: String,
    var isHead: String ?= null,
    var title: String ?= null
) : Parcelable
