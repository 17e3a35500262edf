/*
 * Parcelable record of one order flow step: its type, title, time and description strings.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderFlowInfo(
    var flowType:String? = null,
    var flowTitle:String? = null,
    var flowTime:String? = null,
    var flowDes:String? = null
):Parcelable
