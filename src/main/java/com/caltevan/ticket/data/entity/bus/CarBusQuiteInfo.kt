/*
 * Holds one bus shift quote whose numbers all arrive as strings and are converted only when read.
 * Numeric getters fall back to 0 for missing or unparsable values. The price getters choose
 * between the first-charge, provider and crossed-out prices for display. getLineState reports a
 * non-positive block as closed before it looks at lineState.
 */
package com.caltevan.ticket.data.entity.bus

import android.text.SpannableString
import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.lib.util.TextUtil

/**
 * 汽车报价实体类
 */
class CarBusQuiteInfo(
    val productNo:String?=null,
    val lineNo:String?=null,
    val lineName:String?=null,
    private var lineState:String?=null,//1 正常 -1停售 -2熔断
    val departureCityNo:String?=null,
    val departureRegionNo:String?=null,
    val departureCityName:String?=null,
    val departureAreaName:String?=null,//出发地区域
    val arrivalCityNo:String?=null,
    val arrivalRegionNo:String?=null,
    val arrivalCityName:String?=null,
    val arrivalAreaName:String?=null,//目的地区域
    val takeTime:String?=null,
    val departureTime:String?=null,
    val drvTime:String?=null,
    val providerPrice:String?=null,
    val fullPrice:String?=null,  //全价
    private val deleteLinePrice:String?=null,
    val block:String?=null,
    private val canSale:String?=null,  //非0即允许销售
    val officialRemark:String?=null,
    val realName:String?=null,
    val noticeCode:String?=null,
    val recommond:String?=null, //1推荐,0非推荐
    val refundTime:String?=null,
    val tripTime:String?=null,
    val departureDate:String?=null,   //yyyy-MM-dd
    val seat:String?=null,
    private val seatNum:String?=null,   //座位数
    private val arrivalAreaDescription:String?=null,  //目的地区域tips
    private val departureAreaDescription:String?=null, //出发地区域tips
    var flowTime:String?=null, //出发日yyyy-MM-dd HH:mm
    var shiftMode:String?=null,  //ticket（散票）, linePackage（线路包班）, timePackage（时间包班）
    var schLabel:String?=null,
    val onlineMixLabelVisible:String?=null,
    val onlineMixLabelValue:String?=null,
    val discountedPrice:String?=null,  // 首充价
    val recommendTags:List<String>?=null,  // 推荐标签文字
): ServicePackageBean(){

    // Missing or unparsable values read as 0, so callers cannot tell them apart from a real zero.
    fun getBlockInt():Int = block?.toIntOrNull() ?: 0
    fun getCanSaleInt():Int = canSale?.toIntOrNull() ?: 0

    fun getDeleteLinePriceDouble():Double = deleteLinePrice?.toDoubleOrNull() ?: 0.0
    fun getProviderPriceDouble():Double = providerPrice?.toDoubleOrNull() ?: 0.0

    /**
     * 获取指导价格
     */
    fun getGuidePrice():String{
        // The crossed-out price is shown only when it differs numerically from the provider price;
        // otherwise a first-charge price, if present, puts the provider price in its place. E.g.
        // deleteLinePrice "50" and providerPrice "50.0" both read as 50.0, so this branch is
        // skipped.
        return if(!deleteLinePrice.isNullOrBlank() && getDeleteLinePriceDouble() != getProviderPriceDouble() ){
            "¥${TextUtil.subZeroAndDot(deleteLinePrice)}"
        }else if(!discountedPrice.isNullOrBlank()){
            "¥${TextUtil.subZeroAndDot(providerPrice)}"
        }else{
            ""
        }
    }

    /**
     * 获取车次状态
     */
    fun getLineState(): CarShiftState? {
        // A missing or unparsable block becomes 0 and so also gives SHIFT_CLOSED, whatever
        // lineState holds.
        return if(getBlockInt() <= 0){
            CarShiftState.SHIFT_CLOSED
        }else{
            CarShiftState.typeOf(lineState)
        }

    }


    fun isHasTip():Boolean{
        return !arrivalAreaDescription.isNullOrBlank() || !departureAreaDescription.isNullOrBlank()
    }

    /**
     * 获取展示价格
     */
    fun getShowPrice(): SpannableString {
        // Only the first-charge price gets the small 起 suffix; a provider price is returned
        // without any span.
        if (!discountedPrice.isNullOrBlank()) {//首充价
            val content = TextUtil.subZeroAndDot(discountedPrice)
            return BusStyle.createPriceWithSmallStart(content)
        } else if (!providerPrice.isNullOrBlank()) { //原价展示
            val content = TextUtil.subZeroAndDot(providerPrice)
            return SpannableString(content)
        }
        return SpannableString("")
    }

    /**
     * 获取展示价格
     */
    fun getShowPriceText(): String {
        // Makes the same choice as getShowPrice but returns plain text; with neither price present
        // it returns an empty string directly, without calling subZeroAndDot.
        return TextUtil.subZeroAndDot(if (!discountedPrice.isNullOrBlank()) {//首充价
            discountedPrice
        } else if (!providerPrice.isNullOrBlank()) { //原价展示
            providerPrice
        } else return "")!!
    }


}
