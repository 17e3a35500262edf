/*
 * Wraps an optional member card and an optional service package as one multi-item list entry, and
 * its view type depends on which of the two is set.
 */
package com.caltevan.client.data.bean

import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class CarExtraBean:MultiItemEntity {

    var memberCard:MemberLineResultG? = null

    var servicePackage:ServicePackageInfo? = null

    /**
     * Both arguments default to null, so a bare call gives item type 2. If both are passed, the
     * service package wins and the type is 0.
     */
    constructor(memberCard: MemberLineResultG?=null, servicePackage: ServicePackageInfo?=null){
        this.memberCard = memberCard
        this.servicePackage = servicePackage
    }

    /**
     * 0 服务包  1 会员卡   2 其他
     */
    override val itemType: Int
        get() = if (servicePackage!=null)0
                else if (memberCard!=null)1
                else 2
}
