/*
 * Parcelable holder for a mutable, nullable list of RoutePriceInfo entries.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePriceResult(
    var routes: MutableList<RoutePriceInfo>? = null
) : Parcelable
