package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能：快速下单的历史地址信息
 */
@Parcelize
class QuickAddressHistoryResult(val fromAddress: QuickAddressHistoryInfo?, val toAddress: QuickAddressHistoryInfo?) : Parcelable
