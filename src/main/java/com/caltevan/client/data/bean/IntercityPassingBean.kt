/*
 * Parcelable holder for a time, type, address, coordinates, a point flag and site number and name,
 * so instances can go into an Intent or Bundle.
 */
package com.caltevan.client.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class IntercityPassingBean(
    var time: String? = null, var type: Int? = null, var address: String? = null,
    var lat: Double = 0.0, var lng: Double = 0.0, var isPoint: Boolean = false,
    var siteNo: String? = null, var siteName: String? = null
) : Parcelable
