/*
 * Holds one pricing rule as a Parcelable entity. Prices arrive as strings and as lists of rule
 * items. The two outside-surcharge lists are summed into doubles by the helpers below, and
 * isRestDay reads the day type from type.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

/**
 * desc   :规则实体
 */
@Parcelize
class RuleResult (
    var basePrice:String?=null,
    var type:String?=null,
    var freeWaitTime:String?=null,
    var mileagePrice:ArrayList<RuleItemModel>?=null,
    val timePrice:ArrayList<RuleItemModel>?=null,
    val waitTime:ArrayList<RuleItemModel>?=null,
    var longMileagePrice:ArrayList<RuleItemModel>?=null,
    val basePrices:ArrayList<RuleItemModel>?=null,
    val fixUpPrice:ArrayList<RuleItemModel>?=null,
    val fromOutsideUpPrice:ArrayList<RuleOutsideInfo>?=null,
    val toOutsideUpPrice:ArrayList<RuleOutsideInfo>?=null,
    val cancelRule: RuleCancelInfo?=null,
    val remark:String?=null,
    val otherPrice:ArrayList<RuleOtherPrice>?=null,
    var startingFarePrices: List<RuleStartFarePrice>? = null
) : Parcelable {

    /**
     * 是否是周末
     */
    fun isRestDay(): Boolean {
        // True only when type is exactly "weekend"; a null type or any other value gives false.
        return type != null && type == "weekend"
    }

    /**
     * 累加 fromOutsideUpPrice 各项金额
     */
    fun getFromOutsideUpPriceDouble():Double{
        var price = 0.0
        // A null or empty list skips the loop, so the result stays 0.0.
        fromOutsideUpPrice?.let {
            for (item in it){
                // Each rulePrice is parsed and added in list order, so prices "5" and "2.5" give
                // 7.5.
                price += TextUtil.strToDouble(item.rulePrice)
            }
        }
        return price
    }

    /**
     * 累加 toOutsideUpPrice 各项金额
     */
    fun getToOutsideUpPriceDouble():Double{
        var price = 0.0
        // Same summing as the from-outside helper, applied to toOutsideUpPrice.
        toOutsideUpPrice?.let {
            for (item in it){
                price += TextUtil.strToDouble(item.rulePrice)
            }
        }
        return price
    }

}
