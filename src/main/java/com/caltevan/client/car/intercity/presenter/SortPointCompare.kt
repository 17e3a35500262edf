/*
 * Orders passing points by their time text, placing entries with a null or blank time after every
 * timed entry.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.client.data.bean.IntercityPassingBean

import java.util.Comparator

class SortPointCompare: Comparator<IntercityPassingBean> {
    override fun compare(lhs: IntercityPassingBean?, rhs: IntercityPassingBean?): Int {
        if (lhs?.time.isNullOrBlank()){
            return if (rhs?.time.isNullOrBlank()) 0 else 1
        }
        if (rhs?.time.isNullOrBlank()){
            return -1
        }
        // Colons are dropped and the rest is compared as case-insensitive text, so "09:30" becomes
        // "0930" and sorts before "1005" from "10:05".
        val lhsTimeStr = lhs?.time?.replace(":","")?:""
        val rhsTimeStr = rhs?.time?.replace(":","")?:""
        return lhsTimeStr.compareTo(rhsTimeStr,true)
    }
}
