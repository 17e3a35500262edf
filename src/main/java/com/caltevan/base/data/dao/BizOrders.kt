/*
 * Parcelable business entry carrying navigation data; its helpers classify it by mapping the
 * entryType string through EntryType and by checking the appArousalType and pageHead strings.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable

import com.caltevan.base.data.enums.EntryType

import kotlinx.android.parcel.Parcelize

@Parcelize
class BizOrders(
    var bizTypeCode: String?,
    var bizTypeTagCode: String?,
    var showOrder: String?,
    var title: String?,
    var entryType: String?, //1:原生 2: h5 3: 二级导航
    var h5Url: String?,
    var iconUrl: String?,
    var iconFid: String?,
    var switchCode: String?,
    val appOriginId:String = "", //应用平台
    val appArousalType:String = "", //APP动作
    val pageHead:String = "" //是否显示头部信息 native or h5
) : Parcelable {

    /**
     * 入口类型
     */
    fun getEntryType(): EntryType {
        return EntryType.typeOf(entryType)
    }

    /**
    是否是内部h5
     */
    fun isInternalH5(): Boolean {
        // An H5 entry counts as internal unless appArousalType is exactly "4", so the default
        // empty value keeps it internal.
        return getEntryType() == EntryType.H5 && appArousalType != "4"
    }

    /**
    是否是原生头部
     */
    fun isNativeHead(): Boolean{
        // Exact, case-sensitive match, so the default empty pageHead yields false.
        return  pageHead == "native"
    }
}
