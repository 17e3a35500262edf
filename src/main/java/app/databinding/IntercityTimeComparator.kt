/*
 * Orders passing stops by their time text, sorting blank or missing times after all others and
 * treating two blanks as equal.
 */
package app.databinding

import com.caltevan.client.data.bean.IntercityPassingBean

/**
 * 按时间排序，时间为空的排在后面
 */
class IntercityTimeComparator : Comparator<IntercityPassingBean> {
    override fun compare(lhs: IntercityPassingBean?, rhs: IntercityPassingBean?): Int {
        if (lhs?.time.isNullOrBlank()) {
            return if (rhs?.time.isNullOrBlank()) 0 else 1
        }
        if (rhs?.time.isNullOrBlank()) {
            return -1
        }
        // Colons are stripped and the rest is compared as text, so "09:30" becomes "0930" and
        // sorts before "1005".
        val lTime = lhs?.time?.replace(":", "") ?: ""
        val rTime = rhs?.time?.replace(":", "") ?: ""
        return lTime.compareTo(rTime, ignoreCase = true)
    }
}
