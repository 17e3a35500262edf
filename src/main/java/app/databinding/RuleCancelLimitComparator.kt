/*
 * Sorts cancellation rules in ascending order of limitStart, which TextUtil.strToInt turns into an
 * integer.
 */
package app.databinding

import com.caltevan.client.data.entity.online.RuleCancelDec
import com.caltevan.lib.util.TextUtil

class RuleCancelLimitComparator : Comparator<RuleCancelDec> {
    override fun compare(lhs: RuleCancelDec, rhs: RuleCancelDec): Int {
        return TextUtil.strToInt(lhs.limitStart).compareTo(TextUtil.strToInt(rhs.limitStart))
    }
}
