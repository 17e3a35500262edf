package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 打车 - - 备注信息
 */
@Parcelize
class QuickRemarkResult (
    /**备注编码*/
    var code: String? = null,
    /**备注名称*/
    var name: String? = null
) : Parcelable {

}
