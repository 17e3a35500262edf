/*
 * Holds one colour or theme setting as a Parcelable record with nullable, mutable fields and no
 * defaults, so every value must be passed in. colorType is private and is read only through
 * getColorType, which hands the possibly null raw code to ColorType.typeOf.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.ColorType
import kotlinx.android.parcel.Parcelize

@Parcelize
class ColorConfigs(
    // 颜色类型
    private var colorType: String?,

    // 起始颜色值
    var initialColor: String?,

    // 结束颜色值
    var endColor: String?,

    // 生效开始时间
    var startDate: String?,

    // 生效结束时间
    var endDate: String?,

    // 主题类型
    var themeType: String?,

    // 背景图片地址
    var pictureUrl: String?
) : Parcelable {

    // 获取标准的色彩配置类型
    fun getColorType(): ColorType = ColorType.typeOf(colorType)
}
