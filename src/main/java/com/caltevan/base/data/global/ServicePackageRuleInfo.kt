package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 服务包规则
 */
@Parcelize
class ServicePackageRuleInfo(
        val tradeType: String? = null, //服务包适用于 (ALL_TRADE:全部交易，NEW_TRADE:新交易，0:旧交易SINGLE_CRV:单程票，1:SVT一卡通，2:CPT快速通，3:CPTS专程通)

        val ticketPriceCheckType: String? = null, //票价等级的限制条件类型 (NO_CHECK:无需校验，TICKET_LEVEL:指定票价等级触发 )

        val minTicketPrice: String? = null, //最小票价单位：分

        val maxTicketPrice: String? = null, //最大票价单位：分

        val stationCheckType: String? = null, //站点的限制条件类型 (NO_CHECK:无需校验，INCLUDE:指定站点区间内触发 ，EXCLUDE:指定站点区间外触发)

        val stationCodes: String? = null, //站点限制站点code数组

        val serviceCheckType: String? = null, //运营商的限制条件类型 (NO_CHECK:无需校验，INCLUDE:指定运营商触发 ，EXCLUDE:指定运营商外触发)

        val serviceCodes: String? = null, //运营商限制条件运营商code数组

        val routeCheckType: String? = null, //线路的限制条件类型 (NO_CHECK:无需校验，INCLUDE:指定线路触发 ，EXCLUDE:指定线路外触发)

        val routeCodes: String? = null, //线路限制条件线路code数组

        val machineCheckType: String? = null, //设备的限制条件类型 (NO_CHECK:无需校验，INCLUDE:指定设备触发 ，EXCLUDE:指定设备外触发)

        val machineCodes: String? = null, //设备限制条件设备code数组

        val intercityCheckType: String? = null //是否校验跨城区间 (NO_CHECK:无需校验，INTRA_CITY:必须在同一城市内交易)
) : Parcelable
