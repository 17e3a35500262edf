/*
 * Parcelable list item holding a member line result or a revenue strategy; when both are absent it
 * is a normal shift.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.data.global.MemberLineResultG
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
class BusCardBean(
    var memberLineResult: MemberLineResultG? = null,
    var revenueStrategyInfo: RevenueStrategyInfo? = null,
) : Parcelable, MultiItemEntity {
    override val itemType: Int
        get() {
            // memberLineResult wins (1) over revenueStrategyInfo (2); when both are null the type
            // is 0.
            return if (memberLineResult != null) 1 else if (revenueStrategyInfo != null) 2 else 0;
        }


    fun isNormalShift(): Boolean {
        return memberLineResult == null && revenueStrategyInfo == null
    }
}
