package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 预估价格相关信息
 *
 */
@Parcelize
class PreAmountInfo(
    /**预估用车费用类型*/
    var amountType:String?=null,
    /**预估用车费用类型名称*/
    var name:String?=null,
    /**预估用车金额*/
    var amount:String?=null
):Parcelable
