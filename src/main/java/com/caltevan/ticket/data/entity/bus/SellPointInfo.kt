/*
 * One benefit of a revenue strategy; changeToPackage copies its desc, iconUrl and sellType, but
 * not serviceTel.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SellPointInfo(
    /* 权益描述 */
    val desc:String? = null,
    /* 图标 */
    val iconUrl:String? = null,
    /* 服务电话 */
    val serviceTel:String? = null,
    /* 收益类型 */
    val sellType:String? = null,
):Parcelable
