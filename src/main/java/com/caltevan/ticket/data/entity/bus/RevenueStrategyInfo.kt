/*
 * Holds one revenue strategy offered with a bus ticket, can be passed between screens as a
 * Parcelable, and converts itself into the shared service-package model. Its sell points become
 * that package's benefits, and the protocol code falls back to a default when it is missing.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.data.global.ServicePackageBenefitInfo
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.ticket.data.enums.TicketProtocolType
import kotlinx.android.parcel.Parcelize

/**
 * 收益策略相关信息
 */
@Parcelize
class RevenueStrategyInfo(
    /* 收益策略code */
    val revenueCode:String? = null,
    /* 价格 */
    val sellPrice:String? = null,
    /* 标题 */
    var sellPointTitle:String? = null,
    /* 内容 */
    val sellPointText:String? = null,
    /* 权益列表 */
    val sellPoints:List<SellPointInfo>? = null,
    private val protocolCode: String? = null
):Parcelable{
    fun changeToPackage():ServicePackageInfo{
        val benefitInfoList = ArrayList<ServicePackageBenefitInfo>()

        sellPoints?.forEach {
            // Each sell point becomes one benefit, with desc passed as both the first and fourth
            // arguments; a null sellPoints gives an empty benefit list, never null.
            benefitInfoList.add(ServicePackageBenefitInfo(it.desc,it.iconUrl,it.sellType,it.desc))
        }

        // sellPrice fills two price arguments and sellPointText fills two text arguments of the
        // package.
        return ServicePackageInfo(revenueCode, sellPointText, sellPrice, sellPrice,"", sellPointText,benefitInfoList)
    }

    //协议code为空时使用ENJOY_TRAVEL
    fun getProtocolCode():String{
        // Whitespace-only codes count as missing too, so a protocolCode of "  " returns the
        // ENJOY_TRAVEL code.
        if (protocolCode.isNullOrBlank()){
            return TicketProtocolType.ENJOY_TRAVEL.code
        }else{
            return protocolCode
        }
    }
}
