/*
 * Parcelable customer-service phone entry with optional sub-lines; getBizName joins business names
 * for display, and isContainBiz checks whether this entry serves a given business code.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 客服电话对应实体
 */
@Parcelize
class ServiceTelG(var bizTypeCodes:List<String>? = null, var showText:String? = null,
        var telNo:String? = null, var iconPath:String? = null, var remark:String? = null,
        var priority:String? = null, var hasOnlineService:String? = null,
        var subTels:List<SubTelG>? = null, var bizTypeCodeNames:List<String>? = null) :Parcelable {

    /**
     * 获取业务名称
     */
    fun getBizName():String{
        val sbName = StringBuilder()
        // A null name list yields an empty string; names [A, B] give "A、B".
        bizTypeCodeNames?.forEachIndexed { index, s ->
            if (index != 0){
                sbName.append("、")
            }
            sbName.append(s)
        }
        return sbName.toString()
    }

    /**
     * 是否包含该业务
     */
    fun isContainBiz(bizNo:String?):Boolean{
        // A null or blank bizNo matches every entry; otherwise a null code list returns false.
        if (!bizNo.isNullOrBlank()){
            bizTypeCodes?.let {
                it.forEach { s ->
                    if (s == bizNo) return true
                }
            }
            return false
        }
        return true
    }

}
