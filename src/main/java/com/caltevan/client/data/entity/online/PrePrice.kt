/*
 * Parcelable estimate bundling route business details, route path points and a motorway amount as
 * text.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PrePrice(
    val detail: List<RouteBusinessInfo>?=null,
    val routePaths: List<RoutePathInfo>?=null,
    val motorwayAmount:String?=null
):Parcelable
