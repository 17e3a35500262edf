/*
 * Holds either a quick-insure record or a product number and name as one multi-item list entry.
 */
package com.caltevan.client.data.bean

import com.caltevan.client.data.entity.car.QuickInsureInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class InsureBean:MultiItemEntity {
    var insureInfo:QuickInsureInfo? = null
    var productNo: String? = null
    var productName: String? = null

    constructor(insureInfo: QuickInsureInfo?=null, productNo: String?=null, productName:String?=null){
        this.insureInfo = insureInfo
        this.productNo = productNo
        this.productName = productName
    }

    /**
     * The type is 0 whenever insureInfo is set, whatever the product fields hold. Otherwise it is
     * 1, even when every field is null.
     */
    override val itemType: Int
        get() = if (insureInfo!=null)0
            else 1
}
