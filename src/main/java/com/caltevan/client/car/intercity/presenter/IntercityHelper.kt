/*
 * Holds string key names for the intercity screens, a distance check for repeated points, and two
 * builders that turn refund rules into a ProtocolTemplateReq. Both builders sort each rule by its
 * fee percent: 100 sets the normal start minute, 0 sets the normal end minute, and any other value
 * becomes a TemplateCar. Each result has a single template marked "@start@" and "@end@". The
 * overload that takes the whole result also copies the endorse refund fee, and the list overload
 * leaves it unset.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.base.bean.ProtocolTemplateReq
import com.caltevan.client.data.entity.car.CarRefundRuleInfo
import com.caltevan.client.data.entity.car.CarRefundRuleResult
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocationUtils

object IntercityHelper {

    const val KEY_USED_COUPON = "usedCoupon"
    const val KEY_MEMBER_CARDS = "memberCards"
    const val KEY_SWITCH_CODE = "switchCode"
    const val KEY_LINE_NO = "lineNo"
    const val KEY_MORE_LINE_NO = "moreLineNo"
    const val KEY_DISPLAY_PRIORITY = "displayPriority"
    const val KEY_PRODUCT_NO = "productNo"
    const val KEY_SERVICE_PACKAGE = "servicePackage"
    const val KEY_DIALOG_SERVICE_PACKAGE = "dialogServicePackage"
    const val KEY_SERVICE_PACKAGES = "servicePackages"
    const val KEY_START_SITE_NO = "startSiteNo"
    const val KEY_START_SITE_NAME = "startSiteName"
    const val KEY_START_AREA_NO = "startAreaNo"
    const val KEY_END_AREA_NO = "endAreaNo"
    const val KEY_NOT_USED = "notUsed"
    const val KEY_MIX_EVENT = "mixEvent"
    const val KEY_BIZ_TAB_CODE = "bizTabCode"
    const val KEY_BIZ_TYPE_CODE = "bizTypeCode"
    const val KEY_IS_ONLY_HIRE = "isOnlyHire"
    const val KEY_IS_SHOW_DIALOG = "isShowDialog"
    const val KEY_HIRE_SHIFT = "hireShift"
    const val KEY_SHIFT_INFO = "shiftInfo"
    const val KEY_EXTRA_POSITION = "extraPosition"

    const val KEY_DEPARTURE_CITY_NAME = "departureCityName"
    const val KEY_ARRIVAL_CITY_NAME = "arrivalCityName"
    const val KEY_START_POINT = "startPoint"
    const val KEY_END_POINT = "endPoint"
    const val KEY_NOTES = "notes"
    const val KEY_MEMBER_LINE = "memberLine"
    const val KEY_DATE = "date"
    const val KEY_ADDRESS = "address"

    /**
     * 是否为同一点位
     */
    @JvmStatic
    fun isSamePoint(lat: Double, lng: Double, lastLat: Double, lastLng: Double): Boolean {
        // The comparison is strict and uses the units distanceBetween returns, so points 1.5 apart
        // count as the same point and points 2.0 apart do not.
        val reSubmit = 2
        val distance = TencentLocationUtils.distanceBetween(lat, lng, lastLat, lastLng).toDouble()
        return distance < reSubmit
    }

    /**
     * 规则转换成协议请求参数
     *
     * @param result result
     */
    @JvmStatic
    fun setProtocolReqParam(result: CarRefundRuleResult): ProtocolTemplateReq {
        val rules: MutableList<CarRefundRuleInfo> = result.refundRules
        val templateReq = ProtocolTemplateReq()
        val normal = ProtocolTemplateReq.NormalInfo()
        val templates: MutableList<ProtocolTemplateReq.TemplateInfo> = ArrayList()

        val template = ProtocolTemplateReq.TemplateInfo()
        template.startMark = "@start@"
        template.endMark = "@end@"
        val templateCars: MutableList<ProtocolTemplateReq.TemplateCar?> =
            ArrayList<ProtocolTemplateReq.TemplateCar?>()
        for (i in rules.indices) {
            // A rule with an empty fee percent is skipped and affects neither normal nor the
            // template rows.
            if (TextUtil.isEmptyString(rules[i].feePercent)) {
                continue
            }
            val percent: Double = TextUtil.strToDouble(rules[i].feePercent)
            // The percent check uses exact equality, so "100" and "100.0" count as full while
            // "99.99" becomes a row; for example, rules at 100, 50 and 0 give normal.startMinute
            // from the first, one TemplateCar for 50, and normal.endMinute from the third. If
            // several rules share 100 or 0, the last one wins.
            if (percent == 100.0) {
                //全额
                normal.startMinute = rules[i].startMinute
            } else if (percent == 0.0) {
                //免费
                normal.endMinute = rules[i].endMinute
            } else {
                val templateCar = ProtocolTemplateReq.TemplateCar()
                templateCar.startMinute = rules[i].startMinute
                templateCar.endMinute = rules[i].endMinute
                templateCar.feePercent = rules[i].feePercent
                templateCars.add(templateCar)
            }
        }
        // arrays is an empty list when every rule is full, free or skipped, and list always holds
        // exactly one template.
        template.arrays = templateCars
        templates.add(template)

        // The endorse fee is copied as the raw percent string, with no parsing.
        normal.endorseRefundFee = result.endorseRefundRule.feePercent
        templateReq.normal = normal
        templateReq.list = templates
        return templateReq
    }

    /**
     * 规则转换成协议请求参数
     *
     * @param rule rule
     */
    @JvmStatic
    fun setProtocolReqParam(rule: MutableList<CarRefundRuleInfo>): ProtocolTemplateReq {
        val templateReq = ProtocolTemplateReq()
        val normal = ProtocolTemplateReq.NormalInfo()
        val templates: MutableList<ProtocolTemplateReq.TemplateInfo> = ArrayList()

        val template = ProtocolTemplateReq.TemplateInfo()
        template.startMark = "@start@"
        template.endMark = "@end@"
        val templateCars: MutableList<ProtocolTemplateReq.TemplateCar?> =
            ArrayList<ProtocolTemplateReq.TemplateCar?>()
        // Sorts rules the same way as the overload above, but with no endorse rule available, so
        // normal.endorseRefundFee keeps its default.
        for (i in rule.indices) {
            if (TextUtil.isEmptyString(rule[i].feePercent)) {
                continue
            }
            val percent: Double = TextUtil.strToDouble(rule[i].feePercent)
            if (percent == 100.0) {
                //全额
                normal.startMinute = rule[i].startMinute
            } else if (percent == 0.0) {
                //免费
                normal.endMinute = rule[i].endMinute
            } else {
                val templateCar = ProtocolTemplateReq.TemplateCar()
                templateCar.startMinute = rule[i].startMinute
                templateCar.endMinute = rule[i].endMinute
                templateCar.feePercent = rule[i].feePercent
                templateCars.add(templateCar)
            }
        }
        template.arrays = templateCars
        templates.add(template)
        templateReq.normal = normal
        templateReq.list = templates
        return templateReq
    }
}
