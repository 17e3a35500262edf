/*
 * Price-increase settings kept as text, with accessors that parse them into numbers.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 加价配置
 *
 */
@Parcelize
class PriceUpConf(
    /**流程每次加价额度*/
    var upPrice: String? = null,
    /**多长时间没抢到车提示加价*/
    var tipsTime: String? = null,
    /**查询车辆上限*/
    var searchCarLimit: String? = null
):Parcelable{

    fun getUpPriceFloat():Float{
        // A null value gives 0f, while non-numeric text makes toFloat throw NumberFormatException.
        return upPrice?.toFloat()?:0f
    }

    fun getTipsTimeInt():Int{
        // Follows the same rule as above, parsed with toInt.
        return tipsTime?.toInt()?:0
    }
}
