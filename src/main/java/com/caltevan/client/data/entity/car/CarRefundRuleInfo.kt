/*
 * One refund fee band: a minute range and its fee percent, read-only outside the class.
 */
package com.caltevan.client.data.entity.car

class CarRefundRuleInfo {
    //开始单位分钟
    var startMinute: String? = null
        private set
    //结束单位分钟
    var endMinute: String? = null
        private set
    //费率百分比
    var feePercent: String? = null
        private set
}
