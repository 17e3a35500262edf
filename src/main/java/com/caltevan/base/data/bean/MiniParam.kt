/*
 * Parcelable mini program target; CommonParam always supplies an already trimmed appOriginId.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MiniParam(
    var jumpUrl: String,
    var appOriginId: String
) : Parcelable
