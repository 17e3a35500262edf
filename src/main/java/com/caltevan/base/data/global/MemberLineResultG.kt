/*
 * Holds one member card offer as optional strings and lists, parcelled by generated Parcelize
 * code, and acts as an item for a multi-type list adapter. Only the three flag fields can change
 * after construction.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberLineResultG(
    val memberCardId: String? = null,
    val memberCardName: String? = null,
    val firstSave: String? = null,
    val upMoney: String? = null,
    val memberCardSellPrice: String? = null,
    val bNames: List<String>? = null,
    val benefits: List<MemberCardBenefitInfo>? = null,
    val rightNumber: String? = null,
    val couponNumber: String? = null,
    val selfUse: String? = null,
    val rightDiscountShow: String? = null,
    val rightDiscountShows: String? = null,
    val cardNameShort: String? = null,
    var isNormalShift:Boolean = false,
    var isShowDown:Boolean = true,
    var isCheck:Boolean = false
) : Parcelable,MultiItemEntity{
    /**
     * Returns 1 while isNormalShift is false (the default) and 0 once it is true, so setting the
     * flag switches the view type.
     */
    override val itemType: Int
        get() {
            return if (!isNormalShift){
                1
            }else{
                0
            }
        }

    /**
     * Exposes bNames through a get-style method as well as the property.
     */
    fun getbNames(): List<String>? {
        return bNames
    }
}
