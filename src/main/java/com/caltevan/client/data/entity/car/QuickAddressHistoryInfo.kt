package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能：快速下单的历史地址信息
 */
@Parcelize
class QuickAddressHistoryInfo(val lng: String, val lat: String, val address: String, val detailAddress: String, val delayTime: String
                              , val shiftStartTime: String, val siteNo: String, val sort: String, val areaNo: String? = null) : Parcelable
