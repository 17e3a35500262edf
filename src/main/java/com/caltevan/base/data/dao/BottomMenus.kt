/*
 * Holds one bottom menu item as a Parcelable record whose string fields all default to empty. The
 * raw menuType code is exposed as a MenuType through getMenuTypeEnum, and isNativeHead turns
 * pageHead into a boolean for callers.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.MenuType
import kotlinx.android.parcel.Parcelize

@Parcelize
class BottomMenus(
    /** 菜单类型 */
    val menuType: String = "",
    /** 未选中图标 */
    val uncheckedIcon: String = "",
    /** 未选中图标 URL */
    val uncheckedIconUrl: String = "",
    /** 选中图标 */
    val checkedIcon: String = "",
    /** 选中图标 URL */
    val checkedIconUrl: String = "",
    /** 生效开始时间 */
    val startDate: String = "",
    /** 生效结束时间 */
    val endDate: String = "",
    /** 文字选中颜色 */
    val checkedColor: String = "",
    /** 模块类型名称 */
    val menuTypeName: String = "",
    /** 跳转方式 */
    val jumpType: String = "",
    /** 跳转地址 */
    val jumpUrl: String = "",
    /** 小程序ID */
    val appid: String = "",
    /** 原始小程序ID */
    val appOriginId: String = "",
    /** 小程序名称 */
    val appName: String = "",
    /** 唤起方式 */
    val appArousalType: String = "",
    /** 页面类型 */
    val pageType: String = "",
    /** 头处理方式 */
    val pageHead: String = ""
) : Parcelable {
    fun getMenuTypeEnum(): MenuType = MenuType.typeOf(menuType)

    /**
     * The match is exact and case-sensitive, so "Native", " native" or an empty pageHead all
     * return false.
     */
    fun isNativeHead(): Boolean  = pageHead == "native"
}
