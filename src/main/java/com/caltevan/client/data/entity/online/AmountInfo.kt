/*
 * Describes one fee line, its type, label and amount text, along with flags that control its
 * colour, underline, copying and bold display. It can be parcelled, copied and read as a number.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class AmountInfo(
    var amountType: String? = null,        //费用类型
    var name: String? = null,        //名称
    var amount: String? = null,        //金额
    var isOrange: Boolean = false,        //字体是否橙色
    var isLine: Boolean = false,        //显示下划线
    var isCopy: Boolean = false,        //可复制属性
    var isBold: Boolean = false            //加粗属性
):Parcelable {
    /**
     * Builds a fresh instance and sets all seven fields from this one, so later changes to the
     * copy leave the original alone.
     */
    fun copy(): AmountInfo {
        val amountInfo = AmountInfo()
        amountInfo.amountType = amountType
        amountInfo.name = name
        amountInfo.amount = amount
        amountInfo.isOrange = isOrange
        amountInfo.isLine = isLine
        amountInfo.isCopy = isCopy
        amountInfo.isBold = isBold
        return amountInfo
    }

    /**
     * Parses the amount text with TextUtil.strToDouble. What a null or non-numeric amount gives
     * depends on that helper.
     */
    fun getAmountDouble(): Double {
        return TextUtil.strToDouble(amount)
    }
}
