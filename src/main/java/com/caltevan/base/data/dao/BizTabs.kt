/*
 * Holds one tab's configuration as a Parcelable record, so it can be passed in a Bundle or Intent.
 * Every string field defaults to an empty string, and only areaConfig can be null. The raw entry
 * and jump type codes are private and are read only as EntryType and TabJumpType values. The two
 * H5 flags split H5 entries by whether appArousalType is exactly "4".
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.EntryType
import com.caltevan.base.data.enums.TabJumpType
import kotlinx.android.parcel.Parcelize

@Parcelize
class BizTabs(
    /** TAB类型标识 */
    val bizTypeCode: String = "",
    /** TAB别名 */
    val alias: String = "",
    /** TAB角标 */
    val cornerMark: String = "",
    /** TAB排序 */
    val showOrder: String = "",
    /** 入口类型 */
    private val entryType: String = "",
    /** H5链接 */
    val h5Url: String = "",
    /** 跳转类型 */
    private val formType: String = "",
    /** 功能名称 */
    val switchName: String = "",
    /** 启用状态 */
    val switchState: String = "",
    /** TAB图标 */
    val logoUrl: String = "",
    /** H5|小程序 头处理方式 */
    val pageHead: String = "",
    /** 功能编码 */
    val switchCode: String = "",
    /** 小程序ID */
    val appid: String = "",
    /** 原始小程序ID */
    val appOriginId: String = "",
    /** 唤起方式 */
    val appArousalType: String = "",
    /** 模块类型名称 */
    val bizTypeName: String = "",
    /** 小程序名称 */
    val appName: String = "",
    /** TAB编码 */
    val bizTabCode: String = "",
    /** 入口展示方式*/
    val showTopType: String = "",
    /**区域配置 */
    val areaConfig: List<AreaConfig>? = null
) : Parcelable {
    fun getFormType(): TabJumpType = TabJumpType.typeOf(formType)
    fun getEntryType(): EntryType = EntryType.typeOf(entryType)

    // 获取带Http的H5链接
    fun getFormatH5Url(): String {
        return  if (!h5Url.startsWith("http")){
            "http://$h5Url"
        } else h5Url
    }

    /** 判断外链|内链 **/
    val isExternalH5: Boolean
        get() = getEntryType() == EntryType.H5 && appArousalType == "4"

    /**
     * Among H5 entries this is the exact complement of isExternalH5, and for any non-H5 entry both
     * flags are false.
     */
    val isInternalH5: Boolean
        get() = getEntryType() == EntryType.H5 && appArousalType != "4"
}
