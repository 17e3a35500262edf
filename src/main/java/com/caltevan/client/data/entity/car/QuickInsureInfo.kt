package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.client.data.enums.CarInsureType
import kotlinx.android.parcel.Parcelize

/**
 * 打车 - - 车上人保险信息
 */
@Parcelize
class QuickInsureInfo(

    /**订单号*/
    val orderNo: String? = null,

    /**产品No*/
    val productNo: String? = null,

    /**派单号*/
    val dispatchNo: String? = null,

    /**保险产品名称*/
    val productName: String? = null,

    /**保险状态 0 购买 1 出单 2 作废 3 退保*/
    val state: String? = null,

    /** 保险状态描述*/
    val stateDes: String? = null,

    /**退保时间*/
    val refundTime: String? = null,

    /**保险订单号*/
    val insureOrderNo: String? = null,

    /**平台保险订单号*/
    val platformInsureOrderNo: String? = null,

    /**保险流水号*/
    val insureTradeNo: String? = null,

    /**保单链接*/
    val insurePolicyUrl: String? = null,

    /*投保金额*/
    val realAmount: String? = null,

    /*保险人*/
    val insuredName: String? = null,

    /*被保险人身份证号*/
    val insuredCardNo: String? = null

) : Parcelable {

    /**保险状态*/
    val insState: CarInsureType
        get() = CarInsureType.typeOf(state)

}
