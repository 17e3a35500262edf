/*
 * Orders cancel rules ascending by limitStart, each converted to an integer with TextUtil.strToInt
 * before comparing.
 */
package com.caltevan.client.car.online.presenter

import com.caltevan.client.data.entity.online.RuleCancelDec
import com.caltevan.lib.util.TextUtil

import java.util.Comparator

class CancelStartTimeSort : Comparator<RuleCancelDec> {
    override fun compare(lhs: RuleCancelDec, rhs: RuleCancelDec): Int {
        val lhsStart = TextUtil.strToInt(lhs.limitStart)
        val rhsStart = TextUtil.strToInt(rhs.limitStart)
        // The comparison is numeric, so "5" sorts before "30".
        return lhsStart.compareTo(rhsStart)
    }
}
