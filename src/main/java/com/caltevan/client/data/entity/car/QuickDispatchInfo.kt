package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能：快速下单的班次信息
 */
@Parcelize
class QuickDispatchInfo(var productNo: String? = null, var passengerNum: String? = null, var seatNos:List<String>? = null, var departDate:String? = null, var departTime:String? = null) : Parcelable
