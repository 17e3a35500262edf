package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 服务区域实体
 */
@Parcelize
class ServiceArea (
    var serviceAreaNo:String? = null,
    var centreLnglat:String? = null,
    var points: List<PointInfo>? = null
): Parcelable
