/*
 * Describes a popular spot in a city by city code, name, address and coordinate text. The fields
 * are read-only after construction.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CityHotPointResult (
    val cityNo:String ?= null,        //城市编码
    val name:String ?= null,          //热门点名称
    val address:String ?= null,       //热门点地址
    val location:String?=null         //坐标（经纬度）
):Parcelable
