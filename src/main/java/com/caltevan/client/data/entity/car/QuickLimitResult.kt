/*
 * Holds ride cancel and payment limits as nullable strings, exposing the remaining cancel count as
 * an Int and the pay limit as a flag.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

/**
 * 打车 - - 限制
 */
@Parcelize
class QuickLimitResult (
    /**支付限制，0=不限制，1=限制*/
    val payLimit: String? = null,

    /**累计取消次数上限*/
    val cancelCountMax: String? = null,

    /**今日累计已取消次数*/
    val canceledCount: String? = null,

    /**今日累计剩余取消次数*/
    val surplusCount: String? = null

) : Parcelable {

    /**剩余取消次数*/
    val surplusCountInt: Int
        get() = TextUtil.strToInt(surplusCount)

    /**支付限制，0=不限制，1=限制*/
    fun isPayLimit():Boolean{
        // Only the exact string "1" means limited; null, "0" or any other value gives false.
        return payLimit == "1"
    }

}
