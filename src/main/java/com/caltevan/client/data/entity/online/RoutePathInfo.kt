/*
 * Parcelable route point with its longitude and latitude kept as text.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePathInfo(
    var lng: String? = null,
    var lat: String? = null
) : Parcelable
